/*
 * Read-only message bean: id, classify string and int type, title and text, a loosely typed
 * content map, a friendly time string and a read flag.
 */
package com.dalveza.blswlm.entity;

import java.util.Map;

/**
 * Message-centre notice; content is the JSON object of the message as Gson maps it.
 */
public class NoticeInfo {

    private String id;
    private String messageClassify;
    private int messageType;
    private String title;
    private String text;
    /**
     * Gson maps JSON numbers into an Object-typed map as Double, so a value of 12 reads back as
     * 12.0.
     */
    private Map<String, Object> content;
    private String addTimeFriendly;
    private boolean read;

    public String getId() {
        return id;
    }

    public String getMessageClassify() {
        return messageClassify;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    public String getAddTimeFriendly() {
        return addTimeFriendly;
    }

    public boolean isRead() {
        return read;
    }
}
