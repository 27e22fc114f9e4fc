/*
 * Loads one good's details and adds a chosen quantity and spec to the shopping cart. getData sends
 * good_id and type to goods_Info. addShopingCart sends the stored uid with good_id, ids and number
 * to add_Car, adding zb_id only when it is set. Each result goes to its own GoodsDetailView
 * callback, and any error goes to showError while a view is attached. The two calls share no state
 * and may be made in any order.
 */
package com.milarix.linziculture.presenter;

import android.text.TextUtils;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.GoodsDetailView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 商品详情和加入购物车
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    public GoodsDetailPresenter(GoodsDetailView baseView) {
        super(baseView);
    }

    /**
     * type passes through as given. The request carries no uid, so details are fetched the same
     * way whatever uid is stored.
     */
    public void getData(String good_id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("good_id", good_id);
        map.put("type", type);
        addDisposable(apiServer.goods_Info(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDataSuccess(model);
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
     * ids is the chosen spec path (symbols joined by commas, e.g. "3,7"). zb_id, the live room the
     * good was opened from, is sent only when there is one.
     */
    public void addShopingCart(String good_id, String ids, String number, String zb_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("good_id", good_id);
        map.put("ids", ids);
        map.put("number", number);
        // TextUtils.isEmpty treats both null and "" as empty, so either leaves zb_id out of the
        // map rather than sending the field blank.
        if (!TextUtils.isEmpty(zb_id)) {
            map.put("zb_id", zb_id);
        }
        addDisposable(apiServer.add_Car(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onAddShoppingCartSuccess(model);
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
