/*
 * Gives typed access to the twenty-four required views of the include_audio_assistant layout: two
 * Buttons, nine LinearLayouts, five Switches and eight TextViews. They are held in public final
 * fields beside a private LinearLayout root. Either inflate overload builds the tree from that
 * layout and passes its root to bind. bind finds each view by id among the root's descendants and
 * builds an instance only when all are found; otherwise it throws for the first missing id.
 * Instances hold no other state, and nothing is reassigned after the private constructor runs.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class IncludeAudioAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartPut;

  @NonNull
  public final Button btnStopPut;

  /**
   * Each of the nine LinearLayout fields, this one through llVoiceTranslationModelInser, needs the
   * view at its id to be a LinearLayout or a subclass; bind rejects any other type with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llAiTranscriptionModel;

  @NonNull
  public final LinearLayout llAiTranscriptionModelInser;

  @NonNull
  public final LinearLayout llSpeakTranslatingModel;

  @NonNull
  public final LinearLayout llSpeakTranslatingModelInser;

  @NonNull
  public final LinearLayout llSpeakTranslationModel;

  @NonNull
  public final LinearLayout llSpeakTranslationModelInser;

  @NonNull
  public final LinearLayout llVoiceAssistantModel;

  @NonNull
  public final LinearLayout llVoiceTranslationModel;

  @NonNull
  public final LinearLayout llVoiceTranslationModelInser;

  /**
   * The five Switch fields are typed android.widget.Switch, so the views at these ids must be that
   * class or a subclass; an androidx SwitchCompat does not qualify, since it extends
   * CompoundButton directly.
   */
  @NonNull
  public final Switch switchAiTranscription;

  @NonNull
  public final Switch switchSpeakTranslating;

  @NonNull
  public final Switch switchSpeakTranslation;

  @NonNull
  public final Switch switchVoiceAssistant;

  @NonNull
  public final Switch switchVoiceTranslation;

  @NonNull
  public final TextView tvAiTranscription;

  @NonNull
  public final TextView tvAiTranscriptionText;

  @NonNull
  public final TextView tvEnterTranslate;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvSpeakTranslatingText;

  @NonNull
  public final TextView tvSpeakTranslationText;

  @NonNull
  public final TextView tvVoiceAssistantText;

  @NonNull
  public final TextView tvVoiceTranslationText;

  /**
   * Takes the root first and then the views in the same order bind passes them; several parameters
   * share a type, so swapping two of the same type would still compile and would bind the wrong
   * views.
   */
  private IncludeAudioAssistantBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartPut,
      @NonNull Button btnStopPut, @NonNull LinearLayout llAiTranscriptionModel,
      @NonNull LinearLayout llAiTranscriptionModelInser,
      @NonNull LinearLayout llSpeakTranslatingModel,
      @NonNull LinearLayout llSpeakTranslatingModelInser,
      @NonNull LinearLayout llSpeakTranslationModel,
      @NonNull LinearLayout llSpeakTranslationModelInser,
      @NonNull LinearLayout llVoiceAssistantModel, @NonNull LinearLayout llVoiceTranslationModel,
      @NonNull LinearLayout llVoiceTranslationModelInser, @NonNull Switch switchAiTranscription,
      @NonNull Switch switchSpeakTranslating, @NonNull Switch switchSpeakTranslation,
      @NonNull Switch switchVoiceAssistant, @NonNull Switch switchVoiceTranslation,
      @NonNull TextView tvAiTranscription, @NonNull TextView tvAiTranscriptionText,
      @NonNull TextView tvEnterTranslate, @NonNull TextView tvLanguageName,
      @NonNull TextView tvSpeakTranslatingText, @NonNull TextView tvSpeakTranslationText,
      @NonNull TextView tvVoiceAssistantText, @NonNull TextView tvVoiceTranslationText) {
    this.rootView = rootView;
    this.btnStartPut = btnStartPut;
    this.btnStopPut = btnStopPut;
    this.llAiTranscriptionModel = llAiTranscriptionModel;
    this.llAiTranscriptionModelInser = llAiTranscriptionModelInser;
    this.llSpeakTranslatingModel = llSpeakTranslatingModel;
    this.llSpeakTranslatingModelInser = llSpeakTranslatingModelInser;
    this.llSpeakTranslationModel = llSpeakTranslationModel;
    this.llSpeakTranslationModelInser = llSpeakTranslationModelInser;
    this.llVoiceAssistantModel = llVoiceAssistantModel;
    this.llVoiceTranslationModel = llVoiceTranslationModel;
    this.llVoiceTranslationModelInser = llVoiceTranslationModelInser;
    this.switchAiTranscription = switchAiTranscription;
    this.switchSpeakTranslating = switchSpeakTranslating;
    this.switchSpeakTranslation = switchSpeakTranslation;
    this.switchVoiceAssistant = switchVoiceAssistant;
    this.switchVoiceTranslation = switchVoiceTranslation;
    this.tvAiTranscription = tvAiTranscription;
    this.tvAiTranscriptionText = tvAiTranscriptionText;
    this.tvEnterTranslate = tvEnterTranslate;
    this.tvLanguageName = tvLanguageName;
    this.tvSpeakTranslatingText = tvSpeakTranslatingText;
    this.tvSpeakTranslationText = tvSpeakTranslationText;
    this.tvVoiceAssistantText = tvVoiceAssistantText;
    this.tvVoiceTranslationText = tvVoiceTranslationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params generated from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true, the root is added
    // afterward with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_audio_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static IncludeAudioAssistantBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    // Twenty-four lookups follow, in the same order as the constructor's parameters; if several
    // ids are absent only the earliest is reported, so with tv_language_name and
    // switch_voice_assistant both gone the message names switch_voice_assistant.
    missingId: {
      id = R.id.btn_start_put;
      // If rootView is not a ViewGroup, the descendant search returns null here, so btn_start_put
      // is reported whatever the layout contains.
      Button btnStartPut = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPut == null) {
        break missingId;
      }

      id = R.id.btn_stop_put;
      Button btnStopPut = ViewBindings.findChildViewById(rootView, id);
      if (btnStopPut == null) {
        break missingId;
      }

      id = R.id.ll_ai_transcription_model;
      LinearLayout llAiTranscriptionModel = ViewBindings.findChildViewById(rootView, id);
      if (llAiTranscriptionModel == null) {
        break missingId;
      }

      id = R.id.ll_ai_transcription_model_inser;
      // This id is searched from rootView, not inside llAiTranscriptionModel, so it need not be
      // nested in that container; it only has to lie somewhere below the root.
      LinearLayout llAiTranscriptionModelInser = ViewBindings.findChildViewById(rootView, id);
      if (llAiTranscriptionModelInser == null) {
        break missingId;
      }

      id = R.id.ll_speak_translating_model;
      LinearLayout llSpeakTranslatingModel = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakTranslatingModel == null) {
        break missingId;
      }

      id = R.id.ll_speak_translating_model_inser;
      LinearLayout llSpeakTranslatingModelInser = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakTranslatingModelInser == null) {
        break missingId;
      }

      id = R.id.ll_speak_translation_model;
      LinearLayout llSpeakTranslationModel = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakTranslationModel == null) {
        break missingId;
      }

      id = R.id.ll_speak_translation_model_inser;
      LinearLayout llSpeakTranslationModelInser = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakTranslationModelInser == null) {
        break missingId;
      }

      id = R.id.ll_voice_assistant_model;
      LinearLayout llVoiceAssistantModel = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceAssistantModel == null) {
        break missingId;
      }

      id = R.id.ll_voice_translation_model;
      LinearLayout llVoiceTranslationModel = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceTranslationModel == null) {
        break missingId;
      }

      id = R.id.ll_voice_translation_model_inser;
      LinearLayout llVoiceTranslationModelInser = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceTranslationModelInser == null) {
        break missingId;
      }

      id = R.id.switch_ai_transcription;
      // The Switch type is inferred from the variable, so a view of another type at this id throws
      // ClassCastException on this line rather than taking the missing-id path.
      Switch switchAiTranscription = ViewBindings.findChildViewById(rootView, id);
      if (switchAiTranscription == null) {
        break missingId;
      }

      id = R.id.switch_speak_translating;
      Switch switchSpeakTranslating = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeakTranslating == null) {
        break missingId;
      }

      id = R.id.switch_speak_translation;
      Switch switchSpeakTranslation = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeakTranslation == null) {
        break missingId;
      }

      id = R.id.switch_voice_assistant;
      Switch switchVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (switchVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.switch_voice_translation;
      Switch switchVoiceTranslation = ViewBindings.findChildViewById(rootView, id);
      if (switchVoiceTranslation == null) {
        break missingId;
      }

      id = R.id.tv_ai_transcription;
      TextView tvAiTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTranscription == null) {
        break missingId;
      }

      id = R.id.tv_ai_transcription_text;
      TextView tvAiTranscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTranscriptionText == null) {
        break missingId;
      }

      id = R.id.tv_enter_translate;
      TextView tvEnterTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTranslate == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_speak_translating_text;
      TextView tvSpeakTranslatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakTranslatingText == null) {
        break missingId;
      }

      id = R.id.tv_speak_translation_text;
      TextView tvSpeakTranslationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakTranslationText == null) {
        break missingId;
      }

      id = R.id.tv_voice_assistant_text;
      TextView tvVoiceAssistantText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAssistantText == null) {
        break missingId;
      }

      id = R.id.tv_voice_translation_text;
      TextView tvVoiceTranslationText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTranslationText == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView happens only after all twenty-four lookups succeed, so a
      // root of another type fails here with ClassCastException, not with the missing-view
      // message.
      return new IncludeAudioAssistantBinding((LinearLayout) rootView, btnStartPut, btnStopPut,
          llAiTranscriptionModel, llAiTranscriptionModelInser, llSpeakTranslatingModel,
          llSpeakTranslatingModelInser, llSpeakTranslationModel, llSpeakTranslationModelInser,
          llVoiceAssistantModel, llVoiceTranslationModel, llVoiceTranslationModelInser,
          switchAiTranscription, switchSpeakTranslating, switchSpeakTranslation,
          switchVoiceAssistant, switchVoiceTranslation, tvAiTranscription, tvAiTranscriptionText,
          tvEnterTranslate, tvLanguageName, tvSpeakTranslatingText, tvSpeakTranslationText,
          tvVoiceAssistantText, tvVoiceTranslationText);
    }
    // getResourceName turns the failed id into package:type/entry text, for example ending in
    // id/tv_enter_translate when that view is the first absent; it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
