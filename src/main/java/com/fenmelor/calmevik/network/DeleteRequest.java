/*
 * A single generic DELETE; the caller supplies the full address on every call.
 */
package com.fenmelor.calmevik.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Url;

/**
 * DELETE请求
 */
public interface DeleteRequest {
    @DELETE
    Call<ResponseBody> deleteUrl(@Url String url);
}
