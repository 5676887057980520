package com.zennemex.allvideo.fastvideodownloader.browser.web;

import java.util.ArrayList;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Carries the type argument ArrayList<String> that getMapRajwapAndDordoz parses page JSON into.
 */
public final class Custom_ScriptInterfaceget_Dordozinlinedread_Value1 extends TypeReference<ArrayList<String>> {
        }
