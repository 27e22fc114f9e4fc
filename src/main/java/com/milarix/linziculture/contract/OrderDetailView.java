package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.OrderDetailBean;
import com.milarix.linziculture.bean.WXPayBean;

/**
 * wx payment parameters arrive as a WXPayBean and zfb ones as a plain String. Confirm-receipt,
 * delete and cancel replies carry the order id.
 */
public interface OrderDetailView extends BaseView {

    /**
     * 获取页面数据
     *
     * @param httpBaseResoult
     */
    void onGetDataSuccess(BaseModel<OrderDetailBean> httpBaseResoult);

    /**
     * 获取wx支付参数
     *
     * @param data
     */
    void onGetWXSuccess(BaseModel<WXPayBean> data);

    /**
     * 获取zfb支付参数
     *
     * @param data
     */
    void onGetZFBSuccess(BaseModel<String> data);

    /**
     * 确认收货
     *
     * @param httpBaseResoult
     * @param id
     */
    void onSHSuccess(BaseModel<String> httpBaseResoult, String id);

    /**
     * 删除订单
     *
     * @param httpBaseResoult
     * @param id
     */
    void onDelOrderSuccess(BaseModel<String> httpBaseResoult, String id);

    /**
     * 取消订单
     *
     * @param httpBaseResoult
     * @param id
     */
    void onCancelOrderSuccess(BaseModel<String> httpBaseResoult, String id);
}
