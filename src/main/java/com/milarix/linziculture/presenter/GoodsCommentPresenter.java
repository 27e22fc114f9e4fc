/*
 * Pages through the reviews of one good by sending page, pagesize and good_id to good_Comment and
 * handing the response to GoodsCommentView. Both methods build the same map and differ only in the
 * success callback, so the view alone tracks which page it is on. The observers use raw
 * BaseObserver and BaseModel types, so the payload reaches the view with no type argument.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.GoodsCommentView;

import java.util.HashMap;

/**
 * 商品评论，分页
 */
public class GoodsCommentPresenter extends BasePresenter<GoodsCommentView> {

    public GoodsCommentPresenter(GoodsCommentView baseView) {
        super(baseView);
    }

    /**
     * No uid is sent with this request, unlike the feed presenters; good_id and the paging values
     * pass through unchecked.
     */
    public void getRefreshData(String page, String pagesize, String good_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("good_id", good_id);
        addDisposable(apiServer.good_Comment(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Same request as getRefreshData; only the callback differs.
     */
    public void getLoadMoreData(String page, String pagesize, String good_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("good_id", good_id);
        addDisposable(apiServer.good_Comment(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
