/*
 * Declares a POST that sends a body to a caller-given URL and returns the raw response.
 */
package com.calmevik.magic_voice.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PostRequest {
    @POST
    Call<ResponseBody> postBody(@Url String url, @Body RequestBody requestBody);
}
