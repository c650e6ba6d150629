/*
 * Wraps the note-share dialog layout so callers get typed, non-null references to its views
 * instead of calling findViewById. Both inflate overloads inflate R.layout.dialog_note_share,
 * optionally add it to a parent, and then pass the root to bind. bind looks up each required child
 * by id in a fixed order. It builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException that names the first id it could not find. The root view itself is
 * not looked up by id but cast to FrameLayout, so the layout's outermost element must be a
 * FrameLayout.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.magic_voice.R;

import eightbitlab.com.blurview.BlurView;

/**
 * 笔记分享对话框
 */
public final class DialogNoteShareBinding implements ViewBinding {
    /**
     * Outermost view of the layout and the value getRoot returns; bind gets it by casting the view
     * it was given, not by an id lookup.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is non-null once an instance exists, because bind calls the constructor
     * only after all lookups have returned a view.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ConstraintLayout constraintLayoutBottom;

    @NonNull
    public final AppCompatImageView ivDismiss;

    @NonNull
    public final AppCompatImageView ivQq;

    @NonNull
    public final AppCompatImageView ivQqZone;

    @NonNull
    public final AppCompatImageView ivSave;

    @NonNull
    public final AppCompatImageView ivWeChat;

    @NonNull
    public final AppCompatImageView ivWeChatCircle;

    @NonNull
    public final AppCompatImageView ivWeibo;

    /**
     * Scroll container for the share preview; held as NestedScrollView, so the id must belong to
     * that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final NestedScrollView scrollLayoutShare;

    @NonNull
    public final AppCompatTextView txtContent;

    @NonNull
    public final AppCompatTextView txtQq;

    @NonNull
    public final AppCompatTextView txtQqZone;

    @NonNull
    public final AppCompatTextView txtSave;

    @NonNull
    public final AppCompatTextView txtShareContent;

    /**
     * txtShareTitle and txtTitle are editable AppCompatEditText views despite their prefix, unlike
     * the other txt fields, which are plain text views.
     */
    @NonNull
    public final AppCompatEditText txtShareTitle;

    @NonNull
    public final AppCompatEditText txtTitle;

    @NonNull
    public final AppCompatTextView txtWeChat;

    @NonNull
    public final AppCompatTextView txtWeChatCircle;

    @NonNull
    public final AppCompatTextView txtWeibo;

    /**
     * Held as a plain View, so the lookup accepts whatever view class the layout declares under
     * this id.
     */
    @NonNull
    public final View vBottomMargin;

