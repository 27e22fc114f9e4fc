/*
 * Data for a three-level province, city and district picker. The names for the picker sit in one,
 * two and three, while the codes sit in the nested OneBean, CityBean and AreaBean lists, all in
 * one shared order.
 */
package com.milarix.linziculture.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区三级联动数据（address_link）：one 为省（带代码和下级代码），two、three 为按同样顺序排列的市、区名称
 */
public class AddressLinkBean {
    /**
     * Indices line up across the three lists. For example, for the second province, two.get(1)
     * holds its city names and three.get(1).get(0) holds the district names of its first city.
     */
    private List<OneBean> one;
    private List<List<String>> two;
    private List<List<List<String>>> three;

    public List<OneBean> getOne() {
        return one;
    }

    public List<List<String>> getTwo() {
        return two;
    }

    public List<List<List<String>>> getThree() {
        return three;
    }

    /**
     * 省：选择器显示 name
     */
    public static class OneBean implements IPickerViewData {
        private String single_id;
        private String name;
        private List<CityBean> city;

        public String getSingle_id() {
            return single_id;
        }

        public List<CityBean> getCity() {
            return city;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * Holds only codes; a city's name is at the same position in two, and its districts' names are
     * at the same positions in three.
     */
    public static class CityBean {
        private String cid;
        private List<AreaBean> area;

        public String getCid() {
            return cid;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    public static class AreaBean {
        private String aid;

        public String getAid() {
            return aid;
        }
    }
}
