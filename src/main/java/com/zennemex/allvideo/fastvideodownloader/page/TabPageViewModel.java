/*
 * View model that exposes stored web tabs as TabWebContainer lists and forwards insert and delete
 * calls to a WebTabRepository built from the application. The repository's tab stream is read once
 * in the constructor. getAllWebTab lazily wraps that stream with switchMap, turning each new list
 * of tabs into a fresh container list.
 */
package com.zennemex.allvideo.fastvideodownloader.page;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.page.adapter.TabWebContainer;
import com.zennemex.allvideo.fastvideodownloader.repository.WebTabRepository;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class TabPageViewModel extends AndroidViewModel {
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
        Function<List<WebTab>, MutableLiveData<List<TabWebContainer>>> tab = new Function<List<WebTab>, MutableLiveData<List<TabWebContainer>>>() {
            @Override
            public final MutableLiveData<List<TabWebContainer>> apply(List<WebTab> list) {
                // Each emission gets a new LiveData that already holds its value, which switchMap
                // follows in place of the previous one. Observers therefore see the converted list
                // at once.
                MutableLiveData tabContainers = new MutableLiveData<>();
                ArrayList list1 = new ArrayList<>();
                for (WebTab tab : list) {
                    // One container per tab, in the same order, each given the application; e.g.
                    // three tabs give three containers.
                    Application application = TabPageViewModel.this.getApplication();
                    list1.add(new TabWebContainer(tab, application));
                }
                tabContainers.setValue(list1);
                return tabContainers;
            }
        };
        this.allTabContainers = Transformations.switchMap(liveData, (Function) tab);
        return this.allTabContainers;
    }

    public final void insert(WebTab webTab) {
        this.webTabRepository.insert(webTab);
    }
}
