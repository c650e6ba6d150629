/*
 * Binds each LanguageBean to a row inflated from the layout id given to the constructor, filling
 * the row's tv_language_name text with the bean's name.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.LanguageBean;

import java.util.List;

/**
 * 翻译语言列表: one language name a row.
 */
public class LanguageAdapter extends ArrayAdapter<LanguageBean> {
    private final int resourceId;

    public LanguageAdapter(Context context, int resourceId, List<LanguageBean> languages) {
        super(context, resourceId, languages);
        this.resourceId = resourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as is, and a new one is inflated without attaching to parent,
        // as AdapterView requires.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        // The layout must contain tv_language_name, or findViewById returns null and setText
        // throws.
        TextView tvLanguageName = view.findViewById(R.id.tv_language_name);
        LanguageBean languageBean = getItem(position);
        tvLanguageName.setText(languageBean == null ? "" : languageBean.getName());
        return view;
    }
}
