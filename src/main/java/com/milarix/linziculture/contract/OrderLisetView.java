/*
 * Callbacks for the order list: paged refresh and load-more, wx and zfb payment parameters, and
 * the results of deleting, cancelling and SH.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.OrderListBean;
import com.milarix.linziculture.bean.WXPayBean;

import java.util.List;

/**
 * Payment callbacks carry no order id; wx parameters arrive as WXPayBean, zfb ones as a single
 * String.
 */
public interface OrderLisetView extends BaseView {

    /**
     * 刷新
     *
     * @param listBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<List<OrderListBean>> listBaseResoult);

    /**
     * 加载更多
     *
     * @param listBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<List<OrderListBean>> listBaseResoult);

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

    /**
     * 删除
     *
     * @param httpBaseResoult
     * @param id
     */
    void onDelOrderSuccess(BaseModel<String> httpBaseResoult, String id);

    /**
     * Like delete, cancel and SH hand back the id they were sent, telling the view which order the
     * reply concerns.
     */
    void onCancelOrderSuccess(BaseModel<String> httpBaseResoult, String id);

    void onSHSuccess(BaseModel<String> httpBaseResoult, String id);
}
