/*
 * Wraps a String-keyed map whose values are MessageGroupInfoBean.DataBean, the same types
 * MessageGroupInfoBean uses, so a map from its getData can be passed straight to setMapBean.
 */
package com.qualezo.note.bean;

import java.util.Map;

public class MessageTeamBean {
    private Map<String, MessageGroupInfoBean.DataBean> mapBean;

    public Map<String, MessageGroupInfoBean.DataBean> getMapBean() {
        return mapBean;
    }

    public void setMapBean(Map<String, MessageGroupInfoBean.DataBean> mapBean) {
        this.mapBean = mapBean;
    }
}
