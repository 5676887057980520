/*
 * Keeps one in-memory list of UrlInfo per process inside a static MutableLiveData that starts as
 * an empty ArrayList. Both insert methods copy the current list, append each entry whose url and
 * name differ from every entry already present, and publish the copy with setValue. delete removes
 * entries from the held list and republishes it, and deleteAllUrlInfo swaps in an empty list.
 * getAllUrlInfo exposes the list through UrlLogMapper. The writing methods are synchronized on the
 * single instance, and because LiveData.setValue checks for the main thread, they need to be
 * called from it.
 */
package com.zennemex.allvideo.fastvideodownloader.repository.urlinfo;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.Transformations;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class UrlInfoRepositorySingleton {
    /**
     * Eagerly created sole instance; the private constructor prevents any other.
     */
    public static final UrlInfoRepositorySingleton INSTANCE = new UrlInfoRepositorySingleton();
    private static final String TAG = "BasketInfo";

    // This holds the in-memory list of stored UrlInfo objects. This is not persisted to device.
    private static final MutableLiveData<ArrayList<UrlInfo>> basket = new MutableLiveData(new ArrayList());

    private UrlInfoRepositorySingleton() {
    }

    /**
     * Example: with {url a, name x} stored, inserting {url b, name x} is skipped because the names
     * match, while {url b, name y} produces a new two-element list. Any exception, including
     * setValue called off the main thread, is caught and printed, and the basket keeps its old
     * list.
     */
    public final synchronized void insert(UrlInfo urlInfo) {
        try {
            String urlInfo1 = "urlInfo:::BasketInfo:insert::" + urlInfo;


            ArrayList newBasket = new ArrayList();
            ArrayList current = (ArrayList) basket.getValue();
            String currentLog = "urlInfo:::var3::" + current;
            Collection existing = (Collection) current;
            newBasket.addAll(existing);

            // Only add when no stored entry has the same url or the same name.
            boolean isNew;
            search:
            {
                if (!((Collection) newBasket).isEmpty()) {
                    Iterator iterator = ((Iterable) newBasket).iterator();

                    while (iterator.hasNext()) {
                        UrlInfo element = (UrlInfo) iterator.next();
                        UrlInfo it = element;
                        // Intrinsics.areEqual is null-safe, so two entries with null urls, or with
                        // null names, count as duplicates.
                        if (Intrinsics.areEqual(urlInfo.getUrl(), it.getUrl()) || Intrinsics.areEqual(urlInfo.getName(), it.getName())) {
                            isNew = false;
                            break search;
                        }
                    }
                }

                isNew = true;
            }

            if (isNew) {
                String urlInfo2 = "urlInfo::var1::" + urlInfo;
                newBasket.add(urlInfo);
                basket.setValue(newBasket);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Each accepted entry joins newBasket before the next one is checked, so duplicates inside the
     * input also collapse: inserting [A(u1,n1), B(u1,n2)] into an empty basket keeps only A.
     * setValue runs after every accepted entry, each time with the same list object.
     */
    public final synchronized void insert(List urlInfoList) {
        try {
            ArrayList newBasket = new ArrayList();
            ArrayList current = (ArrayList) basket.getValue();


            String currentLog = "var3:::var3::" + current;
            Collection existing = (Collection) current;
            newBasket.addAll(existing);
            String ab = "var3:::var2::" + newBasket;

            Iterator iterator = ((Iterable) urlInfoList).iterator();

            while (iterator.hasNext()) {
                UrlInfo urlInfo = (UrlInfo) iterator.next();
                UrlInfo element = urlInfo;

                // Only add when no stored entry has the same url or the same name.
                boolean isNew;
                search:
                {
                    if (!((Collection) newBasket).isEmpty()) {
                        Iterator basketIterator = ((Iterable) newBasket).iterator();

                        while (basketIterator.hasNext()) {
                            UrlInfo stored = (UrlInfo) basketIterator.next();
                            UrlInfo it = stored;
                            String fff = "var3:::var8::" + it;

                            if (Intrinsics.areEqual(element.getUrl(), it.getUrl()) || Intrinsics.areEqual(element.getName(), it.getName())) {
                                isNew = false;
                                break search;
                            }
                        }
                    }

                    isNew = true;
                }

                if (isNew) {
                    newBasket.add(element);
                    basket.setValue(newBasket);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    public final synchronized void delete(List<UrlInfo> urlInfoList) {


        // Works on the list the LiveData already holds rather than on a copy, so anyone holding
        // that list sees it change before setValue republishes it.
        ArrayList newBasket = (ArrayList) basket.getValue();

        UrlInfo urlInfo;
        for (Iterator iterator = urlInfoList.iterator(); iterator.hasNext(); ) {
            urlInfo = (UrlInfo) iterator.next();
            if (newBasket != null) {
                // ArrayList.remove drops only the first element equal to urlInfo under
                // UrlInfo.equals; entries that are not present are ignored.
                newBasket.remove(urlInfo);
            }
        }

        basket.setValue(newBasket);
    }


    public final synchronized void deleteAllUrlInfo() {
        basket.setValue(new ArrayList());
    }


    /**
     * Each call builds a new mapped LiveData, which forwards values only while it has an active
     * observer.
     */
    public final LiveData<List<UrlInfo>> getAllUrlInfo() {
        LiveData<List<UrlInfo>> allUrlInfo;
        allUrlInfo = (LiveData) Transformations.map(basket, UrlLogMapper.INSTANCE);
        return allUrlInfo;
    }

}
