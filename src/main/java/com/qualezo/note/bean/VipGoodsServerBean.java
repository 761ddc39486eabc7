/*
 * Holds the reply for the membership purchase page. data carries the current expiry date, an open
 * flag and the list of membership kinds on offer. Each VipType gives a name, an int type, original
 * and discounted prices, a list of rights text and whether it can be bought. Prices are strings,
 * so showing a saving means parsing both first: "30" minus "25" gives 5.
 */
package com.qualezo.note.bean;

import java.util.List;

public class VipGoodsServerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class VipType {
        /**
         * Both prices are stored as received, and nothing here checks that the discount is below
         * the original.
         */
        private String discountedPrice;
        private String name;
        private String originalPrice;
        private List<String> rights;
        /**
         * Reads false when the reply omits it.
         */
        private boolean canBuy;
        private int type;

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public void setDiscountedPrice(String discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public List<String> getRights() {
            return rights;
        }

        public void setRights(List<String> rights) {
            this.rights = rights;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class DataBean {
        private String expireDate;
        private List<VipType> vipTypes;
        /**
         * open reads false when absent. vipTypes stays null, not empty, when the reply has no
         * list.
         */
        private boolean open;

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public List<VipType> getVipTypes() {
            return vipTypes;
        }

        public void setVipTypes(List<VipType> vipTypes) {
            this.vipTypes = vipTypes;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
