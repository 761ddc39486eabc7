/* Stand-in for GSYVideoPlayer's VideoOptionModel: one option (category, name, value) for the decoder. */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final int valueInt;

    /**
     * Only integer values are held here; the library's model also has a constructor that takes a
     * String value.
     */
    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueInt() {
        return valueInt;
    }
}
