/*
 * Binds the views of the dialog_calmevik_ai_chat_share layout to typed fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. Callers that already hold an inflated tree can call bind directly. bind looks up
 * each required child by id in a fixed order and passes them all to the private constructor, which
 * only stores them. The layout's root must be a LinearLayoutCompat, and contentContainer is that
 * same root object, not a separate child.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

/**
 * Typed references to the views of the dialog_calmevik_ai_chat_share layout. Every field is non-null,
 * because bind refuses to build an instance if any required view is absent.
 */
public final class DialogCalmevikAiChatShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutBottom;

    @NonNull
    public final LinearLayoutCompat contentContainer;

    @NonNull
    public final FrameLayout flMaterMark;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivDismiss;

    @NonNull
    public final AppCompatImageView ivPic;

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

    @NonNull
    public final AppCompatTextView txtDelete;

    @NonNull
    public final AppCompatTextView txtQq;

    @NonNull
    public final AppCompatTextView txtQqZone;

    @NonNull
    public final AppCompatTextView txtSave;

    @NonNull
    public final AppCompatTextView txtWeChat;

    @NonNull
    public final AppCompatTextView txtWeChatCircle;

    @NonNull
    public final AppCompatTextView txtWeibo;

    /**
     * Private, so instances come only from bind, after every child has passed its null check.
     */
    private DialogCalmevikAiChatShareBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout constraintLayoutBottom,
            @NonNull LinearLayoutCompat contentContainer, @NonNull FrameLayout flMaterMark,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDismiss,
            @NonNull AppCompatImageView ivPic, @NonNull AppCompatImageView ivQq,
            @NonNull AppCompatImageView ivQqZone, @NonNull AppCompatImageView ivSave,
            @NonNull AppCompatImageView ivWeChat, @NonNull AppCompatImageView ivWeChatCircle,
            @NonNull AppCompatImageView ivWeibo, @NonNull AppCompatTextView txtDelete,
            @NonNull AppCompatTextView txtQq, @NonNull AppCompatTextView txtQqZone,
            @NonNull AppCompatTextView txtSave, @NonNull AppCompatTextView txtWeChat,
            @NonNull AppCompatTextView txtWeChatCircle, @NonNull AppCompatTextView txtWeibo) {
        this.rootView = rootView;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.contentContainer = contentContainer;
        this.flMaterMark = flMaterMark;
        this.ivDelete = ivDelete;
        this.ivDismiss = ivDismiss;
        this.ivPic = ivPic;
        this.ivQq = ivQq;
        this.ivQqZone = ivQqZone;
        this.ivSave = ivSave;
        this.ivWeChat = ivWeChat;
        this.ivWeChatCircle = ivWeChatCircle;
        this.ivWeibo = ivWeibo;
        this.txtDelete = txtDelete;
        this.txtQq = txtQq;
        this.txtQqZone = txtQqZone;
        this.txtSave = txtSave;
        this.txtWeChat = txtWeChat;
        this.txtWeChatCircle = txtWeChatCircle;
        this.txtWeibo = txtWeibo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalmevikAiChatShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and nothing is
        // attached. The caller must add the root to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalmevikAiChatShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params for the root. Attaching is left
        // false and done by addView below, so inflate returns the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.dialog_calmevik_ai_chat_share, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent, addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a view is missing the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogCalmevikAiChatShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id before it searches, so when a break happens id still names the view
        // that was not found. Checks run top to bottom and stop at the first gap. For example,
        // with both iv_qq and txt_qq absent, the error names iv_qq.
        missingId: {
            id = R.id.constraintLayout_bottom;
            // findChildViewById returns null when no view with this id is found under rootView.
            // Its result is cast to the declared type, so a view of another class with this id
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout constraintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutBottom == null) {
                break missingId;
            }

            // Cast without a null check, because the root itself is this field. A root that is not
            // a LinearLayoutCompat throws ClassCastException here, but only after
            // constraintLayout_bottom was found.
            LinearLayoutCompat contentContainer = (LinearLayoutCompat) rootView;

            id = R.id.fl_mater_mark;
            FrameLayout flMaterMark = ViewBindings.findChildViewById(rootView, id);
            if (flMaterMark == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_dismiss;
            AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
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

            id = R.id.txt_delete;
            AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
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

            // The root is cast a second time for the rootView field. It is the same object already
            // placed in contentContainer.
            return new DialogCalmevikAiChatShareBinding((LinearLayoutCompat) rootView,
                    constraintLayoutBottom, contentContainer, flMaterMark, ivDelete, ivDismiss,
                    ivPic, ivQq, ivQqZone, ivSave, ivWeChat, ivWeChatCircle, ivWeibo, txtDelete,
                    txtQq, txtQqZone, txtSave, txtWeChat, txtWeChatCircle, txtWeibo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, of the form package:id/iv_save, so the message names the layout entry
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown, not returned, so no partially filled binding ever reaches a
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
