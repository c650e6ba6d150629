/*
 * Holds a single data-binding field, ivDeleteVisibility, with no logic of its own.
 */
package com.calmevik.galaxy.ui.chat.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class AiChatSearchViewModel extends ViewModel {
    public ObservableField<Integer> ivDeleteVisibility = new ObservableField<>();
}
