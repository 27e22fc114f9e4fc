/*
 * Backs the shopping cart screen: it pages the current user's cart from car and changes item
 * quantities through auto_Car. The two paging calls send page, pagesize and the stored uid, and
 * differ in the callback they report to. jia and jian send the item id with type "1" or "2"
 * respectively, and return the caller's two positions with the reply. Errors from every call reach
 * showError while the view is set.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.ShoppingCartView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView> {

    public ShoppingCartPresenter(ShoppingCartView baseView) {
        super(baseView);
    }

    /**
     * The cart belongs to the uid read from PreferenceHelper; if none is stored, "" is sent as the
     * uid.
     */
    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.car(map), new BaseObserver(baseView) {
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
     * Same car request as getRefreshData, reported through onLoadMoreDataSuccess.
     */
    public void getLoadMoreData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.car(map), new BaseObserver(baseView) {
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
     * Only id and type "1" go to auto_Car. pPos and cPos are never sent; they are captured as
     * finals and returned to onJiaNumSuccess so the view can locate the same item, for example
     * pPos=0, cPos=2.
     */
    public void jia(String id, final int pPos, final int cPos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        addDisposable(apiServer.auto_Car(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onJiaNumSuccess(model, pPos, cPos);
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
     * Differs from jia only in sending type "2" and reporting through onJianNumSuccess, again with
     * the untouched pPos and cPos.
     */
    public void jian(String id, final int pPos, final int cPos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        addDisposable(apiServer.auto_Car(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onJianNumSuccess(model, pPos, cPos);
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
