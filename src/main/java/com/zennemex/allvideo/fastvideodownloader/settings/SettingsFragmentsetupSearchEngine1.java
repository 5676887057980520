/*
 * Click handler for the search-engine row. It starts SearchEngineActivity from the intent built by
 * newIntent and ignores the click while the fragment is detached. The fragment reads the engine
 * name again in onResume, so the label updates once the user comes back.
 */
package com.zennemex.allvideo.fastvideodownloader.settings;

import android.content.Context;
import android.view.View;

import com.zennemex.allvideo.fastvideodownloader.searchengine.SearchEngineActivity;

public final class SettingsFragmentsetupSearchEngine1 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsFragmentsetupSearchEngine1(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Context it = this.fragment.getContext();
        if (it != null) {
            // startActivity is called on the fragment, not on the context, so the launch is tied
            // to the fragment.
            this.fragment.startActivity(SearchEngineActivity.Companion.newIntent(it));
        }
    }
}
