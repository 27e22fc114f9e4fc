package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.DynamicMainBean;

public interface DynamicMainView extends BaseView {


    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<DynamicMainBean> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<DynamicMainBean> data);

    void onDZSuccess(BaseModel<String> httpBaseResoult, String id);


    /**
     * The follow reply carries the action given to gz next to the id, unlike the like reply.
     */
    void onGZSuccess(BaseModel<String> httpBaseResoult, String action, String id);

}
