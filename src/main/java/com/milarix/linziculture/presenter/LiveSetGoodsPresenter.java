/*
 * Pages through the goods the current anchor can attach to a live by sending page, pagesize and
 * the stored uid to one goods endpoint. Two entry points share that request and differ only in
 * callback, so the view learns which of its two calls a reply answers. Both take page numbers as
 * strings, and errors from either go to showError when a view is attached.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.LiveSetGoodsBean;
import com.milarix.linziculture.contract.LiveSetGoodsView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 开播设置：主播可选的商品
 */
public class LiveSetGoodsPresenter extends BasePresenter<LiveSetGoodsView> {

    public LiveSetGoodsPresenter(LiveSetGoodsView baseView) {
        super(baseView);
    }

    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        // page and pagesize are passed through as given, with no check or default here, so the
        // caller must supply valid numbers as strings.
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.broadcast_Goods(map), new BaseObserver<BaseModel<List<LiveSetGoodsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LiveSetGoodsBean>> model) {
                // The model carries a List<LiveSetGoodsBean>, handed to the view as is.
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
     * Same request as getRefreshData; only the view callback differs.
     */
    public void getLoadMoreData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        // Keep these three keys in step with getRefreshData, or the two kinds of page would be
        // asked for differently.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.broadcast_Goods(map), new BaseObserver<BaseModel<List<LiveSetGoodsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LiveSetGoodsBean>> model) {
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
}
