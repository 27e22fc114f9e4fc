/*
 * Drives an order-and-pay screen through four independent server calls, each building a string map
 * of request parameters and forwarding the reply to the OrderPayView. getData and getOrder tag
 * their request with the uid read from PreferenceHelper, which falls back to an empty string when
 * nothing is stored. getZFB and getWX send only an order_id. In every method a success passes the
 * BaseModel to a dedicated view callback, and an error shows its message through showError only
 * while the view reference is non-null.
 */
package com.milarix.linziculture.presenter;

import android.text.TextUtils;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.OrderPayView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

public class OrderPayPresenter extends BasePresenter<OrderPayView> {

    public OrderPayPresenter(OrderPayView baseView) {
        super(baseView);
    }

    /**
     * Optional arguments are added only when TextUtils.isEmpty is false, and that test treats both
     * null and "" as empty. So id=null or goodinfo="" leaves the key out of the request entirely,
     * whereas type is always put, even when it is null or empty.
     */
    public void getData(String id, String goodinfo, String type, String ryrq) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(goodinfo)) {
            map.put("good_info", goodinfo);
        }
        map.put("type", type);
        if (!TextUtils.isEmpty(ryrq)) {
            map.put("ryrq", ryrq);
        }
        // Sends the map to order_Begin_Car through addDisposable from BasePresenter, paired with
        // an observer that routes the reply to onGetDataSuccess.
        addDisposable(apiServer.order_Begin_Car(map), new BaseObserver(baseView) {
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
     * Of the seven arguments, only type and good_type are put unconditionally; address, car_id,
     * good_info, ticket_time and zb_id are dropped when null or empty. For example, passing
     * address="" and zb_id=null produces a map with just uid, type, car_id, good_info, good_type
     * and ticket_time.
     */
    public void getOrder(String type, String address, String car_id, String good_info, String good_type, String ticket_time, String zb_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", type);
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        if (!TextUtils.isEmpty(car_id)) {
            map.put("car_id", car_id);
        }
        if (!TextUtils.isEmpty(good_info)) {
            map.put("good_info", good_info);
        }
        map.put("good_type", good_type);
        if (!TextUtils.isEmpty(ticket_time)) {
            map.put("ticket_time", ticket_time);
        }
        if (!TextUtils.isEmpty(zb_id)) {
            map.put("zb_id", zb_id);
        }
        addDisposable(apiServer.car_Opens(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The type argument is not only sent to car_Opens but is also captured here and
                // handed back with the model, so the view receives the same type it submitted.
                baseView.onGetOrderSuccess(model, type);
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
     * Sends order_id alone to pay_z, without any uid, and delivers the reply to onGetZFBSuccess.
     */
    public void getZFB(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        addDisposable(apiServer.pay_z(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetZFBSuccess(model);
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
     * Same request shape as getZFB, but aimed at wxpay and reported through onGetWXSuccess.
     */
    public void getWX(String order_id){
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        addDisposable(apiServer.wxpay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetWXSuccess(model);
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
