/*
 * Shows one product's detail page and sends the user on to comments, the shop, chat, the cart and
 * checkout. initViews reads goodsId, type and zb_id from the launching Intent, switches the layout
 * between the type "1" and type "2" variants, and asks the presenter for data. onGetDataSuccess
 * then fills the views and stores the shop id, the sku and attribute lists, the seller uid and the
 * shop name, which the click handlers and spec dialogs read later. Most purchase actions first
 * check for a stored uid and open LoginActivity when it is empty. A cart add goes through the
 * presenter, and onAddShoppingCartSuccess closes the dialog and posts a ShoppingCartEvent.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.milarix.linziculture.Event.ShoppingCartEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ByNowBean;
import com.milarix.linziculture.bean.GoodsDetailBean;
import com.milarix.linziculture.contract.GoodsDetailView;
import com.milarix.linziculture.presenter.GoodsDetailPresenter;
import com.milarix.linziculture.ui.adapter.GoodsMPAdapter;
import com.milarix.linziculture.ui.widget.ShopMPTagDiglog;
import com.milarix.linziculture.ui.widget.ShopTagDiglog;
import com.milarix.linziculture.utils.GlideImageLoader;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailView {

    @BindView(R.id.m_banner)
    Banner m_banner;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_old_price)
    TextView tv_goods_old_price;
    @BindView(R.id.tv_goods_xl)
    TextView tv_goods_xl;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.ll_gg)
    LinearLayout ll_gg;
    @BindView(R.id.ll_pl)
    LinearLayout ll_pl;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.but_go_shop)
    Button but_go_shop;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.rl_go_shop)
    RelativeLayout rl_go_shop;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    @BindView(R.id.rl_gwc)
    RelativeLayout rl_gwc;
    @BindView(R.id.but_add_gwc)
    Button but_add_gwc;
    @BindView(R.id.but_pay)
    Button but_pay;
    @BindView(R.id.ll_pt)
    LinearLayout ll_pt;   //普通商品购买
    @BindView(R.id.rv_mp_gg)
    RecyclerView rv_mp_gg;    //美品种类
    @BindView(R.id.ll_pt_by)
    LinearLayout ll_pt_by;
    @BindView(R.id.rl_mp_by)
    RelativeLayout rl_mp_by;
    @BindView(R.id.but_mp_pay)
    Button but_mp_pay;
    @BindView(R.id.ll_dpxz)
    LinearLayout ll_dpxz;
    @BindView(R.id.tv_dpxz)
    TextView tv_dpxz;

    /**
     * Image URLs for the banner; each successful load appends to this list rather than replacing
     * it.
     */
    private List<String> banner = new ArrayList<>();
    private String shopId = "";
    private String good_id = "";
    /**
     * Replaced by the server lists in onGetDataSuccess; while these lists are still empty, showTag
     * and showMPTag return without opening a dialog.
     */
    private List<GoodsDetailBean.SkuBean> skuBeanList = new ArrayList<>();
    private List<GoodsDetailBean.ArrtBean> arrtBeanList = new ArrayList<>();
    /**
     * Read from the Intent in initViews; a value other than "1" or "2" leaves the layout as
     * inflated and skips the price section in onGetDataSuccess.
     */
    private String type = ""; //1普通商品 2美品商品
    /**
     * Seller account id and display name used to open a one-to-one chat; the chat button does
     * nothing while either one is empty.
     */
    private String uid = "";
    private String shopName = "";
    /**
     * Created on first use and then reused, so it keeps the sku and attribute lists it was built
     * with.
     */
    private ShopTagDiglog shopTagDiglog;
    /**
     * Passed on unchanged to the cart request and to the order screen.
     */
    private String zb_id = "";
    private ShopMPTagDiglog shopMPTagDiglog;
    /**
     * Created only in the type "2" branch of initViews, and used by onGetDataSuccess only in that
     * branch.
     */
    private GoodsMPAdapter goodsMPAdapter;

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initViews() {
        good_id = getIntent().getStringExtra("goodsId");
        type = getIntent().getStringExtra("type");
        zb_id = getIntent().getStringExtra("zb_id");
        mToolbar.setTitle("商品详情");
        // JavaScript is enabled for the HTML detail content that onGetDataSuccess loads into this
        // WebView.
        web_content.getSettings().setJavaScriptEnabled(true);
        // Type "1" shows the struck-through old price, the spec row and the cart/buy bar; type "2"
        // hides these and shows the sku grid, its own buy button and the ll_dpxz section.
        if (type.equals("1")) {
            tv_goods_old_price.setVisibility(View.VISIBLE);
            ll_pt.setVisibility(View.VISIBLE);
            rv_mp_gg.setVisibility(View.GONE);
            ll_pt_by.setVisibility(View.VISIBLE);
            rl_mp_by.setVisibility(View.GONE);
            ll_dpxz.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            // INVISIBLE rather than GONE keeps the old-price slot's space in the layout.
            tv_goods_old_price.setVisibility(View.INVISIBLE);
            ll_pt.setVisibility(View.GONE);
            rv_mp_gg.setVisibility(View.VISIBLE);
            ll_pt_by.setVisibility(View.GONE);
            rl_mp_by.setVisibility(View.VISIBLE);
            ll_dpxz.setVisibility(View.VISIBLE);
            rv_mp_gg.setHasFixedSize(true);
            // Four sku options per row.
            GridLayoutManager manager = new GridLayoutManager(this, 4);

            rv_mp_gg.setLayoutManager(manager);
            goodsMPAdapter = new GoodsMPAdapter(GoodsDetailActivity.this, R.layout.item_mp_goods_gg);
            rv_mp_gg.setAdapter(goodsMPAdapter);
        }
        // The presenter answers through onGetDataSuccess; until then the page shows only the
        // static layout.
        mPresenter.getData(good_id, type);
    }

    /**
     * One handler for every clickable view, dispatched by view id. The spec row, add-to-cart and
     * buy buttons all open the same ShopTagDiglog, and the dialog's addCar or byNow callback
     * decides which action runs.
     */
    @OnClick({R.id.ll_gg, R.id.ll_pl, R.id.rl_go_shop, R.id.rl_kf, R.id.rl_gwc, R.id.but_go_shop, R.id.but_add_gwc, R.id.but_pay, R.id.but_mp_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gg:
                // An empty stored uid is treated as logged out, so the login screen opens instead.
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    showTag();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.ll_pl:
                //评论
                Intent pl_intent = new Intent(this, GoodsCommentActivity.class);
                pl_intent.putExtra("good_id", good_id);
                startActivity(pl_intent);
                break;
            case R.id.rl_go_shop:
                //店铺
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.rl_kf:
                //客服
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    // Both values come from onGetDataSuccess, so a tap before the data arrives is
                    // ignored.
                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(shopName)) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);   //单聊
                        chatInfo.setId(uid);
                        chatInfo.setChatName(shopName);

                        Intent intent_chat = new Intent(GoodsDetailActivity.this, ConversationActivity.class);
                        intent_chat.putExtra("chatInfo", chatInfo);
                        startActivity(intent_chat);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.rl_gwc:
                //购物车
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.but_go_shop:
                //进入店铺
                Intent shop_intent = new Intent(this, ShopDetailActivity.class);
                shop_intent.putExtra("shopId", shopId);
                startActivity(shop_intent);
                break;
            case R.id.but_add_gwc:
                //加入购物车
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    showTag();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.but_pay:
                //购买
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    showTag();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.but_mp_pay:
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    showMPTag();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    /**
     * Does nothing until both the sku and attribute lists are non-empty. The dialog's addCar
     * callback sends the chosen spec string and quantity to the presenter, while byNow goes
     * straight to OrderPayActivity with an empty cart-id string and the goods serialised as JSON.
     */
    private void showTag() {
        if (ListUtil.isEmptyList(skuBeanList) || ListUtil.isEmptyList(arrtBeanList))
            return;

        if (shopTagDiglog == null) {
            shopTagDiglog = new ShopTagDiglog(GoodsDetailActivity.this, skuBeanList, arrtBeanList);
            shopTagDiglog.setOnAddCarClickListener(new ShopTagDiglog.OnAddCarClickListenerInterface() {
                @Override
                public void addCar(String s, int i) {
                    // The quantity is sent as a string; for example, 2 becomes "2".
                    mPresenter.addShopingCart(good_id, s, i + "",zb_id);
                }

                @Override
                public void byNow(int i, List<String> skuAttr, List<String> attrLsit) {
                    Intent intent = new Intent(GoodsDetailActivity.this, OrderPayActivity.class);
                    intent.putExtra("shoppingCartIds", "");
                    // ByNowBean carries the quantity, goods id, chosen sku and attribute values,
                    // and an empty last field, serialised with Gson for the order screen.
                    intent.putExtra("good_info", new Gson().toJson(new ByNowBean(i + "", good_id, skuAttr, attrLsit, "")));
                    intent.putExtra("fromType", type);
                    // This path has no time value; showMPTag passes the one chosen in its dialog.
                    intent.putExtra("time", "");
                    intent.putExtra("zb_id", zb_id);
                    startActivity(intent);
                }
            });
        }

        shopTagDiglog.show();
    }

    /**
     * Called by the presenter with the loaded detail; the stored fields set here are what the
     * dialogs and the chat button depend on.
     */
    @Override
    public void onGetDataSuccess(BaseModel<GoodsDetailBean> baseModel) {
        shopId = baseModel.getData().getShop_id();
        skuBeanList = baseModel.getData().getSku();
        arrtBeanList = baseModel.getData().getArrt();
        uid = baseModel.getData().getUid();
        shopName = baseModel.getData().getShop_name();
        //商品图
        if (!ListUtil.isEmptyList(baseModel.getData().getDetail_img())) {
            // The banner is set up only when detail images exist: it auto-plays every 1500 ms with
            // the depth-page animation.
            banner.addAll(baseModel.getData().getDetail_img());
            m_banner.setBannerStyle(1);
            m_banner.setImageLoader(new GlideImageLoader("1"));
            m_banner.setBannerAnimation(Transformer.DepthPage);
            m_banner.isAutoPlay(true);
            m_banner.setDelayTime(1500);
            m_banner.setIndicatorGravity(6);
            m_banner.setImages(banner);
            m_banner.start();
        }

        tv_goods_name.setText(baseModel.getData().getName());
        tv_goods_xl.setText("月销：" + baseModel.getData().getMonthly_sales());

        // Type "1" shows the current price and the struck-through original price; type "2" shows
        // the section value as the price and fills the ll_dpxz text and the sku grid.
        if (type.equals("1")) {
            tv_goods_price.setText("￥" + baseModel.getData().getPresent_price());
            // Setting the flags replaces the paint's existing flags with strike-through plus
            // anti-aliasing.
            tv_goods_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_goods_old_price.setText("￥" + baseModel.getData().getOriginal_price());

            // An empty postage shows as free shipping; otherwise, for example, "10" is shown as
            // "10元".
            if (TextUtils.isEmpty(baseModel.getData().getPostage())) {
                tv_yf.setText("免邮");
            } else {
                tv_yf.setText(baseModel.getData().getPostage() + "元");
            }

        } else if (type.equals("2")) {
            //美品
            tv_goods_price.setText("￥" + baseModel.getData().getSection());
            tv_dpxz.setText(baseModel.getData().getDp_content());
            if (!ListUtil.isEmptyList(skuBeanList))
                goodsMPAdapter.replaceData(skuBeanList);
        }

        //评论
        tv_pl_num.setText("商品评价（" + baseModel.getData().getCount() + "）");

        //店铺
        GlideUtil.loadImg(GoodsDetailActivity.this, baseModel.getData().getImg(), iv_shop);
        // The HTML detail loaded next is prefixed with a style that limits images to the WebView's
        // width, and it has no base URL.
        tv_shop_name.setText(baseModel.getData().getShop_name());

        //商品详情
        web_content.loadDataWithBaseURL(null, "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>" + baseModel.getData().getContent(), "text/html", "utf-8", null);
    }

    /**
     * Closes the spec dialog and posts a ShoppingCartEvent with an empty string to the default
     * EventBus for any subscriber.
     */
    @Override
    public void onAddShoppingCartSuccess(BaseModel<String> baseModel) {
        showToast("添加成功");
        if (shopTagDiglog != null) {
            shopTagDiglog.dismiss();
        }
        EventBus.getDefault().post(new ShoppingCartEvent(""));
    }

    /**
     * Type "2" path that needs only the sku list; its dialog has no cart action and forwards the
     * chosen quantity, values and time to OrderPayActivity.
     */
    private void showMPTag() {
        if (ListUtil.isEmptyList(skuBeanList)) {
            return;
        }

        if (shopMPTagDiglog == null) {
            shopMPTagDiglog = new ShopMPTagDiglog(GoodsDetailActivity.this, skuBeanList);
            shopMPTagDiglog.setOnClickListener(new ShopMPTagDiglog.OnClickListenerInterface() {
                @Override
                public void byNow(int i, List<String> skuAttr, List<String> attrLsit, String time) {
                    Intent intent = new Intent(GoodsDetailActivity.this, OrderPayActivity.class);
                    intent.putExtra("shoppingCartIds", "");
                    intent.putExtra("good_info", new Gson().toJson(new ByNowBean(i + "", good_id, skuAttr, attrLsit, "")));
                    intent.putExtra("fromType", type);
                    intent.putExtra("time", time);
                    intent.putExtra("zb_id", zb_id);
                    startActivity(intent);
                }
            });
        }

        shopMPTagDiglog.show();
    }

}
