/*
 * Declares the Retrofit calls of the music service: file upload, song creation and retry,
 * categories and styles, music details and updates, playlists and favourites, charts,
 * recommendations, search, comments, lyric chat history, and play and share records. Every method
 * carries the HEADER_MUSIC_HOST header and returns Call<ResponseBody>, leaving the body unparsed
 * for the caller to read and close. Writes with a payload send a caller-built RequestBody labelled
 * as JSON by the declared headers. Deletes, comment likes and chat clearing are POSTs that pass
 * their single id in the query string with no @Body. Lookups pass filters and paging through
 * @QueryMap.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AiMusicRequest {

    String HEADER_MUSIC_HOST = "base:music-service";


    /**
     * 上传文件
     */
    @Headers({HEADER_MUSIC_HOST})
    @Multipart
    @POST("user/file/upload")
    Call<ResponseBody> postFile(@PartMap Map<String, RequestBody> params);


    /**
     * 获取歌曲模型
     */
    @GET("ai-model/list")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getSongModel();

    /**
     * 获取歌曲灵感提示
     */
    @GET("prompt/inspiration")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getSongPrompt();

    /**
     * 创作歌曲
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("task/generateMusic")
    Call<ResponseBody> creationSong(@Body RequestBody params);

    /**
     * 重试创作歌曲
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("task/retry")
    Call<ResponseBody> taskCreationSong(@Body RequestBody params);


    /**
     * 获取音乐分类列表
     */
    @GET("category/list")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getCategoryList();


    /**
     * 获取创作音乐风格列表
     */
    @GET("category/listValues")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getMusicalStyle(@QueryMap Map<String, String> params);


    /**
     * 获取音乐扩展信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("music/extra-info")
    Call<ResponseBody> getExtraInfo(@Body RequestBody params);


    /**
     * 删除音乐
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("music/delete")
    Call<ResponseBody> deleteMusic(@Query("musicId") String musicId);

    /**
     * 创建歌单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("playlist/create")
    Call<ResponseBody> createPlayList(@Body RequestBody params);


    /**
     * 更新歌单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("playlist/update")
    Call<ResponseBody> updatePlayList(@Body RequestBody params);


    /**
     * 获取歌单列表
     */
    @GET("playlist/list")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getPlayList();


    /**
     * 获取歌单分页列表
     */
    @GET("playlist/page")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getPlayListPage(@QueryMap Map<String, String> param);

    /**
     * 获取歌单中的音乐列表
     */
    @GET("playlist/music/list")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getMusicList(@QueryMap Map<String, String> param);

    /**
     * 删除歌单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("playlist/delete")
    Call<ResponseBody> deletePlayList(@Query("id") String id);


    /**
     * 添加音乐到歌单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("playlist/music/add")
    Call<ResponseBody> addMusicToPlayList(@Body RequestBody params);

    /**
     * 从歌单中删除音乐
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("playlist/music/remove")
    Call<ResponseBody> removeMusicFromPlayList(@Body RequestBody params);

    /**
     * 添加音乐到收藏夹
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("playlist/favorite/music/add")
    Call<ResponseBody> addMusicToFavorite(@Body RequestBody params);

    /**
     * 从收藏夹中删除音乐
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("playlist/favorite/music/remove")
    Call<ResponseBody> removeMusicFromFavorite(@Body RequestBody params);


    /**
     * 更新音乐
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("music/update")
    Call<ResponseBody> updateMusic(@Body RequestBody params);

    /**
     * 获取音乐详情
     */
    @GET("music/detail")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getMusicDetail(@QueryMap Map<String, Long> param);

    /**
     * 获取我的创作列表
     */
    @GET("my/creations")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getCreationsList(@QueryMap Map<String, String> param);


    /**
     * 获取新歌榜单列表
     */
    @GET("chart/new")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getChartNewList(@QueryMap Map<String, String> param);

    /**
     * 获取热歌榜单列表
     */
    @GET("chart/hot")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getChartHotList(@QueryMap Map<String, String> param);


    /**
     * 获取推荐音乐列表
     */
    @GET("recommendation/music/list")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getRecommendMusicList(@QueryMap Map<String, String> param);

    /**
     * 获取乐库搜索列表
     */
    @GET("music/search")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getMusicSearchList(@QueryMap Map<String, String> param);

    /**
     * 添加歌曲评论
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("comment/add")
    Call<ResponseBody> addComment(@Body RequestBody params);

    /**
     * 评论点赞
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("comment/like")
    Call<ResponseBody> likeComment(@Query("commentId") String commentId);

    /**
     * 评论取消点赞
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("comment/unlike")
    Call<ResponseBody> unlikeComment(@Query("commentId") String commentId);

    /**
     * 获取评论列表
     */
    @GET("comment/page")
    @Headers({HEADER_MUSIC_HOST})
    Call<ResponseBody> getCommentList(@QueryMap Map<String, String> param);

    /**
     * 删除评论
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("comment/delete")
    Call<ResponseBody> deleteComment(@Query("commentId") String commentId);


    /**
     * 清除聊天气泡
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("lyrics/chat/history/clear")
    Call<ResponseBody> ClearSongChat(@Query("chatSessionId") String chatSessionId);

    /**
     * 新增播放记录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("play-record/add")
    Call<ResponseBody> addPlayRecord(@Body RequestBody params);

    /**
     * 更新播放记录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("play-record/update")
    Call<ResponseBody> updatePlayRecord(@Body RequestBody params);

    /**
     * 新增分享记录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", HEADER_MUSIC_HOST})
    @POST("share-record/add")
    Call<ResponseBody> addMusicShareRecord(@Body RequestBody params);

}
