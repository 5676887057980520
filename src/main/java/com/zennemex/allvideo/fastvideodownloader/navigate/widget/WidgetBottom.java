/*
 * A bottom panel combines a search field, a clear button, search and open-tabs buttons, and a
 * four-column grid of social items, and passes user actions to one Callback. The constructor
 * inflates the layout and wires every listener. Edits to the field are reported to the callback
 * and show or hide the clear button. A search hides the keyboard, clears focus and hands the query
 * to the callback. Opening tabs goes through the activity's static navigateCallback instead of the
 * Callback. The callback may be unset, so each use checks for null and drops the event when it is
 * missing.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Social_file;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainSocialAdapter;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainSocialCallback;
import com.zennemex.allvideo.fastvideodownloader.util.ExtendedEditText;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetBottom extends RelativeLayout {
   /**
    * Null until setListener is called, so every event that arrives before then is dropped without
    * effect.
    */
   @Nullable
   public Callback listener;
   /**
    * Created in init before setupSearch attaches it, and kept in a field so setTextSearchEditView
    * can detach and reattach the same instance.
    */
   private TextWatcher textWatcher;
   /**
    * The listener is read when an item is clicked, not when the adapter is built, so a callback
    * set later still receives grid clicks.
    */
   private MainSocialAdapter adapterSocial = new MainSocialAdapter(new MainSocialCallback() {
      public void clickItem(@NotNull Social_file social) {
         WidgetBottom.Callback callback = WidgetBottom.this.listener;
         if (callback != null) {
            callback.onOpenSocial(social);
         }

      }
   });
   // Removes itself after the first layout pass and resets the bar's offset.
   private ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
      // deleteListener detaches through searchBar's observer, which is the same tree
      // setObserverWhichWillShowBottomBar registers on.
      public final void onGlobalLayout() {
         WidgetBottom.this.deleteListener();
         WidgetBottom.this.setTranslationY(0.0F);
      }
   };

   public WidgetBottom(@NotNull Context context) {
      this(context, null);
   }

   public WidgetBottom(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Both shorter constructors delegate here with null attributes and style 0, so init runs once
    * for every instance.
    */
   public WidgetBottom(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   /**
    * Inflates widget_bottom with attachToRoot true so the children become this view's own;
    * textWatcher must be assigned before setupSearch, which adds it to the field.
    */
   private final void init() {
      LayoutInflater.from(this.getContext()).inflate(R.layout.widget_bottom, this, true);
      ((ExtendedEditText)this.findViewById(R.id.search)).setCallback(new com.zennemex.allvideo.fastvideodownloader.util.ExtendedEditText.Callback() {
         // The back-key callback registered on the field has an empty body, so this widget reacts
         // to nothing there.
         public void onKeyCodeBack() {
         }
      });
      this.textWatcher = new TextWatcher() {
         public void afterTextChanged(@Nullable Editable p0) {
         }

         public void beforeTextChanged(@Nullable CharSequence p0, int p1, int p2, int p3) {
         }

         // Each edit reports the whole current text, not just the changed span; a null sequence is
         // ignored entirely.
         public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            if (s != null) {
               WidgetBottom.Callback callback = WidgetBottom.this.listener;
               if (callback != null) {
                  callback.onTextChanged(s.toString());
               }

               // Typing "a" into an empty field gives length 1 and shows the clear button;
               // deleting it gives length 0 and hides it again.
               if (s.length() > 0) {
                  ImageButton clearButton = (ImageButton)WidgetBottom.this.findViewById(R.id.clear);
                  clearButton.setVisibility(View.VISIBLE);
               } else {
                  ImageButton clearButton = (ImageButton)WidgetBottom.this.findViewById(R.id.clear);
                  clearButton.setVisibility(View.GONE);
               }
            }

         }
      };
      this.setupSearch();
      this.setupSocial();
   }

   private final void setupSearch() {
      ((ExtendedEditText)this.findViewById(R.id.search)).setOnEditorActionListener(new SearchEditorActionListener(this));
      EditText search = (ExtendedEditText)this.findViewById(R.id.search);
      TextWatcher watcher = this.textWatcher;
      search.addTextChangedListener(watcher);
      ((ExtendedEditText)this.findViewById(R.id.search)).setOnFocusChangeListener(new OnFocusChangeListener() {
         // On gaining focus the clear button reflects whether text is present; on losing focus it
         // is hidden even when text remains.
         public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
               EditText searchText = (ExtendedEditText)WidgetBottom.this.findViewById(R.id.search);
               if (String.valueOf(searchText.getText()).length() != 0) {
                  ImageButton clearButton = (ImageButton)WidgetBottom.this.findViewById(R.id.clear);
                  clearButton.setVisibility(View.VISIBLE);
                  return;
               }

               ImageButton clearButton = (ImageButton)WidgetBottom.this.findViewById(R.id.clear);
               clearButton.setVisibility(View.GONE);
            } else {
               ImageButton clearButton = (ImageButton)WidgetBottom.this.findViewById(R.id.clear);
               clearButton.setVisibility(View.GONE);
            }

         }
      });
      // The search and open-tabs buttons use small listener classes that call back into
      // onActionSearch and onActionOpenTabs.
      this.findViewById(R.id.searchButton).setOnClickListener(new SearchClickListener(this));
      this.findViewById(R.id.openTabs).setOnClickListener(new OpenTabsClickListener(this));
      ((ImageButton)this.findViewById(R.id.clear)).setOnClickListener(new OnClickListener() {
         // Setting empty text fires the watcher, so the listener receives an empty string and the
         // watcher hides this button.
         public final void onClick(View it) {
            ((ExtendedEditText)WidgetBottom.this.findViewById(R.id.search)).setText("");
         }
      });
   }

   /**
    * setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it can
    * skip a full relayout.
    */
   private final void setupSocial() {
      ((RecyclerView)this.findViewById(R.id.mainSocialRecycler)).setLayoutManager(new GridLayoutManager(this.getContext(), 4));
      ((RecyclerView)this.findViewById(R.id.mainSocialRecycler)).setHasFixedSize(true);
      ((RecyclerView)this.findViewById(R.id.mainSocialRecycler)).setAdapter(this.adapterSocial);
   }

   /**
    * Public so the host can unregister early; a missing searchBar or a null observer skips the
    * removal.
    */
   public final void deleteListener() {
      View searchBar = this.findViewById(R.id.searchBar);
      if (searchBar != null) {
         ViewTreeObserver viewTreeObserver = searchBar.getViewTreeObserver();
         if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this.observer);
         }
      }

   }

   /**
    * Hides the keyboard through the listener, then asks the activity to switch to the PAGES state;
    * each step is skipped when its target is null.
    */
   public final void onActionOpenTabs() {
      Callback callback = this.listener;
      if (callback != null) {
         callback.hideKeyboard();
      }

      NavigateWidget.NavigateListener navigateCallback = MainNavigateActivity.navigateCallback;
      if (navigateCallback != null) {
         navigateCallback.onClickItem(NavigateWidget.State.PAGES);
      }

   }

   public final void onActionSearch() {
      EditText search = (ExtendedEditText)this.findViewById(R.id.search);
      Editable text;
      if (search != null) {
         text = search.getText();
      } else {
         text = null;
      }

      // The query is captured before the keyboard is hidden and focus is cleared.
      String query = String.valueOf(text);
      Callback callback = this.listener;
      if (callback != null) {
         callback.hideKeyboard();
      }

      ((ExtendedEditText)this.findViewById(R.id.search)).clearFocus();
      callback = this.listener;
      if (callback != null) {
         callback.loadSearInWebView(query);
      }

   }

   /**
    * Replaces any earlier callback, because only one receiver is held.
    */
   public final void setListener(@NotNull Callback callback) {
      this.listener = callback;
   }

   /**
    * On the next global layout pass the observer resets translationY to 0 and unregisters itself,
    * so each call produces one reset.
    */
   public final void setObserverWhichWillShowBottomBar() {
      LinearLayout searchBar = (LinearLayout)this.findViewById(R.id.searchBar);
      searchBar.getViewTreeObserver().addOnGlobalLayoutListener(this.observer);
   }

   /**
    * Visibility is changed only when it differs from the target, and hiding uses GONE so the bar
    * frees its layout space.
    */
   public final void setSearchBarVisibility(boolean visibility) {
      if (visibility) {
         LinearLayout searchBar = (LinearLayout)this.findViewById(R.id.searchBar);
         if (searchBar.getVisibility() != View.VISIBLE) {
            LinearLayout bar = (LinearLayout)this.findViewById(R.id.searchBar);
            bar.setVisibility(View.VISIBLE);
         }

      } else {
         LinearLayout searchBar = (LinearLayout)this.findViewById(R.id.searchBar);
         if (searchBar.getVisibility() != View.GONE) {
            LinearLayout bar = (LinearLayout)this.findViewById(R.id.searchBar);
            bar.setVisibility(View.GONE);
         }

      }
   }

   public final void setSocial(@NotNull List<Social_file> list) {
      // The grid shows whatever list the adapter holds after this call.
      this.adapterSocial.setAllSocial(list);
   }

   /**
    * Works like setSearchBarVisibility, but for the social bar frame.
    */
   public final void setSocialBarVisibility(boolean visibility) {
      if (visibility) {
         FrameLayout socialBar = (FrameLayout)this.findViewById(R.id.socialBar);
         if (socialBar.getVisibility() != View.VISIBLE) {
            FrameLayout bar = (FrameLayout)this.findViewById(R.id.socialBar);
            bar.setVisibility(View.VISIBLE);
         }

      } else {
         FrameLayout socialBar = (FrameLayout)this.findViewById(R.id.socialBar);
         if (socialBar.getVisibility() != View.GONE) {
            FrameLayout bar = (FrameLayout)this.findViewById(R.id.socialBar);
            bar.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Always ends with the clear button hidden, even when the new text is non-empty.
    */
   public final void setTextSearchEditView(@NotNull String text) {
      // The watcher is detached so that setting the text does not report a change.
      EditText search = (ExtendedEditText)this.findViewById(R.id.search);
      TextWatcher watcher = this.textWatcher;
      search.removeTextChangedListener(watcher);
      ((ExtendedEditText)this.findViewById(R.id.search)).setText(text);
      search = (ExtendedEditText)this.findViewById(R.id.search);
      watcher = this.textWatcher;
      // The same watcher instance is added back so later typing is reported again.
      search.addTextChangedListener(watcher);
      ImageButton clearButton = (ImageButton)this.findViewById(R.id.clear);
      clearButton.setVisibility(View.GONE);
   }

   public final void showBottomBar(boolean show) {
      // 0 is View.VISIBLE and 8 is View.GONE, so hiding removes the whole widget from layout
      // rather than leaving blank space.
      byte visibility;
      if (show) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      this.setVisibility(visibility);
   }

   /**
    * hideKeyboard runs before the search and open-tabs actions, loadSearInWebView receives each
    * submitted query, onOpenSocial receives grid clicks, and onTextChanged receives every edit.
    */
   public interface Callback {
      void hideKeyboard();

      void loadSearInWebView(@NotNull String query);

      void onOpenSocial(@NotNull Social_file social);

      void onTextChanged(@NotNull String text);
   }
}
