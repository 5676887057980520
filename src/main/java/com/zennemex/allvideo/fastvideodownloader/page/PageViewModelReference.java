/*
 * Kotlin mutable property reference to the pageViewModel field of a TabPageFragment. Get reads the
 * field from the bound receiver and set writes it. Owner, name and signature describe the property
 * to Kotlin reflection.
 */
package com.zennemex.allvideo.fastvideodownloader.page;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.internal.MutablePropertyReference0;

public final class PageViewModelReference extends MutablePropertyReference0 {
    public PageViewModelReference(TabPageFragment tabPageFragment) {
        super(tabPageFragment);
    }

    @Override
    public Object get() {
        return ((TabPageFragment) this.receiver).pageViewModel;
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TabPageFragment.class);
    }

    @Override
    public String getName() {
        return "pageViewModel";
    }

    @Override
    public String getSignature() {
        return "getPageViewModel()Lcom/appmaker/videodownloader/feature/page/PageViewModel;";
    }

    /**
     * The argument is cast to TabPageViewModel, so a value of any other type throws
     * ClassCastException.
     */
    public void set(Object obj) {
        ((TabPageFragment) this.receiver).pageViewModel = (TabPageViewModel) obj;
    }
}
