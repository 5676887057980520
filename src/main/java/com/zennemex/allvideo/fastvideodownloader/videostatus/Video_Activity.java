package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.R;

/**
 * The video pages: one User_Video_Fragment for each entry of Ads_kye_glob.videoList, starting at
 * extra "position". Only the current page plays; the pages beside it are paused as soon as they
 * are built. Only the current page is resumed, so the page that is left is stopped by its onPause.
 */
public class Video_Activity extends AppCompatActivity {
    /**
     * Set when the screen comes back to the foreground: the current page then rebuilds its player.
     */
    public static boolean restarted;
    /**
     * Set by a touch: it cancels the pending move to the next page after a video ended.
     */
    public static boolean playagain;
    private static CustomViewPager viewPager;
    private final SparseArray<User_Video_Fragment> pages = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The pages are built again from Ads_kye_glob.videoList, not restored: a page that the
        // system restores has no video.
        super.onCreate(null);
        setContentView(R.layout.activity_video);
        viewPager = findViewById(R.id.video_pager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return new User_Video_Fragment(Ads_kye_glob.videoList.get(i), i);
            }

            @Override
            public int getCount() {
                return Ads_kye_glob.videoList.size();
            }

            /**
             * The pages are not restored (see onCreate), so their saved state is not read either;
             * the pager itself still returns to the page it showed.
             */
            @Override
            public void restoreState(Parcelable state, ClassLoader loader) {
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                User_Video_Fragment page = (User_Video_Fragment) super.instantiateItem(container, position);
                pages.put(position, page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                pages.remove(position);
                super.destroyItem(container, position, object);
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
                for (int i = 0; i < pages.size(); i++) {
                    View view = pages.valueAt(i).getView();
                    Player player = view == null ? null : ((PlayerView) view.findViewById(R.id.videoview)).getPlayer();
                    if (player != null) {
                        boolean current = pages.keyAt(i) == viewPager.getCurrentItem();
                        if (current && player.getPlaybackState() == Player.STATE_IDLE) {
                            player.prepare();
                        }
                        player.setPlayWhenReady(current && pages.valueAt(i).pause);
                    }
                }
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playagain = true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Moves to page i when there is one.
     */
    public static void setpositiontopage(int i) {
        if (viewPager != null && viewPager.getAdapter() != null && i < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewPager == findViewById(R.id.video_pager)) {
            viewPager = null;
        }
    }
}
