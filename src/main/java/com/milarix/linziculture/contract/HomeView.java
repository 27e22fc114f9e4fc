/*
 * Callbacks for the home screen, where both refresh and load-more deliver a whole HomeResponse
 * rather than a bare list.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.HomeResponse;

public interface HomeView extends BaseView {

    /**
     * 刷新数据
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<HomeResponse> data);

    /**
     * 加载更多数据
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<HomeResponse> data);

}
