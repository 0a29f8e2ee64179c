package com.yuntongxun.plugin.im.net.model;

/**
 * An answer to a read-receipt query: one member each.
 */
public class GetMessageReceiptResponse {

    /** A member's account and the time (ms) the answer is from. */
    public static class ResultBean {
        private final String useracc;
        private final String time;

        public ResultBean(String useracc, String time) {
            this.useracc = useracc;
            this.time = time;
        }

        public String getUseracc() {
            return useracc;
        }

        public String getTime() {
            return time;
        }
    }
}
