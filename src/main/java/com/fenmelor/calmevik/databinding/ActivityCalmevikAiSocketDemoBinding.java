/*
 * Gives the socket demo screen typed access to its controls. inflate builds the layout tree
 * without letting the inflater attach it, then bind resolves thirty child ids one by one and
 * passes them to a private constructor. The lookups run in a fixed order inside a labelled block.
 * The first null breaks out with id still holding that view's id, and the code after the block
 * turns it into an exception message. A call to bind therefore either returns a binding with all
 * thirty fields set or throws, never a partial result.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Binds activity_calmevik_ai_socket_demo: fourteen buttons, seven text inputs, a log ScrollView and
 * eight status TextViews, all required. The binding only holds references; it registers no
 * listeners and reads no input.
 */
public final class ActivityCalmevikAiSocketDemoBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups all list the views sorted by id name: btn_,
   * then et_, sv_ and tv_, each group alphabetical. Keeping the three lists aligned is what lets a
   * new view be slotted in without mismatching the positional constructor call.
   */
  @NonNull
  public final Button btnApplySocketUrl;

  @NonNull
  public final Button btnAudioSwitch;

  @NonNull
  public final Button btnClearLog;

  @NonNull
  public final Button btnEndCall;

  @NonNull
  public final Button btnInterrupt;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final Button btnRegenerate;

  @NonNull
  public final Button btnSendDeepThink;

  @NonNull
  public final Button btnSendPrivate;

  @NonNull
  public final Button btnSendText;

  @NonNull
  public final Button btnStartCall;

  @NonNull
  public final Button btnStartReadAloud;

  @NonNull
  public final Button btnStopReadAloud;

  @NonNull
  public final Button btnStopText;

  /**
   * bind reads no text from these inputs and applies no validation; the fields hold whatever views
   * the layout defines.
   */
  @NonNull
  public final EditText etImageUrl;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etReadMessageId;

  @NonNull
  public final EditText etReadSpeed;

  @NonNull
  public final EditText etReplyVoiceId;

  @NonNull
  public final EditText etSocketUrl;

  @NonNull
  public final EditText etVoiceMode;

  @NonNull
  public final ScrollView svLog;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvReadAloudState;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSocketState;

  @NonNull
  public final TextView tvThinking;

  @NonNull
  public final TextView tvTranscript;

  @NonNull
  public final TextView tvVoiceState;

  /**
   * The constructor is private, so bind is the only way to build an instance. It takes thirty-one
   * positional parameters, many sharing a type. Swapping two Buttons or two EditTexts compiles
   * without error yet binds the wrong views, so the call in bind must follow this exact order.
   */
  private ActivityCalmevikAiSocketDemoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplySocketUrl, @NonNull Button btnAudioSwitch,
      @NonNull Button btnClearLog, @NonNull Button btnEndCall, @NonNull Button btnInterrupt,
      @NonNull Button btnReconnect, @NonNull Button btnRegenerate,
      @NonNull Button btnSendDeepThink, @NonNull Button btnSendPrivate,
      @NonNull Button btnSendText, @NonNull Button btnStartCall,
      @NonNull Button btnStartReadAloud, @NonNull Button btnStopReadAloud,
      @NonNull Button btnStopText, @NonNull EditText etImageUrl, @NonNull EditText etInput,
      @NonNull EditText etReadMessageId, @NonNull EditText etReadSpeed,
      @NonNull EditText etReplyVoiceId, @NonNull EditText etSocketUrl,
      @NonNull EditText etVoiceMode, @NonNull ScrollView svLog, @NonNull TextView tvConversation,
      @NonNull TextView tvLog, @NonNull TextView tvReadAloudState, @NonNull TextView tvReply,
      @NonNull TextView tvSocketState, @NonNull TextView tvThinking,
      @NonNull TextView tvTranscript, @NonNull TextView tvVoiceState) {
    // These are plain assignments with no null checks; the constructor relies on bind having
    // rejected every null before calling it.
    this.rootView = rootView;
    this.btnApplySocketUrl = btnApplySocketUrl;
    this.btnAudioSwitch = btnAudioSwitch;
    this.btnClearLog = btnClearLog;
    this.btnEndCall = btnEndCall;
    this.btnInterrupt = btnInterrupt;
    this.btnReconnect = btnReconnect;
    this.btnRegenerate = btnRegenerate;
    this.btnSendDeepThink = btnSendDeepThink;
    this.btnSendPrivate = btnSendPrivate;
    this.btnSendText = btnSendText;
    this.btnStartCall = btnStartCall;
    this.btnStartReadAloud = btnStartReadAloud;
    this.btnStopReadAloud = btnStopReadAloud;
    this.btnStopText = btnStopText;
    this.etImageUrl = etImageUrl;
    this.etInput = etInput;
    this.etReadMessageId = etReadMessageId;
    this.etReadSpeed = etReadSpeed;
    this.etReplyVoiceId = etReplyVoiceId;
    this.etSocketUrl = etSocketUrl;
    this.etVoiceMode = etVoiceMode;
    this.svLog = svLog;
    this.tvConversation = tvConversation;
    this.tvLog = tvLog;
    this.tvReadAloudState = tvReadAloudState;
    this.tvReply = tvReply;
    this.tvSocketState = tvSocketState;
    this.tvThinking = tvThinking;
    this.tvTranscript = tvTranscript;
    this.tvVoiceState = tvVoiceState;
  }

  /**
   * Returns the same root on every call. The return type is narrowed from View to LinearLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalmevikAiSocketDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate layout params from, so the
    // root's layout_ attributes from XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalmevikAiSocketDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the inflated root, not parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_calmevik_ai_socket_demo, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalmevikAiSocketDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_apply_socket_url;
      // findChildViewById infers its return type from the local variable. A view with this id that
      // is not a Button therefore fails with ClassCastException rather than the missing-view
      // message.
      Button btnApplySocketUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySocketUrl == null) {
        break missingId;
      }

      id = R.id.btn_audio_switch;
      Button btnAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSwitch == null) {
        break missingId;
      }

      id = R.id.btn_clear_log;
      Button btnClearLog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLog == null) {
        break missingId;
      }

      id = R.id.btn_end_call;
      Button btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btn_interrupt;
      Button btnInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (btnInterrupt == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      Button btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.btn_regenerate;
      Button btnRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerate == null) {
        break missingId;
      }

      id = R.id.btn_send_deep_think;
      Button btnSendDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDeepThink == null) {
        break missingId;
      }

      id = R.id.btn_send_private;
      Button btnSendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPrivate == null) {
        break missingId;
      }

      id = R.id.btn_send_text;
      Button btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }

      id = R.id.btn_start_call;
      Button btnStartCall = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCall == null) {
        break missingId;
      }

      id = R.id.btn_start_read_aloud;
      Button btnStartReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (btnStartReadAloud == null) {
        break missingId;
      }

      id = R.id.btn_stop_read_aloud;
      Button btnStopReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (btnStopReadAloud == null) {
        break missingId;
      }

      id = R.id.btn_stop_text;
      Button btnStopText = ViewBindings.findChildViewById(rootView, id);
      if (btnStopText == null) {
        break missingId;
      }

      id = R.id.et_image_url;
      EditText etImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (etImageUrl == null) {
        break missingId;
      }

      // Example: suppose every button and et_image_url are found but et_input is not. id then
      // equals R.id.et_input at the break, the remaining fourteen lookups are skipped, and the
      // exception names et_input.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_read_message_id;
      EditText etReadMessageId = ViewBindings.findChildViewById(rootView, id);
      if (etReadMessageId == null) {
        break missingId;
      }

      id = R.id.et_read_speed;
      EditText etReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etReadSpeed == null) {
        break missingId;
      }

      id = R.id.et_reply_voice_id;
      EditText etReplyVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (etReplyVoiceId == null) {
        break missingId;
      }

      id = R.id.et_socket_url;
      EditText etSocketUrl = ViewBindings.findChildViewById(rootView, id);
      if (etSocketUrl == null) {
        break missingId;
      }

      id = R.id.et_voice_mode;
      EditText etVoiceMode = ViewBindings.findChildViewById(rootView, id);
      if (etVoiceMode == null) {
        break missingId;
      }

      // sv_log is the only ScrollView lookup. It sits between the inputs and the TextViews because
      // the ids are resolved in sorted order. It is a separate id from tv_log, so both must exist.
      id = R.id.sv_log;
      ScrollView svLog = ViewBindings.findChildViewById(rootView, id);
      if (svLog == null) {
        break missingId;
      }

      // The eight status TextViews come last, so a layout missing one of them still runs all
      // twenty-two earlier lookups before failing.
      id = R.id.tv_conversation;
      TextView tvConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_state;
      TextView tvReadAloudState = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAloudState == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_socket_state;
      TextView tvSocketState = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketState == null) {
        break missingId;
      }

      id = R.id.tv_thinking;
      TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvThinking == null) {
        break missingId;
      }

      id = R.id.tv_transcript;
      TextView tvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscript == null) {
        break missingId;
      }

      // This is the final lookup. If tv_voice_state alone is missing, twenty-nine views were
      // already found and are discarded when the exception is thrown.
      id = R.id.tv_voice_state;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      // This is reached only when all thirty lookups succeeded. The LinearLayout cast is the last
      // check, so a root of another type raises ClassCastException instead of the missing-view
      // message.
      return new ActivityCalmevikAiSocketDemoBinding((LinearLayout) rootView, btnApplySocketUrl,
          btnAudioSwitch, btnClearLog, btnEndCall, btnInterrupt, btnReconnect, btnRegenerate,
          btnSendDeepThink, btnSendPrivate, btnSendText, btnStartCall, btnStartReadAloud,
          btnStopReadAloud, btnStopText, etImageUrl, etInput, etReadMessageId, etReadSpeed,
          etReplyVoiceId, etSocketUrl, etVoiceMode, svLog, tvConversation, tvLog, tvReadAloudState,
          tvReply, tvSocketState, tvThinking, tvTranscript, tvVoiceState);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // for example com.fenmelor.calmevik:id/tv_log.
    String missingId = rootView.getResources().getResourceName(id);
    // It is thrown as an unchecked NullPointerException, so it propagates out of bind and out of
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
