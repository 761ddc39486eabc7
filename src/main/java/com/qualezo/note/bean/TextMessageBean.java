/*
 * Holds the text of one plain message, and content is null until set.
 */
package com.qualezo.note.bean;

public class TextMessageBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
