package com.fenmelor.calmevik;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.base.ShareMessage;

/**
 * Kept in MyApplication's ViewModelStore, so screens hand ShareMessages to each other through it.
 */
public class ShareViewModel extends ViewModel {

    private final MutableLiveData<ShareMessage> shareMessage = new MutableLiveData<>();

    public MutableLiveData<ShareMessage> getShareMessage() {
        return shareMessage;
    }
}
