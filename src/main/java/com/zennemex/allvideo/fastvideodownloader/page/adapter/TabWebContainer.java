package com.zennemex.allvideo.fastvideodownloader.page.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;

import androidx.core.content.ContextCompat;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.a5;
import app.util.cf;
import app.util.df;
import app.util.ef;
import app.util.x56;

/**
 * Holds a WebTab with its decoded preview bitmap and three colours for drawing it. The colours
 * come from the bitmap when it decodes, otherwise from the white, black and davygrey resources.
 */
public final class TabWebContainer {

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


    public TabWebContainer( WebTab webTab,  Context context) {
        this.colorBg = 0;
        this.colorTitle = 0;
        this.colorSubtitle = 0;
        if (webTab == null) {
            x56.g("webTab");
        }

        if (context == null) {
            x56.g("context");
        }

        this.webTab = webTab;
        // The defaults are set first so they remain when the bitmap is null, when no swatch is
        // found, or when ef.f gets nothing.
        this.colorBg = ContextCompat.getColor(context, R.color.white);
        this.colorTitle = ContextCompat.getColor(context, R.color.black);
        this.colorSubtitle = ContextCompat.getColor(context, R.color.davygrey);
        // When this is null, all the palette work below is skipped.
        this.bitmap = Utils.INSTANCE.stringToBitMap(this.webTab.getStringBitmap());
        if (this.bitmap != null) {

            new ef();

            // Filter that lets every colour through
            df.b filter = new df.b() {
                @Override
                public final boolean isAllowed( int rgb,  float[] hsl) {
                    if (hsl == null) {
                        x56.g("hsl");
                    }

                    return true;
                }
            };
            
            List<ef> targets = new ArrayList<>();
            
            List<df.b> filters = new ArrayList<>();

            Bitmap bitmap = this.bitmap;
            // A recycled bitmap is rejected here, before its pixels are read.
            if (bitmap.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }

            filters.add(df.a);
            targets.add(ef.d);
            targets.add(ef.e);
            targets.add(ef.f);
            targets.add(ef.g);
            targets.add(ef.h);
            targets.add(ef.i);
                
            int numPixels = 12544;

            // Scale the bitmap down to at most numPixels pixels before quantizing
            double scaleRatio = -1.0;
            // Example: 400 x 300 = 120000 pixels gives a ratio of sqrt(12544 / 120000) ≈ 0.3233,
            // so the copy is 130 x 97 = 12610. Rounding up can land slightly above 12544. At or
            // below 12544 the ratio stays -1 and the bitmap is used as is.
            int pixelCount = bitmap.getWidth() * bitmap.getHeight();
            if (pixelCount > numPixels) {
                scaleRatio = Math.sqrt((double) numPixels / (double) pixelCount);
            }

            Bitmap scaledBitmap;
            if (scaleRatio > 0.0) {
                double width = (double) bitmap.getWidth();
                double height = (double) bitmap.getHeight();
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(width * scaleRatio), (int) Math.ceil(height * scaleRatio), false);
            } else {
                scaledBitmap = bitmap;
            }

            int scaledWidth = scaledBitmap.getWidth();
            int scaledHeight = scaledBitmap.getHeight();
            int[] pixels = new int[scaledWidth * scaledHeight];
            scaledBitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);

            df.b[] filterArray;
            if (filters.isEmpty()) {
                filterArray = null;
            } else {
                filterArray = filters.toArray(new df.b[filters.size()]);
            }

            cf quantizer = new cf(pixels, 16, filterArray);
            // Only a copy made above is recycled, so this.bitmap stays usable. Its pixels were
            // already copied into the array.
            if (scaledBitmap != bitmap) {
                scaledBitmap.recycle();
            }
            List<df.c> quantizedColors = quantizer.c;

            SparseBooleanArray usedColors = new SparseBooleanArray();
            Map selectedSwatches = new a5<>();

            // The swatch with the largest population is the dominant one
            int maxPopulation = Integer.MIN_VALUE;
            // Because the comparison starts from Integer.MIN_VALUE, the first swatch always wins
            // its comparison, and ties keep the earlier swatch. An empty list leaves this null.
            df.c dominantSwatch = null;
            for (df.c swatch : quantizedColors) {
                if (swatch.e > maxPopulation) {
                    dominantSwatch = swatch;
                    maxPopulation = swatch.e;
                }
            }

