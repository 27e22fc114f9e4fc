/*
 * Callbacks for a live-streaming application form: its existing data, region lists, the result of
 * applying, and image uploads.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.AddressLinkBean;
import com.milarix.linziculture.bean.ApplyLiveBean;
import com.milarix.linziculture.bean.UpImgBean;

/**
 * onUpImageSuccess also gets back the type and path given with the upload, so one callback can
 * tell which of several images the reply answers.
 */
public interface ApplyLiveView extends BaseView {

    /**
     * 获取数据
     *
     * @param httpBaseResoult
     */
    void onGetDataSuccess(BaseModel<ApplyLiveBean> httpBaseResoult);

    /**
     * 省市地区
     *
     * @param httpBaseResoult
     */
    void onGerCitySuccess(BaseModel<AddressLinkBean> httpBaseResoult);

    /**
     * 申请
     *
     * @param httpBaseResoult
     */
    void onApplySuccess(BaseModel<String> httpBaseResoult);

    /**
     * 上传图片
     *
     * @param data
     * @param type
     * @param path
     */
    void onUpImageSuccess(BaseModel<UpImgBean> data, String type, String path);

}
