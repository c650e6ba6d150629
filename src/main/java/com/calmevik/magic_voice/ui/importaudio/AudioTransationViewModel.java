/*
 * Loads the paged list of note records for the audio transcription list and deletes single
 * records. getPageData fetches one page through RetrofitRequest and hands it both to the base
 * paging list and to contentList. Failures go to the base onDataFail. A successful delete is
 * published as a pair of success and the deleted record, so an observer can remove that record
 * from its list.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.NoteRequestBody;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.util.Constant;

import java.util.List;
import java.util.Objects;

public class AudioTransationViewModel extends BaseDidoViewModel {
    public final MutableLiveData<List<NoteResult.DataDTO.RecordsDTO>> contentList = new MutableLiveData<>();
    public final MutableResult<String> emptyText = new MutableResult<>();
    public MutableResult<Pair<Boolean,NoteResult.DataDTO.RecordsDTO>> deleteResultLivaData = new MutableResult<>();

    @Override
    public void getPageData(int index) {
        // The base class handles paging bookkeeping first, and then the page is requested.
        // pageSize comes from BaseDidoViewModel.
        super.getPageData(index);
        getAudioList(index);
    }


    private void getAudioList(int pageCurrent) {
        RetrofitRequest.getNoteList(2, new NoteRequestBody(pageCurrent, pageSize), NoteResult.class, new RetrofitRequest.ResultHandler<NoteResult>() {
            @Override
            public void onResult(NoteResult result) {
                // Only a response code equal to NETWORK_RESULT_OK counts as data. Any other code
                // is treated like a network failure.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<NoteResult.DataDTO.RecordsDTO> records = result.getData().getRecords();
                    // The records go to the base paging list before contentList observers are
                    // notified.
                    setCommonList(records);
                    contentList.setValue(records);
                } else {
                    onDataFail();
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }

    public void deleteNote(NoteResult.DataDTO.RecordsDTO data) {
        RetrofitRequest.deleteNote(data.getId(), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {
            @Override
            public void onResult(BaseCommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // The pair carries the deleted record itself, so the observer knows which item
                    // to remove without a lookup.
                    deleteResultLivaData.setValue(new Pair<>(true, data));
                } else {
                    // A non-OK code shows the server's message and publishes nothing. A network
                    // failure below is silent.
                    ToastUtils.show(result.getMessage());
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
