/*
 * Maps the WeChat Pay reply; every payment parameter sits in the nested OrderStrBean as a String
 * with a getter only.
 */
package com.milarix.linziculture.bean;

/**
 * 微信支付参数（wxpay）
 */
public class WXPayBean {
    /**
     * Callers reach every parameter through getOrderStr(), so this object has to be present before
     * any field can be read.
     */
    private OrderStrBean orderStr;

    public OrderStrBean getOrderStr() {
        return orderStr;
    }

    public static class OrderStrBean {
        private String app_id;
        private String nonce_str;
        /**
         * Holds the package value under the key package_str.
         */
        private String package_str;
        private String mch_id;
        private String prepay_id;
        private String timestamp;
        private String sign;

        public String getApp_id() {
            return app_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getPackage_str() {
            return package_str;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
