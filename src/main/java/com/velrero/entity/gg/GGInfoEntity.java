package com.velrero.entity.gg;

import java.io.Serializable;

/**
 * 法院和法官信息
 */

public class GGInfoEntity implements Serializable {

    private String courtCode;
    private String court;
    private String gudge;
    private String gudgeTelephone;

    public String getCourtCode() {
        return courtCode;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String getGudge() {
        return gudge;
    }

    public void setGudge(String gudge) {
        this.gudge = gudge;
    }

    public String getGudgeTelephone() {
        return gudgeTelephone;
    }

    public void setGudgeTelephone(String gudgeTelephone) {
        this.gudgeTelephone = gudgeTelephone;
    }
}
