/*
 * Callbacks an address-edit screen implements to receive the stored address, the province and city
 * data, and the results of editing and of submitting.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.AddressBean;
import com.milarix.linziculture.bean.AddressLinkBean;

/**
 * Edit and submit replies both carry a BaseModel of String, so they differ only in which method is
 * called.
 */
public interface AddAddressView extends BaseView {

    /**
     * 获取数据
     *
     * @param httpBaseResoult
     */
    void onGetDataSuccess(BaseModel<AddressBean> httpBaseResoult);

    /**
     * 获取城市
     *
     * @param httpBaseResoult
     */
    void onGetCitySuccess(BaseModel<AddressLinkBean> httpBaseResoult);

    /**
     * 编辑数据
     *
     * @param httpBaseResoult
     */
    void onEditDataSuccess(BaseModel<String> httpBaseResoult);

    /**
     * 上传参数
     *
     * @param httpBaseResoult
     */
    void onUpDataSuccess(BaseModel<String> httpBaseResoult);

}
