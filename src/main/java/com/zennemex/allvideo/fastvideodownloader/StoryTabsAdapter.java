/*
 * Supplies the three pages of a tabbed pager, together with their titles. Position 0 is a video
 * list, 1 an image list and 2 a download page. Titles are resolved from TAB_TITLES through the
 * stored context.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StoryTabsAdapter extends FragmentPagerAdapter
{

    public Context con;

    /**
     * Indexed directly by page position, so its three entries must stay aligned with getCount and
     * the cases in getItem.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_1, R.string.tab_2, R.string.tab_3};

    public StoryTabsAdapter(FragmentManager fm, Context con)
    {
        super(fm);
        this.con = con;
    }

    @Override
    public Fragment getItem(int position)
    {

        // Each call builds a new fragment. Positions above 2 return null, but getCount keeps the
        // pager within 0 to 2.
        switch (position)
        {
            case 0:
                return new Video_Fragment();
            case 1:
                return new ImageFragment();
            case 2:
                return new Download_Image_Activity();

            default:
                return null;
        }

    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // A position outside 0 to 2 would throw ArrayIndexOutOfBoundsException here.
        return con.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount()
    {
        return 3;
    }
}
