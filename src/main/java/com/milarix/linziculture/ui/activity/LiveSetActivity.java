/*
 * Live-start settings screen that collects a title, start time, cover image, description and a
 * goods list, then submits them. initViews registers for EventBus events and asks the presenter
 * for saved settings, which onGetDataSuccess loads into the form. Goods chosen on
 * LiveSetGoodsActivity come back as a LiveSetGoodsEvent and replace the adapter's list. A cover
 * picked through PictureSelector reaches onActivityResult, which uploads it and stores the
 * returned image id in img. Submitting checks the title and img, sends the goods ids as a comma
 * list, and on success opens LivePushActivity with the returned broadcast id.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.LiveSetGoodsEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.LiveSetBean;
import com.milarix.linziculture.bean.LiveSetGoodsBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.LiveSetView;
import com.milarix.linziculture.presenter.LiveSetPresenter;
import com.milarix.linziculture.ui.adapter.LiveSetGoodsAdapter;
import com.milarix.linziculture.utils.DateUtil;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:开播设置
 */

public class LiveSetActivity extends BaseActivity<LiveSetPresenter> implements LiveSetView {

    @BindView(R.id.et_live_title)
    EditText et_live_title;
    @BindView(R.id.ll_live_time)
    LinearLayout ll_live_time;
    /**
     * 时间选择器
     */
    private TimePickerView pvTime;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    @BindView(R.id.iv_live_cover)
    ImageView iv_live_cover;
    @BindView(R.id.et_live_dic)
    EditText et_live_dic;
    @BindView(R.id.iv_add_goods)
    ImageView iv_add_goods;
    @BindView(R.id.rv_live_goods)
    RecyclerView rv_live_goods;
    @BindView(R.id.but_live_set)
    Button but_live_set;
    private LiveSetGoodsAdapter liveSetGoodsAdapter;
    private String broadcast_id;
    /**
     * Overwritten from the launching intent in initViews and may become null there if the extra is
     * absent, which the TextUtils.isEmpty check tolerates.
     */
    private String shop_status = "";
    /**
     * Holds the cover's image id from the server, not a file path. It is filled from the loaded
     * settings or from an upload result. It starts empty, so a fresh form fails the cover check on
     * submit until one of those sets it.
     */
    private String img = "";
    @BindView(R.id.ll_is_shop)
    LinearLayout ll_is_shop;

    @Override
    protected LiveSetPresenter createPresenter() {
        return new LiveSetPresenter(this);
    }

