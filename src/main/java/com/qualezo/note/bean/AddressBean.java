/*
 * A shipping address (receiver, phone, area and detail) with an empty constructor and an
 * all-fields constructor.
 */
package com.qualezo.note.bean;

import android.text.TextUtils;

public class AddressBean {
    private String area;
    private String detail;
    private String phone;
    private String receiver;

    public AddressBean() {
    }

    /**
     * The argument order is receiver, phone, area, detail, which is not the order the fields are
     * declared in; callers must follow the constructor.
     */
    public AddressBean(String receiver, String phone, String area, String detail) {
        this.receiver = receiver;
        this.phone = phone;
        this.area = area;
        this.detail = detail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /** True when no address has been saved: every field is empty. */
    public boolean isEmptyNull() {
        // TextUtils.isEmpty treats null and "" alike, and one non-empty field makes this false;
        // with only the phone set, it returns false.
        return TextUtils.isEmpty(receiver) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(area) && TextUtils.isEmpty(detail);
    }
}
