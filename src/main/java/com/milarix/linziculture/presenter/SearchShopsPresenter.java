/*
 * Pages through shop search results from search_Shops, matching on the name the caller supplies.
 * getRefreshData and getLoadMoreData send the same three parameters and split only at the success
 * callback, refresh versus load-more. Errors in both go to showError whenever the view reference
 * is non-null.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.SearchShopsView;

import java.util.HashMap;

public class SearchShopsPresenter extends BasePresenter<SearchShopsView> {

    public SearchShopsPresenter(SearchShopsView baseView) {
        super(baseView);
    }

    /**
     * page, pagesize and content are put as given, so a null content sends a null "name" value
     * rather than omitting the key.
     */
    public void getRefreshData(String page, String pagesize, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("name", content);
        addDisposable(apiServer.search_Shops(map), new BaseObserver(baseView) {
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
     * Mirrors getRefreshData exactly except that the reply is delivered to onLoadMoreDataSuccess.
     */
    public void getLoadMoreData(String page, String pagesize, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("name", content);
        addDisposable(apiServer.search_Shops(map), new BaseObserver(baseView) {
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
