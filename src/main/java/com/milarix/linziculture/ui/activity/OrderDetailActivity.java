/*
 * Shows the detail screen of one order, chosen by the order_id, type, status and order_number
 * extras, and offers the actions that the order's status allows. initViews sets the two bottom
 * buttons from status, shows either the goods layout or the ticket layout from type, and then asks
 * the presenter for data. onGetDataSuccess fills the views and keeps the bean for the shop links.
 * Each button action is confirmed in a dialog or sheet before it reaches the presenter, and the
 * cancel, receipt and delete callbacks post an OrderEvent on EventBus and close the screen.
 * Payment goes through Alipay on a worker thread, whose result comes back through a Handler, or
 * through a WeChat PayReq sent with MyApp.mWxApi.
 */
package com.milarix.linziculture.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.OrderEvent;
import com.milarix.linziculture.MyApp;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.OrderDetailBean;
import com.milarix.linziculture.bean.WXPayBean;
import com.milarix.linziculture.contract.OrderDetailView;
import com.milarix.linziculture.presenter.OrderDetailPresenter;
import com.milarix.linziculture.ui.adapter.OrderDetailMPAdapter;
import com.milarix.linziculture.ui.adapter.OrderDetailPTAdapter;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.LogUtils;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.utils.ToastUtils;
import com.milarix.linziculture.utils.UIUtils;
import com.milarix.linziculture.zfbpay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_pay_type)
    TextView tv_order_pay_type;
    @BindView(R.id.rv_goods_pt)
    RecyclerView rv_goods_pt;
    @BindView(R.id.cv_goods_pt)
    CardView cv_goods_pt;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_tel)
    TextView tv_address_tel;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.cv_adress)
    CardView cv_adress;
    @BindView(R.id.rv_goods_mp)
    RecyclerView rv_goods_mp;
    @BindView(R.id.cv_goods_mp)
    CardView cv_goods_mp;
    @BindView(R.id.cv_mp_pz)
    CardView cv_mp_pz;
    @BindView(R.id.tv_mp_pz_us)
    TextView tv_mp_pz_us;
    @BindView(R.id.tv_mp_pz_in)
    TextView tv_mp_pz_in;
    @BindView(R.id.tv_mp_pz_time)
    TextView tv_mp_pz_time;
    @BindView(R.id.tv_mp_pz_tel)
    TextView tv_mp_pz_tel;
    @BindView(R.id.tv_mp_pz_day)
    TextView tv_mp_pz_day;
    @BindView(R.id.but_left)
    Button but_left;
    @BindView(R.id.but_right)
    Button but_right;
    @BindView(R.id.tv_order_tol)
    TextView tv_order_tol;
    @BindView(R.id.tv_goods_tol)
    TextView tv_goods_tol;
    @BindView(R.id.ll_go_shop_pt)
    LinearLayout ll_go_shop_pt;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    @BindView(R.id.tv_py_success)
    TextView tv_py_success;
    @BindView(R.id.tv_pt_yf)
    TextView tv_pt_yf;
    @BindView(R.id.tv_pt_xj)
    TextView tv_pt_xj;
    @BindView(R.id.tv_pt_bz)
    TextView tv_pt_bz;
    @BindView(R.id.ll_go_shop_mp)
    LinearLayout ll_go_shop_mp;
    @BindView(R.id.iv_mp_shop_head)
    ImageView iv_mp_shop_head;
    @BindView(R.id.tv_mp_shop_name)
    TextView tv_mp_shop_name;
    @BindView(R.id.tv_mp_bz)
    TextView tv_mp_bz;
    /**
     * Only one of the two adapters is created, picked by type in initViews, and the other stays
     * null for the life of the screen.
     */
    private OrderDetailPTAdapter orderDetailPTAdapter;
    private OrderDetailMPAdapter orderDetailMPAdapter;

    /**
     * These start as empty strings and are overwritten from the intent extras in initViews.
     */
    private String order_id = "";
    private String type = "";
    private String status = "";
    private String order_number = "";
    /**
     * Holds the most recently built confirmation dialog; each of cancelOrder, delOrder and shOrder
     * replaces it.
     */
    private AlertView mAlertView;
    /**
     * Set to "2" when WeChat is picked and to "1" when Alipay is picked in showPayType.
     */
    private String payType="2";

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        // status and type are later compared with equals on the value itself, so the caller must
        // supply both extras.
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        order_number = getIntent().getStringExtra("order_number");
        mToolbar.setTitle("订单详情");
        // Status codes pick the button labels, and onViewClicked branches on the same codes, so a
        // change here must be mirrored there. For example, status "2" shows 取消订单 on the left and
        // 确认收货 on the right. A code not listed here leaves both buttons as the layout defines
        // them.
        if (status.equals("0")) {//待付款
            but_left.setVisibility(View.VISIBLE);
            but_right.setVisibility(View.VISIBLE);
            but_left.setText("取消订单");
            but_right.setText("付款");
        } else if (status.equals("1")) {//待发货
            but_left.setVisibility(View.VISIBLE);
            but_right.setVisibility(View.GONE);
            but_left.setText("取消订单");
        } else if (status.equals("2")) {//已发货
            but_left.setVisibility(View.VISIBLE);
            but_right.setVisibility(View.VISIBLE);
            but_left.setText("取消订单");
            but_right.setText("确认收货");
        } else if (status.equals("3")) {//已完成
            but_left.setVisibility(View.VISIBLE);
            but_right.setVisibility(View.GONE);
            but_left.setText("评价");
        } else if (status.equals("4")) {
            but_left.setVisibility(View.VISIBLE);
            but_right.setVisibility(View.GONE);
            but_left.setText("删除订单");
        } else if (status.equals("6")) {//已取消
            but_left.setVisibility(View.VISIBLE);
            but_right.setVisibility(View.GONE);
            but_left.setText("删除订单");
        }
        // Only "1" selects the goods layout, with address and shop cards; any other type value
        // selects the ticket layout.
        if (type.equals("1")) {//商品订单
            cv_adress.setVisibility(View.VISIBLE);
            cv_goods_pt.setVisibility(View.VISIBLE);
            rv_goods_pt.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_goods_pt.setLayoutManager(manager);
            // Both adapters inflate the same item_order_goods row layout.
            orderDetailPTAdapter = new OrderDetailPTAdapter(this, R.layout.item_order_goods);
            rv_goods_pt.setAdapter(orderDetailPTAdapter);
            orderDetailPTAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                    // The clicked position indexes the adapter's current data, and the order's
                    // type is passed on to the goods screen.
                    intent.putExtra("goodsId", orderDetailPTAdapter.getData().get(i).getGoodid());
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
        } else {//门票订单
            cv_mp_pz.setVisibility(View.VISIBLE);
            cv_goods_mp.setVisibility(View.VISIBLE);
            rv_goods_mp.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_goods_mp.setLayoutManager(manager);
            orderDetailMPAdapter = new OrderDetailMPAdapter(this, R.layout.item_order_goods);
            rv_goods_mp.setAdapter(orderDetailMPAdapter);
            orderDetailMPAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", orderDetailMPAdapter.getData().get(i).getGoodid());
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
        }
        // This request comes after the adapter is created, because onGetDataSuccess calls
        // replaceData on it.
        mPresenter.getData(
                order_id,
                type
        );
    }

    @OnClick({R.id.but_left, R.id.but_right, R.id.ll_go_shop_pt, R.id.ll_go_shop_mp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_left:
                // The left button's action follows the label set in initViews: statuses 0 to 2
                // cancel, 4 and 6 delete, and 3 opens the comment screen.
                if (status.equals("0") || status.equals("1") || status.equals("2")) {//取消订单
                    cancelOrder(order_id);
                } else if (status.equals("4") || status.equals("6")) {//删除订单
                    delOrder(order_id);
                } else if (status.equals("3")) {//评价订单
                    Intent intent = new Intent(this, OederCommentActivity.class);
                    intent.putExtra("id", order_id);
                    startActivity(intent);
                    // The detail screen closes once the comment screen is started.
                    finish();
                }
                break;
            case R.id.but_right:
                if (status.equals("0")) {//付款
                    // order_number goes in as the first argument, named order_id inside
                    // showPayType, and the order id goes in second.
                    showPayType(order_number,order_id);
                } else if (status.equals("2")) {//确认收货
                    shOrder(order_id);
                }
                break;
            case R.id.ll_go_shop_pt://店铺
                // Before the first data load the bean is null, so taps on the shop header do
                // nothing.
                if (orderDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(OrderDetailActivity.this, ShopDetailActivity.class);
                intent.putExtra("shopId", orderDetailBean.getShop_info().getShop_id());
                startActivity(intent);
                break;
            case R.id.ll_go_shop_mp:
                if (orderDetailBean == null) {
                    return;
                }
                Intent intent1 = new Intent(OrderDetailActivity.this, ShopDetailActivity.class);
                intent1.putExtra("shopId", orderDetailBean.getShop_info().getShop_id());
                startActivity(intent1);
                break;
        }
    }


    /**
     * 选择支付方式
     *
     */
    private void showPayType(String order_id,String id) {
        // Sheet index 0 is WeChat and index 1 is Alipay. Either choice shows the loading hub,
        // which cancelHub in onGetWXSuccess or onGetZFBSuccess closes.
        ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("微信", "支付宝")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    // Dismissing or cancelling the sheet sends no request and changes nothing.
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0://微信
                                showLodingHub();
                                payType="2";
                                mPresenter.getWX(order_id,id);
                                break;
                            case 1://支付宝
                                showLodingHub();
                                payType="1";
                                mPresenter.getZFB(order_id,id);
                                break;
                        }
                    }
                }).show();
    }

    private void cancelOrder(String id) {
        // Only position 0, the single 确定 entry in the other-buttons array, reaches the presenter.
        // The 取消 button just closes the dialog.
        mAlertView = new AlertView("提示", "是否取消订单？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.cancelOrder(id);
                }
            }
        });
        mAlertView.show();
    }

    private void delOrder(String id) {
        mAlertView = new AlertView("提示", "是否删除订单？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The order is deleted only after the user confirms with 确定.
                if (position == 0) {
                    mPresenter.delOrder(
                            id
                    );
                }
            }
        });
        mAlertView.show();
    }

    private void shOrder(String id) {
        mAlertView = new AlertView("提示", "是否确认收货？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Receipt is confirmed only after the user taps 确定.
                if (position == 0) {
                    mPresenter.shOrder(id);
                }
            }
        });
        mAlertView.show();
    }

    /**
     * Stays null until the first onGetDataSuccess, which is why the shop-link clicks check it
     * first.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    public void onGetDataSuccess(BaseModel<OrderDetailBean> model) {
        activityIsHave();
        orderDetailBean = model.getData();
        // This branches on the same type test as initViews, so it only touches the adapter that
        // was created.
        if (type.equals("1")) {
            tv_address_name.setText(model.getData().getAddress_info().getName());
            tv_address_tel.setText(model.getData().getAddress_info().getMobile());
            tv_address.setText(model.getData().getAddress_info().getAddress());
            GlideUtil.loadBorderRadiusImg(this, model.getData().getShop_info().getImg(), iv_shop_head);
            tv_shop_name.setText(model.getData().getShop_info().getShop_name());
            // An empty goods list leaves the adapter's data as it was.
            if (!ListUtil.isEmptyList(model.getData().getShop_info().getGood_info())) {
                orderDetailPTAdapter.replaceData(model.getData().getShop_info().getGood_info());
            }
            tv_pt_yf.setText("￥" + model.getData().getShop_info().getPostage());
            tv_pt_xj.setText("￥" + model.getData().getShop_info().getXj());
            tv_pt_bz.setText("备注：" + model.getData().getShop_info().getRemark());
            // For goods orders the order total shows the shop's Xj value; the ticket branch uses
            // Sp instead.
            tv_order_tol.setText("￥" + model.getData().getShop_info().getXj());
        } else {
            tv_mp_pz_tel.setText(model.getData().getShop_info().getMobile());
            // The ticket time is read from the first goods entry, so a ticket order needs at least
            // one item in good_info.
            tv_mp_pz_time.setText(model.getData().getShop_info().getGood_info().get(0).getTicket_time());
            tv_mp_pz_us.setText(model.getData().getShop_info().getSyff());
            tv_mp_pz_in.setText(model.getData().getShop_info().getRydz() + "");
            tv_mp_pz_day.setText(model.getData().getShop_info().getEffective());
            GlideUtil.loadBorderRadiusImg(this, model.getData().getShop_info().getImg(), iv_mp_shop_head);
            tv_mp_shop_name.setText(model.getData().getShop_info().getShop_name());
            if (!ListUtil.isEmptyList(model.getData().getShop_info().getGood_info())) {
                orderDetailMPAdapter.replaceData(model.getData().getShop_info().getGood_info());
            }
            tv_mp_bz.setText(model.getData().getShop_info().getRemark());
            tv_order_tol.setText("￥" + model.getData().getShop_info().getSp());
        }
        // These fields are filled for both order types from shop_info.
        tv_order_num.setText(model.getData().getShop_info().getOrder_number());
        tv_order_time.setText(model.getData().getShop_info().getCreate_time());
        tv_order_pay_type.setText(model.getData().getShop_info().getType());
        tv_goods_tol.setText("￥" + model.getData().getShop_info().getSp());
    }

    @Override
    public void onCancelOrderSuccess(BaseModel<String> model, String id) {
        // The OrderEvent carries an empty string, and the screen closes right after the toast; the
        // other two success callbacks do the same.
        EventBus.getDefault().post(new OrderEvent(""));
        showToast("取消成功");
        finish();
    }

    @Override
    public void onSHSuccess(BaseModel<String> model, String id) {
        EventBus.getDefault().post(new OrderEvent(""));
        showToast("收货成功");
        finish();
    }

    @Override
    public void onDelOrderSuccess(BaseModel<String> model, String id) {
        EventBus.getDefault().post(new OrderEvent(""));
        showToast("删除成功");
        finish();
    }

    @Override
    public void onGetZFBSuccess(BaseModel<String> model) {
        // Closes the loading hub shown when Alipay was picked, then hands the order string
        // returned by the server to the Alipay SDK.
        cancelHub();
        joinApliPay(model.getData());
    }

    @Override
    public void onGetWXSuccess(BaseModel<WXPayBean> model) {
        cancelHub();
        // Stores "2" under the key "wxType" before the WeChat request is sent.
        PreferenceHelper.putString("wxType","2");
        // The seven values from the server's orderStr are copied into the shared req first, and
        // sendPayReq then sends that filled request; reversing the two calls would send stale or
        // empty fields.
        genPayReq(model.getData().getOrderStr().getApp_id(),model.getData().getOrderStr().getNonce_str(),
                model.getData().getOrderStr().getPackage_str(),model.getData().getOrderStr().getMch_id(),
                model.getData().getOrderStr().getPrepay_id(),model.getData().getOrderStr().getTimestamp(),
                model.getData().getOrderStr().getSign());
        sendPayReq();
    }
    /**
     * Tags Alipay result messages so handleMessage can tell them apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(UIUtils.getContext(), "支付成功");
                        EventBus.getDefault().post(new OrderEvent(""));
                        finish();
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

    private void joinApliPay(final String orderStr){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, so it runs on this worker thread
                // rather than the UI thread.
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                LogUtils.i("msp", result.toString());
                // The result map cannot touch views from this thread, so it is wrapped in a
                // Message and handed to mHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /** 微信支付 */
    private PayReq req = new PayReq();
    /**
     * Sends whatever genPayReq last wrote into req, so genPayReq must run first.
     */
    private void sendPayReq() {
        MyApp.mWxApi.sendReq(req);

        LogUtils.i(">>>>>",req.partnerId);
    }

    /**
     * Overwrites all seven fields of the shared req on each call; note that mch_id becomes
     * partnerId and package_str becomes packageValue.
     */
    private void genPayReq(String app_id,String nonce_str,String package_str,String mch_id,String prepay_id,String timestamp,String sign) {

        req.appId =app_id;
        req.partnerId =mch_id;
        req.prepayId = prepay_id;
        req.packageValue = package_str;
        req.nonceStr = nonce_str;
        req.timeStamp = timestamp;
        req.sign = sign;
    }


}
