/*
 * Single callback giving a screen its hot list as plain strings in one BaseModel.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;

import java.util.List;

public interface HomeHotView extends BaseView {

    /**
     * 获取数据
     *
     * @param listBaseResoult
     */
    void onGetDataSuccess(BaseModel<List<String>> listBaseResoult);

}
