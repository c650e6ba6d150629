/*
 * Holds four bindable selection flags for the chat screen's icons and labels; each stays null
 * until a caller sets it.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class ChatViewModel extends ViewModel {
    public ObservableField<Boolean> ivChatSelected = new ObservableField<>();
    public ObservableField<Boolean> ivRecommendCourse = new ObservableField<>();
    public ObservableField<Boolean> txtAiChatSelected = new ObservableField<>();
    public ObservableField<Boolean> txtMineDynamicSelected = new ObservableField<>();
}
