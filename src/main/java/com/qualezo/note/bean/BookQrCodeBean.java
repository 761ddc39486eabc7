/*
 * Holds three text fields with plain accessors and no checks. It implements Serializable, so it
 * can be written with Java object serialization. All three fields are Strings, which serialize as
 * well.
 */
package com.qualezo.note.bean;

import java.io.Serializable;

public class BookQrCodeBean implements Serializable {
    private String classifyType;
    private String editionId;
    private String materialsName;

    public String getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public String getEditionId() {
        return editionId;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    public String getMaterialsName() {
        return materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }
}
