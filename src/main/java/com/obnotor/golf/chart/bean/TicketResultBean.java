/*
 * Holds the outcome of claiming a coupon sent in chat: a status code, the coupon itself and the
 * person who claimed it. The status is a string, so callers compare it by value, and the field
 * note lists both 0 and 1 as success.
 */
package com.obnotor.golf.chart.bean;

import com.obnotor.golf.mine.bean.TicketsBean;

/**
 * 领取聊天里发的优惠券的结果
 */
public class TicketResultBean {
    private String status;// 0、1获得优惠券，2已过时，3已被领取
    /**
     * Object reference shared with the coupon model in the mine package, so changes to TicketsBean
     * change this reply's shape too.
     */
    private TicketsBean tickets;// 优惠券
    private ByQianTicketDetailsVoBean byQianTicketDetailsVo;// 领取人

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TicketsBean getTickets() {
        return tickets;
    }

    public void setTickets(TicketsBean tickets) {
        this.tickets = tickets;
    }

    public ByQianTicketDetailsVoBean getByQianTicketDetailsVo() {
        return byQianTicketDetailsVo;
    }

    public void setByQianTicketDetailsVo(ByQianTicketDetailsVoBean byQianTicketDetailsVo) {
        this.byQianTicketDetailsVo = byQianTicketDetailsVo;
    }

    /**
     * 领取人
     */
    public static class ByQianTicketDetailsVoBean {
        /**
         * An int, unlike the string ids elsewhere in these beans, so it reads 0 when never set.
         */
        private int recieverId;
        private String nickName;
        /**
         * Raw string code; no user types are interpreted here.
         */
        private String userType;
        private String headPortraitUrl;
        /**
         * Kept as the received string; no time format is parsed here.
         */
        private String createTime;// 领取时间

        public int getRecieverId() {
            return recieverId;
        }

        public void setRecieverId(int recieverId) {
            this.recieverId = recieverId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
