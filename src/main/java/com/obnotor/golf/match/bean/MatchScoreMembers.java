/*
 * Holds a list of scoring members with two boolean flags, and defines the member entry that
 * MatchRecordSoreBean also uses. Members sort by the first letter of their pinyin but are equal
 * only when their memberId matches, so a sorted list groups names by initial while equality and
 * hashing go by id alone. The outer class and the member class are both Serializable, so the whole
 * list can be passed as one serialized object.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;
import java.util.List;

public class MatchScoreMembers implements Serializable {

    private boolean staticFlag;
    private boolean submitFlag;
    private List<MembersBean> members;

    public boolean isStaticFlag() {
        return staticFlag;
    }

    public void setStaticFlag(boolean staticFlag) {
        this.staticFlag = staticFlag;
    }

    public boolean isSubmitFlag() {
        return submitFlag;
    }

    public void setSubmitFlag(boolean submitFlag) {
        this.submitFlag = submitFlag;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * It implements the raw Comparable, so compareTo takes an Object and checks the type itself.
     */
    public static class MembersBean implements Serializable, Comparable {

        private String competitionId;
        private boolean flag;
        private String memberId;
        private String memberName;
        private String pinyin;
        /**
         * Selection state, read by isCheck and written by setCheck. It plays no part in equals or
         * hashCode.
         */
        private boolean isCheck;
        private String stemNumber;

        public String getStemNumber() {
            return stemNumber;
        }

        public void setStemNumber(String stemNumber) {
            this.stemNumber = stemNumber;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getCompetitionId() {
            return competitionId;
        }

        public void setCompetitionId(String competitionId) {
            this.competitionId = competitionId;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }


        /**
         * The pinyin of both members must be non-null and non-empty, because charAt(0) is read on
         * each. An argument that is not a MembersBean gets a ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            if (o instanceof MembersBean) {
                MembersBean p = (MembersBean) o;
                //按拼音首字母升序，空格开头的排在最前
                if (getPinyin().charAt(0) == ' ') {
                    if (p.getPinyin().charAt(0) == ' ') {
                        return 0;
                    } else {
                        return -1;
                    }
                }
                // At this point only the other pinyin starts with a space, so this member sorts
                // after it.
                if (p.getPinyin().charAt(0) == ' ') {
                    return 1;
                }
                // Otherwise only the first chars are compared, by char value. "b" against "c"
                // gives -1, "c" against "b" gives 1, and "li" against "liu" gives 0. Uppercase 'Z'
                // (90) sorts before lowercase 'a' (97). Entries that tie stay in their input order
                // under a stable sort such as Collections.sort.
                return p.getPinyin().charAt(0) > getPinyin().charAt(0) ? -1 : (p.getPinyin().charAt(0) == getPinyin().charAt(0) ? 0 : 1);
            } else {
                throw new ClassCastException();
            }
        }

        /**
         * Two members are equal when they are of the same class and have the same memberId, and
         * two null ids count as equal. All other fields are ignored, which matches hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            MembersBean that = (MembersBean) o;

            return memberId != null ? memberId.equals(that.memberId) : that.memberId == null;
        }

        /**
         * Lists all seven fields in declaration order.
         */
        @Override
        public String toString() {
            return "MembersBean{" +
                    "competitionId='" + competitionId + '\'' +
                    ", flag=" + flag +
                    ", memberId='" + memberId + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    ", isCheck=" + isCheck +
                    ", stemNumber='" + stemNumber + '\'' +
                    '}';
        }

        @Override
        public int hashCode() {
            // The hash comes from memberId alone, and a null memberId hashes to 0.
            return memberId != null ? memberId.hashCode() : 0;
        }
    }
}
