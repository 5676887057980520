package com.zennemex.allvideo.fastvideodownloader.browser.web;

import java.util.Map;

import app.util.cr;

/**
 * Carries the type argument Map<String, ? extends String> that getMap parses page JSON into.
 */
public final class Custom_ScriptInt_Mapinlined_readValue1 extends cr<Map<String, ? extends String>> {
        }
