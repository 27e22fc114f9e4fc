/*
 * Lists the user's saved addresses in pages of 20, with pull-to-refresh and load-more. A row can
 * be deleted after a confirmation dialog, opened for editing, or picked and returned to the caller
 * as an activity result. The refresh layout's callbacks ask the presenter for a page; the
 * presenter answers through the MyAddressView success callbacks or through showError, which update
 * the adapter and close the spinner. The page counter index is shared by these callbacks. The
 * activity is registered on the default EventBus from initViews until onDestroy, so a
 * MyAddressEvent posted meanwhile reloads the list.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.MyAddressEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.MyAddressBean;
import com.milarix.linziculture.contract.MyAddressView;
import com.milarix.linziculture.presenter.MyAddressPresenter;
import com.milarix.linziculture.ui.adapter.MyAddressAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressActivity extends BaseActivity<MyAddressPresenter> implements MyAddressView, OnRefreshLoadMoreListener {

    public static final int ADDRESS_SELECT = 129;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    @BindView(R.id.but_add)
    Button but_add;
    private View notDataView;
    private View errorView;
    private MyAddressAdapter myAddressAdapter;
    /**
     * Page number of the latest request: 1 after a refresh, raised by load-more, and lowered again
     * if that load-more fails.
     */
    private int index = 1;
    private AlertView mAlertView;

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter(this);
    }


    /**
     * Runs on the main thread for any BaseEvent, but only MyAddressEvent acts. autoRefresh leads
     * back into onRefresh, which reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof MyAddressEvent ) {
            smartrefreshlayout.autoRefresh();
        }
    }

    /**
     * Overwritten in initViews. If the intent has no from extra, it becomes null and that null is
     * passed to the adapter.
     */
    private String from="";

    @Override
    protected void initViews() {
        from=getIntent().getStringExtra("from");
        EventBus.getDefault().register(this);
        mToolbar.setTitle("我的地址");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_address.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_address.setLayoutManager(linearLayoutManager);
        myAddressAdapter = new MyAddressAdapter(mContext, R.layout.item_my_address,from);
        rv_address.setAdapter(myAddressAdapter);
        // Inflated against the list's parent without attaching it. It is shown only when a refresh
        // returns an empty list, and tapping it retries the refresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_address.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_address.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        myAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Deleting only opens the confirmation dialog. The row leaves the list later,
                    // in oDelAddressSuccess, once the presenter reports success.
                    case R.id.iv_del:
                        delAddress(myAddressAdapter.getData().get(position).getId());
                        break;
                    case R.id.cb_sele:

                        // Selecting returns the row to the caller and closes this screen. The
                        // address extra joins pname, cname, aname and address with no separator,
                        // so parts A, B, C and "12 Road" become "ABC12 Road".
                        Intent intent=new Intent();
                        intent.putExtra("id",myAddressAdapter.getData().get(position).getId());
                        intent.putExtra("name",myAddressAdapter.getData().get(position).getName());
                        intent.putExtra("tel",myAddressAdapter.getData().get(position).getMobile());
                        intent.putExtra("address",myAddressAdapter.getData().get(position).getPname()+myAddressAdapter.getData().get(position).getCname()+myAddressAdapter.getData().get(position).getAname()+myAddressAdapter.getData().get(position).getAddress());
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                }
            }
        });
        myAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens AddAddressActivity with this row's id; the add button below opens the same
                // screen with an empty id instead.
                Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("id", myAddressAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        but_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("id", "");
                startActivity(intent);
            }
        });
        smartrefreshlayout.autoRefresh();
    }

    private void delAddress(final String id) {
        mAlertView = new AlertView("提示", "是否删除地址？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The others array holds one entry, so position 0 is its confirm button; any other
                // position leaves the address alone.
                if(position==0){
                    mPresenter.delAddress(id);
                }
            }
        });
        mAlertView.show();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_address;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request: after pages 1 and 2, the next call asks for
        // page 3. showError undoes the rise if that call fails.
        index++;
        mPresenter.getLoadMoreData("" + index, "20");

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData("" + index, "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<MyAddressBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // A null or empty list clears the old rows and shows notDataView. Otherwise all rows are
        // replaced, including any appended by earlier load-more pages.
        if (ListUtil.isEmptyList(model.getData())){
            myAddressAdapter.replaceData(new ArrayList<MyAddressBean>());
            myAddressAdapter.setEmptyView(notDataView);
        }else{
            myAddressAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<MyAddressBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing, yet index keeps its raised value, so a further load-more
        // asks for the page after it.
        if (!ListUtil.isEmptyList(model.getData())){
            myAddressAdapter.addData(model.getData());
        }
    }

    @Override
    public void oDelAddressSuccess(BaseModel<String> model, String id) {
        activityIsHave();
        // Linear scan by id. Only the first match is removed, and an id that is not in the list
        // leaves it unchanged.
        for(int i=0;i<myAddressAdapter.getData().size();i++){
            if(myAddressAdapter.getData().get(i).getId().equals(id)){
                myAddressAdapter.remove(i);
                break;
            }
        }
    }

    @Override
    public void showError(String e) {
        super.showError(e);
        activityIsHave();
        if(smartrefreshlayout!=null) {
            // Loading is the load-more state, so only a failed load-more steps index back and the
            // same page is requested next time. For example, index 3 fails, drops to 2, and the
            // next load-more asks for 3 again. A failed refresh leaves index at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
