/*
 * Gives typed access to the views of the expansion layout, among them two lists, a slider of the
 * app's own WaveMaskSliderView type, several text labels and a title bar. inflate inflates the
 * layout without attaching it, optionally adds it to the given parent, and passes the root to
 * bind. bind resolves sixteen ids one after another and constructs the binding only if each one
 * resolves. Otherwise it stops at the first absent id and throws a NullPointerException carrying
 * that id's resource name. All fields are final, so each binding keeps the views it was built
 * with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.WaveMaskSliderView;

public final class ActivityExpansionBinding implements ViewBinding {

    /**
     * The layout's root view, returned from getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView aiPlayType;

    @NonNull
    public final TextView czTv;

    @NonNull
    public final ImageView expansionMusicIv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView musicStyleTv;

    @NonNull
    public final TextView musicTimeTv;

    @NonNull
    public final TextView musicTitle;

    /**
     * rvLyric and ryStyle are both RecyclerViews, and bind sets neither an adapter nor a layout
     * manager on them.
     */
    @NonNull
    public final RecyclerView rvLyric;

    @NonNull
    public final RecyclerView ryStyle;

    @NonNull
    public final RelativeLayout sliderRl;

    @NonNull
    public final TextView songComplete;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvAiExpansion;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WaveMaskSliderView waveMaskSlider;

    /**
     * The constructor is private and is reached only from bind after all sixteen lookups succeed,
     * so no public field is ever null.
     */
    private ActivityExpansionBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiPlayType,
            @NonNull TextView czTv, @NonNull ImageView expansionMusicIv,
            @NonNull ImageView ivBack, @NonNull TextView musicStyleTv,
            @NonNull TextView musicTimeTv, @NonNull TextView musicTitle,
            @NonNull RecyclerView rvLyric, @NonNull RecyclerView ryStyle,
            @NonNull RelativeLayout sliderRl, @NonNull TextView songComplete,
            @NonNull LinearLayout titleBar, @NonNull TextView tvAiExpansion,
            @NonNull TextView tvCurrentTime, @NonNull TextView tvTitle,
            @NonNull WaveMaskSliderView waveMaskSlider) {
        this.rootView = rootView;
        this.aiPlayType = aiPlayType;
        this.czTv = czTv;
        this.expansionMusicIv = expansionMusicIv;
        this.ivBack = ivBack;
        this.musicStyleTv = musicStyleTv;
        this.musicTimeTv = musicTimeTv;
        this.musicTitle = musicTitle;
        this.rvLyric = rvLyric;
        this.ryStyle = ryStyle;
        this.sliderRl = sliderRl;
        this.songComplete = songComplete;
        this.titleBar = titleBar;
        this.tvAiExpansion = tvAiExpansion;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTitle = tvTitle;
        this.waveMaskSlider = waveMaskSlider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpansionBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpansionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than in inflate, so the returned root is
        // always the inflated view. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_expansion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpansionBinding bind(@NonNull View rootView) {
        // Tracks the id under test; after break missingId it identifies the absent view for the
        // message.
        int id;
        missingId: {
            // Lookups run in field order, which decides the report when several views are missing:
            // if both cz_tv and song_complete are absent, only cz_tv is named.
            id = R.id.ai_play_type;
            ImageView aiPlayType = ViewBindings.findChildViewById(rootView, id);
            if (aiPlayType == null) {
                break missingId;
            }

            id = R.id.cz_tv;
            TextView czTv = ViewBindings.findChildViewById(rootView, id);
            if (czTv == null) {
                break missingId;
            }

            id = R.id.expansion_music_iv;
            ImageView expansionMusicIv = ViewBindings.findChildViewById(rootView, id);
            if (expansionMusicIv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.music_style_tv;
            TextView musicStyleTv = ViewBindings.findChildViewById(rootView, id);
            if (musicStyleTv == null) {
                break missingId;
            }

            id = R.id.music_time_tv;
            TextView musicTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (musicTimeTv == null) {
                break missingId;
            }

            id = R.id.music_title;
            TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.rv_lyric;
            RecyclerView rvLyric = ViewBindings.findChildViewById(rootView, id);
            if (rvLyric == null) {
                break missingId;
            }

            id = R.id.ry_style;
            RecyclerView ryStyle = ViewBindings.findChildViewById(rootView, id);
            if (ryStyle == null) {
                break missingId;
            }

            id = R.id.slider_rl;
            RelativeLayout sliderRl = ViewBindings.findChildViewById(rootView, id);
            if (sliderRl == null) {
                break missingId;
            }

            id = R.id.song_complete;
            TextView songComplete = ViewBindings.findChildViewById(rootView, id);
            if (songComplete == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The title bar container is required in its own right, separately from the iv_back
            // and tv_title lookups.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_ai_expansion;
            TextView tvAiExpansion = ViewBindings.findChildViewById(rootView, id);
            if (tvAiExpansion == null) {
                break missingId;
            }

            // This id is spelled tvCurrentTime in the resources, unlike the snake-case ids around
            // it; the Java field keeps the same name.
            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wave_mask_slider;
            // The result is cast to WaveMaskSliderView on assignment. A view of another class
            // under this id therefore throws ClassCastException instead of reaching the missing-id
            // path.
            WaveMaskSliderView waveMaskSlider = ViewBindings.findChildViewById(rootView, id);
            if (waveMaskSlider == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the root is another
            // type.
            return new ActivityExpansionBinding((LinearLayout) rootView, aiPlayType, czTv,
                    expansionMusicIv, ivBack, musicStyleTv, musicTimeTv, musicTitle, rvLyric,
                    ryStyle, sliderRl, songComplete, titleBar, tvAiExpansion, tvCurrentTime,
                    tvTitle, waveMaskSlider);
        }
        // getResourceName yields the full package:type/entry form, so a missing slider reports a
        // name ending in "id/wave_mask_slider".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
