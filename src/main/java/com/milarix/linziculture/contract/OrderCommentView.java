/*
 * Callbacks for reviewing an order: the goods to review, image uploads, and the submit result.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.OrderCommentBean;
import com.milarix.linziculture.bean.OrderCommentImgBean;
import com.milarix.linziculture.bean.UpImageBean;

import java.util.List;

/**
 * The upload callback gets back the position and image list it was sent with, so the view knows
 * which row the uploaded images belong to.
 */
public interface OrderCommentView extends BaseView {

    /**
     * 获取商品信息
     *
     * @param listBaseResoult
     */
    void onGetDataSuccess(BaseModel<List<OrderCommentBean>> listBaseResoult);

    /**
     * 上传图片
     *
     * @param data
     * @param position
     * @param imgBeans
     */
    void onUpImageSuccess(BaseModel<List<UpImageBean>> data, int position, List<OrderCommentImgBean> imgBeans);

    /**
     * 评论
     *
     * @param httpBaseResoult
     */
    void onCommentSuccess(BaseModel<String> httpBaseResoult);
}
