/*
 * Read-only snapshot of a saved shop application. It holds shop and contact details, a three-level
 * region, a shop type, a category with its display name, a description and four images. With
 * getters only, nothing shown here changes a value after it is read.
 */
package com.milarix.linziculture.bean;

/**
 * 商家入驻申请回显（shop_echo）：province/city/area 为地区代码；各图片字段为图片 id，*_img 为其地址
 */
public class ApplyShopBean {
    private String shop_name;
    private String contacts;
    private String contact_number;
    private String pname;
    private String cname;
    private String aname;
    /**
     * Region codes pair with names by level, e.g. province with pname and area with aname.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String type;
    /**
     * class_type has its own readable counterpart, class_typename, mirroring the code-and-name
     * pairs of the region.
     */
    private String class_type;
    private String class_typename;
    private String content;
    private String business_license;
    private String business_license_img;
    private String id_card_z;
    private String id_card_z_img;
    private String id_card_f;
    private String id_card_f_img;
    /**
     * img and img_img follow the same id-and-URL pairing as the licence and ID card fields, making
     * four such pairs in all.
     */
    private String img;
    private String img_img;

    public String getShop_name() {
        return shop_name;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContact_number() {
        return contact_number;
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

    public String getType() {
        return type;
    }

    public String getClass_type() {
        return class_type;
    }

    public String getClass_typename() {
        return class_typename;
    }

    public String getContent() {
        return content;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getBusiness_license_img() {
        return business_license_img;
    }

    public String getId_card_z() {
        return id_card_z;
    }

    public String getId_card_z_img() {
        return id_card_z_img;
    }

    public String getId_card_f() {
        return id_card_f;
    }

    public String getId_card_f_img() {
        return id_card_f_img;
    }

    public String getImg() {
        return img;
    }

    public String getImg_img() {
        return img_img;
    }
}
