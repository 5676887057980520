package com.zennemex.allvideo.fastvideodownloader.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.searchengine.SearchEngineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    @Test
    public void choosingBingInTheSearchEngineScreenKeepsIt()
    {
        SearchEngineActivity engines = Robolectric.buildActivity(SearchEngineActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.google, ((RadioGroup) engines.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        // The native ad does not fill: the failure branch shows the ad text instead of the slots.
        assertEquals(View.VISIBLE, engines.findViewById(R.id.ad_txt).getVisibility());
        assertEquals(View.GONE, engines.findViewById(R.id.google_native_banner).getVisibility());
        ((RadioButton) engines.findViewById(R.id.bing)).performClick();

        SearchEngineActivity again = Robolectric.buildActivity(SearchEngineActivity.class).setup().get();
        assertEquals(R.id.bing, ((RadioGroup) again.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }
}
