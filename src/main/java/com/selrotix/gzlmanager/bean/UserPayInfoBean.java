/*
 * Holds the payment record list; each record has id, payDate, payEndDate, money and deptName, all
 * strings.
 */
package com.selrotix.gzlmanager.bean;

import java.util.List;

/**
 * 缴费记录
 */
public class UserPayInfoBean {
    private List<PayInfosBean> payInfos;

    public List<PayInfosBean> getPayInfos() {
        return payInfos;
    }

    public static class PayInfosBean {
        private String id;
        private String payDate;
        private String payEndDate;
        /**
         * A string, so sums or comparisons need parsing first.
         */
        private String money;
        private String deptName;

        public String getId() {
            return id;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayEndDate() {
            return payEndDate;
        }

        public String getMoney() {
            return money;
        }

        public String getDeptName() {
            return deptName;
        }
    }
}
