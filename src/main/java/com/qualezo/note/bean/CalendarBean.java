/*
 * Holds one calendar cell: two day labels as strings, an int index and a reference to a
 * CalendarServerBean.Bean. That reference is shared, not copied, so changes made through it reach
 * the same Bean object.
 */
package com.qualezo.note.bean;

public class CalendarBean {
    private CalendarServerBean.Bean bean;
    private String gregorianDay;
    private String traditionalDay;
    /**
     * Defaults to 0 when never set.
     */
    private int index;

    public CalendarServerBean.Bean getBean() {
        return bean;
    }

    public void setBean(CalendarServerBean.Bean bean) {
        this.bean = bean;
    }

    public String getGregorianDay() {
        return gregorianDay;
    }

    public void setGregorianDay(String gregorianDay) {
        this.gregorianDay = gregorianDay;
    }

    public String getTraditionalDay() {
        return traditionalDay;
    }

    public void setTraditionalDay(String traditionalDay) {
        this.traditionalDay = traditionalDay;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
