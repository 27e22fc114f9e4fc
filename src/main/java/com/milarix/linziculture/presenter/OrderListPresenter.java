/*
 * Backs the paged order list by fetching pages of the user's orders filtered by status. It also
 * runs the same pay, cancel, delete and confirm-receipt requests as the detail screen, and each
 * reply goes to its own OrderLisetView callback. The list requests carry uid, page, pagesize and
 * status, while the action requests carry only ids. Refresh and load-more are identical requests
 * to order, so the view keeps the page number and chooses between them.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.OrderLisetView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 我的订单：按状态分页的订单列表，以及支付、取消、删除、确认收货
 */
public class OrderListPresenter extends BasePresenter<OrderLisetView> {

    public OrderListPresenter(OrderLisetView baseView) {
        super(baseView);
    }

    /**
     * An empty status lists the orders of every status.
     */
    public void getRefreshData(String page, String pagesize, String status) {
        // page and pagesize are strings passed through untouched; the presenter neither validates
        // nor increments them.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        // status is put into the map even when empty, so the key is present on every list request.
        map.put("status", status);
        addDisposable(apiServer.order(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The raw BaseModel goes to the view, which has to treat its data as the order
                // list itself.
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
    public void getLoadMoreData(String page, String pagesize, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("status", status);
        addDisposable(apiServer.order(map), new BaseObserver(baseView) {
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
     * order_id is the order number, id the order's record id.
     */
    public void getWX(String order_id, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("id", id);
        // The reply is handed to onGetWXSuccess unchanged; the presenter does not read it.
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

    public void getZFB(String order_id, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("id", id);
        // Takes the same order_id and id parameters as getWX but sends them to pay_z, with the
        // reply going to onGetZFBSuccess.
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
     * 取消订单；id is handed back to the view with the reply.
     */
    public void cancelOrder(final String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The final id is captured by the observer, so when the reply arrives the view learns
        // which row of the list was cancelled.
        addDisposable(apiServer.qx(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelOrderSuccess(model, id);
            }

            @Override
            public void onError(String errorMsg) {
                // The error is shown only when baseView is non-null, and the message is passed
                // through as given.
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public void delOrder(final String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Deletes by record id; the same id comes back with onDelOrderSuccess so the view can find
        // the row.
        addDisposable(apiServer.del_Oreder(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onDelOrderSuccess(model, id);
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
     * 确认收货
     */
    public void shOrder(final String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Confirms receipt by record id through sh; the id is echoed through onSHSuccess.
        addDisposable(apiServer.sh(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSHSuccess(model, id);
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
