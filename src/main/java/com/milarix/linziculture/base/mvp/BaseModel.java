/*
 * Generic reply envelope holding an int status code, a server message and a payload of type T. All
 * three are set once in the constructor and are only read afterwards, so a model never changes
 * after it is built.
 */
package com.milarix.linziculture.base.mvp;

import java.io.Serializable;

/**
 * 功能：   服务器返回的统一格式 {"code":1,"msg":"","data":...}
 * code 为 BaseContent.basecode 时成功，BaseContent.errorcode 时失败，msg 是服务器的说明
 */
public class BaseModel<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public BaseModel(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
