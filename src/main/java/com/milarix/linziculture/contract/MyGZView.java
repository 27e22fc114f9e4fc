package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MyGZBean;

import java.util.List;

/**
 * The follow reply carries no id, so the presenter hands back the id it sent, which tells which
 * entry it concerns.
 */
public interface MyGZView extends BaseView {


    /**
     * 刷新
     *
     * @param listBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<List<MyGZBean>> listBaseResoult);

    /**
     * 加载更多
     *
     * @param listBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<List<MyGZBean>> listBaseResoult);

    /**
     * 关注
     *
     * @param httpBaseResoult
     * @param id
     */
    void onGZSuccess(BaseModel<String> httpBaseResoult, String id);

}
