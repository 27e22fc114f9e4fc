package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.UpImgBean;

/**
 * 培训报名。The image upload reply comes with the type and local path it was for.
 */
public interface TrainBMView extends BaseView {

    /**
     * 上传图片
     *
     * @param data
     * @param type
     * @param path
     */
    void onUpImageSuccess(BaseModel<UpImgBean> data, String type, String path);

    /**
     * 报名
     *
     * @param data
     */
    void onBMSuccess(BaseModel<String> data);

}
