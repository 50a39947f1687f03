/*
 * Models a login response as a result string plus a nested record of one person's details, every
 * value held as a String. The outer and nested classes both implement Serializable, so a whole
 * response can go through Java serialization or into an Intent or Bundle extra. Nothing here
 * parses, validates or defaults a value: each setter stores what it is given and each getter hands
 * back that same reference, null included.
 */
package com.selrotix.gzlmanager.bean;

import java.io.Serializable;

/**
 * 登录接受字段
 */
public class LoginBean implements Serializable {

    /**
     * Result text exactly as supplied; this class attaches no meaning to any value.
     */
    private String result;
    /**
     * Null until setInfoPerson runs, so a caller chaining getInfoPerson() into a field read must
     * ensure it was set first.
     */
    private InfoPersonBean infoPerson;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public InfoPersonBean getInfoPerson() {
        return infoPerson;
    }

    public void setInfoPerson(InfoPersonBean infoPerson) {
        this.infoPerson = infoPerson;
    }

    /**
     * Static nested so it can be built and deserialized without an outer LoginBean instance; it
     * must stay Serializable because LoginBean holds it as a field, and serializing a LoginBean
     * writes this record too.
     */
    public static class InfoPersonBean implements Serializable{

        /**
         * Flags such as isLost, isFlow and outFlow are text, not booleans, so tests on them must
         * compare strings, for example with equals.
         */
        private String isLost;
        private String nation;
        /**
         * Dates here and in lostDate, joinPartyDate and turnRoundDate stay unparsed, in whatever
         * format the sender used; comparing them as text matches date order only if that format is
         * fixed-width and largest unit first.
         */
        private String birthday;
        private String childrenName;
        private String outFlow;
        private String partyStatus;
        /**
         * Record identifier, held apart from idCard; nothing links or checks the two.
         */
        private String id;
        private String landline;
        private String name;
        private String isFlow;
        private String lostDate;
        private String personType;
        private String phone;
        private String idCard;
        private String sex;
        private String health;
        private String education;
        private String childrenPhone;
        private String address;
        private String joinPartyDate;
        private String photo;
        private String inPartyJob;
        private String turnRoundDate;
        /**
         * The department fields deptId, deptName and deptPhone are set independently, so nothing
         * keeps them consistent with each other.
         */
        private String deptId;
        private String oldUnitJob;
        private String oldUnit;
        private String deptName;
        private String deptPhone;

        /**
         * Accessor pairs from here down follow one pattern: the getter returns the stored
         * reference and the setter overwrites it, with no copying, trimming or null checks.
         */
        public String getDeptPhone() {
            return deptPhone;
        }

        public void setDeptPhone(String deptPhone) {
            this.deptPhone = deptPhone;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getJoinPartyDate() {
            return joinPartyDate;
        }

        public void setJoinPartyDate(String joinPartyDate) {
            this.joinPartyDate = joinPartyDate;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getOutFlow() {
            return outFlow;
        }

        public void setOutFlow(String outFlow) {
            this.outFlow = outFlow;
        }

        public String getLostDate() {
            return lostDate;
        }

        public void setLostDate(String lostDate) {
            this.lostDate = lostDate;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getPartyStatus() {
            return partyStatus;
        }

        public void setPartyStatus(String partyStatus) {
            this.partyStatus = partyStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLandline() {
            return landline;
        }

        public void setLandline(String landline) {
            this.landline = landline;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsFlow() {
            return isFlow;
        }

        public void setIsFlow(String isFlow) {
            this.isFlow = isFlow;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getIsLost() {
            return isLost;
        }

        public void setIsLost(String isLost) {
            this.isLost = isLost;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getChildrenName() {
            return childrenName;
        }

        public void setChildrenName(String childrenName) {
            this.childrenName = childrenName;
        }

        public String getOldUnitJob() {
            return oldUnitJob;
        }

        public void setOldUnitJob(String oldUnitJob) {
            this.oldUnitJob = oldUnitJob;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        /**
         * Kept as a plain string; nothing here loads, decodes or checks it.
         */
        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getChildrenPhone() {
            return childrenPhone;
        }

        public void setChildrenPhone(String childrenPhone) {
            this.childrenPhone = childrenPhone;
        }

        public String getOldUnit() {
            return oldUnit;
        }

        public void setOldUnit(String oldUnit) {
            this.oldUnit = oldUnit;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTurnRoundDate() {
            return turnRoundDate;
        }

        public void setTurnRoundDate(String turnRoundDate) {
            this.turnRoundDate = turnRoundDate;
        }

        public String getInPartyJob() {
            return inPartyJob;
        }

        public void setInPartyJob(String inPartyJob) {
            this.inPartyJob = inPartyJob;
        }

        public String getDeptId() {
            return deptId;
        }

        /**
         * Passing null is accepted, and later calls to getDeptId then return null.
         */
        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }
    }
}
