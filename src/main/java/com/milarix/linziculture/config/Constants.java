/*
 * Holds three fixed strings for app id, merchant id and API key.
 */
package com.milarix.linziculture.config;

public class Constants {


    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "YOUR_MCH_ID";
    public static final String API_KEY = "YOUR_API_KEY";

}
