package com.zennemex.allvideo.fastvideodownloader.dialogfound;

import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.UrlFoundItemData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders found videos by size, smallest first; the dialog shows the list reversed.
 */
public final class UrlFoundDialogSortedByComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((UrlFoundItemData) a).getSize(), ((UrlFoundItemData) b).getSize());
    }
}
