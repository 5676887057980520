/*
 * Holds one web tab, a preview bitmap decoded from the tab's stored string, and three colours for
 * drawing it: background, title and subtitle. The constructor does all the work once. It fills
 * defaults from colour resources, decodes the bitmap, then overwrites the colours from the
 * bitmap's palette when a suitable swatch exists. The getters expose that result, and the setters
 * let a caller override any colour or the bitmap afterwards.
 */
package com.zennemex.allvideo.fastvideodownloader.page.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class TabWebContainer {

    /**
     * Null until the constructor decodes it, and stays null if stringToBitMap returns null.
     */
    private Bitmap bitmap = null;

    

    public final int getColorBg() {
        return this.colorBg;
    }

    public final void setColorBg( int colorBg) {
        this.colorBg = colorBg;
    }

    private int colorBg;

    

    public final int getColorTitle() {
        return this.colorTitle;
    }

    public final void setColorTitle( int colorTitle) {
        this.colorTitle = colorTitle;
    }

    private int colorTitle;

    

    public final int getColorSubtitle() {
        return this.colorSubtitle;
    }

    public final void setColorSubtitle( int colorSubtitle) {
        this.colorSubtitle = colorSubtitle;
    }

    private int colorSubtitle;
    

    private WebTab webTab;

    

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap( Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    
    public final WebTab getWebTab() {
        return this.webTab;
    }


    /**
     * A null webTab or context is rejected by checkNotNullParameter before any field uses them.
     * Palette generation is synchronous here, so the bitmap work runs on whichever thread builds
     * this object.
     */
    public TabWebContainer( WebTab webTab,  Context context) {
        this.colorBg = 0;
        this.colorTitle = 0;
        this.colorSubtitle = 0;
        if (webTab == null) {
            Intrinsics.checkNotNullParameter(webTab, "webTab");
        }

        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
        }

        this.webTab = webTab;
        // The defaults are set first so they remain when the bitmap is null, when no swatch is
        // found, or when the palette has no dark vibrant swatch.
        this.colorBg = ContextCompat.getColor(context, R.color.white);
        this.colorTitle = ContextCompat.getColor(context, R.color.black);
        this.colorSubtitle = ContextCompat.getColor(context, R.color.davygrey);
        this.bitmap = Utils.INSTANCE.stringToBitMap(this.webTab.getStringBitmap());
        if (this.bitmap != null) {
            // The palette's dark vibrant swatch gives the colours.
            Palette.Swatch selectedSwatch = Palette.from(this.bitmap).generate().getDarkVibrantSwatch();
            if (selectedSwatch != null) {
                this.colorBg = selectedSwatch.getRgb();
                this.colorTitle = selectedSwatch.getTitleTextColor();
                this.colorSubtitle = selectedSwatch.getBodyTextColor();
            }
        }

    }
    
}
