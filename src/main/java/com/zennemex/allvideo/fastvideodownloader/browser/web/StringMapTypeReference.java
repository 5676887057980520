/*
 * Passes the string map type to Jackson so readValue in getMap yields string keys and values.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;

public final class StringMapTypeReference extends TypeReference<Map<String, ? extends String>> {
        }
