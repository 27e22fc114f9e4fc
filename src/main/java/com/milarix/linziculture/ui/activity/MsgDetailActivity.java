/*
 * Shows one message: the id from the launching intent goes to the presenter, and on success the
 * name, creation time and content of the returned MsgDetailBean fill three bound text views. After
 * filling them, it posts a MyEvent with an empty string on the default EventBus, so any subscriber
 * registered for MyEvent is told that a detail load succeeded.
 */
package com.milarix.linziculture.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.milarix.linziculture.Event.MyEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.MsgDetailBean;
import com.milarix.linziculture.contract.MsgDetailView;
import com.milarix.linziculture.presenter.MsgDetailPresenter;

import org.greenrobot.eventbus.EventBus;

public class MsgDetailActivity extends BaseActivity<MsgDetailPresenter> implements MsgDetailView{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected MsgDetailPresenter createPresenter() {
        return new MsgDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("消息详情");
        // If the intent carries no id extra, getStringExtra returns null and that null is what the
        // presenter receives.
        mPresenter.getData(getIntent().getStringExtra("id"));
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_msg_detail;
    }


    @Override
    public void onGetDataSuccess(BaseModel<MsgDetailBean> model) {
        tv_title.setText(model.getData().getName());
        tv_time.setText(model.getData().getCreate_time());
        tv_content.setText(model.getData().getContent());
        EventBus.getDefault().post(new MyEvent(""));
    }
}
