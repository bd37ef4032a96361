/*
 * Draws one month as a title, a week-day row and a grid of day cells. Each setter stores its value
 * and rebuilds the whole view through build, so the two setters may be called in either order, and
 * nothing shows until today is set. signedDays turns the stored records into a table indexed by
 * day number, which build reads to mark each cell.
 */
package com.lantario.wfl.signcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The month of today as a title, a week-day row and one TextView per day (its tag is the day
 * number); a signed day is selected and drawn on an orange background.
 */
public class SignCalendar extends LinearLayout {

    private static final String WEEK = "日一二三四五六";
    private static final int SIGNED_COLOR = 0xFFFF8800;

    private Date today;
    private List<MonthSignData> signDatas;

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setToday(Date today) {
        this.today = today;
        build();
    }

    public void setSignDatas(List<MonthSignData> signDatas) {
        this.signDatas = signDatas;
        build();
    }

    private void build() {
        removeAllViews();
        if (today == null) return;
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        int year = cal.get(Calendar.YEAR), month = cal.get(Calendar.MONTH);
        // The table has 32 slots so day numbers 1 to 31 index it directly; slot 0 is never set.
        boolean[] signed = signedDays(year, month);

        addView(cell(year + "年" + (month + 1) + "月"));
        LinearLayout row = row();
        // row() already adds the new row to this layout, so cells added to it afterwards still
        // appear on screen.
        for (int i = 0; i < 7; i++) row.addView(cell(WEEK.substring(i, i + 1)), weighted());

        cal.set(year, month, 1);
        // Number of blank cells before day 1, with Sunday in column 0; a month starting on a
        // Wednesday gives 4 - 1 = 3 blanks.
        int offset = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The cell count is rounded up to whole weeks: with offset 3 and 31 days, (3 + 31 + 6) / 7
        // * 7 = 35 cells, five full rows.
        for (int i = 0; i < (offset + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) row = row();
            // Values below 1 or above days are padding cells, shown blank and given no tag.
            int day = i - offset + 1;
            TextView cell = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
            if (day >= 1 && day <= days) {
                cell.setTag(day);
                cell.setSelected(signed[day]);
                if (signed[day]) {
                    cell.setBackgroundColor(SIGNED_COLOR);
                    cell.setTextColor(Color.WHITE);
                }
            }
            row.addView(cell, weighted());
        }
    }

    /** signed[d] tells whether day d of the month was signed; dates of other months are left out. */
    private boolean[] signedDays(int year, int month) {
        boolean[] signed = new boolean[32];
        if (signDatas == null) return signed;
        Calendar cal = Calendar.getInstance();
        for (MonthSignData data : signDatas) {
            if (data.getYear() != year || data.getMonth() != month || data.getSignDates() == null) continue;
            for (Date date : data.getSignDates()) {
                cal.setTime(date);
                // Each date is checked again, because a record matching this year and month may
                // still hold dates of another month.
                if (cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) == month)
                    signed[cal.get(Calendar.DAY_OF_MONTH)] = true;
            }
        }
        return signed;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row);
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        // 8 density-independent pixels converted to pixels, so rows keep the same height on every
        // screen density.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private static LayoutParams weighted() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}
