/*
 * Shows one training activity fetched by id: cover image, title, sign-up period, sign-up count and
 * HTML body. It also switches the sign-up button between a "signed up" look and an active "sign
 * up" look. initViews registers with EventBus and starts the load. onGetDataSuccess fills the
 * views and keeps the bean for click handling. A TrainBMEvent from TrainBMActivity triggers a
 * reload, and onDestroy unregisters.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.linziculture.Event.TrainBMEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.TrainDetailBean;
import com.milarix.linziculture.contract.TrainDetailView;
import com.milarix.linziculture.presenter.TrainDetailPresenter;
import com.milarix.linziculture.utils.GlideUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainDetailActivity extends BaseActivity<TrainDetailPresenter> implements TrainDetailView {

    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bm_time)
    TextView tv_bm_time;
    @BindView(R.id.tv_bm_num)
    TextView tv_bm_num;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.but_bm)
    Button but_bm;
    private String id = "";

    /**
     * Null until the first successful load; the click handler returns early while it is null.
     */
    private TrainDetailBean trainDetailBean;

    @Override
    protected TrainDetailPresenter createPresenter() {
        return new TrainDetailPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_train_detail;
    }


    /**
     * Delivered on the main thread, so the presenter call starts from the UI thread. Only
     * TrainBMEvent causes a reload; other BaseEvent types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof TrainBMEvent) {
            mPresenter.getData(id);
        }
    }


    @Override
    protected void initViews() {
        // Registered before the first load, so a sign-up finished while this screen is open always
        // triggers a refresh.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("培训活动");
        web_content.getSettings().setJavaScriptEnabled(true);
        id = getIntent().getStringExtra("id");
        // Starts unclickable; only the "sign up" branch of onGetDataSuccess turns clicking on.
        but_bm.setClickable(false);
        mPresenter.getData(id);
    }


    @OnClick({R.id.but_bm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_bm:
                if(trainDetailBean == null){
                    return;
                }
                // Only is_recommend "1" opens the form, passing on the same id; any other value,
                // such as "2" for already signed up, does nothing.
                if(trainDetailBean.getIs_recommend().equals("1")){
                    Intent intent = new Intent(TrainDetailActivity.this,TrainBMActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onGetDataSuccess(BaseModel<TrainDetailBean> data) {
        trainDetailBean = data.getData();
        GlideUtil.loadImg(this, data.getData().getImg(), iv_cover);
        tv_title.setText(data.getData().getName());
        // Shown as a range, for example "报名时间：" + begin + "至" + end.
        tv_bm_time.setText("报名时间：" + data.getData().getBegin_time() + "至" + data.getData().getEnd_time());
        tv_bm_num.setText("已报名" + data.getData().getCount() + "人");
        // Prepended to the body so images wider than the WebView shrink to its width and keep
        // their aspect ratio.
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";
        // With a null base URL the content is loaded as an HTML string in UTF-8, so relative links
        // and images inside it have no origin to resolve against.
        web_content.loadDataWithBaseURL(null, css + data.getData().getContent(), "text/html", "utf-8", null);
        // "2" marks a user who has already signed up. The button gets the grey style and its
        // clickable flag stays off. Any other value gets the active style and becomes clickable.
        if(data.getData().getIs_recommend().equals("2")){
            //已报名
            but_bm.setBackgroundResource(R.drawable.bg01);
            but_bm.setTextColor(getResources().getColor(R.color.intefral_type01));
            but_bm.setText("已报名");
        }else{
            //我要报名
            but_bm.setClickable(true);
            but_bm.setBackgroundResource(R.drawable.bg02);
            but_bm.setTextColor(getResources().getColor(R.color.white));
            but_bm.setText("我要报名");

        }


    }

    @Override
    public void onBMSuccess(BaseModel<String> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initViews so the bus no longer holds or calls this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
