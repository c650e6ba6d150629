/*
 * Holds two LiveData lists of call record content entries, one for recorded content and one for
 * translated content, for observers to share; the class has no methods of its own.
 */
package com.fenmelor.calmevik.ui.recorder;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.network.request.InsertRecorderContentRequest;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.List;

public class CallingRecordingViewModel extends BaseDidoViewModel {

    public MutableLiveData<List<InsertRecorderContentRequest.CallRecordContentListDTO>> callRecordContentListDTOMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<InsertRecorderContentRequest.CallRecordContentListDTO>> callRecordTranslateContentListDTOMutableLiveData = new MutableLiveData<>();


}
