/*
 * Holds one payment's detail: createDatet, the user and department names, the paid period, and the
 * allMoney, discountMoney and money amounts, all as strings.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 缴费详情
 */
public class UserPayInfosBean {
    private PayInfoBean payInfo;

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public static class PayInfoBean {
        private String createDatet;
        private String userName;
        private String deptName;
        private String payDate;
        private String payEndDate;
        private String allMoney;
        /**
         * The three amounts are stored separately; nothing here derives one from the others.
         */
        private String discountMoney;
        private String money;

        public String getCreateDatet() {
            return createDatet;
        }

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayEndDate() {
            return payEndDate;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public String getMoney() {
            return money;
        }
    }
}
