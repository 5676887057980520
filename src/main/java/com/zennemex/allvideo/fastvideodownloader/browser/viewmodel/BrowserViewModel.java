/*
 * Shares the WebHolder currently selected among observers, such as several fragments scoped to one
 * Activity, through LiveData.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennemex.allvideo.fastvideodownloader.browser.web.WebHolder;

public final class BrowserViewModel extends ViewModel {


    private final MutableLiveData<WebHolder> currentHolder = new MutableLiveData<>();

    public final LiveData<WebHolder> getCurrentHolderLiveData() {
        return this.currentHolder;
    }

    /**
     * LiveData.setValue must be called on the main thread; active observers then receive the new
     * holder.
     */
    public final void setCurrentHolder(WebHolder webHolder) {
        this.currentHolder.setValue(webHolder);
    }
}
