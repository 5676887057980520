package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (not served): a load error.
 */
public class AdError
{
    public static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    public AdError(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
