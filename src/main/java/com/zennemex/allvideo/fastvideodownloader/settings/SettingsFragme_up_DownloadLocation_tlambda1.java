/*
 * Runnable handed to takePermission by the download-location click. Running it forwards to
 * handlerAllowPermission on the fragment held by listener, which then picks between the storage
 * chooser and the folder dialog.
 */
package com.zennemex.allvideo.fastvideodownloader.settings;

public final class SettingsFragme_up_DownloadLocation_tlambda1 implements Runnable {
    public final SettingsFragme_DownloadLocation1 listener;

    public SettingsFragme_up_DownloadLocation_tlambda1(SettingsFragme_DownloadLocation1 settingsFragme_DownloadLocation1) {
        this.listener = settingsFragme_DownloadLocation1;
    }

    @Override
    public final void run() {
        this.listener.fragment.handlerAllowPermission();
    }
}
