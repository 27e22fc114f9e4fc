/*
 * Callbacks for a shop application screen: the stored application, the list of shop categories,
 * region data, image uploads and the result of applying.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.AddressLinkBean;
import com.milarix.linziculture.bean.ApplyShopBean;
import com.milarix.linziculture.bean.ShopClassBean;
import com.milarix.linziculture.bean.UpImgBean;

import java.util.List;

/**
 * Shop categories arrive as a list inside one BaseModel; the image callback hands back the type
 * and path passed with the upload, and applying yields only a String reply.
 */
public interface ApplyShopView extends BaseView {

    /**
     * 获取查看页面数据
     *
     * @param httpBaseResoult
     */
    void onGetDataSuccess(BaseModel<ApplyShopBean> httpBaseResoult);

    /**
     * 店铺类型
     *
     * @param httpBaseResoult
     */
    void onGetShopDataSuccess(BaseModel<List<ShopClassBean>> httpBaseResoult);

    /**
     * 获取省市城市
     *
     * @param httpBaseResoult
     */
    void onGerCitySuccess(BaseModel<AddressLinkBean> httpBaseResoult);

    /**
     * 上传图片
     *
     * @param httpBaseResoult
     * @param type
     * @param path
     */
    void onUpImageSuccess(BaseModel<UpImgBean> httpBaseResoult, String type, String path);

    /**
     * 申请
     *
     * @param httpBaseResoult
     */
    void onApplySuccess(BaseModel<String> httpBaseResoult);

}
