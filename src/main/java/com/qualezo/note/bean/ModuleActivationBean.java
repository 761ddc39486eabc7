/*
 * Describes one module entry with a type, an int resource, a code and two booleans, active and
 * activating. The four-argument constructor sets every field except activating, so that flag
 * starts false. The empty constructor leaves all fields at their defaults.
 */
package com.qualezo.note.bean;

public class ModuleActivationBean {
    private String type;
    private boolean activating;
    private boolean active;
    private int resource;
    private String code;

    public ModuleActivationBean() {
    }

    /**
     * Parameters arrive in the order type, resource, active, code, which differs from the field
     * declaration order, so keep call sites matched to this signature.
     */
    public ModuleActivationBean(String type, int resource, boolean active, String code) {
        this.type = type;
        this.resource = resource;
        this.active = active;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isActivating() {
        return activating;
    }

    public void setActivating(boolean activating) {
        this.activating = activating;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
