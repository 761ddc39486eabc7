/*
 * Holds one workspace entry as plain public fields, built either empty and then filled field by
 * field, or all at once through the full constructor.
 */
package com.qualezo.note.bean;

/**
 * A workspace entry: shown in the workspace list and, when showInWindow, on the window tab.
 * resource / resourceInWindow are mipmap names; target is the activity class name to open (null
 * for the "more" entry).
 */
public class WorkspaceBean {
    /**
     * Public and mutable, so any holder can change an entry in place; the no-argument constructor
     * leaves priority 0, showInWindow false and every String null.
     */
    public int priority;
    public String name;
    public String resource;
    public String color;
    public String resourceInWindow;
    public boolean showInWindow;
    public String target;

    public WorkspaceBean() {
    }

    public WorkspaceBean(int priority, String name, String resource, String color, String resourceInWindow,
                         boolean showInWindow, String target) {
        this.priority = priority;
        this.name = name;
        this.resource = resource;
        this.color = color;
        this.resourceInWindow = resourceInWindow;
        this.showInWindow = showInWindow;
        this.target = target;
    }
}
