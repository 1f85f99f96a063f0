/*
 * The envelope that BaseActivity.post parses each successful reply into, before choosing between
 * onData and a toast.
 */
package com.velrero.entity;

import java.io.Serializable;

/**
 * 接口返回的公共结构：status 为 "200" 时 data 有效，否则看 errorMessage
 */

public class CommonRootEntity implements Serializable {

    private String status;
    /**
     * Kept as text. JsonPaser keeps a nested JSON object's text here, so callers parse it a second
     * time with their own class, as UserLoginActivity does with User.
     */
    private String data;
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
