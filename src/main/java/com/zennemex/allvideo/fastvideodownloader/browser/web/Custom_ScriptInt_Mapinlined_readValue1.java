package com.zennemex.allvideo.fastvideodownloader.browser.web;

import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Carries the type argument Map<String, ? extends String> that getMap parses page JSON into.
 */
public final class Custom_ScriptInt_Mapinlined_readValue1 extends TypeReference<Map<String, ? extends String>> {
        }
