package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (not served): an ad.
 */
public interface Ad
{
}
