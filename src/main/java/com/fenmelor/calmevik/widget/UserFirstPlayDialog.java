/*
 * A centered dialog that promotes a first-draw offer, with a product image, a struck-through
 * former price and a horizontal list of items. The constructor inflates the layout, wires the buy
 * and close buttons, requests the popup data from BlindBoxViewModel and creates an observer.
 * show() attaches that observer to the view model's LiveData before it displays the dialog, and
 * every dismissal removes it again. Buying opens BoxOrderConfirmActivity and then closes the
 * dialog.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.NewUserDialogAdapter;
import com.fenmelor.calmevik.network.result.FirstDrawPopupResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxOrderConfirmActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.widget.CommonDialog;

import java.util.List;

/**
 * mTab is forwarded as the clickType extra when the buy button opens the order page.
 */
public class UserFirstPlayDialog {
    private Context mContext;
    private int mTab;
    CommonDialog dialog;

    /*商品图片*/
    private ImageView iv_img;
    private TextView tv_price;
    /*原价*/
    private TextView tv_former_price;

    /*新人福利rv*/
    private RecyclerView recy_user_first_play;

    private BlindBoxViewModel blindBoxViewModel;
    private LifecycleOwner owner;
    /**
     * Created in init and attached only in show(), so the views are filled only while the dialog
     * is showing.
     */
    private Observer<FirstDrawPopupResult.DataDTO> popupObserver;

    public UserFirstPlayDialog(Context context, int tab, BlindBoxViewModel blindBoxViewModel, LifecycleOwner lifecycleOwner) {
        this.mContext = context;
        this.mTab = tab;
        this.blindBoxViewModel = blindBoxViewModel;
        this.owner = lifecycleOwner;
        init();
    }

    public void show() {
        if (dialog != null) {
            // Calling show() again with the same owner keeps the existing registration; LiveData
            // throws only when one observer is bound to two different owners.
            blindBoxViewModel.getFirstDrawPopupResultData().observe(owner, popupObserver);
            dialog.showDialog();
        }
    }

    private void init() {
        View parent = View.inflate(mContext, R.layout.dialog_new_user_first_play, null);
        dialog = new CommonDialog(mContext, parent);
        dialog.setGravity(Gravity.CENTER);
        dialog.getDialog().getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // The inner listener removes the observer, then calls onDismissListener, which may be set
        // later through setOnDismissListener. CommonDialog only stores a listener set after
        // setGravity, so it goes on the Dialog itself.
        dialog.getDialog().setOnDismissListener(innerDismissListener);

        iv_img = parent.findViewById(R.id.iv_img);
        tv_price = parent.findViewById(R.id.tv_price);
        tv_former_price = parent.findViewById(R.id.tv_former_price);

        recy_user_first_play = parent.findViewById(R.id.recy_user_first_play);


        AppCompatButton btn_buy_now = parent.findViewById(R.id.btn_buy_now);
        btn_buy_now.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(mContext, BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                // The extras are read by BoxOrderConfirmActivity: orderType 2, clickType taken
                // from mTab, and both flags false.
                bundle.putInt("orderType", 2);
                bundle.putInt("clickType", mTab);
                bundle.putBoolean("isBluetoothControl", false);
                bundle.putBoolean("isMain", false);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // Closing here runs innerDismissListener, which removes the popup observer and
                // forwards to onDismissListener.
                dialog.dismissDialog();
            }
        });
        ImageView iv_dialog_dismiss = parent.findViewById(R.id.iv_dialog_dismiss);
        iv_dialog_dismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });

        // The request is sent on every construction. The observer is added in show() and removed
        // on dismiss. LiveData hands a new observer its latest value at once.
        blindBoxViewModel.firstDrawPopup("28");
        popupObserver = new Observer<FirstDrawPopupResult.DataDTO>() {
            @Override
            public void onChanged(FirstDrawPopupResult.DataDTO dataDTO) {
                // A null value is skipped, so the dialog keeps whatever content it already shows.
                if (dataDTO != null) {
                    setUserFirstPlayDialogUI(dataDTO);
                }
            }
        };
    }

    /*dialog消失的回调*/
    public DialogInterface.OnDismissListener onDismissListener;

    /**
     * A final field initializer, so it already exists when init installs it on the Dialog during
     * construction.
     */
    private final DialogInterface.OnDismissListener innerDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface d) {
            if (popupObserver != null) {
                blindBoxViewModel.getFirstDrawPopupResultData().removeObserver(popupObserver);
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss(d);
            }
        }
    };

    /**
     * The stored listener is read only when the dialog is dismissed, so it can be set or replaced
     * at any time before that.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        // init() runs in the constructor; the inner listener calls the one stored here
    }

    public void setUserFirstPlayDialogUI(FirstDrawPopupResult.DataDTO data) {

        Glide.with(mContext).load(data.getCommodityImg()).into(iv_img);

        // intValue() drops any fraction, and the result is divided by 100: a price of 1990 becomes
        // 19.9 before PriceUtil formats it.
        float price = data.getPrice().intValue() / 100.0F;
        String doublePrice = PriceUtil.getDoublePrice(price);
        tv_former_price.setText("原价：" + doublePrice + "元");
        // Strikethrough is added to the existing paint flags.
        tv_former_price.getPaint().setFlags(tv_former_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Each update builds a new layout manager and adapter, which replace the previous ones
        // rather than changing the list in place.
        List<FirstDrawPopupResult.CommodityList> list = data.getCommodityList();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_user_first_play.setLayoutManager(manager);
        NewUserDialogAdapter adapter = new NewUserDialogAdapter(list);
        recy_user_first_play.setAdapter(adapter);

    }
}
