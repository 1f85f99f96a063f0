/*
 * Holds the string values a Weex page sends as JSON to the native openURL handlers. The method
 * field selects the action, and the other fields carry its arguments. Among the handlers shown,
 * the order, tel and ucenter modules read method plus one of url, noticeID or telephone. Every
 * field stays null until it is set.
 */
package com.velrero.entity.weex;

import java.io.Serializable;

/**
 * 返回结果的实体类
 */

public class ReturnInfoEntity implements Serializable {

    // JavaScript传过来的值
    private String title;
    /**
     * Compared by exact, case-sensitive match, for example "PayStateChange" or "appdown"; an
     * unknown or null method matches no branch and sends nothing.
     */
    private String method;
    private String courtcode;
    private String noticeTypeCode;
    private String judgeName;
    private String judgeTelephone;

    /**
     * Sent on as jsPageName for PayStateChange and as downloadurl for appdown.
     */
    private String url;
    /**
     * Carried by ModifyNoticeOrder, CheckNoticeOrder and DelNoticeOrder.
     */
    private String noticeID;
    /**
     * Forwarded only for the "telephone" method.
     */
    private String telephone;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCourtcode() {
        return courtcode;
    }

    public void setCourtcode(String courtcode) {
        this.courtcode = courtcode;
    }

    public String getNoticeTypeCode() {
        return noticeTypeCode;
    }

    public void setNoticeTypeCode(String noticeTypeCode) {
        this.noticeTypeCode = noticeTypeCode;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }

    public String getJudgeTelephone() {
        return judgeTelephone;
    }

    public void setJudgeTelephone(String judgeTelephone) {
        this.judgeTelephone = judgeTelephone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public String toString() {
        // Includes all nine fields, so unset ones print as 'null'.
        return "ReturnInfoEntity{" +
                "title='" + title + '\'' +
                ", method='" + method + '\'' +
                ", courtcode='" + courtcode + '\'' +
                ", noticeTypeCode='" + noticeTypeCode + '\'' +
                ", judgeName='" + judgeName + '\'' +
                ", judgeTelephone='" + judgeTelephone + '\'' +
                ", url='" + url + '\'' +
                ", noticeID='" + noticeID + '\'' +
                ", telephone='" + telephone + '\'' +
                '}';
    }
}
