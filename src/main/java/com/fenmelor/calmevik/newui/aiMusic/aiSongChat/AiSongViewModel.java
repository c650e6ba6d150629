/*
 * Wraps the song chat's network calls as ViewModel methods that publish their results through
 * public LiveData fields for the screen to observe. Each method hands its input to a static
 * RetrofitRequest call, together with the expected result class and an anonymous ResultHandler
 * built on the application instance. In onResult the response code is checked: success sets the
 * matching LiveData, and anything else shows the server message as a toast. Every onBeforeResult
 * and onAfterFailure hook is empty, so a transport failure changes no LiveData and observers hear
 * nothing. getPoint alone goes through the galaxy module's RetrofitRequest and application instead
 * of this package's.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AiMusicFileResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.PointsHomeResult;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AiSongViewModel extends BaseDidoViewModel {
    /**
     * Holds the first suggestion's prompt text from getSongPrompt. The failure field below it is
     * set only when that call returns a non-200 code.
     */
    public MutableLiveData<String> mPromptLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mPromptFailureLiveData = new MutableLiveData<>();

    /**
     * Each of these lists is posted whole from the server's data and replaced, not merged, on
     * every successful call. It stays unchanged when the server sends null data.
     */
    public MutableLiveData<List<SongInspirationDataBean.DataBean>> mPromptLiveDataList = new MutableLiveData<>();
    public MutableLiveData<List<MusicalStyleDataBean.DataBean>> mMusicalStyleLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SongModelDataBean.DataBean>> mModelLiveData = new MutableLiveData<>();
    /**
     * These creation and clear flags are only ever set to true, once per successful call. A
     * rejected request shows a toast and leaves the flag untouched, so observers see success
     * events only.
     */
    public MutableLiveData<Boolean> mCreationLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> mLyricsCreationLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mTaskCreationLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mPicCreationLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mExpansionCreationLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mClearChatLiveData = new MutableLiveData<>();

    /**
     * Points data is posted as returned, even when getData is null, because getPoint does no null
     * check.
     */
    public MutableLiveData<PointsHomeResult.DataBean> mCreationPointsData = new MutableLiveData<>();
    public MutableLiveData<String> mSongUrlData = new MutableLiveData<>();

    public MutableLiveData<MusicDetailsResult.DataBean> mMusicDetail = new MutableLiveData<>();


    /**
     * Fetches song inspirations. With code 200 and a non-null list, the first item's prompt text
     * is set before the full list, so an observer of the list can already read the prompt. An
     * empty list still posts the list but leaves the prompt unchanged, and null data posts
     * nothing.
     */
    public void getSongPrompt() {


        RetrofitRequest.getSongPrompt(SongInspirationDataBean.class, new RetrofitRequest.ResultHandler<SongInspirationDataBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(SongInspirationDataBean result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        if (!result.getData().isEmpty()) {
                            mPromptLiveData.setValue(result.getData().get(0).getPromptText());
                        }
                        mPromptLiveDataList.setValue(result.getData());
                    }
                } else {
                    // The empty string only signals that the call was rejected; the reason goes to
                    // the toast.
                    mPromptFailureLiveData.setValue("");
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }


    /**
     * The params map is forwarded unchanged and is not checked here.
     */
    public void getMusicalStyle(Map<String, String> params) {


        RetrofitRequest.getMusicalStyle(params, MusicalStyleDataBean.class, new RetrofitRequest.ResultHandler<MusicalStyleDataBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(MusicalStyleDataBean result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        mMusicalStyleLiveData.setValue(result.getData());
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    public void getSongModel() {


        RetrofitRequest.getSongModel(SongModelDataBean.class, new RetrofitRequest.ResultHandler<SongModelDataBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(SongModelDataBean result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        mModelLiveData.setValue(result.getData());
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    public void creationSong(CreationSongRequest request) {


        RetrofitRequest.creationSong(request, CreationSongResult.class, new RetrofitRequest.ResultHandler<CreationSongResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreationSongResult result) {
                // getCode is compared as an object here, unlike the int comparison in
                // getSongPrompt, so a null code would throw at equals. getSongUrl and
                // getMusicDetail put the constant first and treat a null code as failure.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mCreationLiveData.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * The lyrics, picture, task and expansion variants below follow the same shape as
     * creationSong. They differ only in request type, endpoint and the flag they set.
     */
    public void lyricsCreationSong(LyricsCreationSongRequest request) {


        RetrofitRequest.lyricsCreationSong(request, CreationSongResult.class, new RetrofitRequest.ResultHandler<CreationSongResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreationSongResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mLyricsCreationLiveData.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void PicCreationSong(PicCreationSongRequest request) {
        RetrofitRequest.PicCreationSong(request, CreationSongResult.class, new RetrofitRequest.ResultHandler<CreationSongResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreationSongResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mPicCreationLiveData.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void taskCreationSong(TaskCreationSongRequest request) {

        RetrofitRequest.taskCreationSong(request, CreationSongResult.class, new RetrofitRequest.ResultHandler<CreationSongResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreationSongResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mTaskCreationLiveData.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void ExpansionSong(ExpansionSongRequest request) {

        RetrofitRequest.ExpansionSong(request, CreationSongResult.class, new RetrofitRequest.ResultHandler<CreationSongResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreationSongResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mExpansionCreationLiveData.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }


    /**
     * Sends a plain String instead of a request object and reuses CreationSongResult for the
     * reply; success sets mClearChatLiveData to true.
     */
    public void ClearSongChat(String request) {

        RetrofitRequest.ClearSongChat(request, CreationSongResult.class, new RetrofitRequest.ResultHandler<CreationSongResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreationSongResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mClearChatLiveData.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Uses the galaxy module's client with that module's application instance and its own
     * ResultHandler type. Code handling is the same as elsewhere: 200 posts the data, and anything
     * else shows a toast.
     */
    public void getPoint() {

        com.calmevik.galaxy.network.RetrofitRequest.getPoint(PointsHomeResult.class, new com.calmevik.galaxy.network.RetrofitRequest.ResultHandler<PointsHomeResult>(com.calmevik.galaxy.MyApplication.getInstance()) {
            @Override
            public void onResult(PointsHomeResult result) {
                if (result.getCode() == 200) {
                    mCreationPointsData.setValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }


    /**
     * Uploads the file at pathUrl along with params and, on success, posts the file path the
     * server returns. new File throws NullPointerException for a null pathUrl before any request
     * starts. A success response with null data would throw when getFilePath is read.
     */
    public void getSongUrl(Map<String, String> params, String pathUrl) {
        RetrofitRequest.musicFileUpload(params, new File(pathUrl), AiMusicFileResult.class, new RetrofitRequest.ResultHandler<AiMusicFileResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiMusicFileResult commonResult) {
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    LogUtil.d("commonResult" + commonResult);
                    mSongUrlData.setValue(commonResult.getData().getFilePath());
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }


    /**
     * Fetches one song's details with Long-valued params and posts the detail data without a null
     * check.
     */
    public void getMusicDetail(Map<String, Long> params) {

        RetrofitRequest.getMusicDetail(params, MusicDetailsResult.class, new RetrofitRequest.ResultHandler<MusicDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MusicDetailsResult commonResult) {
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    LogUtil.d("commonResult" + commonResult);
                    mMusicDetail.setValue(commonResult.getData());
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
