/*
 * Wraps a CommonDialog built once in the constructor, with a close button and a confirm button.
 * Confirm starts YouzanShopContentActivity with extras that select the shop fragment and its home
 * URL, then dismisses. The same instance can be shown again after dismissal.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.calmevik.common.widget.CommonDialog;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.YouzanShopContentActivity;
import com.fenmelor.calmevik.databinding.DialogShowVipToShopBinding;
import com.fenmelor.calmevik.ui.youzan.YouzanFragment;

/**
 * 提示购买耳机: the feature needs the earphones, and confirm opens the shop.
 */
public class DialogVipDialogToShop {
    private final CommonDialog dialog;

    public DialogVipDialogToShop(Context context) {
        DialogShowVipToShopBinding binding = DialogShowVipToShopBinding.inflate(android.view.LayoutInflater.from(context));
        dialog = new CommonDialog(context, binding.getRoot());
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(R.dimen.dp_288);
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.btnConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(context, YouzanShopContentActivity.class);
            // FRAGMENT_TAG selects which fragment the shop activity shows, and KEY_URL selects the
            // page that fragment loads.
            intent.putExtra(YouzanShopContentActivity.FRAGMENT_TAG, YouzanShopContentActivity.YOUZAN_FRAGMENT_TAG);
            intent.putExtra("KEY_URL", YouzanFragment.SHOP_HOME_URL);
            context.startActivity(intent);
            // Dismisses after starting the activity, so the dialog is gone when the user comes
            // back.
            dismissDialog();
        });
    }

    public void showDialog() {
        dialog.showDialog();
    }

    public void dismissDialog() {
        dialog.dismissDialog();
    }
}
