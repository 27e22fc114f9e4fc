/*
 * Fetches the hot search words from search_Index with no parameters. It passes the List<String>
 * model to HomeHotView.onGetDataSuccess, or the error text to showError while a view is attached.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.HomeHotView;

import java.util.HashMap;
import java.util.List;

/**
 * 热门搜索词
 */
public class HomeHotPresenter extends BasePresenter<HomeHotView> {

    public HomeHotPresenter(HomeHotView baseView) {
        super(baseView);
    }

    public void getHotData() {
        // The request map is left empty; no uid or paging is sent.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.search_Index(map), new BaseObserver<BaseModel<List<String>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<String>> model) {
                baseView.onGetDataSuccess(model);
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
