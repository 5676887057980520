/*
 * Gson model for the token endpoint's response, a single token string.
 */
package com.zennemex.allvideo.fastvideodownloader.Data;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("token")
    public String token;

}
