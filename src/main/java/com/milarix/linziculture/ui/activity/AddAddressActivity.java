/*
 * Creates or edits a delivery address. The id intent extra decides the mode: when it is present,
 * the stored address is fetched to fill the form, and saving calls editAddress instead of
 * addAddress. The region picker's three linked levels come from getCity, and picking a region or
 * loading an address sets both the visible region text and the province, city and area codes sent
 * on save. A successful save posts a MyAddressEvent on EventBus so other screens can refresh, then
 * closes.
 */
package com.milarix.linziculture.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.milarix.linziculture.Event.MyAddressEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.AddressBean;
import com.milarix.linziculture.bean.AddressLinkBean;
import com.milarix.linziculture.contract.AddAddressView;
import com.milarix.linziculture.presenter.AddAddressPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_lxfs)
    EditText et_lxfs;
    @BindView(R.id.ll_ssq)
    LinearLayout ll_ssq;
    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.ll_df)
    LinearLayout ll_df;
    @BindView(R.id.tv_df)
    TextView tv_df;
    @BindView(R.id.but_save)
    Button but_save;
    /**
     * Reused for both pickers, so it only ever holds the most recently built dialog.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province beans; their nested city and area beans supply the codes, while options2Items and
     * options3Items hold the labels shown at the same indexes.
     */
    private List<AddressLinkBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * The three region codes start empty and stay empty until a region is picked or an existing
     * address is loaded.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    /**
     * Picker labels for the default flag; index 0 maps to "1" and index 1 to "0" in showdfType.
     */
    private static final String[] DFLIST = {"是", "否"};
    private List<String> dfList = Arrays.asList(DFLIST);
    /**
     * Sent as "" if the user never opens the default picker when adding a new address.
     */
    private String def = "";
    private String id = "";

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    protected void initViews() {
        id = getIntent().getStringExtra("id");
        mToolbar.setTitle("新增地址");
        // An empty or missing id means add mode; only edit mode fetches the existing address.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getAddress(id);
        }
        // The region data is requested in both modes, since the picker is needed either way.
        mPresenter.getCity();
    }


    @OnClick({R.id.ll_ssq, R.id.ll_df, R.id.but_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ssq:
                // Before onGetCitySuccess fills the lists, tapping the region row does nothing.
                if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
                    return;
                }
                showAss();
                break;
            case R.id.ll_df:
                showdfType();
                break;
            case R.id.but_save:
                // The checks run in form order and stop at the first empty field, showing one
                // toast; the default flag is not checked.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_lxfs.getText().toString().trim())) {
                    showToast("请输入联系方式");
                    return;
                }
                // Region is validated through its text. Both places that set this text also set
                // the three codes, so a non-empty text means the codes are set.
                if (TextUtils.isEmpty(tv_ssq.getText().toString().trim())) {
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    showToast("请输入详细地址");
                    return;
                }
                // The loading hub is cancelled only in the success callbacks shown here.
                showLodingHub("正在提交");
                if (TextUtils.isEmpty(id)) {
                    mPresenter.addAddress(et_name.getText().toString().trim(), et_lxfs.getText().toString().trim(),
                            provinceCode, cityCode, areaCode, et_address.getText().toString().trim(), def);
                } else {
                    mPresenter.editAddress(id, et_name.getText().toString().trim(),
                            et_lxfs.getText().toString().trim(),
                            provinceCode, cityCode, areaCode, et_address.getText().toString().trim(), def);
                }

                break;
        }
    }

    /**
     * Builds a three-level linked picker that opens on the first province, city and area. The
     * selection writes both the codes and the label.
     */
    private void showAss() {

        pvOptions =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The codes are read from the bean tree, not from the label lists. For
                        // example, picking (2, 0, 1) takes province 2's single_id, its city 0's
                        // cid, and that city's area 1's aid.
                        provinceCode = options1Items.get(options1).getSingle_id();
                        cityCode = options1Items.get(options1).getCity().get(options2).getCid();
                        areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getAid();

                        // The label joins the three names with "-", such as "P-C-A". It is built
                        // from the parallel label lists at the same indexes, so those lists must
                        // line up with the bean tree.
                        tv_ssq.setText(options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(options2) + "-" +
                                options3Items.get(options1).get(options2).get(options3));

                    }
                })
                        .setSubmitText("确定")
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
        // The lists passed in are the activity's own lists, filled by onGetCitySuccess.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Shows a single-column picker over dfList.
     */
    private void showdfType() {
        pvOptions =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Turns the chosen label into the server value: "是" becomes "1" and "否"
                        // becomes "0".
                        def = dfList.get(options1).replace("是", "1").replace("否", "0");
                        tv_df.setText(dfList.get(options1));

                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("是否默认")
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
        pvOptions.setPicker(dfList);
        pvOptions.show();
    }

    /**
     * Fills the form in edit mode and sets the region codes directly, so the user can save without
     * reopening the region picker.
     */
    @Override
    public void onGetDataSuccess(BaseModel<AddressBean> model) {
        et_name.setText(model.getData().getName());
        et_lxfs.setText(model.getData().getMobile());
        tv_ssq.setText(model.getData().getPname() + "-" + model.getData().getCname() + "-" + model.getData().getAname());
        provinceCode = model.getData().getProvince();
        cityCode = model.getData().getCity();
        areaCode = model.getData().getArea();
        et_address.setText(model.getData().getAddress());
        // Any def value other than "1", including null-safe non-matching strings, is shown as "否"
        // and sent as "0".
        if (model.getData().getDef().equals("1")) {
            tv_df.setText("是");
            def = "1";
        } else {
            def = "0";
            tv_df.setText("否");
        }
    }

    /**
     * Add and edit success behave the same way: hide the hub, notify listeners, toast and finish.
     */
    @Override
    public void onUpDataSuccess(BaseModel<String> model) {
        cancelHub();
        // The event carries an empty string.
        EventBus.getDefault().post(new MyAddressEvent(""));
        showToast("提交成功");
        finish();
    }

    @Override
    public void onEditDataSuccess(BaseModel<String> model) {
        cancelHub();
        EventBus.getDefault().post(new MyAddressEvent(""));
        showToast("提交成功");
        finish();
    }

    /**
     * Appends rather than replaces, so the lists hold the data of every getCity response;
     * initViews requests it only once.
     */
    @Override
    public void onGetCitySuccess(BaseModel<AddressLinkBean> model) {
        options1Items.addAll(model.getData().getOne());
        options2Items.addAll(model.getData().getTwo());
        options3Items.addAll(model.getData().getThree());
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_add_address;
    }
}
