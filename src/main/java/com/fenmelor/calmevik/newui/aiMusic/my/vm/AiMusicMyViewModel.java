/*
 * ViewModel holding one observable count, createNumLiveData, with no requests or logic of its own.
 */
package com.fenmelor.calmevik.newui.aiMusic.my.vm;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseViewModel;

public class AiMusicMyViewModel extends BaseViewModel {

    public MutableLiveData<Integer> createNumLiveData = new MutableLiveData<>();
}
