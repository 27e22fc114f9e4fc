/*
 * Shows a shop's home page: a header with the shop's image and name, three tabbed product lists in
 * a ViewPager, and buttons for searching the shop, chatting with its owner and browsing its
 * category tree. initViews reads shopId from the launching intent, builds the tab strip and
 * fragments, and asks ShopDetailPresenter for the shop details and categories. The results arrive
 * through the ShopDetailView callbacks, which fill uid, shopName and typeBeanList. Those fields
 * gate the click handlers: chat needs uid and shopName loaded, and the category sheet either uses
 * the cached list or triggers a new fetch. The bottom sheet is built on first use and reused
 * afterwards.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.bean.ShopTypeBean;
import com.milarix.linziculture.contract.ShopDetailView;
import com.milarix.linziculture.presenter.ShopDetailPresenter;
import com.milarix.linziculture.ui.adapter.ShopTypeAdapter;
import com.milarix.linziculture.ui.adapter.ViewPageAdapter;
import com.milarix.linziculture.ui.fragment.ShopDetailGoodsFragment;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description 店铺主页
 */

public class ShopDetailActivity extends BaseActivity<ShopDetailPresenter> implements ShopDetailView {

    /**
     * Tab titles. Their order matches the three fragments added in initViews, and mDataList is a
     * fixed-size list backed by this array.
     */
    private String[] CHANNELS = new String[]{"主页", "全部", "新品"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    private ViewPageAdapter viewPageAdapter;
    @BindView(R.id.ll_home_ss)
    LinearLayout ll_home_ss;
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    /**
     * Replaced in initViews by the intent extra. If that extra is missing, getStringExtra yields
     * null, not this empty default.
     */
    private String shopId = "";
    @BindView(R.id.but_kf)
    Button but_kf;
    @BindView(R.id.but_fl)
    Button but_fl;
    /**
     * Created on the first category click. Non-null also tells onGetShopTypeDataSuccess that
     * shopTypeAdapter exists.
     */
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rv_shop_type;
    private ShopTypeAdapter shopTypeAdapter;
    /**
     * Category list from the presenter; it stays empty until onGetShopTypeDataSuccess runs.
     */
    private List<ShopTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Shop owner's chat id and the shop name. Both stay empty until onRefreshDataSuccess fills
     * them, and the chat button does nothing while either one is empty.
     */
    private String uid = "";
    private String shopName = "";


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        shopId = getIntent().getStringExtra("shopId");
        mToolbar.setTitle("店铺主页");
        initMagicIndicator();
        // Requests the shop header data; the reply lands in onRefreshDataSuccess.
        mPresenter.getRefreshData("1", "20", shopId);
        // Each fragment gets the shop id and a string code equal to its tab position: "0" for the
        // first tab, "1" for the second and "2" for the third.
        fragmentList.add(ShopDetailGoodsFragment.newInstance("0", shopId));
        fragmentList.add(ShopDetailGoodsFragment.newInstance("1", shopId));
        fragmentList.add(ShopDetailGoodsFragment.newInstance("2", shopId));
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, mDataList);
        viewpage.setAdapter(viewPageAdapter);
        // With three pages, a limit of 3 keeps every fragment attached once it is created, so
        // switching tabs does not rebuild the lists.
        viewpage.setOffscreenPageLimit(3);
        // Categories are fetched ahead of time, so the first category click can open the sheet
        // with data already cached if this reply has arrived.
        mPresenter.getShopTypeData(shopId);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<ShopDetailBean> result) {
        // Stored for the chat button. The header image and the name label are filled from the same
        // shop object.
        uid = result.getData().getUid();
        shopName = result.getData().getShop().getShop_name();
        GlideUtil.loadImg(this, result.getData().getShop().getImg(), iv_shop_head);
        tv_shop_name.setText(result.getData().getShop().getShop_name());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<ShopDetailBean> result) {

    }

    @Override
    public void onGetShopTypeDataSuccess(BaseModel<List<ShopTypeBean>> result) {
        // The list is always cached, but it is pushed into the adapter only when the sheet already
        // exists, since shopTypeAdapter is created along with the sheet. Example: if the user
        // opens the sheet before this reply arrives, showbottomSheetDialog builds an empty adapter
        // and fetches again, and this callback then fills it.
        typeBeanList = result.getData();
        if (bottomSheetDialog != null) {
            shopTypeAdapter.replaceData(typeBeanList);
        }
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {

        // CommonNavigator lays out one title per entry in mDataList and draws a line indicator
        // under the selected title.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorText));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.statusbar_theme));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener jumps to its own page.
                        viewpage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.statusbar_theme));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, not at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so overriding its intrinsic width turns
        // each divider into a blank 50dp gap between tab titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(ShopDetailActivity.this, 50);
            }
        });
        // Forwards ViewPager scroll and selection events to the indicator, so the tab highlight
        // stays in step with the page.
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }


    @OnClick({R.id.ll_home_ss, R.id.but_kf, R.id.but_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_ss:
                Intent intent = new Intent(ShopDetailActivity.this, ShopGoodsActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.but_kf:
                // An empty stored uid means no one is logged in, so the user is sent to the login
                // screen instead of the chat.
                if (TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Shop info has not loaded yet, so the click is ignored rather than opening a
                    // chat with no target.
                    if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(shopName)) return;
                    ChatInfo contact = new ChatInfo();
                    // A one-to-one conversation addressed to the shop owner's uid and titled with
                    // the shop name.
                    contact.setType(TIMConversationType.C2C);
                    contact.setId(uid);
                    contact.setChatName(shopName);
                    Intent intent2 = new Intent(ShopDetailActivity.this, ConversationActivity.class);
                    intent2.putExtra("chatInfo", contact);
                    startActivity(intent2);
                }
                break;
            case R.id.but_fl:
                // Tells the sheet builder whether the cached categories can be shown or must be
                // fetched.
                if (typeBeanList.size() > 0) {
                    showbottomSheetDialog(true);
                } else {
                    showbottomSheetDialog(false);
                }
                break;
        }
    }

    /**
     * 弹出店铺分类页面
     */
    private void showbottomSheetDialog(Boolean hasTypeList) {
        // The sheet is built only once. Later calls skip straight to show(), so hasTypeList
        // matters only on the first call.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_shop_type, null);
            bottomSheetDialog.setContentView(dialogView);
            // design_bottom_sheet is the container that BottomSheetDialog wraps the content in;
            // its behavior and background are set here.
            FrameLayout bottomSheet = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // The sheet cannot be dragged down into a hidden state.
            behavior.setHideable(false);
            // Makes the container transparent, so only the inflated layout's own background shows.
            bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            rv_shop_type = dialogView.findViewById(R.id.rv_shop_type);
            rv_shop_type.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_shop_type.setLayoutManager(layoutManager);
            shopTypeAdapter = new ShopTypeAdapter(this, R.layout.item_shop_type);
            rv_shop_type.setAdapter(shopTypeAdapter);
            shopTypeAdapter.setOnTagClickListener(new ShopTypeAdapter.OnTagClickListenerInterface() {
                @Override
                public void doAction(int groupPoisiton, int childPosition) {
                    Intent intent = new Intent(ShopDetailActivity.this, ShopTypeGoodsActivity.class);
                    // groupPoisiton selects the category and childPosition selects its
                    // sub-category. The whole category and the chosen sub-category's id both go to
                    // the next screen.
                    intent.putExtra("shopTypeBean", shopTypeAdapter.getData().get(groupPoisiton));
                    intent.putExtra("typeId", shopTypeAdapter.getData().get(groupPoisiton).getSub().get(childPosition).getId());
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                }
            });
            if (hasTypeList){
                shopTypeAdapter.replaceData(typeBeanList);
            }else {
                // The reply reaches onGetShopTypeDataSuccess after bottomSheetDialog has been
                // assigned, so that callback fills this adapter.
                mPresenter.getShopTypeData(shopId);
            }
        }
        bottomSheetDialog.show();
    }
}
