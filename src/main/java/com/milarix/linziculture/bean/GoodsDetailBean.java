/*
 * Reply for one product's detail page: shop data, prices and sales as strings, detail images and
 * the spec data. arrt lists the spec rows with their selectable values, and sku lists each
 * purchasable combination. The two are linked only through the symbols in attr_symbol_path.
 * SubBean adds two client-side fields so a picker can mark the chosen value and its availability
 * without another request.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 商品详情（good_info）。img、shop_name、uid 是店铺的头像、名称和聊天 id；count 是评论数；
 * sku 是各规格组合（attr_symbol_path 为各行选中 symbol 按行序用逗号连接），arrt 是规格行
 */
public class GoodsDetailBean {
    private String shop_id;
    private String uid;
    private String shop_name;
    private String img;
    private String name;
    private String monthly_sales;
    private String present_price;
    private String original_price;
    private String postage;
    private String section;
    private String dp_content;
    /**
     * count is the review count kept as a string, so it needs parsing before any arithmetic.
     */
    private String count;
    private String content;
    private List<String> detail_img;
    /**
     * To find the sku for a selection, join the chosen symbol of each arrt row in row order with
     * commas and compare the result with attr_symbol_path. For example, with rows colour (symbols
     * 1 and 2) and size (3 and 4), picking the second colour and the first size gives "2,3".
     */
    private List<SkuBean> sku;
    private List<ArrtBean> arrt;

    public String getShop_id() {
        return shop_id;
    }

    public String getUid() {
        return uid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public String getPresent_price() {
        return present_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPostage() {
        return postage;
    }

    public String getSection() {
        return section;
    }

    public String getDp_content() {
        return dp_content;
    }

    public String getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }

    public List<String> getDetail_img() {
        return detail_img;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public List<ArrtBean> getArrt() {
        return arrt;
    }

    public static class SkuBean {
        private String img;
        private String price;
        private String name;
        private String attr_symbol_path;

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getAttr_symbol_path() {
            return attr_symbol_path;
        }
    }

    public static class ArrtBean {
        private String attr_name;
        private List<SubBean> sub;

        public String getAttr_name() {
            return attr_name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * 规格值；click 和 isCanBy 只是本地的选中/可购状态
         */
        public static class SubBean {
            private String symbol;
            private String attr_value;
            private boolean click;
            /**
             * isCanBy is a string, not a boolean, and click starts false, so no value shows as
             * selected until code sets it.
             */
            private String isCanBy;

            public String getSymbol() {
                return symbol;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public String getIsCanBy() {
                return isCanBy;
            }

            public void setIsCanBy(String isCanBy) {
                this.isCanBy = isCanBy;
            }
        }
    }
}
