/*
 * Pairs a contact name with a number and a sortLetters string. The two-argument constructor sets
 * only name and number, so sortLetters stays null until setSortLetters is called, whichever
 * constructor was used.
 */
package com.qualezo.note.bean;

public class ContactListBean {
    private String name;
    private String number;
    private String sortLetters;

    public ContactListBean() {
    }

    public ContactListBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
