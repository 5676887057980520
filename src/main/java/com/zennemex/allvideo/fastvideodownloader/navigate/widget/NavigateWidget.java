/*
 * A bottom navigation bar with four tappable items. It highlights the item that matches
 * currentState and reports taps to a NavigateListener. A tap only reports a State; the highlight
 * changes only when a caller passes a state to setState, which stores it and redraws through
 * update. Tapping the first item pauses the WebView in BrowserClient.webViewAttached, and tapping
 * the second resumes it. The bar also shows a tab count, mirrored into a static TextView on
 * MainNavigateActivity, and a find-video button whose background follows whether a click listener
 * is set.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.web.BrowserClient;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;

import androidx.core.content.ContextCompat;

public final class NavigateWidget extends FrameLayout {
    private ColorStateList colorActiveItem;
    private ColorStateList colorDisableItem;
    /**
     * The initial state, so the first update after inflation highlights the home item.
     */
    private State currentState = State.CREATE_TAB_OR_HISTORY;
    /**
     * May be null; every click handler checks it before calling onClickItem.
     */
    public NavigateListener listener;

    public interface NavigateListener {
        void onClickItem(State state);
    }

    /**
     * No click handler emits OPTIONS, and update has no case for it, so setState(OPTIONS) leaves
     * every item unselected.
     */
    public enum State {
        CREATE_TAB_OR_HISTORY,
        PAGES,
        WEB,
        FOLDER,
        OPTIONS
    }

    public NavigateWidget(Context context) {
        this(context, null);
    }

    /**
     * Resets all four icons and labels to their unselected look, so that update then highlights
     * exactly one item.
     */
    private final void disableAllItem() {
        ((ImageView) findViewById(R.id.createTab)).setImageResource(R.drawable.home_ic);
        ((ImageView) findViewById(R.id.web)).setImageResource(R.drawable.web_ic);
        ((ImageView) findViewById(R.id.folder)).setImageResource(R.drawable.tab_bg11);
        ((ImageView) findViewById(R.id.options)).setImageResource(R.drawable.downloads_ic);
        ((TextView) findViewById(R.id.text1)).setTextColor(ContextCompat.getColor(getContext(), R.color.unselected));
        ((TextView) findViewById(R.id.text2)).setTextColor(ContextCompat.getColor(getContext(), R.color.unselected));
        ((TextView) findViewById(R.id.text3)).setTextColor(ContextCompat.getColor(getContext(), R.color.unselected));
        ((TextView) findViewById(R.id.text4)).setTextColor(ContextCompat.getColor(getContext(), R.color.unselected));
    }

    /**
     * The layout must be inflated into this view before findViewById or update can find the item
     * views.
     */
    private final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_navigate, this, true);
        update();
        ((LinearLayout) findViewById(R.id.lay1)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                NavigateListener listener = NavigateWidget.this.listener;
                // Reads the static attached WebView at click time and pauses it before the
                // listener is told about the switch.
                WebView webViewAttached = BrowserClient.webViewAttached;
                if (webViewAttached != null) {
                    webViewAttached.onPause();
                }
                if (listener != null) {
                    listener.onClickItem(State.CREATE_TAB_OR_HISTORY);
                }
            }
        });
        ((LinearLayout) findViewById(R.id.lay2)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                // Resumes the same static WebView that the first item pauses, before notifying the
                // listener.
                WebView webViewAttached = BrowserClient.webViewAttached;
                if (webViewAttached != null) {
                    webViewAttached.onResume();
                }
                NavigateListener listener = NavigateWidget.this.listener;
                if (listener != null) {
                    listener.onClickItem(State.WEB);
                }
            }
        });
        ((LinearLayout) findViewById(R.id.lay3)).setOnClickListener(new OnClickListener() {
            // The third item reports FOLDER; update highlights FOLDER using the options icon and
            // text4.
            public final void onClick(View view) {
                NavigateListener listener = NavigateWidget.this.listener;
                if (listener != null) {
                    listener.onClickItem(State.FOLDER);
                }
            }
        });
        ((LinearLayout) findViewById(R.id.lay4)).setOnClickListener(new OnClickListener() {
            // The fourth item reports PAGES; update highlights PAGES using the folder icon and
            // text3.
            public final void onClick(View view) {
                NavigateListener listener = NavigateWidget.this.listener;
                if (listener != null) {
                    listener.onClickItem(State.PAGES);
                }
            }
        });
    }

    /**
     * Clears all highlights, then lights only the item that matches currentState.
     */
    private final void update() {
        disableAllItem();
        new StringBuilder("update: ").append(this.currentState).toString();
        switch (this.currentState) {
            case CREATE_TAB_OR_HISTORY:
                ImageView createTab = (ImageView) findViewById(R.id.createTab);
                TextView text1 = (TextView) findViewById(R.id.text1);
                createTab.setImageResource(R.drawable.home_ic1);
                text1.setTextColor(ContextCompat.getColor(getContext(), R.color.maincolor));
                break;
            case WEB:
                ((ImageView) findViewById(R.id.web)).setImageResource(R.drawable.web_ic1);
                ((TextView) findViewById(R.id.text2)).setTextColor(ContextCompat.getColor(getContext(), R.color.maincolor));
                break;
            // The view ids cross here: FOLDER lights the options image and text4, while PAGES
            // below lights the folder image and text3.
            case FOLDER:
                ((ImageView) findViewById(R.id.options)).setImageResource(R.drawable.downloads_ic1);
                ((TextView) findViewById(R.id.text4)).setTextColor(ContextCompat.getColor(getContext(), R.color.maincolor));
                break;
            case PAGES:
                ((ImageView) findViewById(R.id.folder)).setImageResource(R.drawable.tab_bg111);
                ((TextView) findViewById(R.id.text3)).setTextColor(ContextCompat.getColor(getContext(), R.color.maincolor));
                break;
            // Reached by OPTIONS, which leaves every item in the unselected state.
            default:
                break;
        }
    }

    /**
     * Values above 99 show the symbol_tabs string instead of a number, for example 150 shows the
     * symbol and 7 shows "7". The early return skips the activity's static TextView, which keeps
     * its previous count.
     */
    public final void setCountTabs(int i) {
        if (i > 99) {
            ((TextView) findViewById(R.id.countText)).setText(getContext().getString(R.string.symbol_tabs));
            return;
        }
        ((TextView) findViewById(R.id.countText)).setText(String.valueOf(i));
        // Writes the same count into a static TextView on MainNavigateActivity; that view must be
        // set before this call.
        MainNavigateActivity.textView.setText(String.valueOf(i));
    }

    /**
     * Changes only the enabled flag; the background is chosen separately in
     * setVideoFindButtonListener.
     */
    public final void setEnabledFindVideoButton(boolean z) {
        ImageView imageView = (ImageView) findViewById(R.id.viewFindVideo);
        imageView.setEnabled(z);
    }

    public final void setListener(NavigateListener navigateListener) {
        this.listener = navigateListener;
    }

    /**
     * Tap handlers never call this, so the owner must pass the new state here for the highlight to
     * move.
     */
    public final void setState(State state) {
        new StringBuilder("setState in NavigateWidget: ").append(state);
        this.currentState = state;
        update();
    }

    /**
     * Passing null removes the click handler and switches to the not-found background; any
     * non-null listener selects the enabled-state background.
     */
    public final void setVideoFindButtonListener(OnClickListener onClickListener) {
        ((ImageView) findViewById(R.id.viewFindVideo)).setOnClickListener(onClickListener);
        if (onClickListener != null) {
            ((ImageView) findViewById(R.id.viewFindVideo)).setBackgroundResource(R.drawable.bg_find_video_with_state_enabled);
        } else {
            ((ImageView) findViewById(R.id.viewFindVideo)).setBackgroundResource(R.drawable.bg_not_find_video);
        }
    }

    public NavigateWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Resolves the two item colors, then inflates and wires the layout through init.
     */
    public NavigateWidget(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorBottomNavigateItemActive));
        this.colorActiveItem = valueOf;
        valueOf = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorBottomNavigateItemDisabled));
        this.colorDisableItem = valueOf;
        init();
    }
}
