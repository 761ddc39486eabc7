/*
 * Describes what a QR code points to and, through toString, produces the JSON text placed in the
 * code. The two-argument constructor sets only codeType and code, and the other three fields stay
 * null.
 */
package com.qualezo.note.bean;

import com.google.gson.Gson;

public class QRBean {
    private String classifyType;
    private String code;
    private String codeType;
    private String editionId;
    private String materialsName;

    public QRBean() {
    }

    /**
     * Gson skips null fields by default, so new QRBean("t", "c").toString() yields JSON holding
     * only the code and codeType keys.
     */
    public QRBean(String codeType, String code) {
        this.codeType = codeType;
        this.code = code;
    }

    public String getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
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

    /** The QR payload: this bean as JSON, read back with Gson by the scanners. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
