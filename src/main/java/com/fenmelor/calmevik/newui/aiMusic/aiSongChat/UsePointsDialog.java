/*
 * Wraps a material bottom-sheet dialog with a title, two tip texts, a close icon and a buy button.
 * The constructor builds the whole view at once, so setTextData, setOnCoinBuyListener and
 * setDismissListener can be called before or after showDialog. A buy click notifies
 * OnCoinBuyListener and then dismisses the sheet.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;

public class UsePointsDialog {
    private BottomSheetDialog bottomSheetDialog;

    private Context mContext;
    private DialogInterface.OnDismissListener onDismissListener;
    private TextView tvTitle, tvCoinTip, tvBuyTip;
    /**
     * Empty defaults, so a sheet shown before setTextData displays blank texts rather than null.
     */
    private String title = "";
    private String coinTip = "";
    private String buyTip = "";

    public UsePointsDialog(Context context) {
        mContext = context;
        init();
    }

    /**
     * Stores the strings and also pushes them onto the views that were found, so a call made while
     * the sheet is visible updates it in place.
     */
    public void setTextData(String title, String coinTip, String buyTip) {
        this.title = title;
        this.coinTip = coinTip;
        this.buyTip = buyTip;

        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvCoinTip != null) {
            tvCoinTip.setText(coinTip);
        }
        if (tvBuyTip != null) {
            tvBuyTip.setText(buyTip);
        }
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        View view = View.inflate(mContext, R.layout.dialog_use_points, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCoinTip = view.findViewById(R.id.tv_coin_tip);
        tvBuyTip = view.findViewById(R.id.tv_buy_tip);
        // Applies the stored values, which at construction time are all empty strings.
        setTextData(title, coinTip, buyTip);
        bottomSheetDialog.setContentView(view);
        // onDismissListener is still null at this point; setDismissListener installs a real one
        // later.
        bottomSheetDialog.setOnDismissListener(onDismissListener);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        View tvBuy = view.findViewById(R.id.tv_buy);
        tvBuy.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // The listener runs before dismiss, and the sheet closes whether or not a listener
                // is set.
                if (onCoinBuyListener != null) {
                    onCoinBuyListener.onBuyClick();
                }
                bottomSheetDialog.dismiss();
            }

        });
    }

    private OnCoinBuyListener onCoinBuyListener;

    public void setOnCoinBuyListener(OnCoinBuyListener onCoinBuyListener) {
        this.onCoinBuyListener = onCoinBuyListener;
    }

    public interface OnCoinBuyListener {
        void onBuyClick();//buy coin
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
        // Installing on the dialog directly is needed because the value passed during init was
        // null.
        bottomSheetDialog.setOnDismissListener(onDismissListener);
    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            // After show, the sheet container is looked up by the bottom sheet's id and forced to
            // expanded; if the lookup returns null the sheet keeps its default state.
            View bottomSheetView = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }
}
