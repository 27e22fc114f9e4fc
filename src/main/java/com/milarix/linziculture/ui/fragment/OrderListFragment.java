/*
 * Shows a paged list of orders filtered by the status string given to newInstance, and lets the
 * user act on each order from the buttons in its row. Pull-to-refresh and load-more ask the
 * presenter for a page number with 20 rows per page. The presenter answers through
 * onRefreshDataSuccess, onLoadMoreDataSuccess or showError, and each of these closes the refresh
 * layout's spinner. Row buttons open confirmation dialogs for cancel, delete or confirm-receipt,
 * or a pay sheet that fetches WeChat or Alipay parameters and then launches that SDK. After an
 * action succeeds, the row is removed locally, or the whole list reloads when the status filter is
 * empty; an OrderEvent, a successful Alipay result or becoming visible also reloads it.
 */
package com.milarix.linziculture.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.OrderEvent;
import com.milarix.linziculture.MyApp;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.OrderListBean;
import com.milarix.linziculture.bean.WXPayBean;
import com.milarix.linziculture.contract.OrderLisetView;
import com.milarix.linziculture.presenter.OrderListPresenter;
import com.milarix.linziculture.ui.activity.OederCommentActivity;
import com.milarix.linziculture.ui.activity.OrderDetailActivity;
import com.milarix.linziculture.ui.adapter.OrderListAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.LogUtils;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.utils.ToastUtils;
import com.milarix.linziculture.utils.UIUtils;
import com.milarix.linziculture.zfbpay.PayResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderLisetView, OnRefreshLoadMoreListener {

    /**
     * OrderListFragment_ViewBinding fills this in. Every reload in this class goes through its
     * autoRefresh, which calls back into onRefresh because this fragment is registered as its
     * listener.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.rv_order)
    RecyclerView rv_order;

    /**
     * Holds the loaded rows; click handlers and getPosById index straight into its getData list,
     * so positions always refer to the adapter's current contents.
     */
    private OrderListAdapter orderListAdapter;

    /**
     * Set as the adapter's empty view when a refresh returns no rows; tapping it starts a new
     * refresh.
     */
    private View notDataView;
    private View errorView;

    /**
     * Holds the most recent confirmation dialog; cancelOrder, delOrder and shOrder each overwrite
     * it with a new one.
     */
    private AlertView mAlertView;

    /**
     * Page number, starting at 1; onRefresh resets it to 1 and onLoadMore
     * advances it before asking for the next 20 rows. A failed load-more rolls it back in showError.
     */
    private int index = 1;

    /**
     * Sent to the presenter as the third argument of every page request. When it is empty, the
     * success callbacks for cancel, delete and confirm-receipt reload the list instead of removing
     * the row.
     */
    private String status = "";

    /**
     * The value is stored under the key "status", which initViews reads back.
     */
    public static OrderListFragment newInstance(String status) {

        Bundle args = new Bundle();
        args.putString("status", status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Runs on the main thread because autoRefresh touches views; BaseEvent subclasses other than
     * OrderEvent are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof OrderEvent) {
            smartrefreshlayout.autoRefresh();
        }
    }

    /**
     * Reloads each time the fragment is reported visible; the null check skips calls that arrive
     * before the views have been bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && smartrefreshlayout != null) {
            smartrefreshlayout.autoRefresh();
        }
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy. The fragment must be
     * created through newInstance, or getArguments returns null and reading the status fails.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        status = getArguments().getString("status");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_order.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv_order.setLayoutManager(manager);
        orderListAdapter = new OrderListAdapter(mContext, R.layout.item_order);
        rv_order.setAdapter(orderListAdapter);
        // The parent is passed only for layout params, with attachToRoot false, so the view stays
        // detached until the adapter shows it as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_order.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_order.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type extra comes from the first goods entry, so every order tapped here must
                // carry at least one goods item.
                Intent intent =new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_id", orderListAdapter.getData().get(position).getId());
                intent.putExtra("type", orderListAdapter.getData().get(position).getGoods_list().get(0).getType());
                intent.putExtra("status", orderListAdapter.getData().get(position).getStatus());
                intent.putExtra("order_number", orderListAdapter.getData().get(position).getOrder_number());
                mContext.startActivity(intent);
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the tapped row's status, and it hides the fragment's filter field of the
                // same name inside this handler.
                final String status = orderListAdapter.getData().get(position).getStatus();
                switch (view.getId()) {
                    // Left button: status "0", "1" or "2" asks to cancel, "4" or "6" asks to
                    // delete, and "3" opens the comment screen with the order id; any other status
                    // does nothing.
                    case R.id.but_left:
                        if (status.equals("0") || status.equals("1") || status.equals("2")) {
                            cancelOrder(orderListAdapter.getData().get(position).getId());
                        } else if (status.equals("4") || status.equals("6")) {
                            delOrder(orderListAdapter.getData().get(position).getId());
                        } else if (status.equals("3")) {
                            Intent intent = new Intent(mContext, OederCommentActivity.class);
                            intent.putExtra("id", orderListAdapter.getData().get(position).getId());
                            mContext.startActivity(intent);
                        }
                        break;

                    // Right button: status "0" opens the pay sheet with the order number and id,
                    // and "2" asks to confirm receipt; other statuses do nothing.
                    case R.id.but_right:
                        if (status.equals("0")) {
                            showPayType(orderListAdapter.getData().get(position).getOrder_number(), orderListAdapter.getData().get(position).getId());
                        } else if (status.equals("2")) {
                            shOrder(orderListAdapter.getData().get(position).getId());
                        }
                        break;
                }
            }
        });
        // The first load also goes through autoRefresh, so it runs onRefresh and starts at page 1.
        smartrefreshlayout.autoRefresh();
    }

    /**
     * The first parameter receives the order number and the second the order id; both are passed
     * unchanged to the presenter's WeChat or Alipay request.
     */
    private void showPayType(final String order_id, final String id) {
        ActionSheet.createBuilder(mContext, getChildFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("微信", "支付宝")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Here index is the button position among the other-button titles and
                        // hides the page counter field: 0 is the first title and 1 the second. The
                        // loading hub shown here is closed in onGetWXSuccess or onGetZFBSuccess.
                        switch (index) {
                            case 0:
                                showLodingHub();
                                payType = "2";
                                mPresenter.getWX(order_id, id);
                                break;
                            case 1:
                                showLodingHub();
                                payType = "1";
                                mPresenter.getZFB(order_id, id);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Only position 0, the single entry in the other-buttons array, calls the presenter. The id
     * comes back in onCancelOrderSuccess, which uses it to find the row.
     */
    private void cancelOrder(final String id) {
        mAlertView = new AlertView("提示",
                "是否取消订单？",
                "取消",
                new String[]{"确定"},
                null,
                mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.cancelOrder(id);
                }
            }
        });
        mAlertView.show();
    }

    /**
     * Same dialog pattern as cancelOrder; the result comes back in onDelOrderSuccess.
     */
    private void delOrder(final String id) {
        mAlertView = new AlertView("提示",
                "是否删除订单？",
                "取消",
                new String[]{"确定"},
                null,
                mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.delOrder(id);
                }
            }
        });
        mAlertView.show();
    }

    /**
     * Same dialog pattern for confirming receipt; the result comes back in onSHSuccess.
     */
    private void shOrder(final String id) {
        mAlertView = new AlertView("提示",
                "是否确认收货？",
                "取消",
                new String[]{"确定"},
                null,
                mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.shOrder(id);
                }
            }
        });
        mAlertView.show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page number and page size go to the presenter as strings; the size "20" must match the
        // one in onRefresh for the pages to line up.
        index++;
        mPresenter.getLoadMoreData(index + "", "20", status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Example: after pages 1 to 3 have loaded, index is 3; a refresh sets it back to 1, and
        // onRefreshDataSuccess then replaces all rows.
        index = 1;
        mPresenter.getRefreshData(index + "", "20", status);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<OrderListBean>> model) {
        // An empty result is replaced with a new empty list so rows from earlier loads disappear,
        // and then the empty view is shown.
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(model.getData())) {
            orderListAdapter.replaceData(new ArrayList<OrderListBean>());
            orderListAdapter.setEmptyView(notDataView);
        } else {
            orderListAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<OrderListBean>> model) {
        // An empty page appends nothing and leaves index advanced, so after an empty page 3 the
        // next load-more asks for page 4.
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(model.getData())) {
            orderListAdapter.addData(model.getData());
        }
    }

    @Override
    public void onCancelOrderSuccess(BaseModel<String> baseModelString, String id) {
        // If the row is gone by now (getPosById returns -1), nothing changes. With a filter set,
        // the row is removed in place; with an empty filter, the whole list is reloaded.
        activityIsHave();
        int pos = getPosById(id);
        if (pos == -1)
            return;
        if (TextUtils.isEmpty(status)) {
            smartrefreshlayout.autoRefresh();
        } else
            orderListAdapter.remove(pos);
    }

    @Override
    public void onSHSuccess(BaseModel<String> baseModelString, String id) {
        // Uses the same list-update rule as onCancelOrderSuccess.
        int pos = getPosById(id);
        if (pos == -1)
            return;
        if (TextUtils.isEmpty(status)) {
            smartrefreshlayout.autoRefresh();
        } else
            orderListAdapter.remove(pos);
    }

    @Override
    public void onDelOrderSuccess(BaseModel<String> baseModelString, String id) {

        // Uses the same list-update rule as onCancelOrderSuccess.
        int pos = getPosById(id);
        if (pos == -1)
            return;
        if (TextUtils.isEmpty(status)) {
            smartrefreshlayout.autoRefresh();
        } else
            orderListAdapter.remove(pos);
    }

    @Override
    public void onGetZFBSuccess(BaseModel<String> baseModelString) {
        // The server's order string is handed to joinApliPay, which runs the Alipay call on its
        // own thread.
        cancelHub();
        joinApliPay(baseModelString.getData());
    }

    @Override
    public void onGetWXSuccess(BaseModel<WXPayBean> wxPayBeanBaseModel) {
        cancelHub();
        PreferenceHelper.putString("wxType", "1");
        // genPayReq must run before sendPayReq, because sendPayReq sends the shared req exactly as
        // it stands.
        genPayReq(wxPayBeanBaseModel.getData().getOrderStr().getApp_id(), wxPayBeanBaseModel.getData().getOrderStr().getNonce_str(), wxPayBeanBaseModel.getData().getOrderStr().getPackage_str(), wxPayBeanBaseModel.getData().getOrderStr().getMch_id(), wxPayBeanBaseModel.getData().getOrderStr().getPrepay_id(), wxPayBeanBaseModel.getData().getOrderStr().getTimestamp(), wxPayBeanBaseModel.getData().getOrderStr().getSign());
        sendPayReq();
    }

    /**
     * Scans rows in order and compares ids with equals. The first match wins, and -1 means no row
     * has that id.
     */
    private int getPosById(String id) {
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getId().equals(id))
                return i;
        }
        return -1;
    }

    @Override
    public void showError(String msgError) {
        super.showError(msgError);
        activityIsHave();
        // The null check covers calls made while the views are unbound. The Loading state means a
        // load-more was in flight. Both finish calls are made because either kind of request may
        // have failed.
        if (smartrefreshlayout != null) {
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    /**
     * The only msg.what value mHandler acts on; joinApliPay tags its result with it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * A Handler built with no arguments is bound to the Looper of the thread that creates the
     * fragment. The Alipay thread posts its result here so that toasts and autoRefresh run on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that payV2 returned in joinApliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast(UIUtils.getContext(), "支付成功");
                        // A successful payment reloads the list from page 1.
                        smartrefreshlayout.autoRefresh();
                    } else {
                        ToastUtils.showToast(UIUtils.getContext(), "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Set to "2" for WeChat and "1" for Alipay in showPayType.
     */
    private String payType = "2";

    /**
     * @param orderStr 必填
     */
    private void joinApliPay(final String orderStr) {
        // payV2 blocks until the Alipay screen returns. For that reason it runs on a new thread,
        // and its result travels back through mHandler instead of touching views directly.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderStr, true);
                LogUtils.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A single PayReq reused for every WeChat payment; genPayReq overwrites all seven of its
     * fields each time.
     */
    private PayReq req = new PayReq();

    //调起微信支付
    private void sendPayReq() {
        // Sends req as it stands, so genPayReq must fill it first.
        MyApp.mWxApi.sendReq(req);
        LogUtils.i(">>>>>", req.partnerId);

    }

    //组装支付请求
    private void genPayReq(String appid, String noncestr, String packageValue, String partnerid, String prepayid,
                           String timestamp, String sign) {
        req.appId = appid;                    //应用APPID
        req.partnerId = partnerid;            //商户号
        req.prepayId = prepayid;              //支付交易会话ID
        req.packageValue = packageValue;
        req.nonceStr = noncestr;              //随机字符串
        req.timeStamp = timestamp;            //时间戳
        req.sign = sign;                   //签名
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initViews; without it, EventBus would keep delivering events
        // to this destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
