/*
 * Runs a shop-registration form: it gathers the shop's name, region, address, contact, type,
 * category, intro text and four images, then submits them through ApplyShopPresenter. initViews
 * asks the presenter for the region tree and the category list, and also for a saved application
 * when the status extra is "1". The onGerCitySuccess, onGetShopDataSuccess and onGetDataSuccess
 * callbacks fill the picker lists and form fields. Each image goes through its own cycle: a click
 * sets upType and opens the gallery, onActivityResult uploads the chosen file under that upType,
 * and onUpImageSuccess stores the returned image id in the matching field. Submitting checks the
 * form, then sends the stored codes and ids; on success it posts an event and closes the screen.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.milarix.linziculture.bean.ApplyShopBean;
import com.milarix.linziculture.bean.ShopClassBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.ApplyShopView;
import com.milarix.linziculture.presenter.ApplyShopPresenter;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyShopActivity extends BaseActivity<ApplyShopPresenter> implements ApplyShopView {

    /**
     * Order matters: showShopType turns index i into type code i+1, and onGetDataSuccess maps
     * codes "1" to "3" back to these labels.
     */
    private static final String[] SHOPTYPE = {"普通百货商家", "旅游景点商家","自媒体"};
    private static final String[] CLASSTYPE = {"名品馆", "城市馆", "文博馆","门票"};
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_lxr)
    EditText et_lxr;
    @BindView(R.id.et_lxfs)
    EditText et_lxfs;
    @BindView(R.id.tv_shop_type)
    TextView tv_shop_type;
    @BindView(R.id.tv_shop_cl)
    TextView tv_shop_cl;
    @BindView(R.id.et_shop_doc)
    TextView et_shop_doc;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.iv_sfz_a)
    ImageView iv_sfz_a;
    @BindView(R.id.iv_sfz_b)
    ImageView iv_sfz_b;
    @BindView(R.id.iv_qt)
    ImageView iv_qt;
    @BindView(R.id.ll_ssq)
    LinearLayout ll_ssq;
    @BindView(R.id.ll_shop_type)
    LinearLayout ll_shop_type;
    @BindView(R.id.ll_shop_cl)
    LinearLayout ll_shop_cl;
    @BindView(R.id.but_apply)
    Button but_apply;
    /**
     * Divider shown and hidden together with ll_shop_cl whenever the category row is toggled.
     */
    @BindView(R.id.v_cl)
    View v_cl;

    /**
     * Intent extra read in initViews; only the value "1" triggers prefilling from the server.
     */
    private String status = "";
    /**
     * Shared by all three pickers and rebuilt on each open, so it only ever holds the picker shown
     * last.
     */
    private OptionsPickerView pvOptions;
    /**
     * The three region levels are filled together by onGerCitySuccess and indexed in parallel:
     * options2Items.get(i) lists the city names under options1Items.get(i), and
     * options3Items.get(i).get(j) lists the area names under that city.
     */
    private List<AddressLinkBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * The region codes are set either by the region picker or by onGetDataSuccess, and are sent
     * as-is on submit.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * These hold image ids returned by the upload call, not local file paths; onGetDataSuccess
     * fills them from a saved application so they stay valid without a new upload.
     */
    private String yyzz = "";
    private String sfz_a = "";
    private String sfz_b = "";
    private String qt = "";
    /**
     * Selects which image slot the next gallery pick fills: "0" license (yyzz), "1" ID front
     * (sfz_a), "2" ID back (sfz_b), "3" cover (qt). It is passed to upImage and comes back as the
     * type in onUpImageSuccess.
     */
    private String upType = "0";
    /**
     * Numeric type code "1", "2" or "3", not the displayed label.
     */
    private String shopType = "";
    /**
     * Category id from ShopClassBean; reset to empty when the third shop type is chosen, because
     * that type hides the category row.
     */
    private String classType = "";
    private List<String> shopTypeList = Arrays.asList(SHOPTYPE);
    private List<String> classTypeList = Arrays.asList(CLASSTYPE);
    /**
     * Replaced only by a non-empty server response; the category row ignores clicks while it is
     * empty.
     */
    private List<ShopClassBean> shopClassList = new ArrayList<>();

    @Override
    protected ApplyShopPresenter createPresenter() {
        return new ApplyShopPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("商家入驻");
        // A prefilled application relabels the button and keeps the loading hub up until
        // onGetDataSuccess cancels it.
        status = getIntent().getStringExtra("status");
        if (!TextUtils.isEmpty(status) && status.equals("1")) {
            showLodingHub();
            but_apply.setText("商家信息审核中");
            mPresenter.getData();
        }
        // These two requests are always made, with or without prefilling, so the pickers have data
        // either way.
        mPresenter.getCity();
        mPresenter.getClassData();
    }

    @OnClick({R.id.ll_ssq, R.id.iv_yyzz, R.id.iv_sfz_a, R.id.iv_sfz_b, R.id.iv_qt, R.id.ll_shop_type, R.id.ll_shop_cl, R.id.but_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in display order and stop at the first empty field with a toast, so only
            // one problem is reported per tap.
            case R.id.but_apply:
                if (TextUtils.isEmpty(et_shop_name.getText().toString().trim())) {
                    showToast("请输入商家名称");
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
                if (TextUtils.isEmpty(et_lxr.getText().toString().trim())) {
                    showToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_lxfs.getText().toString().trim())) {
                    showToast("请输入联系人手机号");
                    return;
                }
                if (TextUtils.isEmpty(tv_shop_type.getText().toString().trim())) {
                    showToast("请选择商家类型");
                    return;
                }
                // Category is required for every type except the third label, which hides the
                // category row.
                if (!tv_shop_type.getText().toString().trim().equals("自媒体")){
                    if (TextUtils.isEmpty(tv_shop_cl.getText().toString().trim())) {
                        showToast("请选择商家分类");
                        return;
                    }
                }
                if (TextUtils.isEmpty(et_shop_doc.getText().toString().trim())) {
                    showToast("请输入15字内简介");
                    return;
                }
                // Of the four images, only the cover is required here; the license and ID ids may
                // still be empty when sent.
                if (TextUtils.isEmpty(qt)) {
                    showToast("请上传商家封面");
                    return;
                }
                // The hub opened here is cancelled only in onApplySuccess.
                showLodingHub("正在提交");
                mPresenter.applyShop(et_shop_name.getText().toString().trim(),
                        et_address.getText().toString().trim(),
                        et_lxr.getText().toString().trim(),
                        et_lxfs.getText().toString().trim(),
                        shopType,
                        et_shop_doc.getText().toString().trim(),
                        yyzz,
                        sfz_a,
                        sfz_b,
                        qt,
                        provinceCode,
                        cityCode,
                        areaCode,
                        classType
                );
                break;
            case R.id.ll_ssq:
                // Region data arrives asynchronously, so taps are ignored until all three levels
                // have loaded; otherwise the picker would open with nothing in it.
                if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0)
                    return;
                // The keyboard is hidden first so it does not cover the bottom picker.
                if (isSoftShowing()) {
                    hideKeyboard();
                }
                showAss();
                break;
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
            case R.id.ll_shop_type:
                showShopType();
                break;
            case R.id.ll_shop_cl:
                // Does nothing until onGetShopDataSuccess has supplied at least one category.
                if (!ListUtil.isEmptyList(shopClassList))
                    showClassType();
                break;
        }
    }

    /**
     * getCurrentFocus returns null when no view has focus; the resulting NullPointerException is
     * caught and logged instead of closing the screen.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the decor view
     * height. Example: height 1920 gives a limit of 1280, so a visible bottom of 1100 returns true
     * and one of 1920 returns false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的高度
        int screenHeight = this.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        //считаем что если видимая часть экрана меньше 2/3 экрана,
        //то на экране открыта клавиатура
        return screenHeight * 2 / 3 > rect.bottom;
    }


    /**
     * Single-image pick with camera allowed and GIFs excluded; the result comes back to
     * onActivityResult under CHOOSE_REQUEST, and upType must already name the target slot.
     */
    private void showPic() {
        PictureSelector.create(ApplyShopActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isGif(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void showAss() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The codes come from the nested bean tree while the display text comes from the
                // parallel string lists, so both must share the same index layout for the label to
                // match the codes.
                provinceCode = options1Items.get(options1).getSingle_id();
                cityCode = options1Items.get(options1).getCity().get(options2).getCid();
                areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getAid();

                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                // Filling tv_ssq is what lets the region check in but_apply pass.
                tv_ssq.setText(tx);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void showShopType() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the chosen label to its code by string replacement. Example: index 1 gives
                // the second label, which becomes "2"; index 2 becomes "3".
                shopType = shopTypeList.get(options1).replace("普通百货商家", "1").replace("旅游景点商家", "2").replace("自媒体", "3");
                // Choosing the third type hides the category row and clears both the id and its
                // label, so no category is sent for this type.
                if (shopTypeList.get(options1).equals("自媒体")) {
                    ll_shop_cl.setVisibility(View.GONE);
                    v_cl.setVisibility(View.GONE);
                    classType = "";
                    tv_shop_cl.setText("");
                } else {
                    ll_shop_cl.setVisibility(View.VISIBLE);
                    v_cl.setVisibility(View.VISIBLE);
                }
                tv_shop_type.setText(shopTypeList.get(options1));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("商家类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pvOptions.setPicker(shopTypeList);
        pvOptions.show();
    }

    private void showClassType() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the id is sent on submit; the name is for display only.
                classType = shopClassList.get(options1).getId();
                tv_shop_cl.setText(shopClassList.get(options1).getName());
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("商家分类")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pvOptions.setPicker(shopClassList);
        pvOptions.show();
    }

    @Override
    public void onGetDataSuccess(BaseModel<ApplyShopBean> model) {
        cancelHub();
        et_shop_name.setText(model.getData().getShop_name());
        et_lxr.setText(model.getData().getContacts());
        et_lxfs.setText(model.getData().getContact_number());
        tv_ssq.setText(model.getData().getPname() + "-" + model.getData().getCname() + "-" + model.getData().getAname());
        provinceCode = model.getData().getProvince();
        cityCode = model.getData().getCity();
        areaCode = model.getData().getArea();
        et_address.setText(model.getData().getAddress());
        shopType = model.getData().getType();
        // Type codes map back to the SHOPTYPE labels. Any other code leaves the type label and the
        // category row as they were.
        if (model.getData().getType().equals("1")) {
            tv_shop_type.setText("普通百货商家");
            ll_shop_cl.setVisibility(View.VISIBLE);
            v_cl.setVisibility(View.VISIBLE);
        } else if (model.getData().getType().equals("2")) {
            tv_shop_type.setText("旅游景点商家");
            ll_shop_cl.setVisibility(View.VISIBLE);
            v_cl.setVisibility(View.VISIBLE);
        }else if (model.getData().getType().equals("3")) {
            tv_shop_type.setText("自媒体");
            ll_shop_cl.setVisibility(View.GONE);
            v_cl.setVisibility(View.GONE);
        }
        // Category values are restored only when the type is not "3", matching the rule in
        // showShopType.
        if (!model.getData().getType().equals("3")){
            classType = model.getData().getClass_type();
            tv_shop_cl.setText(model.getData().getClass_typename());
        }

        et_shop_doc.setText(model.getData().getContent());
        // The *_img getters give the image sources to display, while the plain getters further
        // down give the ids that are sent on submit.
        GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, model.getData().getBusiness_license_img(), iv_yyzz);
        GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, model.getData().getId_card_z_img(), iv_sfz_a);
        GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, model.getData().getId_card_f_img(), iv_sfz_b);
        GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, model.getData().getImg_img(), iv_qt);

        yyzz = model.getData().getBusiness_license();
        sfz_a = model.getData().getId_card_z();
        sfz_b = model.getData().getId_card_f();
        qt = model.getData().getImg();
    }

    @Override
    public void onGetShopDataSuccess(BaseModel<List<ShopClassBean>> model) {
        if (!ListUtil.isEmptyList(model.getData())) {
            shopClassList = model.getData();
        }
    }

    @Override
    public void onApplySuccess(BaseModel<String> model) {
        cancelHub();
        // Posts an event with an empty payload so that subscribers elsewhere can react to a new
        // application before this screen closes.
        EventBus.getDefault().post(new MyEvent(""));
        showToast("提交成功");
        finish();
    }

    @Override
    public void onGerCitySuccess(BaseModel<AddressLinkBean> model) {
        // addAll appends, so each call adds to the existing lists; initViews requests the data
        // once per creation.
        options1Items.addAll(model.getData().getOne());
        options2Items.addAll(model.getData().getTwo());
        options3Items.addAll(model.getData().getThree());
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImgBean> model, String type, String path) {
        // The echoed type picks the field and the preview view; the local path is shown directly
        // rather than reloading from the server.
        if (type.equals("0")) {
            yyzz = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, path, iv_yyzz);
        }
        if (type.equals("1")) {
            sfz_a = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, path, iv_sfz_a);
        }
        if (type.equals("2")) {
            sfz_b = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, path, iv_sfz_b);
        }
        if (type.equals("3")) {
            qt = model.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(ApplyShopActivity.this, path, iv_qt);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks are ignored, leaving the slot's previous id and image in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // showPic opens the gallery with this request code.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // Uploads the compressed file when compression succeeded and the original
                        // otherwise. The same path is passed along so onUpImageSuccess can preview
                        // it.
                        if (selectList.get(0).isCompressed()){
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"), upType, selectList.get(0).getCompressPath());
                        }else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"), upType, selectList.get(0).getPath());
                        }

                    }
                    break;
            }
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_apply_shop;
    }
}
