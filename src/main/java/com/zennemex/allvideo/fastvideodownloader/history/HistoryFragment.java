/*
 * Shows the browsing history as a vertical list, and swaps in an empty view when there are no
 * entries. onViewCreated builds the RecyclerView and its adapter, obtains HistoryViewModel, then
 * observes its history LiveData. Each emission is reversed and handed to the adapter. Row taps
 * open the URL in a new tab through the shared navigation view model, while row deletes and the
 * clear-history menu action go to HistoryViewModel. A second observer keeps the empty view's
 * bottom margin in step with the navigation view model's container margin.
 */
package com.zennemex.allvideo.fastvideodownloader.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.Navigate_Base_Fragment;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.extensions.FragmentExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.extensions.RecyclerViewExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.history.adapter.BrowseHistoryCallback;
import com.zennemex.allvideo.fastvideodownloader.history.adapter.HistoryBrowseAdapter;
import com.zennemex.allvideo.fastvideodownloader.util.AnimationItem;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryFragment extends Navigate_Base_Fragment {

    /**
     * Static holder exposing newInstance; it is built through the constructor that ignores its
     * argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Layout animation that showAnimateRecycler replays on the list, both when the tab gains focus
     * and when the list first fills.
     */
    private final AnimationItem animate = new AnimationItem("Slide from right", R.anim.layout_animation_from_right);
    /**
     * Set in setupRecyclerHistory; the history observer reads it, so it must exist before the
     * first emission arrives.
     */
    public HistoryBrowseAdapter adapterHistory;
    /**
     * Set in setupViewModel; the delete and clear actions throw an uninitialized-property error if
     * it is still null.
     */
    public HistoryViewModel historyViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater ends in the NullPointerException thrown by checkNotNullParameter, so the
        // throw after it is never reached.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.history_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the adapter must exist before observation starts, and setupViewModel must
        // run before setupViewModelObserve, which throws if historyViewModel is still null.
        setupRecyclerHistory();
        setupViewModel();
        setupViewModelObserve();

    }

    @Override
    public View returnNestedView() {
        // Returns null before the view is created or after it is destroyed.
        View view = getView();
        if (view != null) {
            return view.findViewById(R.id.historyRecycler);
        }
        return null;
    }

    @Override
    public String returnTitle() {
        String string = getString(R.string.history);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.history)");
        return string;
    }

    @Override
    public void visibilityFocus() {
        super.visibilityFocus();
        // Each time the tab gains focus, the rows replay the slide-in animation.
        showAnimateRecycler();
    }

    public final void showAnimateRecycler() {
        // Must only be called while the fragment has a view, since getView() is used without a
        // check.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.historyRecycler);
        if (recyclerView != null) {
            RecyclerViewExtensionsKt.runLayoutAnimation(recyclerView, this.animate);
        }
    }

    private final void setupRecyclerHistory() {
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.historyRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "historyRecycler");
        FragmentActivity context = getActivity();
        // Callbacks invoked from the adapter's row views; both hide the keyboard first.
        BrowseHistoryCallback historyCallback = new BrowseHistoryCallback() {

            @Override
            public void clickItem(HistoryItem historyItem) {
                if (historyItem != null) {
                    FragmentExtensionsKt.hideKeyboard(HistoryFragment.this);
                    // Opens the stored URL in a new tab through the navigation view model shared
                    // with the host.
                    HistoryFragment.this.getNavigateViewModel().loadInNewTab(historyItem.getUrl());
                    return;
                }
                Intrinsics.checkNotNullParameter(historyItem, "historyItem");
                throw null;
            }

            @Override
            public void deleteItem(HistoryItem historyItem) {
                if (historyItem != null) {
                    FragmentExtensionsKt.hideKeyboard(HistoryFragment.this);
                    // Expands the action bar before deleting; the row disappears only when the
                    // history LiveData emits the shorter list.
                    HistoryFragment.this.getNavigateViewModel().setExpandedActionBarLiveData(Boolean.valueOf(true));
                    HistoryViewModel viewModel = HistoryFragment.this.historyViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                        throw null;
                    }
                    viewModel.deleteHistoryItem(historyItem);
                    return;
                }
                Intrinsics.checkNotNullParameter(historyItem, "historyItem");
                throw null;
            }
        };
        this.adapterHistory = new HistoryBrowseAdapter(context, historyCallback);
        // Orientation 1 is LinearLayoutManager.VERTICAL and the layout is not reversed, so the
        // newest-first order comes from the reversal in the observer.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) getView().findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.historyRecycler)).setHasFixedSize(true);
        RecyclerView recyclerView3 = (RecyclerView) getView().findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.historyRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "historyRecycler");
        recyclerView3.setAdapter(this.adapterHistory);
    }


    private final void setupViewModel() {
        // Scoped to this fragment, so the instance survives configuration changes and is cleared
        // when the fragment is finally destroyed.
        ViewModel viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026oryViewModel::class.java)");
        this.historyViewModel = (HistoryViewModel) viewModel;
    }

    /**
     * Both observers are tied to the lifecycle of this fragment's view and stop when it is
     * destroyed.
     */
    private final void setupViewModelObserve() {
        HistoryViewModel historyViewModel2 = this.historyViewModel;
        if (historyViewModel2 != null) {
            historyViewModel2.getAllHistory().observe(getViewLifecycleOwner(), new Observer<List<? extends HistoryItem>>() {

                @Override
                public final void onChanged(List<? extends HistoryItem> list) {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE. An empty list hides the
                    // list container and shows the empty view; otherwise the reverse holds.
                    if (list.isEmpty()) {
                        ((LinearLayout) HistoryFragment.this.getView().findViewById(R.id.containerHistory)).setVisibility(8);
                        ((LinearLayout) HistoryFragment.this.getView().findViewById(R.id.emptyView)).setVisibility(0);
                    } else {
                        ((LinearLayout) HistoryFragment.this.getView().findViewById(R.id.containerHistory)).setVisibility(0);
                        ((LinearLayout) HistoryFragment.this.getView().findViewById(R.id.emptyView)).setVisibility(8);
                    }
                    HistoryBrowseAdapter adapter = HistoryFragment.this.adapterHistory;
                    // Read before the adapter's contents are replaced, so it records whether the
                    // previous contents were empty.
                    boolean empty = adapter.getAllHistory().isEmpty();
                    Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    // newest entries first
                    List<HistoryItem> reversed;
                    // Example: [a, b, c] becomes [c, b, a], while lists of zero or one item are
                    // copied unchanged.
                    if (list.size() <= 1) {
                        reversed = CollectionsKt.toList(list);
                    } else {
                        reversed = CollectionsKt.toMutableList(list);
                        Collections.reverse(reversed);
                    }
                    adapter.setAllHistory(reversed);
                    // The rows animate in when the adapter held none before this update.
                    if (empty) {
                        HistoryFragment.this.showAnimateRecycler();
                    }
                }

            });
            // Applies the container's bottom margin to the empty view only and sets its other
            // three margins to 0; if its layout params carry no margins, the value is ignored.
            getNavigateViewModel().getBottomMarginBaseContainer().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public final void onChanged(Integer num) {
                    LinearLayout linearLayout = (LinearLayout) HistoryFragment.this.getView().findViewById(R.id.emptyView);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "emptyView");
                    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        Intrinsics.checkExpressionValueIsNotNull(num, "it");
                        // requestLayout makes the changed margin take effect on the next layout
                        // pass.
                        marginLayoutParams.setMargins(0, 0, 0, num.intValue());
                        ((LinearLayout) HistoryFragment.this.getView().findViewById(R.id.emptyView)).requestLayout();
                    }
                }

            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.checkNotNullParameter(menuItem, "item");
            throw null;
        } else if (menuItem.getItemId() == R.id.actionClearHistory) {
            // Shows the toast, then asks the view model to delete every entry; the list clears
            // once the LiveData emits.
            HistoryViewModel historyViewModel2 = this.historyViewModel;
            if (historyViewModel2 != null) {
                Toast.makeText(getActivity(), "Clear History Successfully", 0).show();
                historyViewModel2.deleteAllHistory();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                throw null;
            }
        }
        // Every item, including clear-history, is still passed to the base class, and its result
        // is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Holder of the factory; newInstance returns a fresh fragment with no arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public final HistoryFragment newInstance() {
            return new HistoryFragment();
        }

        /**
         * The argument is ignored and construction goes on to the private constructor; the static
         * field passes null here.
         */
        public Companion(HistoryFragment fragment) {
            this();
        }
    }
}
