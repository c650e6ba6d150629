/*
 * Holds left and right ringing flags, both starting true, and derives a combined flag that is true
 * when either is on: left false and right true gives true.
 */
package com.fenmelor.calmevik.ui.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseViewModel;

/**
 * 查找我的耳机
 */
public class SearchEarphoneFrgViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> leftOn = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> rightOn = new MutableLiveData<>(true);
    private final MediatorLiveData<Boolean> totalOn;

    public SearchEarphoneFrgViewModel() {
        totalOn = new MediatorLiveData<>();
        totalOn.addSource(leftOn, i -> calculateValue(i, rightOn.getValue()));
        totalOn.addSource(rightOn, i -> calculateValue(leftOn.getValue(), i));
    }

    public LiveData<Boolean> getTotalOnLD() {
        return totalOn;
    }

    private void calculateValue(Boolean left, Boolean right) {
        // The mediator listens to its sources only while observed, so its value stays null until
        // an observer attaches.
        totalOn.setValue(left || right);
    }

}
