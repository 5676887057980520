/*
 * Supplies a fixed list of social sites as LiveData, each entry with a URL, an icon drawable and a
 * label. The list is built and published once in the constructor, and nothing in the class changes
 * it afterwards.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Social_file;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class SocialRepository {
    /**
     * Holds the list, which is exposed read-only through getAllSocial as LiveData.
     */
    private MutableLiveData<List<Social_file>> allSocial = new MutableLiveData<>();

    public final LiveData<List<Social_file>> getAllSocial() {
        return this.allSocial;
    }

    /**
     * MutableLiveData.setValue must be called on the main thread, so this constructor must run
     * there too.
     */
    public SocialRepository( Application application) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
        }

        // Insertion order is the order callers receive, with Facebook first and Twitter last.
        List<Social_file> social = new ArrayList<>();
        social.add(new Social_file(
                "https://www.facebook.com",
                R.drawable.ic_social_facebook_50, "Facebook"));

        social.add(new Social_file("https://www.instagram.com", R.drawable.ic_social_instagram_50, "Instagram"));
        social.add(new Social_file(
                "https://whatsapp.com", R.drawable.whatsapp, "Whatsapp"));
        social.add(new Social_file(
                "https://vimeo.com", R.drawable.ic_social_vimeo_50, "Vimeo"));

        social.add(new Social_file(
                "https://www.dailymotion.com", R.drawable.ic_social_dailymotion_50, "Dailymotion"));

        social.add(new Social_file(
                "https://mashable.com", R.drawable.ic_social_mashable_50, "Mashable"));

        social.add(new Social_file(
                "https://www.twitter.com", R.drawable.ic_twitter, "Twitter"));

        this.allSocial.setValue(social);
    }
}
