package com.qualezo.note.bean;

import android.text.TextUtils;

public class CVBean {
    private String content;
    private long dateEnd;
    private long dateStart;
    private String name;
    private String specialty;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public long getDateStart() {
        return dateStart;
    }

    public void setDateStart(long dateStart) {
        this.dateStart = dateStart;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    /** An education entry is complete with school name, specialty and both dates set. */
    public boolean isCompleteEdu() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(specialty) && dateStart > 0 && dateEnd > 0;
    }

    /** An internship entry is complete with company name, work content and both dates set. */
    public boolean isCompleteInternship() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(content) && dateStart > 0 && dateEnd > 0;
    }
}
