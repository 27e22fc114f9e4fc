/*
 * Runs the search landing screen, which shows two tag clouds: the local search history and hot
 * terms from the server. The history is a JSON string stored under "userSearch" in preferences. It
 * is reloaded into list on every onResume, so terms added by HomeSearchNextActivity show up on
 * return. Hot terms arrive once through HomeHotPresenter's onGetDataSuccess. Tapping a tag, or the
 * search box, opens HomeSearchNextActivity with the term as the "name" extra (empty for the box),
 * and clearing history asks for confirmation first.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.contract.HomeHotView;
import com.milarix.linziculture.presenter.HomeHotPresenter;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity<HomeHotPresenter> implements HomeHotView {
    @BindView(R.id.ll_home_ss)
    LinearLayout ll_home_ss;
    @BindView(R.id.tv_cl_his)
    TextView tv_cl_his;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayout_history;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout flowlayout_hot;

    /**
     * Backs the history adapter. It is cleared and refilled in place and never replaced, because
     * the adapter built in initViews holds this same list object.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Replaced by each server response. The hot click listener reads this field, so it indexes the
     * list the current adapter was built from.
     */
    private List<String> hotList = new ArrayList<>();
    private AlertView mAlertView;
    private Gson gson;

    @Override
    protected HomeHotPresenter createPresenter() {
        return new HomeHotPresenter(this);
    }

    @Override
    protected void initViews() {
        gson = new Gson();
        mToolbar.setTitle("搜索");

        // Caps simultaneous tag selection at 15, the same number HomeSearchNextActivity caps the
        // stored history at.
        flowlayout_history.setMaxSelectCount(15);

        //历史搜索
        flowlayout_history.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HomeSearchActivity.this).inflate(R.layout.item_search_tv,
                        flowlayout_history, false);
                tv.setText(s);
                return tv;
            }
        });
        flowlayout_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(HomeSearchActivity.this, HomeSearchNextActivity.class);
                intent.putExtra("name", list.get(position));
                startActivity(intent);
                // Returning true marks the tag click as handled.
                return true;
            }
        });

        // Hot terms are fetched once per creation, while the history is refreshed on every resume.
        mPresenter.getHotData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops the history from doubling. With two stored terms, two resumes still
        // leave two entries instead of four.
        list.clear();
        //获取下列表
        if (!PreferenceHelper.getString("userSearch", "").equals("")){
            // Gson parses a JSON array of strings into String elements even though it is given the
            // raw List.class.
            list.addAll(gson.fromJson(PreferenceHelper.getString("userSearch", ""), List.class));
        }
        // The adapter has to be told, because list was changed in place rather than swapped.
        flowlayout_history.getAdapter().notifyDataChanged();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_home_search;
    }


    @OnClick({R.id.ll_home_ss, R.id.tv_cl_his})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_ss:
                Intent intent = new Intent(HomeSearchActivity.this, HomeSearchNextActivity.class);
                intent.putExtra("name", "");
                startActivity(intent);
                break;
            case R.id.tv_cl_his:
                mAlertView = new AlertView("提示", "确定删除历史记录", "取消", new String[]{"确定"},
                        null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the first entry of the other-buttons array, which is the
                        // confirm button.
                        if (position == 0) {
                            mAlertView.show();
                            list.clear();
                            flowlayout_history.getAdapter().notifyDataChanged();
                            // An empty string is what onResume and HomeSearchNextActivity read as
                            // "no history", so nothing is parsed after clearing.
                            PreferenceHelper.putString("userSearch", "");
                            mAlertView.dismiss();
                        }
                    }
                });
                mAlertView.show();
                break;
        }
    }

    @Override
    public void onGetDataSuccess(BaseModel<List<String>> listBaseModel) {
        hotList = listBaseModel.getData();
        // A new adapter and click listener are installed for each response, both reading hotList.
        flowlayout_hot.setAdapter(new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HomeSearchActivity.this).inflate(R.layout.item_search_tv,
                        flowlayout_hot, false);
                tv.setText(s);
                return tv;
            }
        });
        flowlayout_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(HomeSearchActivity.this, HomeSearchNextActivity.class);
                intent.putExtra("name", hotList.get(position));
                startActivity(intent);
                return true;
            }
        });
    }
}
