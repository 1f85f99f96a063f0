/*
 * Holds two text fields of a sent verification SMS: its message id and its creation time, both
 * kept as strings.
 */
package com.velrero.entity.login;

import java.io.Serializable;

/**
 * 验证码短信记录
 */

public class YzmSmsEntity implements Serializable {

    private String smsMessageSid;
    private String dateCreated;

    public String getSmsMessageSid() {
        return smsMessageSid;
    }

    public void setSmsMessageSid(String smsMessageSid) {
        this.smsMessageSid = smsMessageSid;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }
}
