package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MyGZBean;

import java.util.List;

/**
 * The follow reply carries a type but no id or position, so the callback alone does not say which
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
     * @param type
     */
    void onGZSuccess(BaseModel<String> httpBaseResoult, String type);

}
