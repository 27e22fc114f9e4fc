/*
 * Manages the user's address list. Two paging methods fetch pages for the stored uid from
 * address_List, and delAddress removes one address by id. Unlike most presenters here, its
 * observers use raw BaseObserver and BaseModel types, so the compiler does not check the reply's
 * data type. Errors from all three requests go to showError when a view is attached.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.MyAddressView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 我的地址：分页列表和删除
 */
public class MyAddressPresenter extends BasePresenter<MyAddressView> {

    public MyAddressPresenter(MyAddressView baseView) {
        super(baseView);
    }

    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // page and pagesize are passed as given, and the caller tracks which page to ask for.
        map.put("page", page);
        map.put("pagesize", pagesize);
        // With the raw observer, onSuccess below takes a plain BaseModel with no element type to
        // check.
        addDisposable(apiServer.address_List(map), new BaseObserver(baseView) {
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
    public void getLoadMoreData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        addDisposable(apiServer.address_List(map), new BaseObserver(baseView) {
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
     * id is handed back to the view, which removes that row.
     */
    public void delAddress(final String id) {
        HashMap<String, String> map = new HashMap<>();
        // Only id is sent, with no uid, unlike the two list requests.
        map.put("id", id);
        addDisposable(apiServer.delAddress(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The captured id is returned unchanged with the success reply.
                baseView.oDelAddressSuccess(model, id);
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