            // Targets are served in list order, and each chosen swatch is taken out of play
            // through usedColors. Reordering the targets can change which swatch ef.f receives.
            for (ef target : targets) {
                // Normalize the positive weights of the target so they add up to 1
                float weightSum = 0.0F;
                for (int i = 0; i < target.c.length; i++) {
                    float weight = target.c[i];
                    if (weight > 0.0F) {
                        weightSum += weight;
                    }
                }

                // Entries that are zero or negative are left as they are. When no entry is
                // positive, the sum is 0 and nothing is divided, so every score term below is 0.
                // Example: {1, 1, 2} becomes {0.25, 0.25, 0.5}. target.c is changed in place on
                // the shared ef objects. Its positive entries then sum to 1, so later
                // constructions divide by about 1.
                if (weightSum != 0.0F) {
                    for (int i = 0; i < target.c.length; i++) {
                        if (target.c[i] > 0.0F) {
                            target.c[i] /= weightSum;
                        }
                    }
                }

                df.c maxScoreSwatch = null;
                float maxScore = 0.0F;

                for (df.c swatch : quantizedColors) {
                    float[] hsl = swatch.b();
                    // The bounds are inclusive. hsl[1] must lie in target.a[0]..target.a[2],
                    // hsl[2] must lie in target.b[0]..target.b[2], and swatch.d must not be in
                    // usedColors yet.
                    boolean shouldBeScoredForTarget = hsl[1] >= target.a[0] && hsl[1] <= target.a[2]
                            && hsl[2] >= target.b[0] && hsl[2] <= target.b[2]
                            && !usedColors.get(swatch.d);

                    if (shouldBeScoredForTarget) {
                        float[] swatchHsl = swatch.b();
                        int dominantPopulation;
                        if (dominantSwatch != null) {
                            dominantPopulation = dominantSwatch.e;
                        } else {
                            // This is the divisor used when there is no dominant swatch.
                            dominantPopulation = 1;
                        }

                        float saturationScore = target.c[0] > 0.0F
                                ? target.c[0] * (1.0F - Math.abs(swatchHsl[1] - target.a[1])) : 0.0F;
                        float lightnessScore = target.c[1] > 0.0F
                                ? target.c[1] * (1.0F - Math.abs(swatchHsl[2] - target.b[1])) : 0.0F;
                        float populationScore = target.c[2] > 0.0F
                                ? target.c[2] * ((float) swatch.e / dominantPopulation) : 0.0F;
                        // Example with weights {0.25, 0.25, 0.5}: hsl[1] 0.6 against target.a[1]
                        // 0.5 gives 0.225, hsl[2] 0.4 against target.b[1] 0.5 gives 0.225, and
                        // swatch.e 50 out of 200 gives 0.125, for a total of 0.575.
                        float score = saturationScore + lightnessScore + populationScore;

                        // The first qualifying swatch is taken even at a score of 0 or below. A
                        // later swatch replaces it only with a strictly higher score.
                        if (maxScoreSwatch == null || score > maxScore) {
                            maxScoreSwatch = swatch;
                            maxScore = score;
                        }
                    }
                }

                if (maxScoreSwatch != null) {
                    usedColors.append(maxScoreSwatch.d, true);
                }

                // null is stored when no swatch qualified, so get() returns null for that target.
                selectedSwatches.put(target, maxScoreSwatch);
            }

            usedColors.clear();
            // Only the ef.f choice is used, and when it is null the defaults remain. a() is called
            // before each read of g and h, so keep it ahead of those reads.
            df.c selectedSwatch = (df.c) selectedSwatches.get(ef.f);
            if (selectedSwatch != null) {
                this.colorBg = selectedSwatch.d;
                selectedSwatch.a();
                this.colorTitle = selectedSwatch.g;
                selectedSwatch.a();
                this.colorSubtitle = selectedSwatch.h;
            }
        }

    }
    
}
