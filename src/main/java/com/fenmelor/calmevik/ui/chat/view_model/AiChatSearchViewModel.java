/*
 * Holds one bindable Integer, ivDeleteVisibility, for a data-bound layout to observe.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class AiChatSearchViewModel extends ViewModel {

    public ObservableField<Integer> ivDeleteVisibility = new ObservableField<>();

}
