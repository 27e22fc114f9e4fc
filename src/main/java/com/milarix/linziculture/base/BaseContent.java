/*
 * Holds shared server status codes and the base request address.
 */
package com.milarix.linziculture.base;

/**
 * 功能：   对于服务器状态码的处理
 */
public class BaseContent {
    public static int errorcode = 2;  //执行出现错误
    public static int basecode = 1; //正常返回
    public static String baseUrl = "http://www.app.example/";
}
