/*
 * Serves both as a plain id and name pair and as a picker item through IPickerViewData.
 */
package com.milarix.linziculture.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 商家分类（store_type）：商城分类格子和入驻申请的分类选择器共用，选择器显示 name
 */
public class ShopClassBean implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name unchanged, so a null name gives the picker null text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
