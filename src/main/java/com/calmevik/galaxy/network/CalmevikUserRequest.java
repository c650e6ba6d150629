package com.calmevik.galaxy.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

/**
 * The app user's own profile: nickname and avatar.
 */
interface CalmevikUserRequest {

    //修改用户信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("user/updateUser")
    Call<ResponseBody> updateUser(@Body RequestBody info);
}
