/*
 * Holds the logged-in user. UserLoginActivity parses it from the login answer's data and hands it
 * to UserManager.storeUser, and LeadActivity and the tests read it back with getUser. Every field
 * is a String, so each value is kept as text.
 */
package com.velrero.entity.user;

import java.io.Serializable;

/**
 * 用户
 */

public class User implements Serializable {

    private String userName;
    /**
     * The requests in applyGG and delNotice do not read this object. They send the token read from
     * preferences under UserManager.UTOKEN.
     */
    private String usertoken;
    /**
     * AccountTest compares this with the number used to log in.
     */
    private String telephone;
    private String email;
    private String userID;
    private String face;
    private String userType;
    private String gold;
    private String working;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getWorking() {
        return working;
    }

    public void setWorking(String working) {
        this.working = working;
    }
}
