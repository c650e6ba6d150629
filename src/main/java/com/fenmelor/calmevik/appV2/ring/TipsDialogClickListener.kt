/*
 * Click handler that dismisses the given tips dialog; because it extends OnClickEvent, the work is
 * done in singleClick.
 */
package com.fenmelor.calmevik.appV2.ring

import android.view.View
import com.calmevik.common.base.OnClickEvent
import com.calmevik.common.widget.CommonDialog

class TipsDialogClickListener(private val dialog: CommonDialog) : OnClickEvent() {
    override fun singleClick(v: View) {
        dialog.dismissDialog()
    }
}
