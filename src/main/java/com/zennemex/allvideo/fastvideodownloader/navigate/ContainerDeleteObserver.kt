/*
 * Turns each non-null delete request from a LiveData into a tab removal. It looks up the
 * ContainerWebFragment in containerWeb, calls deleteTab with the value, then calls the model's
 * tryDeleteItem with null. Null emissions do nothing, and the cast requires containerWeb to hold
 * that fragment.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate

import androidx.lifecycle.Observer
import com.zennemex.allvideo.fastvideodownloader.R
import com.zennemex.allvideo.fastvideodownloader.browser.web.ContainerWebFragment
import com.zennemex.allvideo.fastvideodownloader.db.entity.ContainerForDelete

class ContainerDeleteObserver<T>(private val activity: MainNavigateActivity) : Observer<ContainerForDelete> {


    override fun onChanged(value: ContainerForDelete?) {

        value?.let { value ->
            val deleteMessage = "containerForDelete:::::$value"
            val findFragmentById = (activity.fragmentManager.findFragmentById(R.id.containerWeb)) as ContainerWebFragment
            val fragmentMessage = "findFragmentById:::::" + findFragmentById
            findFragmentById.deleteTab(value)

            activity.model.tryDeleteItem(null)
        }

    }
}
