/*
 * Read-only snapshot of a saved anchor application: organisation and contact fields, a three-level
 * region, and four uploaded documents. It has getters only and no setters or constructor, so
 * screens can read these values but cannot change them.
 */
package com.milarix.linziculture.bean;

/**
 * The anchor application as saved (broadcast_echo). province/city/area are region ids and
 * pname/cname/aname their names; the licence fields are upload ids and the *_img fields their URLs.
 */
public class ApplyLiveBean {

    private String name;
    private String contacts;
    private String contact_information;
    /**
     * province, city and area pair level by level with pname, cname and aname, e.g. city with
     * cname.
     */
    private String province;
    private String city;
    private String area;
    private String pname;
    private String cname;
    private String aname;
    private String contact_address;
    /**
     * Each document comes as a pair of an id field and a matching _img field, so a screen can show
     * the picture from the URL while still holding the id.
     */
    private String business_license;
    private String business_license_img;
    private String id_card_z;
    private String id_card_z_img;
    /**
     * id_card_z and id_card_f are separate uploads, each with its own id and its own URL.
     */
    private String id_card_f;
    private String id_card_f_img;
    private String other_licenses;
    private String other_licenses_img;

    public String getName() {
        return name;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContact_information() {
        return contact_information;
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

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getAname() {
        return aname;
    }

    public String getContact_address() {
        return contact_address;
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

    public String getOther_licenses() {
        return other_licenses;
    }

    public String getOther_licenses_img() {
        return other_licenses_img;
    }
}
