/*
 * Contract through which a presenter drives its screen: loading and progress indicators, progress
 * updates, error text and non-success models.
 */
package com.milarix.linziculture.base.mvp;

/**
 * 功能：   View层的基类，BaseActivity 和 BaseFragment 实现
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onErrorCode(BaseModel model);

    void showProgress();

    void hideProgress();

    void onProgress(int currentProgress);
}
