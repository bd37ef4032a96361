/*
 * Holds summary totals for invates: an id string, float amounts for all time and for yesterday,
 * and int person counts for the same two spans. Getters and setters pass these values through
 * without checks.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

public class InvateTotalInfo implements Serializable, NotObfuscateInterface {

    String id;
    /**
     * A float keeps about seven significant digits, so setAllmoney(12345.67f) reads back as
     * 12345.669921875. Rounding belongs wherever the value is shown.
     */
    float allmoney;
    float yesterdaymoney;
    int allperson;
    int yesterdayperson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(float allmoney) {
        this.allmoney = allmoney;
    }

    public float getYesterdaymoney() {
        return yesterdaymoney;
    }

    public void setYesterdaymoney(float yesterdaymoney) {
        this.yesterdaymoney = yesterdaymoney;
    }

    public int getAllperson() {
        return allperson;
    }

    public void setAllperson(int allperson) {
        this.allperson = allperson;
    }

    public int getYesterdayperson() {
        return yesterdayperson;
    }

    public void setYesterdayperson(int yesterdayperson) {
        this.yesterdayperson = yesterdayperson;
    }
}
