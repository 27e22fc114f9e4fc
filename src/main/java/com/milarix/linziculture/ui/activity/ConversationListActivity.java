/*
 * Message screen that hosts the conversation list fragment in ll_root, above which sits a summary
 * row for the latest message. initViews sets the title, places the fragment, attaches the row's
 * click handler and then asks NewMsgPresenter for data. The presenter reports back through
 * onGetDataSuccess, which fills in the time and preview text. Tapping the summary row opens
 * MyMsgActivity.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.NewMsgBean;
import com.milarix.linziculture.contract.NewMsgView;
import com.milarix.linziculture.presenter.NewMsgPresenter;
import com.milarix.linziculture.ui.fragment.ConversationListFragment;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;

import java.util.ArrayList;
import java.util.List;

public class ConversationListActivity extends BaseActivity<NewMsgPresenter> implements NewMsgView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_msg_time)
    TextView tv_msg_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;

    @Override
    protected NewMsgPresenter createPresenter() {
        // The presenter gets this activity as its NewMsgView, which is how onGetDataSuccess is
        // reached.
        return new NewMsgPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_conversation_list;
    }


    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    @Override
    protected void initViews() {
        mToolbar.setTitle("我的消息");

        // The fragment is placed into the ll_root container, so that view must be a valid fragment
        // host in the layout.
        loadRootFragment(R.id.ll_root, ConversationListFragment.newInstance());

        ll_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ConversationListActivity.this, MyMsgActivity.class));
            }
        });

        // The request is started only after the fragment and the row listener are in place, so the
        // result always lands on fully prepared views.
        mPresenter.getData();
    }

    @Override
    public void onGetDataSuccess(BaseModel<NewMsgBean> model) {
        tv_msg_time.setText(model.getData().getCreate_time());
        // A null or empty preview is shown as the placeholder "暂无消息"; the time is shown exactly as
        // received.
        tv_content.setText(TextUtils.isEmpty(model.getData().getSimple()) ? "暂无消息" : model.getData().getSimple());
    }
}
