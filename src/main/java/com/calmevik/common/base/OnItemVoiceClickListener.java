/*
 * Callback for a voice click, passing the view and an int status rather than a position.
 */
package com.calmevik.common.base;

import android.view.View;

public interface OnItemVoiceClickListener {

    void onItemVoiceClick(View view, int status);
}
