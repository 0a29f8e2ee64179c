/*
 * Read-only holder for one page of history. It has getters only and no constructor or setter
 * assigns a field, so every value stays null unless something writes the fields directly.
 */
package com.yuntongxun.plugin.im.net.model;

import java.util.List;

/**
 * The IM cloud's answer with a page of message history: a status ("000000" is success) and the
 * messages, their texts Base64-encoded.
 */
public class GetClientHistroyMsgResponse {
    private String statusCode;
    private String statusMsg;
    /**
     * Null until filled, so check it before iterating.
     */
    private List<MessageHistroy> result;

    public String getStatusCode() { return statusCode; }
    public String getStatusMsg() { return statusMsg; }
    public List<MessageHistroy> getResult() { return result; }

    /**
     * One message of the page. Every field is a String or boxed value, so any may be null,
     * including msgType, which is an Integer rather than an int.
     */
    public static class MessageHistroy {
        private String msgId;
        private String msgSender;
        private String msgReceiver;
        /**
         * Per the class comment, the text arrives Base64-encoded and needs decoding before
         * display.
         */
        private String msgContent;
        private String msgDomain;
        private String msgFileName;
        private String extOpts;
        private String msgDateCreated;
        private String msgFileUrl;
        private String msgFileSize;
        private Integer msgType;

        public String getMsgId() { return msgId; }
        public String getMsgSender() { return msgSender; }
        public String getMsgReceiver() { return msgReceiver; }
        public String getMsgContent() { return msgContent; }
        public String getMsgDomain() { return msgDomain; }
        public String getMsgFileName() { return msgFileName; }
        public String getExtOpts() { return extOpts; }
        public String getMsgDateCreated() { return msgDateCreated; }
        public String getMsgFileUrl() { return msgFileUrl; }
        public String getMsgFileSize() { return msgFileSize; }
        public Integer getMsgType() { return msgType; }
    }
}
