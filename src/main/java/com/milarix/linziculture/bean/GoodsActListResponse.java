package com.milarix.linziculture.bean;

/**
 * 绑定手机的结果（只有 BindTelView 用到，未读任何字段）
 */
public class GoodsActListResponse {
}
