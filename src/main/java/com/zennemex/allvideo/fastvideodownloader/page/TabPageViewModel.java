package com.zennemex.allvideo.fastvideodownloader.page;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.page.adapter.TabWebContainer;
import com.zennemex.allvideo.fastvideodownloader.repository.WebTabRepository;

import java.util.ArrayList;
import java.util.List;

import app.util.hd;
import app.util.l4;
import app.util.yd;

public final class TabPageViewModel extends hd {
    private LiveData<List<WebTab>> allWebTab;
    // Made once, so every caller observes and removes its observers on the same stream
    private LiveData<List<TabWebContainer>> allTabContainers;
    private WebTabRepository webTabRepository;

    public TabPageViewModel(Application application) {
        super(application);
        this.webTabRepository = new WebTabRepository(application);
        this.allWebTab = this.webTabRepository.getAllWebTab();
    }

    public final void deleteAllWebTab() {
        this.webTabRepository.deleteAllWebTab();
    }

    public final void deleteWebTab(WebTab webTab) {
        this.webTabRepository.deleteWebTab(webTab);
    }

    public final LiveData<List<TabWebContainer>> getAllWebTab() {
        if (this.allTabContainers != null) {
            return this.allTabContainers;
        }
        LiveData<List<WebTab>> liveData = this.allWebTab;
        l4<List<WebTab>, yd<List<TabWebContainer>>> tab = new l4<List<WebTab>, yd<List<TabWebContainer>>>() {
            @Override
            public final yd<List<TabWebContainer>> apply(List<WebTab> list) {
                yd yd1 = new yd<>();
                ArrayList list1 = new ArrayList<>();
                for (WebTab tab : list) {
                    Application application = TabPageViewModel.this.getApplication();
                    list1.add(new TabWebContainer(tab, application));
                }
                yd1.l(list1);
                return yd1;
            }
        };
        this.allTabContainers = Transformations.switchMap(liveData, (l4) tab);
        return this.allTabContainers;
    }

    public final void insert(WebTab webTab) {
        this.webTabRepository.insert(webTab);
    }
}
