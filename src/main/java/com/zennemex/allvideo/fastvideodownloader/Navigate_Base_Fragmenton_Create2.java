package com.zennemex.allvideo.fastvideodownloader;

import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;

import app.util.v26;
import app.util.zd;

@v26(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0006\u001a\u00020\u00032\u000e\u0010\u0002\u001a\n \u0001*\u0004\u0018\u00010\u00000\0H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = {"Lcom/example/videodownloader/feature/navigate/NavigateViewModel$NavigateState;", "kotlin.jvm.PlatformType", "it", "Lp0/g36;", "onChanged", "(Lcom/example/videodownloader/feature/navigate/NavigateViewModel$NavigateState;)V", "<anonymous>"}, mv = {1, 1, 15})
public final class Navigate_Base_Fragmenton_Create2<T> implements zd<MainNavigateViewModel.NavigateState> {
    public final Navigate_Base_Fragment this$0;

    public Navigate_Base_Fragmenton_Create2(Navigate_Base_Fragment Navigate_Base_Fragment) {
        this.this$0 = Navigate_Base_Fragment;
    }

    @Override
    public final void onChanged(MainNavigateViewModel.NavigateState navigateState) {
        this.this$0.actionUp();
    }
}
