/*
 * Builds lookup tables from the ordinals of three enums, NightMode,
 * MainNavigateViewModel.NavigateState and NavigateWidget.State, to small case numbers starting at
 * 1, so switch statements can use int labels. The static block fills them once, when the class is
 * first used. Each array is as long as its enum's values(), so a constant not listed keeps 0.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import com.zennemex.allvideo.fastvideodownloader.navigate.widget.NavigateWidget;
import com.zennemex.allvideo.fastvideodownloader.util.NightMode;

public final class MainNavigateActivityMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0 = new int[NightMode.values().length];
        $EnumSwitchMapping$0[NightMode.DAY.ordinal()] = 1;
        $EnumSwitchMapping$0[NightMode.NIGHT.ordinal()] = 2;
        $EnumSwitchMapping$0[NightMode.AUTO.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[MainNavigateViewModel.NavigateState.values().length];
        $EnumSwitchMapping$1[MainNavigateViewModel.NavigateState.WEB.ordinal()] = 1;
        $EnumSwitchMapping$1[MainNavigateViewModel.NavigateState.NEW_TAB_OR_HISTORY.ordinal()] = 2;
        $EnumSwitchMapping$1[MainNavigateViewModel.NavigateState.TABS.ordinal()] = 3;
        // Example: DOWNLOAD's ordinal indexes the fourth assignment, so
        // $EnumSwitchMapping$1[DOWNLOAD.ordinal()] reads 4 whatever that ordinal is.
        $EnumSwitchMapping$1[MainNavigateViewModel.NavigateState.DOWNLOAD.ordinal()] = 4;
        $EnumSwitchMapping$1[MainNavigateViewModel.NavigateState.OPTIONS.ordinal()] = 5;
        $EnumSwitchMapping$2 = new int[NavigateWidget.State.values().length];
        $EnumSwitchMapping$2[NavigateWidget.State.CREATE_TAB_OR_HISTORY.ordinal()] = 1;
        $EnumSwitchMapping$2[NavigateWidget.State.PAGES.ordinal()] = 2;
        $EnumSwitchMapping$2[NavigateWidget.State.WEB.ordinal()] = 3;
        $EnumSwitchMapping$2[NavigateWidget.State.FOLDER.ordinal()] = 4;
        $EnumSwitchMapping$2[NavigateWidget.State.OPTIONS.ordinal()] = 5;
    }
}
