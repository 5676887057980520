/*
 * Immutable pair of a name and an int resource id, both set once in the constructor and read back
 * through getters.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

public class AnimationItem {

    private final String mName;

    private final int mResourceId;

    public AnimationItem(String name, int resourceId) {
        mName = name;
        mResourceId = resourceId;
    }

    public String getName() {
        return mName;
    }

    public int getResourceId() {
        return mResourceId;
    }

}
