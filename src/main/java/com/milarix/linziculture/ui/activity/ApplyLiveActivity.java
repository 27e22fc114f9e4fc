/*
 * An Android form screen for applying to go live: it collects a name, a contact, a contact method,
 * a three-level region, an address and up to four images, then submits them through the presenter.
 * Each image is uploaded as soon as it is picked, and the id the server returns is kept in one of
 * four fields; upType is what routes the result to the right field. The region picker is filled
 * from getCity, which runs on every start. When the intent extra status is "1", earlier submitted
 * data is loaded first so the form comes up pre-filled. After a successful submit the screen posts
 * a MyEvent and closes.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.milarix.linziculture.Event.MyEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.AddressLinkBean;
import com.milarix.linziculture.bean.ApplyLiveBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.ApplyLiveView;
import com.milarix.linziculture.presenter.ApplyLivePresenter;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请开播界面
 */
public class ApplyLiveActivity extends BaseActivity<ApplyLivePresenter> implements ApplyLiveView {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_lxr)
    EditText et_lxr;
    @BindView(R.id.et_lxfs)
    EditText et_lxfs;
    @BindView(R.id.ll_ssq)
    LinearLayout ll_ssq;
    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.iv_sfz_a)
    ImageView iv_sfz_a;
    @BindView(R.id.iv_sfz_b)
    ImageView iv_sfz_b;
    @BindView(R.id.iv_qt)
    ImageView iv_qt;
    @BindView(R.id.but_apply)
    Button but_apply;

    /**
     * Holds the intent extra; only the value "1" makes initViews load earlier data, and any other
     * value, null included, leaves the form empty.
     */
    private String status = "";
    private String shop_status = "";

    @Override
    protected ApplyLivePresenter createPresenter() {
        return new ApplyLivePresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_apply_live;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("申请开播");
        status = getIntent().getStringExtra("status");
        // getStringExtra can return null, so the emptiness check has to come before equals.
        if (!TextUtils.isEmpty(status) && status.equals("1")) {
            showLodingHub();
            mPresenter.getData();
        }
        // Runs in both cases; until its response arrives the three option lists stay empty and
        // tapping ll_ssq does nothing.
        mPresenter.getCity();
    }

    @OnClick({R.id.iv_yyzz, R.id.iv_sfz_a, R.id.iv_sfz_b, R.id.iv_qt, R.id.but_apply, R.id.ll_ssq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // upType must be set before showPic because onActivityResult passes it to upImage, and
            // onUpImageSuccess gets it back to decide which id field and which ImageView to
            // update.
            case R.id.iv_yyzz:
                upType = "0";
                showPic();
                break;
            case R.id.iv_sfz_a:
                upType = "1";
                showPic();
                break;
            case R.id.iv_sfz_b:
                upType = "2";
                showPic();
                break;
            case R.id.iv_qt:
                upType = "3";
                showPic();
                break;
            case R.id.but_apply:
                // The checks run in form order and stop at the first missing value with a toast;
                // qt is never checked, so the fourth image is optional.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showToast("请输入名称");
                    return;
                }
                if (TextUtils.isEmpty(et_lxr.getText().toString().trim())) {
                    showToast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(et_lxfs.getText().toString().trim())) {
                    showToast("请输入联系方式");
                    return;
                }
                if (TextUtils.isEmpty(tv_ssq.getText().toString().trim())) {
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    showToast("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(yyzz)) {
                    showToast("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(sfz_a)) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(sfz_b)) {
                    showToast("请上传身份证反面");
                    return;
                }
                // The loading hub is dismissed in onApplySuccess; the region codes sent are the
                // ones last set by the picker or by the pre-fill.
                showLodingHub("正在提交");
                //执行申请操作
                mPresenter.applyLive(et_name.getText().toString().trim(), et_lxr.getText().toString().trim(), et_lxfs.getText().toString().trim(), et_address.getText().toString().trim(), yyzz, sfz_a, sfz_b, qt, provinceCode, cityCode, areaCode);
                break;
            case R.id.ll_ssq:
                // The picker needs all three linked lists, which are only filled by
                // onGerCitySuccess.
                if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
                    return;
                }
                showAss();
                break;
        }
    }

    /**
     * Opens the gallery for a single image with camera capture allowed, GIFs excluded and
     * compression on; the result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void showPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isGif(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * "0" to "3" select yyzz/iv_yyzz, sfz_a/iv_sfz_a, sfz_b/iv_sfz_b and qt/iv_qt in that order;
     * it starts at "0".
     */
    private String upType = "0";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so the image slot keeps its previous id and preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, and the compressed file is preferred when
                    // compression produced one; the same local path is passed on so the preview
                    // can show the file once the upload succeeds.
                    if (list.size() > 0) {
                        if (list.get(0).isCompressed()) {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(
                                    new File(list.get(0).getCompressPath()), "file"), upType, list.get(0).getCompressPath());
                        } else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(
                                    new File(list.get(0).getPath()), "file"), upType, list.get(0).getPath());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Empty until the user confirms a choice in the picker or onGetDataSuccess copies the stored
     * codes.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    private void showAss() {
        // 条件选择器
        pvOptions = new OptionsPickerView.Builder(ApplyLiveActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceCode = options1Items.get(options1).getSingle_id();
                // The codes are read from the nested bean tree, for example options (2,1,0) gives
                // single_id of province 2, cid of its city 1 and aid of that city's area 0, so the
                // tree must line up with the label lists.
                cityCode = options1Items.get(options1).getCity().get(options2).getCid();
                areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getAid();
                // The label uses the parallel string lists with the same indexes, for example
                // province label + "-" + options2Items[2][1] + "-" + options3Items[2][1][0].
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-"
                        + options2Items.get(options1).get(options2)
                        + "-"
                        + options3Items.get(options1).get(options2).get(options3);
                tv_ssq.setText(tx);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // A new picker is built on every tap, always starting at (0,0,0), and linked wheels make
        // the second and third columns follow the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private OptionsPickerView pvOptions;
    /**
     * options2Items.get(i) holds the city labels under province i, and options3Items.get(i).get(j)
     * holds the area labels under that city.
     */
    private List<AddressLinkBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Server image ids, empty until an upload succeeds or the pre-fill sets them; yyzz, sfz_a and
     * sfz_b must be non-empty to submit.
     */
    private String yyzz = "";
    private String sfz_a = "";
    private String sfz_b = "";
    private String qt = "";

    @Override
    public void onGetDataSuccess(BaseModel<ApplyLiveBean> model) {
        // The previews are loaded from the returned image URLs, while the separate ids are stored
        // so the form can be resubmitted without uploading again.
        cancelHub();
        et_name.setText(model.getData().getName());
        et_lxr.setText(model.getData().getContacts());
        et_lxfs.setText(model.getData().getContact_information());
        tv_ssq.setText(model.getData().getPname() + "-" + model.getData().getCname() + "-" + model.getData().getAname());
        provinceCode = model.getData().getProvince();
        cityCode = model.getData().getCity();
        areaCode = model.getData().getArea();
        et_address.setText(model.getData().getContact_address());
        GlideUtil.loadBorderRadiusImg(this, model.getData().getBusiness_license_img(), iv_yyzz);
        GlideUtil.loadBorderRadiusImg(this, model.getData().getId_card_z_img(), iv_sfz_a);
        GlideUtil.loadBorderRadiusImg(this, model.getData().getId_card_f_img(), iv_sfz_b);
        GlideUtil.loadBorderRadiusImg(this, model.getData().getOther_licenses_img(), iv_qt);
        yyzz = model.getData().getBusiness_license();
        sfz_a = model.getData().getId_card_z();
        sfz_b = model.getData().getId_card_f();
        qt = model.getData().getOther_licenses();
    }

    @Override
    public void onApplySuccess(BaseModel<String> model) {
        cancelHub();
        // The event carries an empty string and is posted before finish, so subscribers learn of
        // the submission while this screen closes.
        EventBus.getDefault().post(new MyEvent(""));
        showToast("提交成功");
        finish();
    }

    @Override
    public void onGerCitySuccess(BaseModel<AddressLinkBean> model) {
        // addAll appends to the lists, so they hold the entries of every response received;
        // initViews asks for them once.
        options1Items.addAll(model.getData().getOne());
        options2Items.addAll(model.getData().getTwo());
        options3Items.addAll(model.getData().getThree());
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImgBean> model, String type, String path) {
        // type is the upType captured when the image was picked, so a later tap on another slot
        // does not misroute this result; a type outside "0" to "3" is ignored.
        if (type.equals("0")) {
            yyzz = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(this, path, iv_yyzz);
        } else if (type.equals("1")) {
            sfz_a = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(this, path, iv_sfz_a);
        } else if (type.equals("2")) {
            sfz_b = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(this, path, iv_sfz_b);
        } else if (type.equals("3")) {
            qt = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(this, path, iv_qt);
        }
    }
}
