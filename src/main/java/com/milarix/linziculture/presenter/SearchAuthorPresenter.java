/*
 * Searches authors page by page and lets the user follow them. Both paging methods send page,
 * pagesize, name and the stored uid to search_Author and route the reply to either the refresh or
 * the load-more callback. gz posts id, uid and type to the follow endpoint and hands the reply
 * back together with the caller's own id and action. Errors from all three calls go to showError
 * while the view exists.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.SearchAuthorView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

public class SearchAuthorPresenter extends BasePresenter<SearchAuthorView> {

    public SearchAuthorPresenter(SearchAuthorView baseView) {
        super(baseView);
    }

    public void getRefreshData(String page, String pagesize, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("name", content);
        // Unlike the article, goods and shop searches, this request carries the uid read from
        // PreferenceHelper, with "" sent when none is stored.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.search_Author(map), new BaseObserver(baseView) {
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

    public void getLoadMoreData(String page, String pagesize, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("name", content);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.search_Author(map), new BaseObserver(baseView) {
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

    /**
     * Only id, uid and type reach the server. action is never sent; it and id are captured as
     * finals and passed to onGZSuccess with the model, so the view gets back exactly what it asked
     * for.
     */
    public void gz(final String id, String type, final String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", type);
        addDisposable(apiServer.follow(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGZSuccess(model, action, id);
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
