/*
 * Supplies one page per entry of ImageFragment's static list, each an inflated item layout whose
 * image view Glide fills from the entry's file path. The inflated root view is also the page's key
 * object, which is how isViewFromObject matches and destroyItem removes it.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;


    public LayoutInflater mLayoutInflater;


    public ImagePagerAdapter(Context context) {

        this.context = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Holds the list object itself, so getCount follows its current size.
     */
    private ArrayList<ItemInfo> ImagesList = ImageFragment.FilePathStrings;


    @Override
    public int getCount() {
        return this.ImagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the view instantiateItem returned, so an identity check is enough; the
        // cast expects that layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching so it can be added to the container explicitly just below.
        View itemView = this.mLayoutInflater.inflate(R.layout.storypager_adapter_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.getimageview);

        // Glide decodes the file off the main thread and scales it to fit inside the view.
        Glide.with(this.context).load(new File(this.ImagesList.get(position).getImageFilePath())).fitCenter().into(imageView);


        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
