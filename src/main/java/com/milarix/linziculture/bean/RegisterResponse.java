package com.milarix.linziculture.bean;

/**
 * 注册结果（只有 RegisterView 用到，未读任何字段）
 */
public class RegisterResponse {
}
