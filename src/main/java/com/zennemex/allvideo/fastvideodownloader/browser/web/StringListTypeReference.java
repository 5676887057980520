/*
 * Passes the ArrayList<String> type to Jackson so getMapRajwapAndDordoz receives typed string
 * elements.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import java.util.ArrayList;

import com.fasterxml.jackson.core.type.TypeReference;

public final class StringListTypeReference extends TypeReference<ArrayList<String>> {
        }
