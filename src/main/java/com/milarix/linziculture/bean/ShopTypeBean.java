/*
 * Maps one top-level category and the SubBean list under it; only SubBean holds mutable state.
 */
package com.milarix.linziculture.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺商品分类（shop_type）：一级分类和它的子分类；作为 Intent 参数传递，所以可序列化；click 为本地选中状态
 */
public class ShopTypeBean implements Serializable {
    private String type_name;
    private List<SubBean> sub;

    public String getType_name() {
        return type_name;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean implements Serializable {
        private String id;
        private String type_name;
        /**
         * Starts false as the Java default and changes only through setClick. Because the bean is
         * Serializable, the flag is copied with the object into an Intent, so the receiving screen
         * sees the sender's selection.
         */
        private boolean click;

        public String getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
