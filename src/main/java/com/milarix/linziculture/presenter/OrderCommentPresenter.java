/*
 * Drives the order review screen with three independent requests: load what an order has to
 * review, upload review images, and submit the finished review. Each reply goes to its own
 * OrderCommentView callback. The observers are raw BaseObserver types, so the view receives an
 * untyped BaseModel and reads its data itself. The presenter holds nothing between calls, so the
 * view has to keep upload results until it sends the review.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.OrderCommentImgBean;
import com.milarix.linziculture.contract.OrderCommentView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 订单评价：待评价的商品、评论图片上传、提交评论
 */
public class OrderCommentPresenter extends BasePresenter<OrderCommentView> {

    public OrderCommentPresenter(OrderCommentView baseView) {
        super(baseView);
    }

    /**
     * id is the order's record id.
     */
    public void getData(String id) {
        // Sends only the record id; no uid is added to this request.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.Comment_echo(map), new BaseObserver(baseView) {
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
     * position (the goods row) and imgBeans are not sent; they go back to the view with the reply.
     */
    public void upImage(List<MultipartBody.Part> parts, final int position, final List<OrderCommentImgBean> imgBeans) {
        // parts go straight to the up request, so each part's field name and content type are set
        // by the caller when it builds the MultipartBody.Part list.
        addDisposable(apiServer.up(parts), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // position and imgBeans are captured as finals, so each reply is matched to the
                // row whose images were uploaded, even when several uploads are in flight.
                baseView.onUpImageSuccess(model, position, imgBeans);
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
     * json is the list of OrderCommentUpBean as JSON, one entry per commented good.
     */
    public void Comment(String json) {
        HashMap<String, String> map = new HashMap<>();
        // The whole review batch travels as a single form field named json.
        map.put("json", json);
        addDisposable(apiServer.add_Comment(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCommentSuccess(model);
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
