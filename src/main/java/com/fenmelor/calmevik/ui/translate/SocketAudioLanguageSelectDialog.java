/*
 * Bottom-sheet picker for a source and a target language: a header shows both current languages, a
 * searchable list shows the candidates, and tapping a row assigns it to whichever side is active.
 * The state is a code/name pair for each side, the active side in dialogType, and selectLang,
 * which copies the active side's code and decides which list row is highlighted. Most mutators end
 * by recomputing that highlight through setSelectByLanguageCode. The constructor builds the views,
 * so callers then feed data through setLanguageNames and setSourceAndTargetLanguageCode, pick a
 * side and call showDialog. Confirm reports the two beans looked up from the stored codes and
 * closes the sheet.
 */
package com.fenmelor.calmevik.ui.translate;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.SocketLanguageSelectAdapter;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SocketAudioLanguageSelectDialog {

    private final Context mContext;
    /**
     * Code compared with each row's language code to pick the highlighted row; after setup it is
     * copied from sourceLangCode or targetLangCode according to dialogType.
     */
    private String selectLang = "cn";
    private SocketLanguageSelectAdapter adapter;
    private OnLanguageSelectListener onLanguageSelectListener;
    private BottomSheetDialog bottomSheetDialog;
    private DialogInterface.OnDismissListener onDismissListener;
    private TextView tvSourceLang;
    private TextView tvTargetLang;
    private OnDialogTypeChangeListener onDialogTypeChangeListener;
    private OnSameLanguageSwitchListener onSameLanguageSwitchListener;

    private String sourceLangCode = "";
    private String targetLangCode = "";
    private String sourceLangName = "";
    private String targetLangName = "";
    private int dialogType = 1;

    private int type = 1;
    /**
     * Copies the adapter's selected index, or -1 when no visible row matches selectLang.
     */
    private int pendingSelectPosition = -1;
    /**
     * Full list handed to setLanguageNames; findBeanByCode always searches this list, never the
     * filtered one.
     */
    private List<SocketTranslateLanguagesResult.DataBean> languageNames = new ArrayList<>();
    /**
     * Unfiltered copy that the search box filters from, so clearing the keyword restores every
     * row.
     */
    private List<SocketTranslateLanguagesResult.DataBean> currentTypeLanguageList = new ArrayList<>();

    public SocketAudioLanguageSelectDialog(Context context, String lang) {
        mContext = context;
        this.selectLang = lang;
        // Builds the views and the adapter at once, which the public setters rely on because they
        // call into the adapter.
        init();
    }

    public void setLanguageNames(List<SocketTranslateLanguagesResult.DataBean> socketLanguageBeanList, int types) {
        this.languageNames = socketLanguageBeanList;
        this.type = types;
        // Resolves header names from the stored codes before the list is shown, so codes set
        // earlier get their display names once the data arrives.
        updateHeaderLanguageNameByCode();
        setDataToAdapterByType();
    }

    private void setDataToAdapterByType() {
        if (languageNames == null) {
            return;
        }

        // Replaces the adapter contents with the full list even if a search keyword is still
        // typed.
        currentTypeLanguageList = new ArrayList<>(languageNames);
        adapter.setBeans(currentTypeLanguageList);
        setSelectByLanguageCode();
    }

    private void filterLanguageByKeyword(String keyword) {
        if (currentTypeLanguageList == null) {
            currentTypeLanguageList = new ArrayList<>();
        }
        // An empty keyword restores the whole list; the caller passes the trimmed text, so spaces
        // alone count as empty.
        if (TextUtils.isEmpty(keyword)) {
            adapter.setBeans(new ArrayList<>(currentTypeLanguageList));
            setSelectByLanguageCode();
            return;
        }

        List<SocketTranslateLanguagesResult.DataBean> filteredList = new ArrayList<>();
        for (SocketTranslateLanguagesResult.DataBean languageBean : currentTypeLanguageList) {
            // Rows without a description are skipped even when their native name would match.
            if (languageBean == null || languageBean.getLanguageDesc() == null) {
                continue;
            }
            // Case-insensitive substring match on description or native name, e.g. keyword "ENG"
            // keeps a row described "English".
            if (languageBean.getLanguageDesc().toLowerCase().contains(keyword.toLowerCase())
                    || (languageBean.getNativeLanguageName() != null
                    && languageBean.getNativeLanguageName().toLowerCase().contains(keyword.toLowerCase()))) {
                filteredList.add(languageBean);
            }
        }

        adapter.setBeans(filteredList);
        // Row indexes change after filtering, so the highlight is searched again; if the selected
        // language is filtered out, nothing is highlighted.
        setSelectByLanguageCode();
    }

    /**
     * 设置弹窗打开类型（源/目标）
     *
     * @param dialogType 1=源语言，2=目标语言
     */
    public void setShowLanguageDialogType(int dialogType) {
        this.dialogType = dialogType;
        updateSelectLangByDialogType();
        updateHeaderState();
        setSelectByLanguageCode();
    }

    /**
     * 设置当前源语言/目标语言编码
     */
    public void setSourceAndTargetLanguageCode(String sourceCode, String targetCode) {
        // Codes are stored even when not found in the list; names are only replaced when a
        // matching bean exists, so with no data yet the previous names stay.
        sourceLangCode = sourceCode;
        targetLangCode = targetCode;
        SocketTranslateLanguagesResult.DataBean sourceBean = findBeanByCode(sourceCode);
        SocketTranslateLanguagesResult.DataBean targetBean = findBeanByCode(targetCode);
        if (sourceBean != null) {
            sourceLangName = getHeaderLanguageName(sourceBean);
        }
        if (targetBean != null) {
            targetLangName = getHeaderLanguageName(targetBean);
        }
        updateSelectLangByDialogType();
        updateHeaderText();
        setSelectByLanguageCode();
    }

    /**
     * 设置当前源语言/目标语言名称
     */
    public void setSourceAndTargetLanguageName(String sourceName, String targetName) {
        // Names are taken as given, without a lookup; a later setLanguageNames or
        // setSourceAndTargetLanguageCode can overwrite them with looked-up names.
        this.sourceLangName = sourceName;
        this.targetLangName = targetName;
        updateHeaderText();
    }

    /**
     * A null code, or a dialogType other than 1 or 2, leaves selectLang unchanged.
     */
    private void updateSelectLangByDialogType() {
        if (dialogType == 1) {
            if (sourceLangCode != null) {
                selectLang = sourceLangCode;
            }
        } else if (dialogType == 2) {
            if (targetLangCode != null) {
                selectLang = targetLangCode;
            }
        }
    }

    private void updateHeaderState() {
        // The header views are null after release, so this and updateHeaderText do nothing then.
        if (tvSourceLang == null || tvTargetLang == null) {
            return;
        }
        int orangeColor = ContextCompat.getColor(mContext, R.color.color_ec5b2b);
        int whiteColor = ContextCompat.getColor(mContext, R.color.text_black_2);
        // The active side gets the highlight color and the other side the plain text color.
        if (dialogType == 1) {
            tvSourceLang.setTextColor(orangeColor);
            tvTargetLang.setTextColor(whiteColor);
        } else if (dialogType == 2) {
            tvSourceLang.setTextColor(whiteColor);
            tvTargetLang.setTextColor(orangeColor);
        }
    }

    private void updateHeaderText() {
        if (tvSourceLang == null || tvTargetLang == null) {
            return;
        }
        // Empty names leave the existing header text in place rather than blanking it.
        if (sourceLangName != null && sourceLangName.length() > 0) {
            tvSourceLang.setText(sourceLangName);
        }
        if (targetLangName != null && targetLangName.length() > 0) {
            tvTargetLang.setText(targetLangName);
        }
    }

    private void setSelectByLanguageCode() {
        // Linear scan over the adapter's current, possibly filtered, list; the first row whose
        // code equals selectLang wins.
        for (int i = 0; i < adapter.getBeans().size(); i++) {
            SocketTranslateLanguagesResult.DataBean languageBean = adapter.getBeans().get(i);
            if (languageBean.getLanguageCode() != null && languageBean.getLanguageCode().equals(selectLang)) {
                adapter.setSelectItem(i);
                pendingSelectPosition = i;
                return;
            }
        }
        adapter.setSelectItem(-1);
        pendingSelectPosition = -1;
    }

    private void init() {

        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        View contentView = View.inflate(mContext, R.layout.dialog_socket_audio_select_language, null);
        bottomSheetDialog.setContentView(contentView);
        // onDismissListener is still null at this point; setDismissListener later installs the
        // caller's listener on the dialog.
        bottomSheetDialog.setOnDismissListener(onDismissListener);

        RecyclerView recycler = contentView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        AppCompatEditText edtSearchLang = contentView.findViewById(R.id.edt_search_lang);
        edtSearchLang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke with the trimmed text.
                filterLanguageByKeyword(s == null ? "" : s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvSourceLang = contentView.findViewById(R.id.tv_source_lang);
        tvTargetLang = contentView.findViewById(R.id.tv_target_lang);
        ImageView ivSwitch = contentView.findViewById(R.id.iv_switch);

        tvSourceLang.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                switchDialogType(1);
            }
        });
        tvTargetLang.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                switchDialogType(2);
            }
        });
        ivSwitch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                swapSourceAndTargetLanguage();
            }
        });
        // The names are still empty here, so the header keeps its layout text; the active-side
        // color is applied right away.
        updateHeaderText();
        updateHeaderState();

        // Starts on the empty initial list; setLanguageNames later swaps the beans in.
        adapter = new SocketLanguageSelectAdapter(mContext, this.languageNames, R.layout.item_socket_language_select);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SocketTranslateLanguagesResult.DataBean bean = adapter.getBeans().get(position);
                if (bean != null) {
                    String languageCode = bean.getLanguageCode() != null ? bean.getLanguageCode() : "";
                    String languageName = getHeaderLanguageName(bean);
                    // Choosing the language already held by the other side is handed to the
                    // listener with a Runnable that swaps the two sides, and this tap changes
                    // nothing else. Example: source "en", target "cn", target side active, tapping
                    // "en" offers the swap; running it leaves source "cn" and target "en". With no
                    // listener set, both sides can end up with the same code.
                    if (onSameLanguageSwitchListener != null && isSameAsOppositeLanguage(languageCode)) {
                        onSameLanguageSwitchListener.onSameLanguageSwitch(() -> swapSourceAndTargetLanguage());
                        return;
                    }
                    adapter.setSelectItem(position);
                    pendingSelectPosition = position;
                    // The row is written only to the active side; the stored codes are what
                    // confirm reports later.
                    if (dialogType == 1) {
                        sourceLangCode = languageCode;
                        sourceLangName = languageName;
                        selectLang = languageCode;
                        tvSourceLang.setText(languageName);
                    } else if (dialogType == 2) {
                        targetLangCode = languageCode;
                        targetLangName = languageName;
                        selectLang = languageCode;
                        tvTargetLang.setText(languageName);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        recycler.setAdapter(adapter);

        //确定按钮监听
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onLanguageSelectListener != null) {
                // Either bean is null when its code is empty or not in languageNames; the sheet is
                // dismissed whether or not a listener is set.
                SocketTranslateLanguagesResult.DataBean sourceBean = findBeanByCode(sourceLangCode);
                SocketTranslateLanguagesResult.DataBean targetBean = findBeanByCode(targetLangCode);
                onLanguageSelectListener.onLanguageSelect(sourceBean, targetBean);
            }
            bottomSheetDialog.dismiss();
        });
    }

    private SocketTranslateLanguagesResult.DataBean findBeanByCode(String languageCode) {
        if (languageCode == null || languageCode.isEmpty() || languageNames == null) {
            return null;
        }
        for (SocketTranslateLanguagesResult.DataBean bean : languageNames) {
            // Exact, case-sensitive match on the language code; the first match is returned.
            if (bean != null && languageCode.equals(bean.getLanguageCode())) {
                return bean;
            }
        }
        return null;
    }

    private String getHeaderLanguageName(SocketTranslateLanguagesResult.DataBean beanLang) {
        if (beanLang == null) {
            return "";
        }
        // Prefers the native name, then the description, then an empty string.
        if (!TextUtils.isEmpty(beanLang.getNativeLanguageName())) {
            return beanLang.getNativeLanguageName();
        }
        return beanLang.getLanguageDesc() != null ? beanLang.getLanguageDesc() : "";
    }

    private void updateHeaderLanguageNameByCode() {
        SocketTranslateLanguagesResult.DataBean sourceBean = findBeanByCode(sourceLangCode);
        SocketTranslateLanguagesResult.DataBean targetBean = findBeanByCode(targetLangCode);
        if (sourceBean != null) {
            sourceLangName = getHeaderLanguageName(sourceBean);
        }
        if (targetBean != null) {
            targetLangName = getHeaderLanguageName(targetBean);
        }
        updateHeaderText();
    }

    private void switchDialogType(int targetType) {
        // Tapping the side that is already active does nothing, so the change listener fires only
        // on a real switch and not for setShowLanguageDialogType.
        if (dialogType == targetType) {
            return;
        }
        dialogType = targetType;
        updateSelectLangByDialogType();
        updateHeaderState();
        setSelectByLanguageCode();
        if (onDialogTypeChangeListener != null) {
            onDialogTypeChangeListener.onDialogTypeChange(dialogType);
        }
    }

    private void swapSourceAndTargetLanguage() {
        // Codes and names are swapped together while the active side stays put, so the highlight
        // moves to the other code: editing source with source "en" and target "cn" leaves
        // selectLang "cn" after the swap.
        String oldSourceCode = sourceLangCode;
        sourceLangCode = targetLangCode;
        targetLangCode = oldSourceCode;
        String oldSourceName = sourceLangName;
        sourceLangName = targetLangName;
        targetLangName = oldSourceName;
        updateHeaderText();
        updateSelectLangByDialogType();
        setSelectByLanguageCode();
    }

    private boolean isSameAsOppositeLanguage(String languageCode) {
        // An empty code never counts as a clash, so rows without a code can be picked freely.
        if (TextUtils.isEmpty(languageCode)) {
            return false;
        }
        if (dialogType == 1) {
            return TextUtils.equals(languageCode, targetLangCode);
        }
        if (dialogType == 2) {
            return TextUtils.equals(languageCode, sourceLangCode);
        }
        return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        onDismissListener = dismissListener;
        // Installs the listener on the live dialog as well, because the dialog was built before
        // any listener was known.
        bottomSheetDialog.setOnDismissListener(onDismissListener);
    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            FrameLayout layout = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
            if (layout != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                // Opens fully expanded and skips the collapsed state, so dragging down closes the
                // sheet instead of stopping at a peek height.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return bottomSheetDialog != null && bottomSheetDialog.isShowing();
    }

    public void release() {
        onLanguageSelectListener = null;
        onDialogTypeChangeListener = null;
        onSameLanguageSwitchListener = null;
        onDismissListener = null;
        if (bottomSheetDialog != null) {
            // The dismiss listener is removed before dismissing, so releasing does not trigger the
            // caller's dismiss callback.
            bottomSheetDialog.setOnDismissListener(null);
            bottomSheetDialog.dismiss();
            // With the dialog reference gone, showDialog, dismiss and isShowing do nothing or
            // report false.
            bottomSheetDialog = null;
        }
        tvSourceLang = null;
        tvTargetLang = null;
        adapter = null;
        languageNames = null;
        currentTypeLanguageList = null;
    }

    public void setOnLanguageSelectListener(OnLanguageSelectListener listener) {
        this.onLanguageSelectListener = listener;
    }

    public void setOnDialogTypeChangeListener(OnDialogTypeChangeListener listener) {
        this.onDialogTypeChangeListener = listener;
    }

    public interface OnDialogTypeChangeListener {
        void onDialogTypeChange(int dialogType);
    }

    public void setOnSameLanguageSwitchListener(OnSameLanguageSwitchListener listener) {
        this.onSameLanguageSwitchListener = listener;
    }

    public interface OnSameLanguageSwitchListener {
        /**
         * The Runnable performs the source/target swap; the receiver decides whether and when to
         * run it.
         */
        void onSameLanguageSwitch(Runnable confirmSwitchRunnable);
    }


}
