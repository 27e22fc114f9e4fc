/*
 * Reduces every reply and every stream failure to one of two subclass callbacks. onNext sends a
 * model whose code equals BaseContent.basecode to onSuccess; for any other code, it passes the
 * model's msg to onError(String). onError(Throwable) maps the exception type to a fixed readable
 * message and ends in the same onError(String). Subclasses therefore handle server and network
 * failures in one place.
 */
package com.milarix.linziculture.base.mvp;

import com.google.gson.JsonParseException;
import com.milarix.linziculture.base.BaseContent;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 功能：   数据处理基类：成功码交给 onSuccess，其余交给 onError(服务器的说明或可读的网络/解析错误)
 */
public abstract class BaseObserver<T extends BaseModel> extends DisposableObserver<T> {
    protected BaseView view;

    public static final String NETWORK_MSG = "网络连接失败，请检查网络";
    public static final String PARSE_MSG = "数据解析失败";
    public static final String TIMEOUT_MSG = "网络连接超时";
    public static final String HTTP_MSG = "服务器错误";

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(T model) {
        if (model.getCode() == BaseContent.basecode) {
            onSuccess(model);
        } else {
            onError(model.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The checks run in this order and the first match wins. For example, a
        // SocketTimeoutException is an InterruptedIOException, so it ends up as TIMEOUT_MSG, and
        // an IllegalStateException counts as a parse failure.
        if (e instanceof HttpException) {
            onError(HTTP_MSG);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onError(NETWORK_MSG);
        } else if (e instanceof InterruptedIOException) {
            onError(TIMEOUT_MSG);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException
                || e instanceof IllegalStateException) {
            onError(PARSE_MSG);
        } else {
            // Any unlisted throwable shows its own toString text, and a null one falls back to
            // NETWORK_MSG.
            onError(e == null ? NETWORK_MSG : e.toString());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T model);

    public abstract void onError(String msg);
}
