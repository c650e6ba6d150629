/*
 * Shows a bottom sheet with a two-column grid of languages for audio, filtered by tab and
 * highlighting the current language. The constructor takes the current language code and builds
 * the views through init. setLanguageNames then provides the full list and the starting tab. Each
 * refilter copies the entries whose type matches the tab, or have none, into the adapter and
 * highlights the one whose code equals selectLang. setShowLanguageDialogType chooses whether the
 * header shows the tab row or the title. Item taps are reported to the listener while the sheet
 * stays open.
 */
package com.fenmelor.calmevik.ui.translate;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.CalmevikLanguageSelectAdapter;
import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAudioLanguageSelectDialog {

    private Context mContext;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The constructor always replaces this default.
     */
    private String selectLang = "cn";
    private CalmevikLanguageSelectAdapter adapter;
    /**
     * Starts empty for the adapter built in init. setLanguageNames later stores the caller's list
     * by reference.
     */
    private List<LanguageSelectBean> languageNames = new ArrayList<>();
    private OnLanguageSelectListener onLanguageSelectListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private TextView tv_title;
    private LinearLayout ll_select_tab;
    private TextView textView1;
    private TextView textView2;
    /**
     * Active tab. The value 1 is styled as the first tab and every other value as the second.
     */
    private int type = 1;


    public CalmevikAudioLanguageSelectDialog(Context context, String selectLang) {
        mContext = context;
        this.selectLang = selectLang;
        init();
    }

    /**
     * Works at once because init has already created the adapter and tab views.
     */
    public void setLanguageNames(List<LanguageSelectBean> languageNames, int type) {
        this.languageNames = languageNames;
        this.type = type;
        setDataToAdapterByType();
        updateLanguageTag();
    }

    private void setDataToAdapterByType() {
        if (languageNames== null) return;
        List<LanguageSelectBean> beans = new ArrayList<>();
        for (LanguageSelectBean bean : languageNames) {
            // Entries with a null type are kept on both tabs. For example, with tab 1 active,
            // types 1, 2 and null leave the 1 and null entries.
            if (bean.getType() == null || type == bean.getType()) {
                beans.add(bean);
            }
        }
        adapter.setBeans(beans);
        // Positions change after filtering, so the highlight is recomputed.
        setSelectByLanguageCode();
    }

    /**
     * @param type 1: show the language tabs, 2: show the title
     */
    public void setShowLanguageDialogType(int type) {
        // Both are hidden first, so a value other than 1 or 2 leaves the header showing neither.
        tv_title.setVisibility(View.GONE);
        ll_select_tab.setVisibility(View.GONE);
        switch (type) {
            case 1:
                ll_select_tab.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_title.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setSelectByLanguageCode() {
        // The first code equal to selectLang wins. If nothing matches, -1 removes the highlight.
        for (int i = 0; i < adapter.getBeans().size(); i++) {
            LanguageSelectBean bean = adapter.getBeans().get(i);
            if (bean.getLanguageCode()!=null && bean.getLanguageCode().equals(selectLang)){
                adapter.setSelectItem(i);
                return;
            }
        }
        adapter.setSelectItem(-1);
    }
    private void updateLanguageTag(){
        // The active tab is black with white text, and the other is deep gray with black text.
        if (type==1){
            textView1.setBackgroundResource(R.drawable.ll_radius_50_bg_black_shape);
            textView2.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape);
            textView1.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            textView1.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape);
            textView2.setBackgroundResource(R.drawable.ll_radius_50_bg_black_shape);
            textView1.setTextColor(mContext.getResources().getColor(R.color.black));
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
         //获取视图
        View rootView = View.inflate(mContext, R.layout.dialog_audio_select_language, null);
        //设置视图
        bottomSheetDialog.setContentView(rootView);
        // This sets a null listener because no setter has run yet. setDismissListener applies the
        // real one.
        bottomSheetDialog.setOnDismissListener(onDismissListener);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler);
        // The grid has two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        ImageView iv_dismiss = rootView.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_title=rootView.findViewById(R.id.tv_title);
        ll_select_tab=rootView.findViewById(R.id.ll_select_tab);
        textView1=rootView.findViewById(R.id.tv_type_1_language);
        textView1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The tab is restyled before the grid is refiltered.
                type=1;
                updateLanguageTag();
                setDataToAdapterByType();
            }
        });
        textView2=rootView.findViewById(R.id.tv_type_2_language);
        textView2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                type=2;
                updateLanguageTag();
                setDataToAdapterByType();
            }
        });
        adapter = new CalmevikLanguageSelectAdapter(mContext, languageNames, R.layout.item_language_select);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position refers to the adapter's filtered beans.
                adapter.setSelectItem(position);
                if (onLanguageSelectListener != null) {
                    LanguageSelectBean bean = adapter.getBeans().get(position);
                    if (bean != null) {
                        onLanguageSelectListener.onLanguageSelect(bean);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        // The bottom sheet is created in the constructor, so this updates the live dialog.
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

    /**
     * If no listener is set, a tap only changes the highlight.
     */
    public void setOnLanguageSelectListener(OnLanguageSelectListener onLanguageSelectListener) {
        this.onLanguageSelectListener = onLanguageSelectListener;
    }

}
