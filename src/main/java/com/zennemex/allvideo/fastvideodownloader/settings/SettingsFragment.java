/*
 * Settings screen that shows the current search engine and download folder and wires a click
 * action to each row. onViewCreated builds the view model before setting up the rows, because
 * updateUserPath reads it at once. Choosing a folder goes through a permission prompt into
 * handlerAllowPermission. That method starts SelectStorageActivity when external storage
 * directories exist, and otherwise opens the folder dialog. The result returns through
 * onActivityResult or the dialog listener, is stored with setUserPath, and updateUserPath redraws
 * the label. string1 keeps the label text last drawn, and the location toast reuses it.
 */
package com.zennemex.allvideo.fastvideodownloader.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zennemex.allvideo.fastvideodownloader.Navigate_Base_Fragment;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.extensions.StringExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.NavigateWidget;
import com.zennemex.allvideo.fastvideodownloader.storageselect.SelectStorageActivity;
import com.zennemex.allvideo.fastvideodownloader.storageselect.filepicker.FileListerDialog;
import com.zennemex.allvideo.fastvideodownloader.util.MemoryUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends Navigate_Base_Fragment {
    /**
     * Static-style factory holder; newInstance builds a fresh fragment with no arguments.
     */
    public static final Companion Companion = new Companion();
    /**
     * Request code checked in onActivityResult for a result that carries the chosen folder in its
     * "data" extra.
     */
    private static final int FOLDER_PICKER_CODE = 503;
    /**
     * Request code used when starting SelectStorageActivity; onActivityResult compares against the
     * literal 506, so both must change together.
     */
    private static final int REQUEST_SELECT_STORAGE = 506;
    /**
     * Text last put in the userPath label. It holds the need-permission message until write
     * permission is granted, then the stored path, or "Path error" when none is stored. The
     * location toast reads it, so it shows the state as of the last updateUserPath call.
     */
    private String string1;
    public SettingsViewModel settingsViewModel;

    public static final class Companion {
        private Companion() {
        }

        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws NullPointerException through throwNpe instead of returning null;
        // the layout is inflated unattached because the framework adds it to the container itself.
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.settings_activity, viewGroup, false);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // Order matters: setupViewModel must run before setupDownloadLocation, whose
            // updateUserPath reads settingsViewModel and would otherwise throw
            // UninitializedPropertyAccessException.
            super.onViewCreated(view, bundle);
            setupViewModel();
            setupSearchEngine();
            setupDownloadLocation();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the search engine on every resume, so a change made while another screen was in
        // front shows on return; the path label is not refreshed here.
        updateData();
    }

    private final void updateData() {
        // getView is non-null only while the fragment's view exists, which holds from onResume
        // onward.
        TextView textView = (TextView) getView().findViewById(R.id.nameSearchEngine);
        Intrinsics.checkExpressionValueIsNotNull(textView, "nameSearchEngine");
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        if (settingsViewModel != null) {
            textView.setText(settingsViewModel.getSearchEngine().getNameSearch());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
    }

    private final void setupViewModel() {
        // A provider scoped to this fragment returns the same SettingsViewModel instance for as
        // long as the fragment's ViewModelStore lives, including across recreation for
        // configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ngsViewModel::class.java)");
        this.settingsViewModel = (SettingsViewModel) viewModel;
    }

    private final void setupSearchEngine() {
        ((LinearLayout) getView().findViewById(R.id.searchEngine)).setOnClickListener(new SettingsFragmentsetupSearchEngine1(this));
    }

    private final void setupDownloadLocation() {
        // Fills the path label before any row is clicked, so string1 is set before the location
        // toast can read it.
        updateUserPath();
        ((LinearLayout) getView().findViewById(R.id.downloadLocation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the current location from string1 first, then runs the
                // permission-and-picker flow through a new SettingsFragme_DownloadLocation1.
                Toast.makeText(SettingsFragment.this.getActivity(),
                        new StringBuilder("Location : ").append(SettingsFragment.this.string1).toString(), Toast.LENGTH_SHORT).show();
                new SettingsFragme_DownloadLocation1(SettingsFragment.this).onClick(view);
            }
        });
        ((LinearLayout) getView().findViewById(R.id.history)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history row goes through MainNavigateActivity's static callback; while it is
                // null the tap does nothing.
                NavigateWidget.NavigateListener navigateCallback = MainNavigateActivity.navigateCallback;
                if (navigateCallback != null) {
                    navigateCallback.onClickItem(NavigateWidget.State.CREATE_TAB_OR_HISTORY);
                }
            }
        });
        ((LinearLayout) getView().findViewById(R.id.version)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SettingsFragment.this.getActivity(), "Version 1.0 ", Toast.LENGTH_SHORT).show();
            }
        });
        ((LinearLayout) getView().findViewById(R.id.share_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends plain text with a store link built from this package name; createChooser
                // lets the user choose the app that receives it.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Video Downloader");
                intent.putExtra("android.intent.extra.TEXT",
                        new StringBuilder("\nLet me recommend you this application\n\n")
                                .append("https://play.google.com/store/apps/details?id=")
                                .append(SettingsFragment.this.getActivity().getPackageName()).toString());
                SettingsFragment.this.startActivity(Intent.createChooser(intent, "choose one"));
            }
        });
        ((LinearLayout) getView().findViewById(R.id.rate_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store app's market scheme first; if no activity handles it,
                // ActivityNotFoundException leads to the web page fallback below.
                Uri uri = Uri.parse(new StringBuilder("market://details?id=")
                        .append(SettingsFragment.this.getActivity().getPackageName()).toString());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY | NEW_DOCUMENT | MULTIPLE_TASK
                intent.addFlags(1208483840);
                try {
                    SettingsFragment.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The fallback startActivity is not wrapped, so a device with no browser would
                    // throw from here.
                    SettingsFragment.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                                    .append(SettingsFragment.this.getActivity().getPackageName()).toString())));
                }
            }
        });
    }

    public final void updateUserPath() {
        // Starts from the need-permission text, which is replaced only when the activity exists
        // and WRITE_EXTERNAL_STORAGE is granted.
        this.string1 = getString(R.string.need_permission);
        Intrinsics.checkExpressionValueIsNotNull(this.string1, "getString(R.string.need_permission)");
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity != null && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                SettingsViewModel settingsViewModel = this.settingsViewModel;
                if (settingsViewModel != null) {
                    // A null path from the repository is shown as "Path error" rather than left
                    // blank.
                    String string = settingsViewModel.getUserPath();
                    if (string == null) {
                        string = "Path error";
                    }
                    this.string1 = string;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
                    throw null;
                }
            }
        }
        // The label is written in every branch, even when the fragment has no activity.
        TextView textView = (TextView) getView().findViewById(R.id.userPath);
        Intrinsics.checkExpressionValueIsNotNull(textView, "userPath");
        textView.setText(this.string1);
    }

    private final boolean checkHasSD() {
        // True when MemoryUtils lists at least one external storage directory; an empty array
        // sends handlerAllowPermission to the folder dialog instead.
        String[] sdPath = new MemoryUtils(getContext()).getExternalStorageDirectories();
        Intrinsics.checkExpressionValueIsNotNull(sdPath, "sdPath");
        return sdPath.length != 0;
    }

    /**
     * Opens a directory-only picker and does nothing when detached. The default dir is the stored
     * path, or the app's files folder when the stored path is on removable storage. The choice is
     * handled by SettingsFragment_DialogPicker_Folderinlinedletlambda_1.
     */
    private final void showDialogPickerFolder() {
        Context it = getContext();
        if (it != null) {
            FileListerDialog fileListerDialog = FileListerDialog.createFileListerDialog(it);
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            if (settingsViewModel != null) {
                String userPath = settingsViewModel.getUserPath();
                // With no stored path, setDefaultDir is never called and the dialog keeps its own
                // starting folder.
                if (userPath != null) {
                    if (new MemoryUtils(it).isSdCard(userPath)) {
                        // getExternalFilesDir can return null when shared storage is unavailable,
                        // and in that case no default folder is set.
                        File filesDir = it.getExternalFilesDir((String) null);
                        if (filesDir != null) {
                            fileListerDialog.setDefaultDir(filesDir.getAbsolutePath());
                        }
                    } else {
                        fileListerDialog.setDefaultDir(userPath);
                    }
                }
                fileListerDialog.setFileFilter(FileListerDialog.FILE_FILTER.DIRECTORY_ONLY);
                fileListerDialog.setOnFileSelectedListener(new SettingsFragment_DialogPicker_Folderinlinedletlambda_1(this));
                fileListerDialog.show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
    }

    @Override
    public void visibilityFocus() {
        super.visibilityFocus();
    }

    @Override
    public View returnNestedView() {
        // This screen has no nested view to hand to the base fragment.
        return null;
    }

    @Override
    public String returnTitle() {
        String string = getString(R.string.title_settings);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.title_settings)");
        return string;
    }

    public final void handlerAllowPermission() {
        // With external storage present, the user first chooses a storage volume in
        // SelectStorageActivity, whose answer arrives under REQUEST_SELECT_STORAGE; otherwise the
        // folder dialog opens directly.
        if (checkHasSD()) {
            SelectStorageActivity.Companion companion = SelectStorageActivity.Companion;
            Context context = getContext();
            if (context != null) {
                // The context was just checked as non-null, so this check cannot fail here.
                Intrinsics.checkExpressionValueIsNotNull(context, "this.context!!");
                startActivityForResult(companion.newIntent(context), REQUEST_SELECT_STORAGE);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        showDialogPickerFolder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; a cancelled picker or any other result code falls through to
        // the storage check below.
        if (requestCode == FOLDER_PICKER_CODE && resultCode == -1) {
            String str = null;
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null) {
                str = extras.getString("data");
            }
            if (str != null) {
                SettingsViewModel settingsViewModel = this.settingsViewModel;
                if (settingsViewModel != null) {
                    // Appends a separator, so "/storage/x/Movies" is stored as
                    // "/storage/x/Movies/"; the dialog listener stores its path without one.
                    settingsViewModel.setUserPath(str + "/");
                    updateUserPath();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
                throw null;
            }
            // A result with no extras or no "data" string leaves the stored path unchanged.
            return;
        }

        if (requestCode == 506) {
            // Result code 131 selects the second app files directory; result code 132 opens the
            // folder dialog; any other code for this request does nothing.
            if (resultCode == 131) {
                Context it = getContext();
                if (it != null) {
                    File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(it, null);
                    Intrinsics.checkExpressionValueIsNotNull(externalFilesDirs, "ContextCompat.getExternalFilesDirs(it, null)");
                    // Nulls are dropped first, so index 1 means the second available directory:
                    // for example [internal, null, card] becomes [internal, card] and card is
                    // taken.
                    ArrayList arrayList = new ArrayList();
                    ArraysKt.filterNotNullTo(externalFilesDirs, arrayList);
                    // The second files dir is the one on the removable storage
                    if (arrayList.size() > 1) {
                        File file = (File) arrayList.get(1);
                        if (file != null) {
                            SettingsViewModel settingsViewModel = this.settingsViewModel;
                            if (settingsViewModel != null) {
                                String path = file.getPath();
                                Intrinsics.checkExpressionValueIsNotNull(path, "file.path");
                                settingsViewModel.setUserPath(path);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
                                throw null;
                            }
                        } else {
                            StringExtensionsKt.toastShort(getString(R.string.error_select_path));
                        }
                    } else {
                        // With only one files directory there is nothing to pick, so an error
                        // toast is shown and the stored path stays as it was.
                        StringExtensionsKt.toastShort(getString(R.string.error_select_path));
                    }
                    // Redraws the label after both success and error, so it always matches what is
                    // stored.
                    updateUserPath();
                }
            } else if (resultCode == 132) {
                showDialogPickerFolder();
            }
        }
    }
}
