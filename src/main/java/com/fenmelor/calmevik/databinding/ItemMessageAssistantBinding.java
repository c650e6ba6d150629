/*
 * Binds the item_message_assistant layout, a LinearLayout root holding eleven children: an image,
 * two nested LinearLayouts, seven AppCompatTextViews and a plain View. inflate creates the tree
 * from the layout resource and delegates to bind. bind fetches the children one at a time in a
 * fixed order and stops at the first one missing. The private constructor runs only when all
 * eleven are found, so every public field is non-null on a returned binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ItemMessageAssistantBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivSongLoading;

	/**
	 * Typed as LinearLayout, so the view with this id must be a LinearLayout for the assignment in
	 * bind to succeed.
	 */
	@NonNull
	public final LinearLayout songAdjustLl;

	@NonNull
	public final AppCompatTextView songAdjustTv;

	@NonNull
	public final AppCompatTextView songStartTv;

	@NonNull
	public final LinearLayout songSupplementLl;

	@NonNull
	public final AppCompatTextView songSupplementTv;

	@NonNull
	public final AppCompatTextView songUseTv;

	@NonNull
	public final AppCompatTextView txtChatGptAnswer;

	@NonNull
	public final AppCompatTextView txtSongBg;

	@NonNull
	public final AppCompatTextView txtThinkingContent;

	/**
	 * Declared as plain View, so any widget type with this id is accepted.
	 */
	@NonNull
	public final View viewDivider;

	/**
	 * Private, so the only way to get an instance is through bind, which passes every view already
	 * checked for null.
	 */
	private ItemMessageAssistantBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView ivSongLoading, @NonNull LinearLayout songAdjustLl,
			@NonNull AppCompatTextView songAdjustTv, @NonNull AppCompatTextView songStartTv,
			@NonNull LinearLayout songSupplementLl, @NonNull AppCompatTextView songSupplementTv,
			@NonNull AppCompatTextView songUseTv, @NonNull AppCompatTextView txtChatGptAnswer,
			@NonNull AppCompatTextView txtSongBg, @NonNull AppCompatTextView txtThinkingContent,
			@NonNull View viewDivider) {
		this.rootView = rootView;
		this.ivSongLoading = ivSongLoading;
		this.songAdjustLl = songAdjustLl;
		this.songAdjustTv = songAdjustTv;
		this.songStartTv = songStartTv;
		this.songSupplementLl = songSupplementLl;
		this.songSupplementTv = songSupplementTv;
		this.songUseTv = songUseTv;
		this.txtChatGptAnswer = txtChatGptAnswer;
		this.txtSongBg = txtSongBg;
		this.txtThinkingContent = txtThinkingContent;
		this.viewDivider = viewDivider;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater, 
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only, and addView below attaches when asked, so
		// attachToParent true with a null parent fails there.
		View root = inflater.inflate(R.layout.item_message_assistant, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemMessageAssistantBinding bind(@NonNull View rootView) {
		int id;
		// As a worked case, if txt_song_bg is missing, the first eight lookups succeed, id equals
		// R.id.txt_song_bg at the break, and the last two lookups never run.
		missingId: {
			id = R.id.iv_song_loading;
			ImageView ivSongLoading = ViewBindings.findChildViewById(rootView, id);
			if (ivSongLoading == null) {
				break missingId;
			}

			id = R.id.song_adjust_ll;
			// findChildViewById returns whatever view has this id, so a different widget type
			// throws ClassCastException at this assignment rather than breaking out.
			LinearLayout songAdjustLl = ViewBindings.findChildViewById(rootView, id);
			if (songAdjustLl == null) {
				break missingId;
			}

			id = R.id.song_adjust_tv;
			AppCompatTextView songAdjustTv = ViewBindings.findChildViewById(rootView, id);
			if (songAdjustTv == null) {
				break missingId;
			}

			id = R.id.song_start_tv;
			AppCompatTextView songStartTv = ViewBindings.findChildViewById(rootView, id);
			if (songStartTv == null) {
				break missingId;
			}

			id = R.id.song_supplement_ll;
			LinearLayout songSupplementLl = ViewBindings.findChildViewById(rootView, id);
			if (songSupplementLl == null) {
				break missingId;
			}

			id = R.id.song_supplement_tv;
			AppCompatTextView songSupplementTv = ViewBindings.findChildViewById(rootView, id);
			if (songSupplementTv == null) {
				break missingId;
			}

			id = R.id.song_use_tv;
			AppCompatTextView songUseTv = ViewBindings.findChildViewById(rootView, id);
			if (songUseTv == null) {
				break missingId;
			}

			id = R.id.txt_chat_gpt_answer;
			AppCompatTextView txtChatGptAnswer = ViewBindings.findChildViewById(rootView, id);
			if (txtChatGptAnswer == null) {
				break missingId;
			}

			id = R.id.txt_song_bg;
			AppCompatTextView txtSongBg = ViewBindings.findChildViewById(rootView, id);
			if (txtSongBg == null) {
				break missingId;
			}

			id = R.id.txt_thinking_content;
			AppCompatTextView txtThinkingContent = ViewBindings.findChildViewById(rootView, id);
			if (txtThinkingContent == null) {
				break missingId;
			}

			id = R.id.view_divider;
			View viewDivider = ViewBindings.findChildViewById(rootView, id);
			if (viewDivider == null) {
				break missingId;
			}

			// Reached only after all eleven lookups succeed, and the cast also requires the root
			// itself to be a LinearLayout.
			return new ItemMessageAssistantBinding((LinearLayout) rootView, ivSongLoading,
					songAdjustLl, songAdjustTv, songStartTv, songSupplementLl, songSupplementTv,
					songUseTv, txtChatGptAnswer, txtSongBg, txtThinkingContent, viewDivider);
		}
		// The exception carries the full resource name of the first missing id, not the raw
		// integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
