/*
 * Holds the single templateSMS field of the verification-code answer, as text.
 */
package com.velrero.entity.login;

import java.io.Serializable;

/**
 * 获取验证码的返回数据
 */

public class YzmEntity implements Serializable {

    private String templateSMS;

    public String getTemplateSMS() {
        return templateSMS;
    }

    public void setTemplateSMS(String templateSMS) {
        this.templateSMS = templateSMS;
    }
}
