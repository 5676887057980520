/*
 * Gives fragments a toolbar title and a shared navigation model owned by the host activity.
 * onCreate gets the activity-scoped MainNavigateViewModel, pushes returnTitle to it, and registers
 * Navigate_Base_Fragmenton_Create2, which calls actionUp on each navigation-state change. actionUp
 * sends a synthetic ACTION_UP to the view from returnNestedView. visibilityFocus pushes the title
 * again later. onCreateOptionsMenu calls the model's onAttachFragment, so it depends on onCreate
 * having set navigateViewModel first.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;

import androidx.lifecycle.ViewModelProvider;

public abstract class Navigate_Base_Fragment extends Fragment {

    /**
     * Receives the synthetic ACTION_UP in actionUp. Returning null makes actionUp do nothing.
     */
    public abstract View returnNestedView();

    /**
     * A null title leaves the toolbar unchanged and, in onCreate, also means the navigation-state
     * observer is not registered.
     */
    public abstract String returnTitle();

    public MainNavigateViewModel navigateViewModel;

    public final MainNavigateViewModel getNavigateViewModel() {
        return navigateViewModel;
    }

    public final void setNavigateViewModel(MainNavigateViewModel navigateViewModel) {
        this.navigateViewModel = navigateViewModel;
    }

    /**
     * Does nothing before onCreate has set the model, or when the title is null.
     */
    public void visibilityFocus() {
        if (navigateViewModel == null)
            return;
        String title = returnTitle();
        if (title != null) {
            navigateViewModel.setTitleToolbar(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this call onCreateOptionsMenu is not invoked, and that is where the model's
        // onAttachFragment runs.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // The model is scoped to the activity, so every fragment of the same class family under
        // one activity gets the same instance.
        MainNavigateViewModel model = new ViewModelProvider(activity).get(MainNavigateViewModel.class);
        if (model == null)
            return;
        navigateViewModel = model;
        String title = returnTitle();
        if (title != null) {
            navigateViewModel.setTitleToolbar(title);
            // Release the nested view's touch state whenever the navigation state changes
            navigateViewModel.getNavigateStateLiveData().observe(this, new Navigate_Base_Fragmenton_Create2<>(this));
        }
    }

    public final void actionUp() {
        View nestedView = returnNestedView();
        if (nestedView != null) {
            // The event has zero down and event times, coordinates (0,0) and meta state 0.
            // ACTION_UP makes the view treat whatever gesture it was tracking as finished.
            nestedView.onTouchEvent(
                    MotionEvent.obtain(
                            0L,
                            0L,
                            MotionEvent.ACTION_UP,
                            0F,
                            0F,
                            0
                    )
            );
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        navigateViewModel.onAttachFragment();
    }
}
