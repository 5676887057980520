/*
 * Shows the list of found video URLs as a dialog fragment pinned to the bottom of the screen, with
 * a thumbnail for each row. onCreate builds the view model and starts a ThumbnailDownloader whose
 * results come back on the main thread and are drawn into the row's preview image with Glide.
 * onViewCreated wires the RecyclerView and an adapter whose callbacks send item clicks to the view
 * model and thumbnail requests to the downloader. Three LiveData observers then feed the sorted
 * list to the adapter, show a no-free-space alert and close the dialog. onDestroyView clears
 * pending thumbnails and onDestroy stops the thread.
 */
package com.zennemex.allvideo.fastvideodownloader.dialogfound;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.FoundUrlCallback;
import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.UrlFoundAdapter;
import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.UrlFoundItemData;
import com.zennemex.allvideo.fastvideodownloader.extensions.PermissionExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UrlFoundDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    public UrlFoundAdapter adapter;
    public UrlFoundViewModel foundUrlViewModel;
    /**
     * Keyed by row holder, so when a recycled holder is queued again, only its newest URL gets a
     * bitmap.
     */
    public ThumbnailDownloader<UrlFoundAdapter.FoundUrlHolder> mThumbnailDownloader;

    /**
     * Needs the fragment's view, because it looks up the RecyclerView through getView(), so it
     * only runs from onViewCreated. It also registers the view model observers once the adapter
     * exists.
     */
    private final void setAdapter() {
        adapter = new UrlFoundAdapter(new FoundUrlCallback() {
            @Override
            public void clickItem(UrlFoundItemData data) {
                // Clicks that arrive while the fragment is detached from its context are ignored.
                if (getContext() != null) {
                    foundUrlViewModel.checkFreeSpaceAndAddToLoad(data);
                }
            }

            @Override
            public void queueThumbnail(UrlFoundAdapter.FoundUrlHolder holder, String url) {
                mThumbnailDownloader.queueThumbnail(holder, url);
            }
        });

        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerUrls);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerUrls");
        recyclerView.setAdapter(adapter);

        setupViewModelObserve();
    }

    /**
     * Sets the layout manager and fixed size before setAdapter attaches the adapter.
     */
    private final void setupRecycler() {
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerUrls);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerUrls");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) getView().findViewById(R.id.recyclerUrls)).setHasFixedSize(true);
        setAdapter();
    }

    private final void setupViewModel() {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // is retained.
        ViewModel viewModel = new ViewModelProvider(this).get(UrlFoundViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026UrlViewModel::class.java)");
        foundUrlViewModel = (UrlFoundViewModel) viewModel;
    }

    /**
     * Each LiveData is observed with the fragment as owner. Every null branch throws the Kotlin
     * uninitialized-property exception for foundUrlViewModel.
     */
    private final void setupViewModelObserve() {
        UrlFoundViewModel urlFoundViewModel = foundUrlViewModel;
        if (urlFoundViewModel != null) {
            urlFoundViewModel.getAllFoundUrlItemData().observe(this, new Observer<List<? extends UrlFoundItemData>>() {
                @Override
                public void onChanged(List<? extends UrlFoundItemData> list) {
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    List sortedList = CollectionsKt.sortedWith(list, new UrlFoundDialogSortedByComparator<>());
                    // Sorts with the comparator and then reverses the result. If the comparator
                    // orders A, B, C, the adapter receives C, B, A.
                    List urls = CollectionsKt.asReversed(sortedList);
                    UrlFoundAdapter urlFoundAdapter = adapter;
                    if (urlFoundAdapter != null) {
                        urlFoundAdapter.setAllUrls(urls);
                    }
                }
            });
            UrlFoundViewModel urlFoundViewModel2 = foundUrlViewModel;
            if (urlFoundViewModel2 != null) {
                urlFoundViewModel2.getDialogNotFreeSpaceLiveData().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean show) {
                        Intrinsics.checkNotNullExpressionValue(show, "it");
                        if (show) {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                try {
                                    // If building or showing the alert throws, a long toast is
                                    // shown instead.
                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.CustomMaterialDialog);
                                    String title = getString(R.string.error_title);
                                    builder.setTitle(title);
                                    String message = getString(R.string.no_free_space);
                                    builder.setMessage(message);
                                    builder.setPositiveButton(getString(R.string.ok_button_dialog), null);
                                    builder.show();
                                } catch (Exception e) {
                                    Toast.makeText(activity, "Not enough free space", 1).show();
                                    e.printStackTrace();
                                }
                            }
                            // Resets the flag to false, which this observer ignores, so the alert
                            // is not shown again for the same event.
                            foundUrlViewModel.showDialogNotFreeSpace(false);
                        }
                    }
                });
                UrlFoundViewModel urlFoundViewModel3 = foundUrlViewModel;
                if (urlFoundViewModel3 != null) {
                    urlFoundViewModel3.getCloseDialogLiveData().observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean close) {
                            Intrinsics.checkNotNullExpressionValue(close, "it");
                            if (close) {
                                dismiss();
                            }
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("foundUrlViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("foundUrlViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("foundUrlViewModel");
            throw null;
        }
    }

    /**
     * The view model must exist before onViewCreated, because the adapter callbacks and observers
     * use it. The Handler created here is bound to the main thread's looper, so the listener below
     * runs on the UI thread.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupViewModel();
        // 0 is DialogFragment.STYLE_NORMAL, used together with the app theme.
        setStyle(0, R.style.AppTheme);
        mThumbnailDownloader = new ThumbnailDownloader<>(new Handler());
        ThumbnailDownloader<UrlFoundAdapter.FoundUrlHolder> thumbnailDownloader = mThumbnailDownloader;
        if (thumbnailDownloader != null) {
            thumbnailDownloader.setThumbnailDownloadListener(new ThumbnailDownloader.ThumbnailDownloadListener<UrlFoundAdapter.FoundUrlHolder>() {
                @Override
                public void onThumbnailDownloaded(UrlFoundAdapter.FoundUrlHolder target, Bitmap thumbnail) {
                    View itemView = target.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "target.itemView");
                    // Loads the bitmap center-cropped, with a stub drawable on error.
                    RequestBuilder<Drawable> builder = Glide.with(itemView.getContext()).load(thumbnail)
                            .centerCrop().error(R.drawable.ic_download_stub);
                    builder.into((ImageView) itemView.findViewById(R.id.imagePreview));
                }
            });
            ThumbnailDownloader<UrlFoundAdapter.FoundUrlHolder> thumbnailDownloader2 = mThumbnailDownloader;
            if (thumbnailDownloader2 != null) {
                thumbnailDownloader2.start();
                HandlerThread handlerThread = mThumbnailDownloader;
                if (handlerThread != null) {
                    // getLooper blocks until the started thread has created its looper.
                    handlerThread.getLooper();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mThumbnailDownloader");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mThumbnailDownloader");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mThumbnailDownloader");
        throw null;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Inflates without attaching to the parent, as the fragment attaches the view itself.
            return layoutInflater.inflate(R.layout.found_url_dialog, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    public void onDestroy() {
        super.onDestroy();
        ThumbnailDownloader<UrlFoundAdapter.FoundUrlHolder> thumbnailDownloader = mThumbnailDownloader;
        if (thumbnailDownloader != null) {
            // Sets the downloader's quit flag before stopping its looper, so bitmaps already
            // posted are not delivered to this fragment.
            thumbnailDownloader.quit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mThumbnailDownloader");
            throw null;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        ThumbnailDownloader<UrlFoundAdapter.FoundUrlHolder> thumbnailDownloader = mThumbnailDownloader;
        if (thumbnailDownloader != null) {
            // Drops thumbnail work for holders that belong to the destroyed view.
            thumbnailDownloader.clearQueue();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mThumbnailDownloader");
            throw null;
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Makes the dialog window full width with wrapped height (-1 is MATCH_PARENT, -2 is
     * WRAP_CONTENT) and places it at the bottom (80 is Gravity.BOTTOM). The second block sets the
     * same size again.
     */
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setLayout(-1, -2);
            window.setGravity(80);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(-1, -2);
            }
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            setupRecycler();
            FrameLayout frameLayout = (FrameLayout) getView().findViewById(R.id.adContainer);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
            // 8 is View.GONE, so the container takes no space.
            frameLayout.setVisibility(8);
            ((Button) getView().findViewById(R.id.buttonDownloadAll)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // actionDownloadAll runs only when takePermission calls this runnable. The
                    // click's context and a message resource are passed along with it.
                    Runnable downloadAll = new Runnable() {
                        @Override
                        public void run() {
                            foundUrlViewModel.actionDownloadAll();
                        }
                    };
                    Intrinsics.checkNotNullExpressionValue(clicked, "it");
                    Context context = clicked.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    PermissionExtensionsKt.takePermission(downloadAll, context, R.string.message_dialog_need_permission_for_upload_video);
                }
            });
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    /**
     * The public constructor ignores its argument and delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(UrlFoundDialog dialog) {
            this();
        }

        /**
         * Creates the dialog with no arguments bundle.
         */
        public final UrlFoundDialog newInstance() {
            return new UrlFoundDialog();
        }
    }
}
