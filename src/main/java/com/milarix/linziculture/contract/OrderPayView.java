/*
 * Callbacks for paying: the checkout data, the order reply, then wx or zfb payment parameters.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.GetOrderBean;
import com.milarix.linziculture.bean.OrderPaybean;
import com.milarix.linziculture.bean.WXPayBean;

/**
 * onGetOrderSuccess also hands back the type given with the request, so the view knows which type
 * the order reply answers.
 */
public interface OrderPayView extends BaseView {

    /**
     * 获取数据
     *
     * @param httpBaseResoult
     */
    void onGetDataSuccess(BaseModel<OrderPaybean> httpBaseResoult);

    /**
     * 获取订单
     *
     * @param httpBaseResoult
     * @param type
     */
    void onGetOrderSuccess(BaseModel<GetOrderBean> httpBaseResoult, String type);

    /**
     * wx支付
     *
     * @param data
     */
    void onGetWXSuccess(BaseModel<WXPayBean> data);

    /**
     * zfb支付
     *
     * @param data
     */
    void onGetZFBSuccess(BaseModel<String> data);
}
