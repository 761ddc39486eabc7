/*
 * An eager singleton holding process-lifetime state: contacts by friend id, conversation info by
 * target id, and the MAC and name of the last pen. The map getters return the live maps, so
 * changes made by callers change the shared state.
 */
package com.qualezo.note.application;

import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.MessageGroupInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide state held only for the life of the process: the contact list keyed by friend id, the
 * recent-contact (conversation target) info keyed by target id, and the last connected pen.
 */
public class TemporaryEntity {

    /**
     * Created when the class loads; getInstance always returns this same object.
     */
    private static final TemporaryEntity INSTANCE = new TemporaryEntity();

    private Map<String, ContactBean.DataBean> mapContact = new HashMap<>();
    private Map<String, MessageGroupInfoBean.DataBean> mapRecentContact = new HashMap<>();
    private String lastMac;
    private String lastPenName;

    private TemporaryEntity() {
    }

    public static TemporaryEntity getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, ContactBean.DataBean> getMapContact() {
        return mapContact;
    }

    /**
     * Returns null when the friend id is unknown.
     */
    public ContactBean.DataBean getMapContact(String friendId) {
        return mapContact.get(friendId);
    }

    public void addMapContact(String friendId, ContactBean.DataBean contact) {
        mapContact.put(friendId, contact);
    }

    public void clearMapContact() {
        mapContact.clear();
    }

    public Map<String, MessageGroupInfoBean.DataBean> getMapRecentContact() {
        return mapRecentContact;
    }

    /**
     * Returns null when the target id has no entry.
     */
    public MessageGroupInfoBean.DataBean getMapRecentContact(String targetId) {
        return mapRecentContact.get(targetId);
    }

    /** Replaces the recent contacts, e.g. with the list cached on disk; null leaves it empty. */
    public void setMapRecentContact(Map<String, MessageGroupInfoBean.DataBean> map) {
        // Copies the argument, so later changes to the caller's map do not reach this state; a map
        // fetched earlier through getMapRecentContact is no longer the live one after this call.
        mapRecentContact = map != null ? new HashMap<>(map) : new HashMap<>();
    }

    public void addMapRecentContact(String targetId, MessageGroupInfoBean.DataBean info) {
        mapRecentContact.put(targetId, info);
    }

    public void clearMapRecentContact() {
        mapRecentContact.clear();
    }

    public String getLastMac() {
        return lastMac;
    }

    /**
     * Null until set, and kept only until the process ends.
     */
    public void setLastMac(String lastMac) {
        this.lastMac = lastMac;
    }

    public String getLastPenName() {
        return lastPenName;
    }

    public void setLastPenName(String lastPenName) {
        this.lastPenName = lastPenName;
    }
}
