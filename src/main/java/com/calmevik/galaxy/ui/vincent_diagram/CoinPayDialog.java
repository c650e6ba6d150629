/*
 * Wraps a Material bottom-sheet dialog that shows a title, a coin tip and a buy tip, with a close
 * icon and a buy button. The constructor builds the whole view at once, so text and listeners can
 * be set at any time afterwards, and setTextData updates both the stored strings and the views.
 * Pressing buy calls the buy listener, if one is set, and then dismisses. Closing by either button
 * fires whatever dismiss listener the dialog holds. showDialog also forces the sheet fully open.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.galaxy.R;

public class CoinPayDialog {

    private Context mContext;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Empty defaults make init's first setTextData call show blank text instead of passing null.
     */
    private String title = "";
    private String coinTip = "";
    private String buyTip = "";
    private OnCoinBuyListener onCoinBuyListener;
    private TextView tvTitle;
    private TextView tvCoinTip;
    private TextView tvBuyTip;

    public CoinPayDialog(Context context){
        this.mContext = context;
        init();
    }


    public interface OnCoinBuyListener{
        void onBuyClick();
    }

    // 设置文本
    public void setTextData(String title, String coinTip, String buyTip){
        this.title = title;
        this.coinTip = coinTip;
        this.buyTip = buyTip;
        // The views are found in init, which runs from the constructor, so these checks only skip
        // a view the layout does not contain.
        if (tvTitle!=null) tvTitle.setText(title);
        if (tvCoinTip!=null) tvCoinTip.setText(coinTip);
        if (tvBuyTip!=null) tvBuyTip.setText(buyTip);
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        View view = View.inflate(mContext, R.layout.dialog_coin_pay, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCoinTip = view.findViewById(R.id.tv_coin_tip);
        tvBuyTip = view.findViewById(R.id.tv_buy_tip);
        setTextData(title, coinTip, buyTip);
        bottomSheetDialog.setContentView(view);
        // The field is still null here because no setter can run before the constructor returns;
        // setDismissListener registers the real listener later.
        bottomSheetDialog.setOnDismissListener(onDismissListener);
        ImageView ivDismiss=view.findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_buy).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The listener runs before dismissal, while the sheet is still showing.
                if (onCoinBuyListener != null){
                    onCoinBuyListener.onBuyClick();
                }
                bottomSheetDialog.dismiss();
            }
        });
    }



    public void setOnCoinBuyListener(OnCoinBuyListener onCoinBuyListener) {
        this.onCoinBuyListener = onCoinBuyListener;
    }

    private DialogInterface.OnDismissListener onDismissListener;
    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {

        this.onDismissListener = onDismissListener;
        bottomSheetDialog.setOnDismissListener(onDismissListener);

    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            // 获取BottomSheetBehavior
            View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Opens the sheet to its full height instead of a collapsed or peek state.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

}
