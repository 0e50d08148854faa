/*
 * Serializable holder for one entry of the message list: id, title, time and image URL, all kept
 * as plain strings with getters and setters and no checks or conversion.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

/**
 * 消息界面Bean
 */

public class MessageBean implements Serializable{

    /**
     * messageId : 1
     * messageTitle : 系统消息内容1
     * messageTime : 2018-4-26 12:10:01
     * messageImgUrl : https://img.example/card1.jpg
     */

    private String messageId;
    private String messageTitle;
    /**
     * The time stays text in the server's format shown above, so parsing it into a date, and
     * handling a null or malformed value, is up to the caller.
     */
    private String messageTime;
    private String messageImgUrl;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageImgUrl() {
        return messageImgUrl;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageImgUrl(String messageImgUrl) {
        this.messageImgUrl = messageImgUrl;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
