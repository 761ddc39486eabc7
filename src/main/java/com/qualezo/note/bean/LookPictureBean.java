/*
 * Both the path and the drawable start null, and nothing here requires exactly one of them to be
 * set, so a reader must handle both, either or neither being present.
 */
package com.qualezo.note.bean;

import android.graphics.drawable.Drawable;

/**
 * A picture shown by the picture viewer: a local/remote path, or a drawable already loaded.
 */
public class LookPictureBean {
    private Drawable drawable;
    private String path;

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
