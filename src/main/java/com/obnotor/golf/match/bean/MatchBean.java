/*
 * Serializable holder for one match's detail as received, with the nested PersonalConfBean that
 * says which entry fields the match asks for. MatchApplyBaseMessage reuses PersonalConfBean, so
 * the rules for reading the settings are the same in both places. The beans only store values and
 * do no checking.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;

/**
 * A match: type 1 is entered by players, 2 by teams.
 */
public class MatchBean implements Serializable {
    private int id;
    private String name;
    private String logo;
    private String address;
    private String begintime;
    private String endtime;
    /**
     * Status is text here, while MatchHomeListBean keeps its status as an int.
     */
    private String status;
    /**
     * Defaults to 0 when unset, which is neither of the two documented types.
     */
    private int type;
    /**
     * recordFormat and rules are plain ints with no meaning fixed in this class.
     */
    private int recordFormat;
    private int rules;
    private boolean announce;
    private String detail;
    /**
     * Link text kept as received; nothing here builds or checks it.
     */
    private String competitionShareUrl;
    private PersonalConfBean personalConf;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecordFormat() {
        return recordFormat;
    }

    public void setRecordFormat(int recordFormat) {
        this.recordFormat = recordFormat;
    }

    public int getRules() {
        return rules;
    }

    public void setRules(int rules) {
        this.rules = rules;
    }

    public boolean isAnnounce() {
        return announce;
    }

    public void setAnnounce(boolean announce) {
        this.announce = announce;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCompetitionShareUrl() {
        return competitionShareUrl;
    }

    public void setCompetitionShareUrl(String competitionShareUrl) {
        this.competitionShareUrl = competitionShareUrl;
    }

    public PersonalConfBean getPersonalConf() {
        return personalConf;
    }

    public void setPersonalConf(PersonalConfBean personalConf) {
        this.personalConf = personalConf;
    }

    /**
     * Which entry fields a match asks for; "1" (or 1 for the name) means the field must be filled in.
     */
    public static class PersonalConfBean implements Serializable {
        /**
         * The only int flag in the settings, so it is compared with 1, while the String flags are
         * compared with "1".
         */
        private int name;
        /**
         * A null flag is not equal to "1", so an unset field reads as not required when compared
         * as "1".equals(gender).
         */
        private String gender;
        private String idCardNo;
        private String phone;
        private String chaDian;
        /**
         * Age is a text flag like the others and follows the same "1" rule.
         */
        private String age;

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getChaDian() {
            return chaDian;
        }

        public void setChaDian(String chaDian) {
            this.chaDian = chaDian;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
