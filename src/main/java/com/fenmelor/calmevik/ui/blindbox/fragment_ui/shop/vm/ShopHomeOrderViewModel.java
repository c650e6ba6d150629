/*
 * Shares one observable order search string and has no other behavior.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseViewModel;

public class ShopHomeOrderViewModel extends BaseViewModel {

    public MutableLiveData<String> queryName =  new MutableLiveData<>();
}
