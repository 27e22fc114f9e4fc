/*
 * Holds one buy-now request: quantity, goods id, the two spec lists and a remark, all set by the
 * constructor and changed through plain getters and setters.
 */
package com.milarix.linziculture.bean;

import java.util.List;

public class ByNowBean {


    /**
     * number : 1
     * good_id : 2
     * gg_co : ["#000","#fff"]
     * gg_content : ["大号","红色"]
     * remark :
     */

    private String number;
    /**
     * Held as a String like number; the example above gives 2.
     */
    private String good_id;
    /**
     * Entry i lines up with entry i of gg_content, as in the example above with two entries each.
     */
    private List<String> gg_co;
    private List<String> gg_content;
    private String remark;

    /**
     * Stores the given list references as they are, so later changes to a caller's list show
     * through the getters.
     */
    public ByNowBean(String number, String good_id, List<String> gg_co, List<String> gg_content, String remark) {
        this.number = number;
        this.good_id = good_id;
        this.gg_co = gg_co;
        this.gg_content = gg_content;
        this.remark = remark;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public List<String> getGg_co() {
        return gg_co;
    }

    public void setGg_co(List<String> gg_co) {
        this.gg_co = gg_co;
    }

    public List<String> getGg_content() {
        return gg_content;
    }

    public void setGg_content(List<String> gg_content) {
        this.gg_content = gg_content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
