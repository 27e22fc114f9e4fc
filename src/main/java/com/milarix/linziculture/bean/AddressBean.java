/*
 * Read-only snapshot of one saved address: contact name and phone, a three-level region and the
 * street address. It has getters only and no constructor, so once it is filled from the reply, no
 * shown code changes its fields.
 */
package com.milarix.linziculture.bean;

/**
 * 地址详情（address_echo）：province/city/area 为地区代码，pname/cname/aname 为名称
 */
public class AddressBean {
    private String name;
    private String mobile;
    private String pname;
    private String cname;
    private String aname;
    /**
     * Each code field pairs with the name field of the same level, e.g. city with cname and area
     * with aname.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String def;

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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getDef() {
        return def;
    }
}
