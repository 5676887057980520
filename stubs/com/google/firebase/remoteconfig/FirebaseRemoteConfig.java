package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Remote Config (not served): there is no config server, so a fetch
 * completes with nothing new and every key answers
 * the default value of a string, "".
 */
public class FirebaseRemoteConfig
{
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance()
    {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings)
    {
        return new Task<>(true);
    }

    public Task<Void> fetch()
    {
        return new Task<>(true);
    }

    public Task<Boolean> activate()
    {
        return new Task<>(true);
    }

    public String getString(String key)
    {
        return "";
    }
}
