/*
 * Shows a bottom-anchored list of languages and reports the tapped one through the parent
 * FragmentManager's fragment result API. newInstance puts the options and the current code into
 * the arguments Bundle. onCreateDialog reads them back to build a LanguageAdapter, and onStart
 * sizes the window. A caller must register a listener for REQUEST_KEY_LANGUAGE_SELECT on that same
 * FragmentManager before the user picks, then read the code and the display name under the two
 * RESULT_KEY constants.
 */
package com.fenmelor.calmevik.appV2.aiBrain.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.result.LanguageSupportResult;
import com.calmevik.common.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class AiBrainLanguageSelectDialogFragment extends DialogFragment {

    public static final String TAG = "ai_brain_language_select_dialog";
    public static final String REQUEST_KEY_LANGUAGE_SELECT = "request_key_language_select";
    public static final String RESULT_KEY_SELECTED_LANGUAGE_CODE = "result_key_selected_language_code";
    public static final String RESULT_KEY_SELECTED_LANGUAGE_NAME = "result_key_selected_language_name";

    private static final String KEY_OPTIONS = "key_options";
    private static final String KEY_SELECTED = "key_selected";

    /**
     * The data is kept in arguments rather than fields because arguments are restored with the
     * fragment, so the list can be rebuilt after recreation.
     */
    public static AiBrainLanguageSelectDialogFragment newInstance(ArrayList<LanguageSupportResult.LanguageItem> options,
                                                                  String selectedValue) {
        AiBrainLanguageSelectDialogFragment fragment = new AiBrainLanguageSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_OPTIONS, options);
        bundle.putString(KEY_SELECTED, selectedValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), 2132082721);

        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_ai_brain_language_sheet, null, false);

        RecyclerView rvLanguageList = contentView.findViewById(R.id.rv_language_list);
        rvLanguageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        LanguageAdapter adapter = new LanguageAdapter(getOptions(), getSelectedLanguageCode());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Bundle resultBundle = new Bundle();
                LanguageSupportResult.LanguageItem item = adapter.getItem(position);
                // When the tapped position yields no item, no result is posted and the sheet still
                // closes, so a registered listener gets nothing for that tap.
                if (item != null) {
                    resultBundle.putString(RESULT_KEY_SELECTED_LANGUAGE_CODE, item.getLanguageCode());
                    resultBundle.putString(RESULT_KEY_SELECTED_LANGUAGE_NAME, getDisplayLanguageName(item));
                    getParentFragmentManager().setFragmentResult(REQUEST_KEY_LANGUAGE_SELECT, resultBundle);
                }
                // Allowing state loss avoids an exception if the tap lands after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }
        });
        rvLanguageList.setAdapter(adapter);

        dialog.setContentView(contentView);
        // Closing by an outside tap posts no result.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background means only the inflated layout's own drawing is visible,
        // not the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(com.calmevik.common.R.style.AppV2BottomSheetAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet is the screen height minus 230dp. On a 2400px screen at density 3, 230dp is
        // about 690px, which leaves a sheet about 1710px tall. Math.max keeps the height from
        // going negative on screens shorter than 230dp.
        int bottomSpacePx = SizeUtils.dip2px(requireContext(), 230f);
        params.height = Math.max(0, getResources().getDisplayMetrics().heightPixels - bottomSpacePx);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private List<LanguageSupportResult.LanguageItem> getOptions() {
        Bundle bundle = getArguments();
        ArrayList<LanguageSupportResult.LanguageItem> options = bundle == null
                ? null
                : (ArrayList<LanguageSupportResult.LanguageItem>) bundle.getSerializable(KEY_OPTIONS);
        // A missing or empty list both give a new empty list, and a non-empty list is copied, so
        // the adapter always gets its own list.
        if (options == null || options.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(options);
    }

    private String getSelectedLanguageCode() {
        Bundle bundle = getArguments();
        // Returns an empty string when there are no arguments or the key is absent, so the adapter
        // always receives a non-null code.
        return bundle == null ? "" : bundle.getString(KEY_SELECTED, "");
    }

    private String getDisplayLanguageName(LanguageSupportResult.LanguageItem item) {
        if (item == null) {
            return "";
        }
        // The descriptive name is preferred. When it is null or empty, the plain language name is
        // used instead.
        String displayName = item.getLanguageNameDes();
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        return item.getLanguageName();
    }

}