    /**
     * Runs on the main thread for every BaseEvent while the screen is registered, but only a
     * LiveSetGoodsEvent is acted on. A goods list that ListUtil reports empty leaves the current
     * goods in place rather than clearing them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof LiveSetGoodsEvent) {
            LiveSetGoodsEvent liveSetGoodsEvent = (LiveSetGoodsEvent) event;
            if (!ListUtil.isEmptyList(liveSetGoodsEvent.getLiveSetGoodsBeanList())) {
                liveSetGoodsAdapter.replaceData(liveSetGoodsEvent.getLiveSetGoodsBeanList());
            }
        }
    }

    @Override
    protected void initViews() {
        shop_status = getIntent().getStringExtra("shop_status");
        // The shop row is made visible only when the extra equals "2"; for any other value the
        // layout's own visibility stays.
        if (!TextUtils.isEmpty(shop_status) && shop_status.equals("2")) {
            ll_is_shop.setVisibility(View.VISIBLE);
        }


        // Registered here and unregistered in onDestroy, so goods events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("开播设置");
        rv_live_goods.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_live_goods.setLayoutManager(gridLayoutManager);
        liveSetGoodsAdapter = new LiveSetGoodsAdapter(mContext, R.layout.item_live_set_goods);
        rv_live_goods.setAdapter(liveSetGoodsAdapter);
        liveSetGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deleting a goods tile removes it from the adapter, so its id is left out of
                    // the list getGoods sends on submit.
                    case R.id.tv_goods_del:
                        liveSetGoodsAdapter.remove(position);
                        break;
                }
            }
        });

        // Loads any saved settings; the reply fills the form through onGetDataSuccess.
        mPresenter.getData();
    }

    @OnClick({R.id.ll_live_time, R.id.iv_live_cover, R.id.iv_add_goods, R.id.but_live_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_live_time:
                showPickerView();
                break;
            case R.id.iv_live_cover:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//图片
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .isCamera(true)// 是否开启拍照
                        .isGif(false)//是否显示gif图片
                        .compress(true)//是否压缩 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_add_goods:
                startActivity(new Intent(this, LiveSetGoodsActivity.class));
                break;
            case R.id.but_live_set:
                // Title and cover are the only required inputs; the description, time and goods
                // may be empty.
                if (TextUtils.isEmpty(et_live_title.getText().toString().trim())) {
                    showToast("请输入开播标题");
                    return;
                }
                if (TextUtils.isEmpty(img)) {
                    showToast("请选择开播封面");
                    return;
                }
                // The time goes up as the displayed text, which is either the formatted picker
                // choice or the value loaded from the server.
                mPresenter.upData(et_live_title.getText().toString().trim(),
                        img, et_live_dic.getText().toString().trim(), tv_live_time.getText().toString().trim(), getGoods());
                break;
        }
    }

    /**
     * Joins the ids of the adapter's current items with commas and trims the trailing comma: ids 5
     * and 9 build "5,9," and return "5,9". With no items it returns an empty string without
     * calling substring, which would fail on an empty buffer.
     */
    private String getGoods() {
        StringBuffer stringBuffer = new StringBuffer();
        if (liveSetGoodsAdapter.getData().size() > 0) {
            for (LiveSetGoodsBean liveSetGoodsBean : liveSetGoodsAdapter.getData()) {
                stringBuffer.append(liveSetGoodsBean.getId() + ",");
            }
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Builds a new picker on each open, preselects the current time within the fixed range below,
     * and writes the chosen date to tv_live_time through DateUtil.ConverToString05.
     */
    private void showPickerView() {// 弹出时间选择器

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar.set takes zero-based months, so 0 here is January and 11 below is December.
        startDate.set(2013, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2120, 11, 1);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tv_live_time.setText(DateUtil.ConverToString05(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_live_set;
    }

    @Override
    public void onGetDataSuccess(BaseModel<LiveSetBean> model) {
        // Saved settings overwrite the form. img takes the stored image id, so a previously saved
        // cover passes the submit check without a new upload, while the getImg URL is only
        // displayed.
        broadcast_id = model.getData().getBroadcast_id();

        img = model.getData().getImgid();
        et_live_title.setText(model.getData().getTitle());
        tv_live_time.setText(DateUtil.times02(model.getData().getK_time()));
        if (!TextUtils.isEmpty(model.getData().getImg())) {
            GlideUtil.loadBorderRadiusImg(this, model.getData().getImg(), iv_live_cover);
        }
        et_live_dic.setText(model.getData().getContent());

    }

    @Override
    public void onUpDataSuccess(BaseModel<String> model) {
        activityIsHave();
        Intent intent = new Intent(this, LivePushActivity.class);
        // The data returned by a successful submit is passed on to LivePushActivity as the
        // broadcast_id extra.
        intent.putExtra("broadcast_id", model.getData());
        startActivity(intent);
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImgBean> model, String imgPath) {
        // The upload's image id becomes img for submitting, while the local path is used only to
        // show the preview.
        img = model.getData().getImgid();
        GlideUtil.loadBorderRadiusImg(this, imgPath, iv_live_cover);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Only the first selected item is used, which matches the
        // single-selection limit set when the gallery was opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // The compressed file is preferred when present because compress(true) was
                        // requested; the same path is both uploaded and previewed.
                        if (selectList.get(0).isCompressed()) {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"), selectList.get(0).getCompressPath());
                        } else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"), selectList.get(0).getPath());
                        }
                    }
                    break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
