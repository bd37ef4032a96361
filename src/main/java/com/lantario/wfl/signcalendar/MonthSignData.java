/*
 * Holds one month's signed-in days as a year, a month and a list of dates, with no logic of its
 * own.
 */
package com.lantario.wfl.signcalendar;

import java.util.Date;
import java.util.List;

/**
 * The signed days of one month; month is zero-based as in Date.getMonth.
 */
public class MonthSignData {

    private int year;
    /**
     * Zero-based, so March is 2.
     */
    private int month;
    /**
     * Stays null until set, so callers should check for null before use.
     */
    private List<Date> signDates;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<Date> getSignDates() {
        return signDates;
    }

    public void setSignDates(List<Date> signDates) {
        this.signDates = signDates;
    }
}
