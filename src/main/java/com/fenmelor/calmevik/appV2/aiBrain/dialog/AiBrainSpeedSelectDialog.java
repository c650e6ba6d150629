/*
 * Builds a bottom dialog whose rows are created in code, one per string in speedOptions. The
 * selected index is clamped into range, and that row is shown bold, in the highlight colour and
 * with a check icon. Tapping any row closes the dialog and passes that row's index to the optional
 * listener; the dialog itself keeps no changed selection. The static show method refuses empty
 * arrays, then constructs and shows the dialog in one step.
 */
package com.fenmelor.calmevik.appV2.aiBrain.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.SizeUtils;

public final class AiBrainSpeedSelectDialog extends AppV2BaseBottomDialog {

    public interface OnSpeedSelectedListener {
        void onSelected(int index);
    }

    private final String[] speedOptions;
    private final int selectedSpeedIndex;
    private final OnSpeedSelectedListener onSpeedSelectedListener;

    public AiBrainSpeedSelectDialog(@NonNull Activity activity,
                                    @NonNull String[] speedOptions,
                                    int selectedSpeedIndex,
                                    @Nullable OnSpeedSelectedListener onSpeedSelectedListener) {
        super(activity, R.layout.dialog_ai_brain_speed_select, R.id.v_speed_scrim, "选择速度弹窗");
        this.speedOptions = speedOptions;
        // Clamps the index into range: with 4 options, 7 becomes 3 and -2 becomes 0. With an empty
        // array the result is 0, which matches no row; show never builds a dialog from an empty
        // array.
        this.selectedSpeedIndex = Math.max(0, Math.min(selectedSpeedIndex, speedOptions.length - 1));
        this.onSpeedSelectedListener = onSpeedSelectedListener;
        // Both calls use the root view from the base class, so they run after super and before the
        // dialog is first shown.
        setPaddingBottom(getRootContentView());
        bindViews();
    }

    private void bindViews() {
        LinearLayout speedContainer = getRootContentView().findViewById(R.id.layout_speed_container);
        // If the layout has no speed container, the dialog still shows, just without rows.
        if (speedContainer == null) {
            return;
        }
        buildSpeedItems(getContext(), speedContainer);
    }

    private void buildSpeedItems(@NonNull Context context, @NonNull LinearLayout container) {
        // Clearing first means a repeated build replaces the rows instead of appending a second
        // set.
        container.removeAllViews();
        for (int index = 0; index < speedOptions.length; index++) {
            boolean selected = index == selectedSpeedIndex;

            // Row
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dip2px(context, 58f)));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int horizontalPadding = SizeUtils.dip2px(context, 15f);
            row.setPadding(horizontalPadding, 0, horizontalPadding, 0);

            // Name
            TextView nameView = new TextView(context);
            nameView.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            nameView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            nameView.setText(speedOptions[index]);
            nameView.setTextSize(15f);
            // Passing the view's current typeface keeps the font family and changes only the
            // style.
            nameView.setTypeface(nameView.getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL);
            nameView.setTextColor(selected
                    ? ContextCompat.getColor(context, R.color.calmevik_ai_brain_blue)
                    : ContextCompat.getColor(context, 2131100945));
            row.addView(nameView);

            // Check icon
            ImageView checkIcon = new ImageView(context);
            checkIcon.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dip2px(context, 22f), SizeUtils.dip2px(context, 22f)));
            checkIcon.setImageDrawable(AppCompatResources.getDrawable(context, com.calmevik.common.R.drawable.ic_app_v2_checked));
            // INVISIBLE keeps the icon's 22dp slot, so unselected rows lay out the same as the
            // selected one.
            checkIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            row.addView(checkIcon);

            // The loop variable cannot be captured by the lambda, so the index is copied into an
            // effectively final local.
            int position = index;
            row.setOnClickListener(v -> {
                // The dialog is closed before the listener runs, so the listener may open another
                // dialog without this one still showing.
                dismiss();
                if (onSpeedSelectedListener != null) {
                    onSpeedSelectedListener.onSelected(position);
                }
            });

            container.addView(row);

            // Divider（最后一项不加）
            if (index < speedOptions.length - 1) {
                View divider = new View(context);
                divider.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dip2px(context, 1f)));
                divider.setBackgroundColor(context.getColor(R.color.calmevik_ai_brain_speed_divider));
                container.addView(divider);
            }
        }
    }

    public static void show(@NonNull Activity activity,
                            @NonNull String[] speedOptions,
                            int selectedSpeedIndex,
                            @Nullable OnSpeedSelectedListener onSpeedSelectedListener) {
        // An empty array returns silently and no dialog appears.
        if (speedOptions.length == 0) {
            return;
        }
        AiBrainSpeedSelectDialog dialog = new AiBrainSpeedSelectDialog(
                activity, speedOptions, selectedSpeedIndex, onSpeedSelectedListener);
        dialog.show();
    }

}
