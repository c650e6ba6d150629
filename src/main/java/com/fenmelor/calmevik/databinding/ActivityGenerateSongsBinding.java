/*
 * Plain view binding for activity_generate_songs, holding direct references to twenty views with
 * no variables, observers or rebind logic. inflate always inflates detached, attaches afterwards
 * if asked, then hands the root to bind. bind looks up each view by ID in field order and builds
 * the binding only when every one is present. Callers therefore get either a binding whose fields
 * are all non-null or a NullPointerException, never a partial binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityGenerateSongsBinding implements ViewBinding {
    /**
     * The layout root. bind obtains it by casting the view it is given, so that view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aiGenerate;

    @NonNull
    public final LinearLayout aiSongModel;

    /**
     * The field type fixes the generic type of the lookup in bind, so a view of an incompatible
     * class under this ID fails there with ClassCastException.
     */
    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final ImageView generDaibiIv;

    @NonNull
    public final TextView generFemale;

    @NonNull
    public final TextView generMale;

    @NonNull
    public final LinearLayout generTimbreLl;

    @NonNull
    public final LinearLayout generateLl;

    /**
     * One of two RecyclerViews in the layout; this binding only finds them and sets neither an
     * adapter nor a layout manager.
     */
    @NonNull
    public final RecyclerView generateModelRy;

    @NonNull
    public final AppCompatTextView generatePoints;

    @NonNull
    public final RecyclerView generateRy;

    @NonNull
    public final AppCompatTextView generateText;

    @NonNull
    public final LinearLayout genreLl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout songEdRl;

    @NonNull
    public final LinearLayout songEdit;

    @NonNull
    public final LinearLayout songEditAi;

    @NonNull
    public final TextView songLyricsTv;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after every lookup has succeeded, so each argument is non-null.
     */
    private ActivityGenerateSongsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aiGenerate, @NonNull LinearLayout aiSongModel,
            @NonNull AppCompatEditText etInput, @NonNull ImageView generDaibiIv,
            @NonNull TextView generFemale, @NonNull TextView generMale,
            @NonNull LinearLayout generTimbreLl, @NonNull LinearLayout generateLl,
            @NonNull RecyclerView generateModelRy, @NonNull AppCompatTextView generatePoints,
            @NonNull RecyclerView generateRy, @NonNull AppCompatTextView generateText,
            @NonNull LinearLayout genreLl, @NonNull ImageView ivBack,
            @NonNull RelativeLayout songEdRl, @NonNull LinearLayout songEdit,
            @NonNull LinearLayout songEditAi, @NonNull TextView songLyricsTv,
            @NonNull LinearLayout titleBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.aiGenerate = aiGenerate;
        this.aiSongModel = aiSongModel;
        this.etInput = etInput;
        this.generDaibiIv = generDaibiIv;
        this.generFemale = generFemale;
        this.generMale = generMale;
        this.generTimbreLl = generTimbreLl;
        this.generateLl = generateLl;
        this.generateModelRy = generateModelRy;
        this.generatePoints = generatePoints;
        this.generateRy = generateRy;
        this.generateText = generateText;
        this.genreLl = genreLl;
        this.ivBack = ivBack;
        this.songEdRl = songEdRl;
        this.songEdit = songEdit;
        this.songEditAi = songEditAi;
        this.songLyricsTv = songLyricsTv;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, which is the view to pass to setContentView or to add to
        // a parent.
        return rootView;
    }

    @NonNull
    public static ActivityGenerateSongsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false: the root is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateSongsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would
        // return the parent, and bind must receive the layout root.
        View root = inflater.inflate(R.layout.activity_generate_songs, parent, false);
        if (attachToParent) {
            // When attachToParent is true and parent is null, this throws NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateSongsBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this labelled block while id still holds the ID that
        // failed, so the code after the block can report it. Success returns from inside the
        // block.
        missingId: {
            id = R.id.ai_generate;
            // findChildViewById searches below rootView, in its children and their subtrees, for a
            // view with this ID.
            LinearLayout aiGenerate = ViewBindings.findChildViewById(rootView, id);
            if (aiGenerate == null) {
                break missingId;
            }

            id = R.id.ai_song_model;
            LinearLayout aiSongModel = ViewBindings.findChildViewById(rootView, id);
            if (aiSongModel == null) {
                break missingId;
            }

            id = R.id.et_input;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.gener_daibi_iv;
            ImageView generDaibiIv = ViewBindings.findChildViewById(rootView, id);
            if (generDaibiIv == null) {
                break missingId;
            }

            id = R.id.gener_female;
            TextView generFemale = ViewBindings.findChildViewById(rootView, id);
            if (generFemale == null) {
                break missingId;
            }

            id = R.id.gener_male;
            TextView generMale = ViewBindings.findChildViewById(rootView, id);
            if (generMale == null) {
                break missingId;
            }

            id = R.id.gener_timbre_ll;
            LinearLayout generTimbreLl = ViewBindings.findChildViewById(rootView, id);
            if (generTimbreLl == null) {
                break missingId;
            }

            id = R.id.generate_ll;
            LinearLayout generateLl = ViewBindings.findChildViewById(rootView, id);
            if (generateLl == null) {
                break missingId;
            }

            id = R.id.generate_model_ry;
            // Example: if generate_model_ry is absent, all eight earlier lookups have passed and
            // id holds R.id.generate_model_ry, so the exception names that resource. Later IDs are
            // never checked.
            RecyclerView generateModelRy = ViewBindings.findChildViewById(rootView, id);
            if (generateModelRy == null) {
                break missingId;
            }

            id = R.id.generate_points;
            AppCompatTextView generatePoints = ViewBindings.findChildViewById(rootView, id);
            if (generatePoints == null) {
                break missingId;
            }

            id = R.id.generate_ry;
            RecyclerView generateRy = ViewBindings.findChildViewById(rootView, id);
            if (generateRy == null) {
                break missingId;
            }

            id = R.id.generate_text;
            AppCompatTextView generateText = ViewBindings.findChildViewById(rootView, id);
            if (generateText == null) {
                break missingId;
            }

            id = R.id.genre_ll;
            LinearLayout genreLl = ViewBindings.findChildViewById(rootView, id);
            if (genreLl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.song_ed_rl;
            RelativeLayout songEdRl = ViewBindings.findChildViewById(rootView, id);
            if (songEdRl == null) {
                break missingId;
            }

            id = R.id.song_edit;
            LinearLayout songEdit = ViewBindings.findChildViewById(rootView, id);
            if (songEdit == null) {
                break missingId;
            }

            id = R.id.song_edit_ai;
            LinearLayout songEditAi = ViewBindings.findChildViewById(rootView, id);
            if (songEditAi == null) {
                break missingId;
            }

            id = R.id.song_lyrics_tv;
            TextView songLyricsTv = ViewBindings.findChildViewById(rootView, id);
            if (songLyricsTv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; the ID lookups above do not check
            // that.
            return new ActivityGenerateSongsBinding((LinearLayout) rootView, aiGenerate, aiSongModel,
                    etInput, generDaibiIv, generFemale, generMale, generTimbreLl, generateLl,
                    generateModelRy, generatePoints, generateRy, generateText, genreLl, ivBack,
                    songEdRl, songEdit, songEditAi, songLyricsTv, titleBar, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the ID is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
