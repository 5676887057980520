/*
 * Loads each non-null URL emitted by a LiveData in the ContainerWebFragment of containerWeb,
 * switches the model's navigate state to WEB, then passes null to openInCurrentTab; null values
 * are ignored.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate

import androidx.lifecycle.Observer
import com.zennemex.allvideo.fastvideodownloader.R
import com.zennemex.allvideo.fastvideodownloader.browser.web.ContainerWebFragment

class NavigateUrlObserver<T>(private val activity: MainNavigateActivity) : Observer<String> {


    override fun onChanged(value: String?) {

        value?.let { value ->

            ((activity.fragmentManager.findFragmentById(R.id.containerWeb)) as ContainerWebFragment).loadUrl(value)

            activity.model.setNavigateState(MainNavigateViewModel.NavigateState.WEB)

            activity.model.openInCurrentTab(null)
        }

    }
}
