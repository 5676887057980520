/*
 * Passes each non-null WebTab to the ContainerWebFragment in containerWeb through openWebTab, then
 * calls the model's tryOpenWebTab with null; null emissions are skipped, and the cast requires
 * that fragment to be present.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate

import androidx.lifecycle.Observer
import com.zennemex.allvideo.fastvideodownloader.R
import com.zennemex.allvideo.fastvideodownloader.browser.web.ContainerWebFragment
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab

class WebTabObserver<T>(private val activity: MainNavigateActivity) : Observer<WebTab> {
    override fun onChanged(value: WebTab?) {

        value?.let { webTab ->
            (activity.fragmentManager.findFragmentById(R.id.containerWeb) as ContainerWebFragment).openWebTab(webTab)
            activity.model.tryOpenWebTab(null)
        }

    }
}
