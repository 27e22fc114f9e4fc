/*
 * Base class for presenters: it keeps the view and takes the shared ApiServer from RetrofitUtil at
 * construction. It runs each request on the io scheduler and delivers the results on the Android
 * main thread. Every subscription goes into one CompositeDisposable, which detachView disposes
 * right after clearing the view.
 */
package com.milarix.linziculture.base.mvp;

import com.milarix.linziculture.api.ApiServer;
import com.milarix.linziculture.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：   Presenter层的基类：持有 View，经 ApiServer 请求，io 线程请求、主线程回调
 */
public class BasePresenter<V extends BaseView> {
    private CompositeDisposable compositeDisposable;
    public V baseView;
    protected ApiServer apiServer = RetrofitUtil.getApiServer();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    public V getBaseView() {
        return baseView;
    }

    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        // The container is created lazily on the first request. removeDisposable disposes it but
        // keeps the reference. A disposed CompositeDisposable disposes anything added later at
        // once, so requests made after detachView never deliver.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
