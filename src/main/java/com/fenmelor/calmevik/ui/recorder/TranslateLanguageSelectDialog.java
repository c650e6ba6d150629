/*
 * Builds a bottom sheet around an inflated binding that holds a two-column grid of language beans
 * and a switch icon. The caller fills the grid with setLanguageNames, which preselects the item
 * whose code matches the language given to the constructor. The caller also sets the switch state
 * with setTranslateSwitchIsOpen, and shows the sheet with showDialog. Taps go back out through two
 * listeners: an item tap marks that item selected and reports its bean, and a switch tap flips the
 * stored isOpen and reports the new value.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.LanguageSelectAdapter;
import com.fenmelor.calmevik.databinding.DialogTranslateSelectLanguageBinding;
import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for the call translation: a switch that turns translation on or off, and the grid
 * of target languages. While the target can't be chosen (translateLanguageUnable), the tips show
 * and my_view covers the grid.
 */
public class TranslateLanguageSelectDialog {
    private final BottomSheetDialog bottomSheetDialog;
    private final DialogTranslateSelectLanguageBinding binding;
    private final LanguageSelectAdapter adapter;
    private final String selectLang;
    /**
     * Mirrors the selected state of ivSwitch, and the click handler reads it to compute the next
     * value.
     */
    private boolean isOpen;
    private OnLanguageSelectListener onLanguageSelectListener;
    private OnSwitchChangeListener onSwitchChangeListener;

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean isOpen);
    }

    public TranslateLanguageSelectDialog(Context context, String lang) {
        // Fixed for the dialog's life, and setLanguageNames matches against it on every call.
        selectLang = lang;
        bottomSheetDialog = new BottomSheetDialog(context, R.style.TrasnsparentBottomSheetDialog);
        binding = DialogTranslateSelectLanguageBinding.inflate(LayoutInflater.from(context));
        bottomSheetDialog.setContentView(binding.getRoot());
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        // Starts with an empty list, so the grid shows nothing until setLanguageNames supplies
        // beans.
        adapter = new LanguageSelectAdapter(context, new ArrayList<>(), R.layout.item_language_select);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is marked selected before the listener runs, so the grid shows the
                // choice even when no listener is set.
                adapter.setSelectItem(position);
                if (onLanguageSelectListener != null) {
                    onLanguageSelectListener.onLanguageSelect(adapter.getBeans().get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        binding.recycler.setAdapter(adapter);
        binding.ivSwitch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Going through the setter keeps isOpen and the icon's selected state in step, and
                // the listener then gets the value after the flip: false becomes true and
                // onSwitchChange(true) is called.
                setTranslateSwitchIsOpen(!isOpen);
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onSwitchChange(isOpen);
                }
            }
        });
    }

    public void setLanguageNames(List<CallTranslationLanguageListResult.DataDTO> languageNames) {
        // A null list is ignored and keeps the current beans and selection, while an empty list
        // clears the grid and leaves nothing selected.
        if (languageNames == null) return;
        adapter.setBeans(languageNames);
        // Clears any earlier selection so that a list with no matching code shows none. The loop
        // then selects the first match and stops: with codes en, ja and lang ja, position 1 is
        // selected, and any later duplicate is not.
        adapter.setSelectItem(-1);
        for (int i = 0; i < languageNames.size(); i++) {
            if (languageNames.get(i).getLanguageCode().equals(selectLang)) {
                adapter.setSelectItem(i);
                return;
            }
        }
    }

    public void setTranslateLanguageUnable(boolean translateLanguageUnable) {
        // The tips and the covering view are always shown or hidden together.
        binding.ivTips.setVisibility(translateLanguageUnable ? View.VISIBLE : View.GONE);
        binding.myView.setVisibility(translateLanguageUnable ? View.VISIBLE : View.GONE);
    }

    public void setTranslateSwitchIsOpen(boolean isOpen) {
        // Does not call onSwitchChangeListener, so setting the state from code is not reported
        // back as a switch change.
        this.isOpen = isOpen;
        binding.ivSwitch.setSelected(isOpen);
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Each call replaces the dialog's single dismiss listener.
        bottomSheetDialog.setOnDismissListener(onDismissListener);
    }

    public void setOnLanguageSelectListener(OnLanguageSelectListener onLanguageSelectListener) {
        this.onLanguageSelectListener = onLanguageSelectListener;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public void showDialog() {
        bottomSheetDialog.show();
    }
}
