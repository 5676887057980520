/*
 * Implements a Kotlin property reference to navigateViewModel on a Navigate_Base_Fragment. get
 * calls the getter on the fragment passed in; the owner, name and signature describe that property
 * to Kotlin reflection.
 */
package com.zennemex.allvideo.fastvideodownloader;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.internal.PropertyReference0;

public final class NavigateViewModelReference extends PropertyReference0 {
    public NavigateViewModelReference(Navigate_Base_Fragment Navigate_Base_Fragment) {
        super(Navigate_Base_Fragment);
    }

    @Override
    public Object get() {
        // receiver is the fragment that was handed to the constructor.
        return ((Navigate_Base_Fragment) this.receiver).getNavigateViewModel();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Navigate_Base_Fragment.class);
    }

    @Override
    public String getName() {
        // Must match the field name in Navigate_Base_Fragment.
        return "navigateViewModel";
    }

    @Override
    public String getSignature() {
        // The JVM name and return-type descriptor of the getter, in the form Kotlin reflection
        // expects.
        return "getNavigateViewModel()Lcom/example/videodownloader/feature/navigate/NavigateViewModel;";
    }
}
