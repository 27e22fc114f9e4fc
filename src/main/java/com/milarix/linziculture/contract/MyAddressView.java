/*
 * Callbacks for the user's address list: paged refresh and load-more, and deleting an address.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MyAddressBean;

import java.util.List;

/**
 * Deletion hands back the id that was sent, which tells the view which entry the reply concerns.
 */
public interface MyAddressView extends BaseView {

    /**
     * 刷新
     *
     * @param listBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<List<MyAddressBean>> listBaseResoult);

    /**
     * 加载
     *
     * @param listBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<List<MyAddressBean>> listBaseResoult);

    /**
     * 删除
     *
     * @param httpBaseResoult
     * @param id
     */
    void oDelAddressSuccess(BaseModel<String> httpBaseResoult, String id);
}
