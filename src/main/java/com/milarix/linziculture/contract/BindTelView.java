/*
 * Declares the single callback a phone-binding screen gets once binding succeeds, with its reply
 * typed as GoodsActListResponse.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.GoodsActListResponse;

public interface BindTelView extends BaseView {


    void onBindSuccess(BaseModel<GoodsActListResponse> data);
}
