/*
 * Wraps a bottom sheet that lets the user pick a language from a two-column grid split into two
 * tabs by language type. setLanguageNames stores the full list, and the adapter shows only the
 * entries matching the current type, so switching tabs refilters the same list. The code passed to
 * the constructor, and later the code of each tapped entry, decides which row is marked. A tap is
 * reported through OnLanguageSelectListener.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.LanguageSelectAdapter;
import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectDialog {
    private BottomSheetDialog bottomSheetDialog;
    private LanguageSelectAdapter adapter;
    /**
     * Language code of the marked entry. The constructor overwrites this default, and every tap
     * updates it.
     */
    private String     selectLang = "cn";
    private TextView   textView1, textView2;
    private OnLanguageSelectListener onLanguageSelectListener;

    /**
     * The full, unfiltered list. The adapter only ever receives the subset whose type equals type.
     */
    private List<CallTranslationLanguageListResult.DataDTO> languageNames = new ArrayList<>();
    /**
     * The active tab. 1 selects the first tab, and any other value selects the second.
     */
    private int type = 1;
    private DialogInterface.OnDismissListener onDismissListener;
    private Context mContext;

    /**
     * init must run here, before any setLanguageNames call, because it creates the adapter and the
     * tab views those calls use.
     */
    public LanguageSelectDialog(Context context, String lang) {
        mContext = context;
        selectLang = lang;
        init();
    }

    public void setLanguageNames(List<CallTranslationLanguageListResult.DataDTO> languageNames, int type) {
        this.languageNames = languageNames;
        this.type = type;
        setDataToAdapterByType();
    }

    private void setDataToAdapterByType() {
        // A null list leaves the adapter showing its previous rows and mark.
        if (languageNames == null) return;
        List<CallTranslationLanguageListResult.DataDTO> temps = new ArrayList<>();
        for (CallTranslationLanguageListResult.DataDTO item : languageNames) {
            // For example, with entries of types 1, 2 and 1 and type set to 2, only the middle
            // entry is shown.
            if (type == item.getType()) temps.add(item);
        }
        adapter.setBeans(temps);

        setSelectByLanguageCode();

    }

    /**
     * Marks the first visible entry whose code equals selectLang and highlights its tab. If
     * nothing matches, -1 clears the mark, for example when selectLang is cn and none of the shown
     * type 2 entries is cn.
     */
    private void setSelectByLanguageCode() {
        for (int i = 0; i < adapter.getBeans().size(); i++) {
            CallTranslationLanguageListResult.DataDTO item = adapter.getBeans().get(i);
            if (item.getLanguageCode().equals(selectLang)) {
                type = item.getType();
                updateLanguageTag();
                adapter.setSelectItem(i);
                return;
            }
        }
        adapter.setSelectItem(-1);
    }

    private void updateLanguageTag() {
        // Type 1 gives the first tab the dark background and white text, and every other type
        // gives them to the second tab.
        if (type == 1) {
            textView1.setBackgroundResource(R.drawable.ll_radius_50_bg_black_shape);
            textView2.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape);
            textView1.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            textView1.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape);
            textView2.setBackgroundResource(R.drawable.ll_radius_50_bg_black_shape);
            textView1.setTextColor(mContext.getResources().getColor(R.color.black));
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);

        View              view      = View.inflate(mContext, R.layout.dialog_select_language, null);
        bottomSheetDialog.setContentView(view);
        RecyclerView      recyclerView = view.findViewById(R.id.recycler);
        GridLayoutManager manager      = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);

        view.findViewById(R.id.iv_dismiss).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        textView1 = view.findViewById(R.id.tv_type_1_language);
        textView1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Switching tabs refilters the stored list. The mark stays only if selectLang is
                // among the new subset.
                type = 1;
                updateLanguageTag();
                setDataToAdapterByType();
            }
        });
        textView2 = view.findViewById(R.id.tv_type_2_language);
        textView2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                type = 2;
                updateLanguageTag();
                setDataToAdapterByType();
            }
        });

        // Starts out with the empty list, so rows appear only after setLanguageNames.
        adapter = new LanguageSelectAdapter(mContext, languageNames, R.layout.item_language_select);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The mark is set even when no listener is registered. selectLang follows the
                // picked entry, so switching tabs keeps the picked language marked.
                adapter.setSelectItem(position);
                if (adapter.getBeans().get(position) != null) selectLang = adapter.getBeans().get(position).getLanguageCode();
                if (onLanguageSelectListener != null) {
                    CallTranslationLanguageListResult.DataDTO item = adapter.getBeans().get(position);
                    if (item != null) {
                        onLanguageSelectListener.onLanguageSelect(item);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stored and applied to the sheet right away, so it fires both for the close icon and for
     * dismiss.
     */
    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setOnDismissListener(onDismissListener);
        }
    }


    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }


    public void setOnLanguageSelectListener(OnLanguageSelectListener onLanguageSelectListener) {
        this.onLanguageSelectListener = onLanguageSelectListener;
    }
}
