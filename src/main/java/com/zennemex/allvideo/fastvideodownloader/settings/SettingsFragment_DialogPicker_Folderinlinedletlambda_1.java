/*
 * Folder-dialog callback installed by showDialogPickerFolder. It stores the chosen path as given
 * through setUserPath and then calls updateUserPath so the label shows it. Unlike the
 * folder-picker result handled in onActivityResult, it does not append a trailing separator.
 */
package com.zennemex.allvideo.fastvideodownloader.settings;

import com.zennemex.allvideo.fastvideodownloader.storageselect.filepicker.OnFileSelectedListener;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment_DialogPicker_Folderinlinedletlambda_1 implements OnFileSelectedListener {
    public final SettingsFragment fragment;

    public SettingsFragment_DialogPicker_Folderinlinedletlambda_1(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onFileSelected(File file, String path) {
        // A null path throws here before anything is stored.
        Intrinsics.checkExpressionValueIsNotNull(path, "path");
        SettingsViewModel settingsViewModel = this.fragment.settingsViewModel;
        if (settingsViewModel != null) {
            settingsViewModel.setUserPath(path);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
        // The label is refreshed only after the store, so updateUserPath reads back the new value.
        this.fragment.updateUserPath();
    }
}
