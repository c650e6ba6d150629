/*
 * Activity that hosts a chat bottom sheet dialog. onCreate sets the layout, shows the dialog and
 * registers with the event bus. A main-thread event with code 179 closes the activity. onDestroy
 * unregisters from the bus and dismisses the dialog, so the dialog does not outlive the activity.
 * loadFragment can place a BottomSheetAiShopFragment in the fragment container.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomSheetActivity extends AppCompatActivity {

    private BottomSheetDialogCalmevikGPTChat bottomSheetDialogCalmevikGPTChat;

    /**
     * Delivered on the main thread because the handler calls finish. Events with any other code
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap message) {
        if (message.getEventCode() == 179) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bottom_sheet);

        showSortEntryDialog();

        EventBusUtil.register(this);

        LogUtil.d("test==>当前界面" + getClass().getSimpleName() + " onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus drops this activity.
        EventBusUtil.unRegister(this);

        // The dialog may not have been created yet, hence the null check before dismissing it.
        if(bottomSheetDialogCalmevikGPTChat != null){
            bottomSheetDialogCalmevikGPTChat.dismissDialog();
        }
    }

    private void loadFragment() {
        BottomSheetAiShopFragment fragment = new BottomSheetAiShopFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    public void showSortEntryDialog() {
        // Reuses one dialog per activity, and the isShowing check keeps a repeated call from
        // showing it a second time.
        if(bottomSheetDialogCalmevikGPTChat == null){
            bottomSheetDialogCalmevikGPTChat = new BottomSheetDialogCalmevikGPTChat(this);
        }
        if(!bottomSheetDialogCalmevikGPTChat.isShowing()){
            bottomSheetDialogCalmevikGPTChat.showDialog();
        }

    }


}
