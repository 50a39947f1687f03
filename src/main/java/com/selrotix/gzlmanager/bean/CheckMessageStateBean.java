/*
 * Wraps messagetSate, which holds the announcement and consultation reminder states as strings.
 */
package com.selrotix.gzlmanager.bean;

/**
 * 消息提醒状态
 */
public class CheckMessageStateBean {
    /**
     * Null if it was never filled, so check it before calling the nested getters.
     */
    private MessagetSateBean messagetSate;

    public MessagetSateBean getMessagetSate() {
        return messagetSate;
    }

    public static class MessagetSateBean {
        private String announcementsState;
        private String consultationState;

        public String getAnnouncementsState() {
            return announcementsState;
        }

        public String getConsultationState() {
            return consultationState;
        }
    }
}
