/*
 * Callbacks for a live-room settings screen: current settings, an image upload and the save
 * result.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.LiveSetBean;
import com.milarix.linziculture.bean.UpImgBean;

/**
 * The upload callback hands back the path given with the upload alongside the server reply.
 */
public interface LiveSetView extends BaseView {

    /**
     * 获取详情
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<LiveSetBean> data);

    /**
     * 上传图片
     *
     * @param httpBaseResoult
     * @param path
     */
    void onUpImageSuccess(BaseModel<UpImgBean> httpBaseResoult, String path);


    /**
     * 设置数据
     *
     * @param data
     */
    void onUpDataSuccess(BaseModel<String> data);

}
