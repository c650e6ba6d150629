/*
 * Shows a bottom sheet where the user picks one language from a server-supplied list, split by
 * each bean's type value, with two tabs choosing type 1 or type 2. Each tab switch and each call
 * to setLanguageNames refilters the full list into the adapter and re-highlights the entry whose
 * language code equals the code given to the constructor. Tapping an entry marks it selected and
 * hands its bean to the registered OnLanguageSelectListener. The constructor builds all views and
 * the adapter, so the setters can be called right after construction.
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
import com.fenmelor.calmevik.adapter.SocketTranslateLanguageSelectAdapter;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SocketTranslateLanguageSelectDialog {

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Code to highlight; only the constructor assigns it, so tapping an entry does not change
     * which code later refilters look for.
     */
    private String selectLang = "cn";
    private SocketTranslateLanguageSelectAdapter adapter;
    /**
     * Full unfiltered list; each refilter gives the adapter a new list and leaves this one whole.
     */
    private List<SocketTranslateLanguagesResult.DataBean> languageNames = new ArrayList<>();
    private OnLanguageSelectListener onLanguageSelectListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private TextView tv_title;
    private LinearLayout ll_select_tab;
    private TextView textView1;
    private TextView textView2;
    /**
     * Group filter compared against DataBean.getType(); 1 highlights the first tab, any other
     * value the second.
     */
    private int type = 1;
    private Context mContext;

    public SocketTranslateLanguageSelectDialog(Context context, String selectLang) {
        this.mContext = context;
        this.selectLang = selectLang;
        init();
    }

    /**
     * currentAsrPosition is used as the type to show. Example: beans with types [1, 2, 1] and
     * currentAsrPosition 1 leave the first and third beans in the adapter.
     */
    public void setLanguageNames(List<SocketTranslateLanguagesResult.DataBean> languageNames, int currentAsrPosition) {
        this.languageNames = languageNames;
        this.type = currentAsrPosition;
        setDataToAdapterByType();
        updateLanguageTag();
    }

    /**
     * A null list leaves the adapter unchanged. Matching beans keep their original order, but
     * adapter positions no longer equal positions in languageNames, so the selection is recomputed
     * afterwards.
     */
    private void setDataToAdapterByType() {
        if (languageNames == null) {
            return;
        }
        List<SocketTranslateLanguagesResult.DataBean> newData = new ArrayList<>();
        for (SocketTranslateLanguagesResult.DataBean languageBean : languageNames) {
            if (type == languageBean.getType()) {
                newData.add(languageBean);
            }
        }
        adapter.setBeans(newData);
        setSelectByLanguageCode();
    }

    /**
     * Swaps the header from the title text to the row holding the two type tabs.
     */
    public void setShowLanguageDialogType(int showType) {
        tv_title.setVisibility(View.GONE);
        ll_select_tab.setVisibility(View.VISIBLE);
    }

    /**
     * 选中字典的位置更改
     */
    private void setSelectByLanguageCode() {
        // Picks the first adapter entry whose code equals selectLang by exact, case-sensitive
        // comparison, skipping null codes; with no match the selection is cleared with -1.
        for (int i = 0; i < adapter.getBeans().size(); i++) {
            SocketTranslateLanguagesResult.DataBean bean = adapter.getBeans().get(i);
            if (bean.getLanguageCode() == null) {
                continue;
            }
            if (bean.getLanguageCode().equals(selectLang)) {
                adapter.setSelectItem(i);
                return;
            }
        }
        adapter.setSelectItem(-1);
    }

    /**
     * 更新语言选择类型
     */
    private void updateLanguageTag() {
        // Both tabs are repainted together so exactly one shows the white background with dark
        // text.
        if (type == 1) {
            textView1.setBackgroundResource(R.drawable.ll_radius_50_bg_white_shape);
            textView2.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape2);

            textView1.setTextColor(mContext.getResources().getColor(R.color.translate_text_color3));
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textView1.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape2);
            textView2.setBackgroundResource(R.drawable.ll_radius_50_bg_white_shape);

            textView1.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setTextColor(mContext.getResources().getColor(R.color.translate_text_color3));
        }
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog_ai_translate);
        View rootView = View.inflate(mContext, R.layout.dialog_ai_translate_select_language, null);
        bottomSheetDialog.setContentView(rootView);
        // onDismissListener is still null here; setDismissListener registers a real one later.
        bottomSheetDialog.setOnDismissListener(onDismissListener);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        ImageView iv_dismiss = rootView.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new OnClickEvent() {

            @Override
            public void singleClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        tv_title = rootView.findViewById(R.id.tv_title);
        ll_select_tab = rootView.findViewById(R.id.ll_select_tab);

        textView1 = rootView.findViewById(R.id.tv_type_1_language);
        textView1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Repaints the tabs, then refilters; selectLang is highlighted again if the new
                // group contains it.
                type = 1;
                updateLanguageTag();
                setDataToAdapterByType();
            }
        });
        textView2 = rootView.findViewById(R.id.tv_type_2_language);
        textView2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                type = 2;
                updateLanguageTag();
                setDataToAdapterByType();
            }
        });

        // The adapter starts with the empty list; data arrives through setLanguageNames.
        adapter = new SocketTranslateLanguageSelectAdapter(mContext, languageNames, R.layout.item_language_select);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the filtered adapter list, so the bean is read from
                // adapter.getBeans(), not languageNames; the highlight moves even when no listener
                // is set.
                adapter.setSelectItem(position);
                if (onLanguageSelectListener != null) {
                    SocketTranslateLanguagesResult.DataBean bean = adapter.getBeans().get(position);
                    if (bean != null) onLanguageSelectListener.onLanguageSelect(bean);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the listener and also applies it to the dialog, which init built before any listener
     * existed.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        bottomSheetDialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

    public void dismiss() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    public void setOnLanguageSelectListener(OnLanguageSelectListener onLanguageSelectListener) {
        this.onLanguageSelectListener = onLanguageSelectListener;
    }


}
