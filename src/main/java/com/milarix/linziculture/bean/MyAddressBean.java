/*
 * Holds one address row read-only: every field but click is text that reads null until filled from
 * outside, and only getters expose them.
 */
package com.milarix.linziculture.bean;

/**
 * 地址列表（address_list）；def "1" 为默认地址，click 为本地勾选状态
 */
public class MyAddressBean {
    private String id;
    private String name;
    private String mobile;
    private String pname;
    private String cname;
    private String aname;
    private String address;
    private String def;
    /**
     * click has a getter but no setter, so it reads false unless filled from outside; as a
     * primitive it never reads null.
     */
    private boolean click;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getAname() {
        return aname;
    }

    public String getAddress() {
        return address;
    }

    public String getDef() {
        return def;
    }

    public boolean isClick() {
        return click;
    }
}
