/*
 * Holds the court and judge that ApplyGGActivity1 fills from the list pages, stores through
 * UserManager and reads back on the next opening.
 */
package com.velrero.entity.gg;

import java.io.Serializable;

/**
 * 法院和法官信息
 */

public class GGInfoEntity implements Serializable {

    /**
     * The submit check requires this value, and applyGG sends it; court is only the title shown.
     */
    private String courtCode;
    private String court;
    private String judge;
    /**
     * Set together with judge from the judge page and sent as judgeTelephone.
     */
    private String judgeTelephone;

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

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public String getJudgeTelephone() {
        return judgeTelephone;
    }

    public void setJudgeTelephone(String judgeTelephone) {
        this.judgeTelephone = judgeTelephone;
    }
}
