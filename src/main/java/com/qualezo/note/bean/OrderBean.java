/*
 * Wraps one DataBean that holds a String order number, a BigDecimal amount and a WxOrderInfoBean
 * of seven Strings. Every field is an object reference, so all read as null until set. That
 * includes data and wxOrderInfo, which callers must check before reading the values inside them.
 * Accessor names match the field names exactly, underscores included.
 */
package com.qualezo.note.bean;

import java.math.BigDecimal;

public class OrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String out_trade_no;
        /**
         * BigDecimal keeps decimal values exact, but its equals also compares scale, so 1.0 and
         * 1.00 are unequal under equals while compareTo returns 0 for them.
         */
        private BigDecimal return_fee;
        private WxOrderInfoBean wxOrderInfo;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public BigDecimal getReturn_fee() {
            return return_fee;
        }

        public void setReturn_fee(BigDecimal return_fee) {
            this.return_fee = return_fee;
        }

        public WxOrderInfoBean getWxOrderInfo() {
            return wxOrderInfo;
        }

        public void setWxOrderInfo(WxOrderInfoBean wxOrderInfo) {
            this.wxOrderInfo = wxOrderInfo;
        }
    }

    /**
     * Static nested type separate from DataBean, linked to it only through DataBean's wxOrderInfo
     * field.
     */
    public static class WxOrderInfoBean {
        private String codeUrl;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Held as a String, so the value is kept character for character, with no numeric parsing
         * or reformatting.
         */
        private String timestamp;
        private String sign;

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
