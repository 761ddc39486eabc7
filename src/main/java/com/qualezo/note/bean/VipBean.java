/*
 * Holds one membership record of type, expiry date, id and name. Only type has a getter, and the
 * rest can be set but not read back here.
 */
package com.qualezo.note.bean;

public class VipBean {
    private int type;
    private String expireDate;
    private String id;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
