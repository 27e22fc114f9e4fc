/*
 * Passes the chosen goods list from one page to another as a single event. The constructor keeps
 * the list reference it is given, so later changes to that list show through
 * getLiveSetGoodsBeanList.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.bean.LiveSetGoodsBean;

import java.util.List;

/**
 * 开播设置：商品列表页选好的商品，交回开播设置页
 */
public class LiveSetGoodsEvent extends BaseEvent {

    private List<LiveSetGoodsBean> liveSetGoodsBeanList;

    public LiveSetGoodsEvent(List<LiveSetGoodsBean> liveSetGoodsBeanList) {
        this.liveSetGoodsBeanList = liveSetGoodsBeanList;
    }

    public List<LiveSetGoodsBean> getLiveSetGoodsBeanList() {
        return liveSetGoodsBeanList;
    }
}
