/*
 * Lists the user's collected items page by page and removes one through the shared collection
 * endpoint. Refresh and load more send the same uid, page and pagesize to my_Collection and differ
 * only in callback, so the view knows which kind of page arrived. sc posts to the same collection
 * endpoint that MediaDetailPresenter uses. Each failure goes to showError.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.MyCollectionBean;
import com.milarix.linziculture.contract.MyCollectionView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏，分页；及取消收藏
 */
public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {

    public MyCollectionPresenter(MyCollectionView baseView) {
        super(baseView);
    }

    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        // uid is read from preferences on every call, so a change of stored user shows up in the
        // next page request.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        // Each page arrives as a list of MyCollectionBean, passed to the view whole.
        addDisposable(apiServer.my_Collection(map), new BaseObserver<BaseModel<List<MyCollectionBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MyCollectionBean>> model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Same request as getRefreshData with only onLoadMoreDataSuccess differing, so keep the two
     * maps in step when a field changes.
     */
    public void getLoadMoreData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        addDisposable(apiServer.my_Collection(map), new BaseObserver<BaseModel<List<MyCollectionBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MyCollectionBean>> model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * status "1" 收藏，"2" 取消收藏；type 是收藏对象的类型(同 MyCollectionBean.type)。成功后把 id 交回 view，以移除该行
     */
    public void sc(final String id, String status, String type) {
        HashMap<String, String> map = new HashMap<>();
        // id is the collected item, sent under "id" just as MediaDetailPresenter.sc sends it.
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("status", status);
        map.put("type", type);
        addDisposable(apiServer.collection(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onSCSuccess(model, id);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
