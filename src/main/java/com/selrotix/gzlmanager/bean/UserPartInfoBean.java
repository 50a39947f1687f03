/*
 * Holds the branch member list; each member has name, phone and inPartyJob strings.
 */
package com.selrotix.gzlmanager.bean;

import java.util.List;

/**
 * 支部成员
 */
public class UserPartInfoBean {
    /**
     * Null when never set, so check it before iterating.
     */
    private List<InfoPersonsBean> infoPersons;

    public List<InfoPersonsBean> getInfoPersons() {
        return infoPersons;
    }

    public static class InfoPersonsBean {
        private String name;
        private String phone;
        private String inPartyJob;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getInPartyJob() {
            return inPartyJob;
        }
    }
}
