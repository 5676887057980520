/*
 * Receives the social entry whose row was tapped in the social adapter.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Social_file;

public interface MainSocialCallback {

    public void clickItem(Social_file social);
}
