/*
 * Carries a search's city, coordinates and paging as plain fields, with no checks.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

/**
 * Paging and place of a search; pno counts pages from 1.
 */
public class SearchParam implements Serializable, NotObfuscateInterface {
    String city;
    /**
     * A double that defaults to 0.0 when it is not set, as does lng.
     */
    double lat;
    double lng;
    int pno;
    /**
     * The number of rows asked for on each page.
     */
    int psize;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getPno() {
        return pno;
    }

    public void setPno(int pno) {
        this.pno = pno;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }
}
