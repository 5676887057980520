package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config (not served): the settings object.
 */
public class FirebaseRemoteConfigSettings
{
    public static class Builder
    {
        public Builder setMinimumFetchIntervalInSeconds(long seconds)
        {
            return this;
        }

        public FirebaseRemoteConfigSettings build()
        {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
