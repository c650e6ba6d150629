/*
 * Data-binding adapters that format an Integer onto a TextView: a price divided by 100 and shown
 * after "¥", and a monthly count where -1 shows as unlimited.
 */
package com.fenmelor.calmevik.adapter.binding_adapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class DifferentBindingAdapter {

    @BindingAdapter(value = {"setTextPrice"}, requireAll = false)
    public static void setTextPrice(TextView textView, Integer price) {
        // Dividing by 100 and casting to int truncates, so 1999 shows as "¥19".
        textView.setText("¥" + (int) (price *1.0 / 100));
    }

    @BindingAdapter(value = {"setQuestionNumber"}, requireAll = false)
    public static void setQuestionNumber(TextView textView, Integer questionNumber) {
        if (questionNumber == -1) {
            textView.setText(("无限次"));
        }
        else {
            textView.setText(("" + questionNumber) + "次/每月");
        }
    }
}
