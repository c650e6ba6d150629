/*
 * Holds data-binding state for the chat question input: Integer visibility values for the text
 * field and the two record images, plus the question text.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class AiChatGptRecordViewModel extends ViewModel {
    public ObservableField<Integer> etQuestionVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordGifVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordVisibility = new ObservableField<>();
    public ObservableField<String> etQuestion = new ObservableField<>();
}
