/*
 * Shows the browser's open tabs as a two-column grid, fed by the allWebTab live data of
 * TabPageViewModel. onViewCreated sets up the grid, then the view model, then the observer; that
 * order matters because the observer reads pageViewModel. When the page gains focus,
 * visibilityFocus resets the grid's padding and margins, re-registers the observer against the
 * fragment's own lifecycle and replays the slide-in animation. A menu action asks for confirmation
 * before closing all tabs, with the positive button handled by CloseAllTabsListener.
 */
package com.zennemex.allvideo.fastvideodownloader.page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennemex.allvideo.fastvideodownloader.Navigate_Base_Fragment
import com.zennemex.allvideo.fastvideodownloader.R
import com.zennemex.allvideo.fastvideodownloader.browser.web.BrowserClient
import com.zennemex.allvideo.fastvideodownloader.extensions.RecyclerViewExtensionsKt
import com.zennemex.allvideo.fastvideodownloader.page.adapter.TabWebAdapter
import com.zennemex.allvideo.fastvideodownloader.page.adapter.TabWebContainer
import com.zennemex.allvideo.fastvideodownloader.util.AnimationItem

class TabPageFragment : Navigate_Base_Fragment() {
    private var observer: Observer<List<TabWebContainer>>? = null
    /**
     * Built with the fragment rather than the view, so each recreated RecyclerView gets this same
     * adapter instance.
     */
    val adapter = TabWebAdapter(TabCallbackListener(this))
    /**
     * Slide-from-right layout animation replayed by showAnimateRecycler.
     */
    private val animate = AnimationItem("Slide from right", R.anim.layout_animation_from_right)
    lateinit var pageViewModel: TabPageViewModel
    private fun setupRecycler() {
        view!!.findViewById<RecyclerView>(R.id.recycler).apply {
            // setHasFixedSize tells RecyclerView that adapter changes never alter its own size, so
            // it can skip a full relayout.
            layoutManager = GridLayoutManager(this@TabPageFragment.context, 2)
            view!!.findViewById<RecyclerView>(R.id.recycler).setHasFixedSize(true)
            adapter = this@TabPageFragment.adapter
        }
    }

    private fun setupViewModel() {
        pageViewModel = ViewModelProvider(this).get(TabPageViewModel::class.java)
    }

    private fun setupViewModelObserve() {
        // Kept in a field so visibilityFocus can remove and re-add this exact instance.
        observer = TabListObserver<Any>(this@TabPageFragment)
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        pageViewModel.allWebTab.observe(viewLifecycleOwner, observer as Observer<List<TabWebContainer>?>)
    }

    /**
     * The grid serves as the nested scrolling view; this is null before the view exists.
     */
    override fun returnNestedView(): View? = view?.findViewById<RecyclerView>(R.id.recycler)
    override fun returnTitle(): String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        "onAttach::::str::11111111onResume::${BrowserClient.webViewAttached}"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupViewModel()
        setupViewModelObserve()
    }

    override fun visibilityFocus() {
        super.visibilityFocus()
        view!!.findViewById<RecyclerView>(R.id.recycler)?.apply {
            setPadding(0,
                    this@TabPageFragment.resources.getDimension(R.dimen.dimen_page_recycler_top_padding).toInt(),
                    0,
                    this@TabPageFragment.resources.getDimension(R.dimen.dimen_page_recycler_bottom_padding_max).toInt())
        }
        // visibilityFocus can run before setupViewModel, and the check skips re-registration in
        // that case.
        if (::pageViewModel.isInitialized) {
            // Re-register the observer with the fragment itself as lifecycle owner
            pageViewModel.apply {
                observer?.let {
                    // Removing first matters: observing the same observer with a different owner
                    // while it is still registered throws IllegalArgumentException.
                    allWebTab.removeObserver(it)
                }
                observer?.let {
                    pageViewModel.allWebTab.observe(this@TabPageFragment, it)
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recycler)?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Clears any margins on the grid, and requestLayout then applies the change.
                setMargins(0, 0, 0, 0)
            }
            this.requestLayout()
        }
        showAnimateRecycler()
    }

    override fun onDetach() {
        super.onDetach()
        "onDetach::::str::11111111onResume::${BrowserClient.webViewAttached}"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dialog is shown, but the call still falls through to the superclass and returns its
        // result.
        if (item.itemId == R.id.actionCloseAllTabs) {
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle(R.string.dialog_title_remove_all_tabs)
            builder.setMessage(R.string.dialog_message_remove_all_tabs)
            builder.setPositiveButton(R.string.dialog_text_positive_button, CloseAllTabsListener(this, activity!!))
            builder.setNegativeButton(R.string.dialog_text_negative_button, null)
            builder.show()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showAnimateRecycler() {
        view!!.findViewById<RecyclerView>(R.id.recycler)?.let { RecyclerViewExtensionsKt.runLayoutAnimation(it, animate) }
    }

    companion object {
        private const val TAG = "NavigateDrawerFragmentTAG"
        /**
         * Takes no arguments; all data arrives through the view model.
         */
        fun newInstance(): TabPageFragment {
            return TabPageFragment()
        }
    }


}
