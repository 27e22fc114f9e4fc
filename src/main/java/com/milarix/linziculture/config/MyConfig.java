/*
 * Gathers shared constants: string keys for user and app values, live-room command codes, request
 * result codes, payment settings, an intent extra name and an SDK app id.
 */
package com.milarix.linziculture.config;

public interface MyConfig {

    String ISFIRST = "isFirst";
    String RONGYUNTOKEN = "RongYunToken";
    String USERID = "uid";
    String USERSIG = "uidSig";
    String USERIMID = "uidIMid";
    String USERTOKEN = "userToken";
    String USERNICK = "usernick";
    String USERNAME = "username";
    String USERPASSWORD = "userPassword";
    String USERIMG = "userimg";
    String USERSEARCH = "userSearch";
    String WXTYPE = "wxType";
    String USERTEL = "UserTel";
    String HOMETYPE = "homeType";
    String HAVEXY = "haneXY";
    String HAVEOPEN = "haneOpen";


    /**
     * 直播间状态码
     */
    int IMCMD_END_LIVE = 1;
    int IMCMD_ENTER_LIVE = 2;
    int IMCMD_EXIT_LIVE = 3;


    /**
     * 请求成功/失败状态码
     */
    String RESULT_ERORR = "2";
    /**
     * Only the success code is an int; the error and other codes are Strings, so compare each
     * against a value of the matching type.
     */
    int RESULT_SUCCES = 1;
    String RESULT_OTHER = "3";

    /**
     * 微信配置
     */
    String MCH_ID = "YOUR_MCH_ID";
    /**
     * These payment values repeat those in Constants; changing one copy leaves the other as it
     * was.
     */
    String API_KEY = "YOUR_API_KEY";
    String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * intent
     */
    String INTENT_DATA = "INTENT_DATA";

    /**
     * 腾讯配置参数
     */
    int SDKAPPID = 0;

    /**
     * 群聊
     */
    String IS_GROUP = "IS_GROUP";

}
