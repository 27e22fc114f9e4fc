/*
 * Bottom-sheet dialog for buying tickets. The user picks at most one ticket kind from a tag flow,
 * a quantity of at least 1 and a visit date within a year, and "buy now" passes these to the
 * listener. The header shows the first kind's image and price until a kind is picked, then follows
 * the selection. Validation runs only on the buy button, checking the kind first and the date
 * second.
 */
package com.milarix.linziculture.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.GoodsDetailBean;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ToastUtils;
import com.milarix.linziculture.utils.UIUtils;
import com.mrj.library.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 美品（门票）底部弹窗：选一个票种、数量和入园日期，然后立即购买
 */
public class ShopMPTagDiglog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.iv_jian)
    ImageView iv_jian;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_jia)
    ImageView iv_jia;
    @BindView(R.id.but_by)
    Button but_by;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.riv_goods)
    RoundImageView riv_goods;
    /**
     * The dialog's own context, used for inflation, image loading and the date picker.
     */
    private Context context;
    private List<GoodsDetailBean.SkuBean> skuBeanList;
    /**
     * Null until a tag is picked, and set back to null when the tag is deselected.
     */
    private GoodsDetailBean.SkuBean selectedSku;
    /**
     * Ticket count shown in tv_num; it starts at 1 and the minus button never takes it below 1.
     */
    private int num = 1;
    private OnClickListenerInterface onClickListenerInterface;

    public ShopMPTagDiglog(Context context, List<GoodsDetailBean.SkuBean> skuBeanList) {
        super(context, R.style.ShopTabDialog);
        this.context = context;
        this.skuBeanList = skuBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated by hand and bound with ButterKnife on that view, so the @BindView
        // fields are only usable after this point.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_mp_tag, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and content height, so that with bottom gravity the dialog sits like a sheet
        // along the lower edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header starts on the first kind, so the list must hold at least one entry; get(0) on
        // an empty list throws here.
        GlideUtil.loadImg(context, skuBeanList.get(0).getImg(), riv_goods);
        tv_price.setText("￥" + skuBeanList.get(0).getPrice());
        // Limits the tag group to a single selection, which lets onSelected read just the first
        // element of the set.
        id_flowlayout.setMaxSelectCount(1);
        id_flowlayout.setAdapter(new TagAdapter<GoodsDetailBean.SkuBean>(skuBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailBean.SkuBean sku) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_tv02, id_flowlayout, false);
                tv.setText(sku.getName());
                return tv;
            }
        });
        id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set holds adapter positions, which line up with skuBeanList because the
                // adapter was built from the same list. An empty set means the user deselected the
                // tag.
                selectedSku = selectPosSet.isEmpty() ? null : skuBeanList.get(selectPosSet.iterator().next());
                tv_gg.setText(selectedSku == null ? "请选择票种" : "已选：“" + selectedSku.getName() + "”");
                // On deselect, the image and price keep the last kind's values; only the label
                // resets.
                if (selectedSku != null) {
                    GlideUtil.loadImg(context, selectedSku.getImg(), riv_goods);
                    tv_price.setText("￥" + selectedSku.getPrice());
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, at 1 a tap on minus leaves the count at 1 and only rewrites the
                // label.
                if (num > 1) {
                    num -= 1;
                }
                tv_num.setText(num + "");
            }
        });
        iv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num += 1;
                tv_num.setText(num + "");
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        but_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSku == null) {
                    ToastUtils.showToast(UIUtils.getContext(), "请选择票种");
                } else if (TextUtils.isEmpty(tv_time.getText().toString())) {
                    ToastUtils.showToast(UIUtils.getContext(), "请选择入园日期");
                } else {
                    // Passes single-element lists holding the chosen kind's attr_symbol_path and
                    // name, together with the count and the yyyy-MM-dd date string.
                    // onClickListenerInterface must be set before this button is tapped.
                    onClickListenerInterface.byNow(num, Arrays.asList(selectedSku.getAttr_symbol_path()),
                            Arrays.asList(selectedSku.getName()), tv_time.getText().toString());
                }
            }
        });
    }

    /**
     * 入园日期：今天起一年内
     */
    private void showTime() {
        // The allowed range runs from the current moment to the same moment one year later, and
        // the picker opens on today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats with a fixed locale so the digits and separators do not vary with the
                // device's locale.
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(startDate)
                .build()
                .show();
    }

    public interface OnClickListenerInterface {
        void byNow(int num, List<String> skuAttr, List<String> attrList, String time);
    }

    public void setOnClickListener(OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }
}
