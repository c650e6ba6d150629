/*
 * Holds the pay type choice for the order confirm screen as an observable value that starts at 2.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage;

import androidx.databinding.ObservableField;

import com.calmevik.common.base.BaseViewModel;

public class BoxOrderConfirmViewModel extends BaseViewModel {

    public ObservableField<Integer> payTypeChecked = new ObservableField<>(2);

}
