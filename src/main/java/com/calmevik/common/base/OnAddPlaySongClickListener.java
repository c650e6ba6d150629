/*
 * Callback for an add-song click, giving the clicked view and its position.
 */
package com.calmevik.common.base;

import android.view.View;

public interface OnAddPlaySongClickListener {

    void onAddSongClick(View view ,int position);
}
