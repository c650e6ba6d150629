/*
 * Presents a bottom sheet with a two-column grid of real-time languages split across two type
 * tabs, and reports the chosen DataBean through OnLanguageSelectListener. languageNames holds the
 * complete list. setDataToAdapterByType passes only the entries of the current type to the adapter
 * and then highlights the one whose code equals selectLang. Views are created in the constructor,
 * so setLanguageNames must be called before rows appear. Choosing a row highlights it, notifies
 * the listener and dismisses the sheet.
 */
package com.calmevik.magic_voice.ui.home.dialog.language;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.SocketRealTimeLanguagesResult;

import java.util.ArrayList;
import java.util.List;

public class SocketRealTimeLanguageSelectDialog {
    private Context mContext;
    private BottomSheetDialog bottomSheetDialog;
    private SocketRealTimeLanguageSelectAdapter adapter;


    private OnLanguageSelectListener onLanguageSelectListener;
    private DialogInterface.OnDismissListener onDismissListener;

    private TextView textView1;
    private TextView textView2;

    /**
     * The code matched against getLanguageCode to pick the starting highlight. It is set only by
     * the constructor and does not follow the user's taps.
     */
    private String selectLang = "cn";

    /**
     * The unfiltered source for both tabs. The adapter starts out holding this empty list.
     */
    private List<SocketRealTimeLanguagesResult.DataBean> languageNames = new ArrayList<>();
    /**
     * The tab value: 1 styles textView1 as active and anything else styles textView2. Entries with
     * an equal getType are shown.
     */
    private int type = 1;

    public SocketRealTimeLanguageSelectDialog(Context context, String languageCode) {
        this.mContext = context;
        this.selectLang=languageCode;

        init();

    }

    /**
     * The tabs are restyled after filtering, so they always reflect the type passed here, whether
     * or not selectLang is found.
     */
    public void setLanguageNames(List<SocketRealTimeLanguagesResult.DataBean> languageNames, int type) {
        this.languageNames = languageNames;
        this.type = type;

        setDataToAdapterByType();
        updateLanguageTag();
    }

    private void setDataToAdapterByType() {
        // A null list leaves the adapter's current rows unchanged.
        if (languageNames == null) {
            return;
        }

        // A new list is built so languageNames keeps every entry for later tab switches.
        List<SocketRealTimeLanguagesResult.DataBean> list = new ArrayList<>();
        for (SocketRealTimeLanguagesResult.DataBean dataBean : languageNames) {
            if (type == dataBean.getType()) {
                list.add(dataBean);
            }
        }

        // The rows are swapped first because the selection scan reads the adapter's new subset.
        adapter.setBeans(list);
        setSelectByLanguageCode();
    }

    /**
     * The first entry with a matching, non-null code is highlighted; entries without a code are
     * skipped. Example: [ja, null, en] with selectLang "en" selects position 2. No match clears
     * the highlight with -1.
     */
    private void setSelectByLanguageCode() {
        for (int i=0;i<adapter.getBeans().size();i++) {
            SocketRealTimeLanguagesResult.DataBean dataDTO =  adapter.getBeans().get(i);
            if (dataDTO.getLanguageCode()!=null&&dataDTO.getLanguageCode().equals(selectLang)){

                adapter.setSelectItem(i);
                return;
            }
        }

        adapter.setSelectItem(-1);
    }


    /**
     * The active tab gets the purple background and white text, and the inactive tab gets deep
     * gray with the lilac text color.
     */
    private void updateLanguageTag() {
        if (type == 1) {
            textView1.setBackgroundResource(R.drawable.ll_radius_50_bg_purple_shape);
            textView2.setBackgroundResource(R.drawable.magic_ll_radius_50_bg_deep_gray_shape);

            textView1.setTextColor(mContext.getResources().getColor(R.color.white));
            textView2.setTextColor(0xFF9586FB);
        } else {
            textView1.setBackgroundResource(R.drawable.magic_ll_radius_50_bg_deep_gray_shape);
            textView2.setBackgroundResource(R.drawable.ll_radius_50_bg_purple_shape);

            textView1.setTextColor(0xFF9586FB);
            textView2.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        View bottomView = View.inflate(mContext, R.layout.magic_dialog_select_language, null);
        bottomSheetDialog.setContentView(bottomView);
        // This is called from the constructor, so onDismissListener is still null here; the real
        // listener is registered through setDismissListener.
        bottomSheetDialog.setOnDismissListener(onDismissListener);

        RecyclerView recyclerView = bottomView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        ImageView iv_dismiss = bottomView.findViewById(R.id.iv_dismiss);
        // Dismissing through the close icon calls no selection callback.
        iv_dismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bottomSheetDialog.dismiss();
            }

        });

        textView1 = bottomView.findViewById(R.id.tv_type_1_language);
        textView1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // type is assigned before restyling and filtering since both depend on it.
                type = 1;

                updateLanguageTag();
                setDataToAdapterByType();
            }
        });

        textView2 = bottomView.findViewById(R.id.tv_type_2_language);
        textView2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                type = 2;
                updateLanguageTag();
                setDataToAdapterByType();
            }
        });

        adapter = new SocketRealTimeLanguageSelectAdapter(mContext, languageNames, R.layout.magic_item_language_select);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is highlighted first, the listener gets the entry if one is set, and the
                // sheet then closes in every case.
                adapter.setSelectItem(position);

                if (onLanguageSelectListener!=null){
                    // position indexes the filtered subset held by the adapter, not languageNames.
                    SocketRealTimeLanguagesResult.DataBean bean = adapter.getBeans().get(position);
                    if (bean!=null){
                        onLanguageSelectListener.onLanguageSelect(bean);
                    }
                }
                dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });

        recyclerView.setAdapter(adapter);
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        // The dialog already exists, so the listener has to be registered on it directly.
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
