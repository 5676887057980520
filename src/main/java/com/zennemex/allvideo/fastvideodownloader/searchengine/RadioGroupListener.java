/*
 * Writes the user's radio-button choice into the activity's Search_Engine_ViewModel by mapping
 * each button id to its SearchEngine constant.
 */
package com.zennemex.allvideo.fastvideodownloader.searchengine;

import android.widget.RadioGroup;

import com.zennemex.allvideo.fastvideodownloader.R;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchEngineActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        // An id matching no case, such as -1 when the group's check is cleared, leaves the stored
        // engine unchanged.
        switch (i) {
            case R.id.baidu:
                // getSearchEngineViewModel throws if the activity's view model field is still
                // null, so this listener works only once setupViewModel has run.
                SearchEngineActivity.getSearchEngineViewModel(this.activity).setSearchEngine(SearchEngine.BAIDU);
                break;
            case R.id.bing:
                SearchEngineActivity.getSearchEngineViewModel(this.activity).setSearchEngine(SearchEngine.BING);
                break;
            case R.id.google:
                SearchEngineActivity.getSearchEngineViewModel(this.activity).setSearchEngine(SearchEngine.GOOGLE);
                break;
            case R.id.yahoo:
                SearchEngineActivity.getSearchEngineViewModel(this.activity).setSearchEngine(SearchEngine.YAHOO);
                break;
            case R.id.yandex:
                SearchEngineActivity.getSearchEngineViewModel(this.activity).setSearchEngine(SearchEngine.YANDEX);
        }

    }

    public RadioGroupListener(SearchEngineActivity activity) {
        this.activity = activity;
    }
}
