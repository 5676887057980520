/*
 * Observer of the container list that replaces the fragment adapter's tabs and sets the
 * tabs-screen toolbar title to the tab count. It also plays the list animation when the adapter
 * held no tabs before.
 */
package com.zennemex.allvideo.fastvideodownloader.page;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.page.adapter.TabWebContainer;

import java.util.List;

import androidx.lifecycle.Observer;

public final class TabListObserver<T> implements Observer<List<TabWebContainer>> {
    public final TabPageFragment fragment;

    public TabListObserver(TabPageFragment tabPageFragment) {
        this.fragment = tabPageFragment;
    }

    @Override
    public final void onChanged(List<TabWebContainer> list) {
        // Read before setAllWebTab fills the adapter; e.g. going from 0 to 3 tabs animates, while
        // 3 to 4 does not.
        boolean wasEmpty = this.fragment.getAdapter().getAllWebTab().isEmpty();
        this.fragment.getAdapter().setAllWebTab(list);
        // Exactly one tab uses the singular string; any other count, including 0, uses the counter
        // string.
        String string = list.size() == 1 ? this.fragment.getString(R.string.tab_single, String.valueOf(list.size())) : this.fragment.getString(R.string.tabs_counter, String.valueOf(list.size()));
        this.fragment.getNavigateViewModel().setTitleToolbarOnlyTabsScreen(string);
        if (wasEmpty) {
            this.fragment.showAnimateRecycler();
        }
    }
}
