/*
 * Callbacks for the profile screen: profile data, avatar upload, profile edit, and live-streaming
 * status.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MyInfoBean;
import com.milarix.linziculture.bean.UpImgBean;

/**
 * Profile data and live status both arrive as MyInfoBean through separate callbacks; the avatar
 * callback also hands back the path given with the upload.
 */
public interface MyInfoView extends BaseView {

    /**
     * 获取页面数据
     *
     * @param httpBaseResoult
     */
    void onGetDataSuccess(BaseModel<MyInfoBean> httpBaseResoult);

    /**
     * 上传头像
     *
     * @param httpBaseResoult
     * @param path
     */
    void onUpImageSuccess(BaseModel<UpImgBean> httpBaseResoult, String path);

    /**
     * 编辑数据
     *
     * @param httpBaseResoult
     */
    void onEditDataSuccess(BaseModel<String> httpBaseResoult);

    /**
     * 获取直播相关
     *
     * @param httpBaseResoult
     */
    void onGetLiveStatusSuccess(BaseModel<MyInfoBean> httpBaseResoult);

}