    private DialogNoteShareBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
            @NonNull ConstraintLayout constraintLayoutBottom, @NonNull AppCompatImageView ivDismiss,
            @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivQqZone,
            @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivWeChat,
            @NonNull AppCompatImageView ivWeChatCircle, @NonNull AppCompatImageView ivWeibo,
            @NonNull NestedScrollView scrollLayoutShare, @NonNull AppCompatTextView txtContent,
            @NonNull AppCompatTextView txtQq, @NonNull AppCompatTextView txtQqZone,
            @NonNull AppCompatTextView txtSave, @NonNull AppCompatTextView txtShareContent,
            @NonNull AppCompatEditText txtShareTitle, @NonNull AppCompatEditText txtTitle,
            @NonNull AppCompatTextView txtWeChat, @NonNull AppCompatTextView txtWeChatCircle,
            @NonNull AppCompatTextView txtWeibo, @NonNull View vBottomMargin) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.ivDismiss = ivDismiss;
        this.ivQq = ivQq;
        this.ivQqZone = ivQqZone;
        this.ivSave = ivSave;
        this.ivWeChat = ivWeChat;
        this.ivWeChatCircle = ivWeChatCircle;
        this.ivWeibo = ivWeibo;
        this.scrollLayoutShare = scrollLayoutShare;
        this.txtContent = txtContent;
        this.txtQq = txtQq;
        this.txtQqZone = txtQqZone;
        this.txtSave = txtSave;
        this.txtShareContent = txtShareContent;
        this.txtShareTitle = txtShareTitle;
        this.txtTitle = txtTitle;
        this.txtWeChat = txtWeChat;
        this.txtWeChatCircle = txtWeChatCircle;
        this.txtWeibo = txtWeibo;
        this.vBottomMargin = vBottomMargin;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoteShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to resolve the root's layout_ attributes
        // against, so those attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent; the parent
        // is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.dialog_note_share, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoteShareBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the exception below can name the first missing view.
        int id;
        // A labelled block, not a loop: any failed lookup breaks out to the throw below, and the
        // success path returns from inside the block.
        missingId: {
            id = R.id.blurView;
            // findChildViewById searches beneath rootView, so a null here means the given view
            // does not contain this layout's hierarchy.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.constraintLayout_bottom;
            ConstraintLayout constraintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutBottom == null) {
                break missingId;
            }

            id = R.id.iv_dismiss;
            AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_qq_zone;
            AppCompatImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
            if (ivQqZone == null) {
                break missingId;
            }

            id = R.id.iv_save;
            AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_we_chat;
            AppCompatImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
            if (ivWeChat == null) {
                break missingId;
            }

            id = R.id.iv_we_chat_circle;
            AppCompatImageView ivWeChatCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivWeChatCircle == null) {
                break missingId;
            }

            id = R.id.iv_weibo;
            AppCompatImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
            if (ivWeibo == null) {
                break missingId;
            }

            id = R.id.scroll_layout_share;
            NestedScrollView scrollLayoutShare = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayoutShare == null) {
                break missingId;
            }

            id = R.id.txt_content;
            AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_qq;
            AppCompatTextView txtQq = ViewBindings.findChildViewById(rootView, id);
            if (txtQq == null) {
                break missingId;
            }

            id = R.id.txt_qq_zone;
            AppCompatTextView txtQqZone = ViewBindings.findChildViewById(rootView, id);
            if (txtQqZone == null) {
                break missingId;
            }

            id = R.id.txt_save;
            AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txt_share_content;
            AppCompatTextView txtShareContent = ViewBindings.findChildViewById(rootView, id);
            if (txtShareContent == null) {
                break missingId;
            }

            id = R.id.txt_share_title;
            // Declared as AppCompatEditText, matching the field type; a different class under this
            // id fails at this assignment rather than returning null.
            AppCompatEditText txtShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtShareTitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatEditText txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_we_chat;
            AppCompatTextView txtWeChat = ViewBindings.findChildViewById(rootView, id);
            if (txtWeChat == null) {
                break missingId;
            }

            id = R.id.txt_we_chat_circle;
            AppCompatTextView txtWeChatCircle = ViewBindings.findChildViewById(rootView, id);
            if (txtWeChatCircle == null) {
                break missingId;
            }

            id = R.id.txt_weibo;
            AppCompatTextView txtWeibo = ViewBindings.findChildViewById(rootView, id);
            if (txtWeibo == null) {
                break missingId;
            }

            id = R.id.v_bottom_margin;
            View vBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (vBottomMargin == null) {
                break missingId;
            }

            // Casts the view passed in; if bind is handed a root that is not a FrameLayout, this
            // throws ClassCastException even though every child was found.
            return new DialogNoteShareBinding((FrameLayout) rootView, blurView, constraintLayoutBottom, ivDismiss,
                    ivQq, ivQqZone, ivSave, ivWeChat, ivWeChatCircle, ivWeibo, scrollLayoutShare, txtContent, txtQq,
                    txtQqZone, txtSave, txtShareContent, txtShareTitle, txtTitle, txtWeChat, txtWeChatCircle, txtWeibo,
                    vBottomMargin);
        }
        // Only reached after a break, so id still holds the first id whose lookup returned null;
        // getResourceName turns it into a readable "package:id/name" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
