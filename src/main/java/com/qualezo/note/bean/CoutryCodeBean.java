/*
 * Holds three strings, cnm, nm and num, each stored and returned unchanged; because num is a
 * String, any leading zeros or signs are kept as given.
 */
package com.qualezo.note.bean;

public class CoutryCodeBean {
    private String cnm;
    private String nm;
    private String num;

    public String getCnm() {
        return cnm;
    }

    public void setCnm(String cnm) {
        this.cnm = cnm;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
