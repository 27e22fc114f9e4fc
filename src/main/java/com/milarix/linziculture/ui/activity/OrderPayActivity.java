/*
 * Shows the order confirmation screen, places the order and hands payment to WeChat or Alipay.
 * initViews reads the intent extras, sets up the shop list and asks the presenter for the order
 * summary; onGetDataSuccess then fills the address, ticket card, list and totals. The pay button
 * calls getOrder, and onGetOrderSuccess asks for Alipay or WeChat payment data according to a type
 * string. The Alipay path runs PayTask on a worker thread and posts the result to mHandler, while
 * the WeChat path fills the shared PayReq and sends it. fromType "1" uses a delivery address and
 * "2" a ticket card, and addressId, byNowBean and payType carry state between these steps.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.milarix.linziculture.Event.ShoppingCartEvent;
import com.milarix.linziculture.MyApp;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ByNowBean;
import com.milarix.linziculture.bean.GetOrderBean;
import com.milarix.linziculture.bean.OrderPayCarIdBean;
import com.milarix.linziculture.bean.OrderPaybean;
import com.milarix.linziculture.bean.WXPayBean;
import com.milarix.linziculture.contract.OrderPayView;
import com.milarix.linziculture.presenter.OrderPayPresenter;
import com.milarix.linziculture.ui.adapter.OrderPayAdapter;
import com.milarix.linziculture.utils.LogUtils;
import com.milarix.linziculture.utils.NoDoubleClickUtils;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.utils.ToastUtils;
import com.milarix.linziculture.utils.UIUtils;
import com.milarix.linziculture.zfbpay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayView{

    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_tel)
    TextView tv_address_tel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_goods_tol)
    TextView tv_goods_tol;
    @BindView(R.id.tv_tol)
    TextView tv_tol;
    @BindView(R.id.but_pay)
    Button but_pay;
    @BindView(R.id.cv_adress)
    CardView cv_adress;
    @BindView(R.id.cv_adress_df)
    CardView cv_adress_df;
    @BindView(R.id.cv_mp)
    CardView cv_mp;
    @BindView(R.id.tv_mp_time)
    TextView tv_mp_time;
    @BindView(R.id.tv_mp_yxqx)
    TextView tv_mp_yxqx;
    @BindView(R.id.tv_mp_tel)
    TextView tv_mp_tel;
    @BindView(R.id.ll_lxfs)
    LinearLayout ll_lxfs;
    @BindView(R.id.tv_mp_lxfs)
    TextView tv_mp_lxfs;
    @BindView(R.id.tv_mp_goods_name)
    TextView tv_mp_goods_name;

    /**
     * Empty until either the server's default address or an address picked on MyAddressActivity
     * fills it. With fromType "1", the pay button refuses to proceed while it is empty.
     */
    private String addressId="";
    /**
     * All four are copied from intent extras in initViews. Every handler calls equals on fromType,
     * so that extra must be present.
     */
    private String shoppingCartIds="",good_info="",fromType="",time="";
    private OrderPayAdapter orderPayAdapter;
    /**
     * Sent with the order: "2" means WeChat and is the default, and "1" means Alipay. The action
     * sheet switches between them, and onGetOrderSuccess branches on the same two codes.
     */
    private String payType="2";
    /**
     * A single request object that is reused; genPayReq overwrites all of its fields just before
     * sendPayReq sends it.
     */
    private PayReq req = new PayReq();
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Parsed from good_info only when that extra is non-empty, so it stays null otherwise. The pay
     * paths that use it set its remark and send it as JSON.
     */
    private ByNowBean byNowBean;
    private String zb_id="";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2. The cast holds because joinApliPay is
                    // the only code here that sends SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(UIUtils.getContext(),"支付成功");
                        startActivity(new Intent(OrderPayActivity.this,OrderActivity.class));
                        finish();
                    } else {
                        ToastUtils.showToast(UIUtils.getContext(),"支付失败");
                        startActivity(new Intent(OrderPayActivity.this,OrderActivity.class));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initViews() {
        shoppingCartIds=getIntent().getStringExtra("shoppingCartIds");
        good_info=getIntent().getStringExtra("good_info");
        if (!TextUtils.isEmpty(good_info)){
            byNowBean= new Gson().fromJson(good_info, ByNowBean.class);
        }
        fromType=getIntent().getStringExtra("fromType");
        time=getIntent().getStringExtra("time");
        zb_id=getIntent().getStringExtra("zb_id");
        mToolbar.setTitle("订单确认");
        // fromType "1" keeps the address cards and hides the ticket card, and "2" does the
        // reverse. Any other value leaves the layout as it was inflated.
        if (fromType.equals("1")){
            cv_mp.setVisibility(View.GONE);
        }else if (fromType.equals("2")){
            cv_adress.setVisibility(View.GONE);
            cv_adress_df.setVisibility(View.GONE);
            cv_mp.setVisibility(View.VISIBLE);
        }
        rv_shops.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_shops.setLayoutManager(manager);
        orderPayAdapter = new OrderPayAdapter(mContext, R.layout.item_order_pay);
        rv_shops.setAdapter(orderPayAdapter);

        // The adapter must be attached before this request, because onGetDataSuccess replaces its
        // data.
        mPresenter.getData(shoppingCartIds,good_info,fromType,time);
    }

    @OnClick({R.id.ll_pay_type,R.id.but_pay,R.id.cv_adress,R.id.cv_adress_df})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_type:
                showPayType();
                break;
            case R.id.cv_adress:
                Intent intent=new Intent(OrderPayActivity.this, MyAddressActivity.class);
                intent.putExtra("from","pay");
                // This request code is the one onActivityResult checks to take the chosen address.
                startActivityForResult(intent,MyAddressActivity.ADDRESS_SELECT);
                break;
            case R.id.cv_adress_df:
                Intent intent1=new Intent(OrderPayActivity.this, MyAddressActivity.class);
                intent1.putExtra("from","pay");
                startActivityForResult(intent1,MyAddressActivity.ADDRESS_SELECT);
                break;
            case R.id.but_pay:
                // Both buy-now orders (good_info set) and cart orders need an address. Buy-now
                // sends byNowBean as JSON with empty cart ids, while cart orders send getCarId()
                // with no goods JSON.
                if (fromType.equals("1")){
                    if (TextUtils.isEmpty(addressId)){
                        showToast("请选择地址");
                        return;
                    }
                    if (!TextUtils.isEmpty(good_info)){
                        if (byNowBean==null){
                            return;
                        }
                        // The remark is taken from the first shop's content. If the summary list
                        // has not loaded yet, nothing is sent and the tap is silently ignored.
                        if (orderPayAdapter.getData().size()>0) {
                            if (TextUtils.isEmpty(orderPayAdapter.getData().get(0).getShop_info().getContent())){
                                byNowBean.setRemark("");
                            }else {
                                byNowBean.setRemark(orderPayAdapter.getData().get(0).getShop_info().getContent());
                            }
                            // The isDoubleClick check stops a quick second tap from placing a
                            // second order. The loading hub shown here is closed only in
                            // onGetZFBSuccess or onGetWXSuccess.
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                showLodingHub();
                                mPresenter.getOrder(payType, addressId, "", new Gson().toJson(byNowBean), fromType, "",zb_id);
                            }
                        }
                    }else if (!NoDoubleClickUtils.isDoubleClick()) {
                        showLodingHub();
                        mPresenter.getOrder(payType, addressId, getCarId(),"",fromType,"",zb_id);
                    }

                }else if (fromType.equals("2")){
                    // Ticket orders send no address or cart ids, but they pass the entry time; the
                    // goods payload is byNowBean, as in the buy-now path.
                    if (byNowBean==null){
                        return;
                    }
                    if (orderPayAdapter.getData().size()>0) {
                        if (TextUtils.isEmpty(orderPayAdapter.getData().get(0).getShop_info().getContent())){
                            byNowBean.setRemark("");
                        }else {
                            byNowBean.setRemark(orderPayAdapter.getData().get(0).getShop_info().getContent());
                        }
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            showLodingHub();
                            mPresenter.getOrder(payType, "", "", new Gson().toJson(byNowBean), fromType, time,zb_id);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds one entry per shop: that shop's cart ids joined by commas, plus the shop's remark.
     * Example: goods with car_id 5 and 8 give "5,8,", which substring trims to "5,8". That string
     * is then wrapped in a one-element list beside the shop's content, and the whole list is
     * serialized with Gson.
     */
    private String getCarId(){
        List<OrderPayCarIdBean> lists=new ArrayList<>();
        for (OrderPaybean.ListBean model:orderPayAdapter.getData()){
            List<String> carIds=new ArrayList<>();
            String carIdStr="";
            for (OrderPaybean.ListBean.ShopInfoBean.GoodInfoBean goodInfo:model.getShop_info().getGood_info()){
                carIdStr+=goodInfo.getCar_id()+",";
            }
            carIds.add(carIdStr.substring(0,carIdStr.length()-1));
            OrderPayCarIdBean orderPayCarIdBean=new OrderPayCarIdBean(carIds,model.getShop_info().getContent());
            lists.add(orderPayCarIdBean);
        }
        return new Gson().toJson(lists);
    }

    private void showPayType() {

        // Button index 0 is WeChat and index 1 is Alipay. Cancelling or touching outside the sheet
        // leaves payType and its label unchanged.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("微信", "支付宝")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        payType="2";
                        tv_pay_type.setText("微信");
                        break;
                    case 1:
                        payType="1";
                        tv_pay_type.setText("支付宝");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
        }).show();
    }

    @Override
    public void onGetDataSuccess(BaseModel<OrderPaybean> model) {
        if (fromType.equals("1")){
            // Only a non-empty server address id replaces the default card. Otherwise addressId
            // stays empty and the pay button asks the user to pick an address.
            if (!TextUtils.isEmpty(model.getData().getAddress_info().getId())){
                cv_adress.setVisibility(View.VISIBLE);
                cv_adress_df.setVisibility(View.GONE);
                addressId=model.getData().getAddress_info().getId();
                tv_address_name.setText(model.getData().getAddress_info().getName());
                tv_address_tel.setText(model.getData().getAddress_info().getMobile());
                tv_address.setText(model.getData().getAddress_info().getAddress());
            }
        }else if (fromType.equals("2")){
            // The ticket card reads the first good of the first shop, so for fromType "2" the
            // server list must hold at least one shop with at least one good.
            tv_mp_goods_name.setText(model.getData().getList().get(0).getShop_info().getGood_info().get(0).getGood_name());
            tv_mp_time.setText("入园日期："+model.getData().getRyrq());
            tv_mp_yxqx.setText("有效期限："+model.getData().getEffective());
            tv_mp_tel.setText(model.getData().getVoucher());
        }
        // Runs for every fromType; the adapter's list is what both the remark lookup and getCarId
        // read when the pay button is tapped.
        orderPayAdapter.replaceData(model.getData().getList());
        tv_goods_tol.setText("￥"+model.getData().getSpze());
        tv_tol.setText("￥"+model.getData().getTotal_price());
    }

    @Override
    public void onGetOrderSuccess(BaseModel<GetOrderBean> model, String type) {
        // The ShoppingCartEvent is posted as soon as the order exists, before either payment
        // starts or finishes.
        EventBus.getDefault().post(new ShoppingCartEvent(""));
        // Uses the same codes as payType: "1" requests Alipay order data and "2" requests WeChat
        // data. Any other type requests neither, and the loading hub stays shown.
        if (type.equals("1")){
            mPresenter.getZFB(model.getData().getOrder_number());
        }else if (type.equals("2")){
            mPresenter.getWX(model.getData().getOrder_number());
        }
    }

    @Override
    public void onGetZFBSuccess(BaseModel<String> model) {
        // The hub shown at pay time is closed here and in onGetWXSuccess, not when the order is
        // created.
        cancelHub();
        joinApliPay(model.getData());
    }

    @Override
    public void onGetWXSuccess(BaseModel<WXPayBean> model) {
        cancelHub();
        PreferenceHelper.putString("wxType","0");
        // Copies the server's prepay fields into req. sendPayReq must follow, because it sends
        // whatever req currently holds.
        genPayReq(model.getData().getOrderStr().getApp_id(),model.getData().getOrderStr().getNonce_str(),
                model.getData().getOrderStr().getPackage_str(),model.getData().getOrderStr().getMch_id(),
                model.getData().getOrderStr().getPrepay_id(),model.getData().getOrderStr().getTimestamp(),
                model.getData().getOrderStr().getSign());
        sendPayReq();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request updates the address, and its Intent is read
        // without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode==MyAddressActivity.ADDRESS_SELECT){
                addressId = data.getStringExtra("id");
                tv_address_name.setText(data.getStringExtra("name"));
                tv_address_tel.setText(data.getStringExtra("tel"));
                tv_address.setText(data.getStringExtra("address"));
                cv_adress_df.setVisibility(View.GONE);
                cv_adress.setVisibility(View.VISIBLE);

            }
        }
    }

    private void joinApliPay(final String orderStr) {
        // payV2 blocks until the Alipay flow ends, so it must not run on the UI thread; a new
        // thread is started for each payment.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //支付宝
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                LogUtils.i("msp", result.toString());

                // The result map is passed through mHandler so that the toasts and navigation run
                // on the UI thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调起微信支付的方法
     **/
    private void sendPayReq() {
        // Nothing here waits for the WeChat result, and this activity stays open after the request
        // is sent.
        MyApp.mWxApi.sendReq(req);
        LogUtils.i(">>>>>", req.partnerId);
    }
    /**
     * The argument order differs from the field order: the caller passes app id, nonce, package,
     * merchant id, prepay id, timestamp and then sign.
     */
    private void genPayReq(String appId, String requestNonce,
                           String appPackage, String mchId, String requestPrepayid,
                           String reqTimeStamp, String sign) {
        req.appId = appId;//应用ID
        req.partnerId = mchId;//商户号
        req.prepayId = requestPrepayid;
        req.packageValue = appPackage;
        req.nonceStr = requestNonce;
        req.timeStamp = reqTimeStamp;
        req.sign = sign;
    }
}
