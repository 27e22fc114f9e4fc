/*
 * Holds one order's detail as two read-only parts: address_info with name, mobile and address, and
 * shop_info with the rest. No class here has setters, so the whole tree is read exactly as filled
 * from outside. Money values such as postage, xj and sp are text and need parsing before any sum.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 订单详情（order_detail）
 */
public class OrderDetailBean {
    /**
     * address_info reads null when not filled, so a caller checks it before reading name, mobile
     * or address.
     */
    private AddressInfoBean address_info;
    private ShopInfoBean shop_info;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public static class AddressInfoBean {
        private String name;
        private String mobile;
        private String address;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * img、shop_name 是店铺的；xj 小计，sp 商品总价；type 为支付方式；mobile、syff、rydz、effective 是门票凭证信息
     */
    public static class ShopInfoBean {
        private String shop_id;
        private String img;
        private String shop_name;
        private String postage;
        private String xj;
        private String sp;
        private String remark;
        private String mobile;
        private String syff;
        private String rydz;
        private String effective;
        /**
         * order_number and create_time sit on the shop part, not on the outer bean, so they are
         * reached through getShop_info().
         */
        private String order_number;
        private String create_time;
        /**
         * type is text, so a check written as "1".equals(getType()) stays null-safe when type is
         * absent.
         */
        private String type;
        /**
         * good_info reads null when absent; each entry holds its own price and count as text, so a
         * line total such as "12.50" times "2" needs parsing first.
         */
        private List<GoodInfoBean> good_info;

        public String getShop_id() {
            return shop_id;
        }

        public String getImg() {
            return img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getPostage() {
            return postage;
        }

        public String getXj() {
            return xj;
        }

        public String getSp() {
            return sp;
        }

        public String getRemark() {
            return remark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSyff() {
            return syff;
        }

        public String getRydz() {
            return rydz;
        }

        public String getEffective() {
            return effective;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getType() {
            return type;
        }

        public List<GoodInfoBean> getGood_info() {
            return good_info;
        }

        public static class GoodInfoBean {
            private String goodid;
            private String img;
            private String good_name;
            private String gg_content;
            /**
             * ticket_time is kept per good, so goods in one order can carry different values.
             */
            private String ticket_time;
            private String price;
            private String count;

            public String getGoodid() {
                return goodid;
            }

            public String getImg() {
                return img;
            }

            public String getGood_name() {
                return good_name;
            }

            public String getGg_content() {
                return gg_content;
            }

            public String getTicket_time() {
                return ticket_time;
            }

            public String getPrice() {
                return price;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
