/*
 * Backs the note detail screen: it saves a rendered bitmap to the album and edits or deletes the
 * note on the server. Outcomes reach the UI through toastMsg (composed text), toastMsgRes (string
 * resource ids) and finishResult, which tells the screen whether to close. A successful edit or
 * delete also posts a MessageWrap with the affected record through EventBusUtil, so other
 * subscribers receive the change. Image saving runs on the io scheduler and is handed to register,
 * while the network calls use RetrofitRequest handlers.
 */
package com.calmevik.magic_voice.ui.home.view_model;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.CommonUserManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.MessageWrap;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.NoteRequestBody;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.util.Constant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

public class MagicVoiceNoteViewModel extends BaseViewModel {

    public MutableResult<String> toastMsg = new MutableResult<>();
    public MutableResult<Integer> toastMsgRes = new MutableResult<>();
    /**
     * A true value asks the screen to close. Edit sets it from the caller's isFinish, and delete
     * always sets true.
     */
    public MutableResult<Boolean> finishResult = new MutableResult<>();

    /*保存bitmap至相册*/
    public void savePicture(Bitmap bitmap, String path) {
        // A null file from save2Album is turned into onError, so success and failure each map to
        // one toast resource on the main thread. The error's message itself is never shown.
        register(Observable.create(emitter -> {
            // Saves as JPEG at quality 100, the maximum, so the image is compressed as little as
            // JPEG allows.
            File file = ImageUtils.save2Album(bitmap, path, Bitmap.CompressFormat.JPEG, 100);
            if (file != null) {
                emitter.onNext(file);
                LogUtils.d("图片保存成功 = " + file.getAbsolutePath());

            } else {
                emitter.onError(new Throwable(MyApplication.getInstance().getString(R.string.voice_file_write_failed)));
                LogUtils.d("图片保存失败");
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            toastMsgRes.setValue(R.string.ai_voiceThome_16);
                        },
                        throwable ->
                                toastMsgRes.setValue(R.string.ai_voiceThome_17)
                ));

    }

    /**
     * 编辑笔记
     */
    public void editNote(Context context, NoteResult.DataDTO.RecordsDTO data, String title, String content, boolean
            isFinish) {
        // Keeps the record's id, original content and type, and takes the user id from
        // CommonUserManager; only the title and content change.
        NoteRequestBody noteRequestBody = new NoteRequestBody(data.getId(), CommonUserManager.getInstance().getUserId(),
                title, content, data.getOriginalContent(), data.getType());
        RetrofitRequest.ResultHandler<BaseCommonResult> resultHandler = new
                RetrofitRequest.ResultHandler<BaseCommonResult>() {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        // On success, the caller's record is updated in place, so anyone holding
                        // it sees the new title and content even before the event arrives.
                        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                            toastMsgRes.setValue(R.string.ai_voiceThome_16);
                            data.setTitle(title);
                            data.setContent(content);
                            finishResult.setValue(isFinish);
                            EventBusUtil.postMessage(new MessageWrap(9001, data));
                        } else {
                            // A non-OK code shows the failure text followed by the server message,
                            // while a transport failure stays silent and the screen stays open.
                            toastMsg.setValue(context.getString(R.string.ai_voiceThome_17) + " " + result.getMessage());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                };

        RetrofitRequest.addOrEditNote(noteRequestBody, BaseCommonResult.class, resultHandler);
    }

    /**
     * 删除笔记
     */
    public void deleteNote(NoteResult.DataDTO.RecordsDTO data) {
        RetrofitRequest.deleteNote(data.getId(), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {
            @Override
            public void onResult(BaseCommonResult result) {
                // Only an OK code shows the toast, closes the screen and posts the event. Any
                // other code, or a failure, leaves the screen as it is.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.ai_voiceTai_38);
                    finishResult.setValue(true);
                    EventBusUtil.postMessage(new MessageWrap(9002, data));
                }
            }

            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {
            }

        });

    }
}
