/*
 * Maps the cart reply as one bean per shop, each wrapping a ShopInfoBean with the shop's name and
 * its GoodInfoBean items. Apart from the getters, the only setters are the two click flags and the
 * item quantity. The cart page can therefore change ticks and counts in place after
 * ShoppingCartView reports a successful add or subtract by shop and item position.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 购物车（car）：每个店铺一项，内含该店铺的购物车商品；click 为本地勾选状态
 */
public class ShoppingCartBean {
    private ShopInfoBean shop_info;

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public static class ShopInfoBean {
        private String shop_name;
        /**
         * This is the shop-level tick, kept apart from each item's own click; nothing in this
         * class keeps the two in step.
         */
        private boolean click;
        private List<GoodInfoBean> good_info;

        public String getShop_name() {
            return shop_name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<GoodInfoBean> getGood_info() {
            return good_info;
        }

        /**
         * attr 为所选规格值
         */
        public static class GoodInfoBean {
            private String car_id;
            private String good_id;
            private String good_img;
            private String good_name;
            private String price;
            /**
             * The quantity is a String; setNumber replaces it, for example from "2" to "3" after
             * an add call succeeds.
             */
            private String number;
            private List<String> attr;
            private boolean click;

            public String getCar_id() {
                return car_id;
            }

            public String getGood_id() {
                return good_id;
            }

            public String getGood_img() {
                return good_img;
            }

            public String getGood_name() {
                return good_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public List<String> getAttr() {
                return attr;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
