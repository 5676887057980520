/*
 * Two callbacks: one receives the WebTab that was clicked, the other a ContainerForDelete for
 * removal.
 */
package com.zennemex.allvideo.fastvideodownloader.page.adapter;

import com.zennemex.allvideo.fastvideodownloader.db.entity.ContainerForDelete;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

public interface WebTabCallback {

     void clickItem( WebTab webTab);

     void deleteItem( ContainerForDelete containerForDelete);

}
