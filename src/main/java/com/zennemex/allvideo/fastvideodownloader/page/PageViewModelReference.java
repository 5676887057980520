package com.zennemex.allvideo.fastvideodownloader.page;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.util.v26;
import app.util.z56;

@v26(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PageViewModelReference extends z56 {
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

    public void set(Object obj) {
        ((TabPageFragment) this.receiver).pageViewModel = (TabPageViewModel) obj;
    }
}
