/*
 * Hosts a bottom-anchored, full-height dialog whose vertical list shows voice-assistant
 * conversation entries. The constructor inflates the layout, sets up the RecyclerView and binds a
 * VoiceAssistantAdapter to the internal beanList. updateUI later passes a new list to the adapter,
 * and showDialog and dismissDialog forward to the CommonDialog. Unlike AIUIDialog it is not a
 * singleton; each instance builds its own dialog.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.VoiceAssistantAdapter;
import com.fenmelor.calmevik.bean.VoiceAssistantBean;
import com.calmevik.common.widget.CommonDialog;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class AIUIVoiceAssistantDialog {

    private CommonDialog dialog;
    private Context mContext;
    private RecyclerView recy_tips;
    private Handler handler = new Handler();
    private VoiceAssistantAdapter adapter;
    /**
     * Once running, it reposts itself every 1000 ms; the dismiss listener removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 1000);
        }
    };

    /**
     * First list given to the adapter; it starts empty, so the dialog shows no entries until
     * updateUI or testData adds some.
     */
    private List<VoiceAssistantBean> beanList = new ArrayList<>();


    public AIUIVoiceAssistantDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }


    public void showDialog() {
        if (dialog != null) {
            dialog.showDialog();
        }
    }

    public void dismissDialog() {

        if (dialog != null) {
            dialog.dismissDialog();
        }

    }


    /**
     * Fills beanList with three sample entries: a robot prompt, a user question and a robot entry
     * marked as thinking. It clears the list first, so repeated calls do not add duplicates.
     */
    private void testData() {
        VoiceAssistantBean bean1 = new VoiceAssistantBean();

        bean1.setContent("有什么需要我帮助你的吗？");
        bean1.setRobot(true);
        bean1.setInThinking(false);

        VoiceAssistantBean bean2 = new VoiceAssistantBean();

        bean2.setContent("你叫什么名字啊");
        bean2.setRobot(false);
        bean2.setInThinking(false);

        VoiceAssistantBean bean3 = new VoiceAssistantBean();

        bean3.setContent("正在思考中");
        bean3.setRobot(true);
        bean3.setInThinking(true);


        beanList.clear();
        beanList.add(bean1);
        beanList.add(bean2);
        beanList.add(bean3);
    }

    /**
     * Runs once from the constructor; the adapter made here is the one updateUI later feeds.
     */
    private void initDialog() {
        View view = View.inflate(mContext, R.layout.dialog_aiui_voice_assistant, null);
        dialog = new CommonDialog(mContext, view);

        dialog.setGravity(Gravity.BOTTOM);
        dialog.setSystemAlertType(false);
        dialog.setWidth(0);
        dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
            }
        });


        recy_tips = view.findViewById(R.id.recy_tips);
        GifImageView ivShowTipsAiuiPic = view.findViewById(R.id.iv_show_tips_aiui_pic);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_tips.setLayoutManager(layoutManager);

        adapter = new VoiceAssistantAdapter(beanList, R.layout.item_voice_assistant);
        recy_tips.setAdapter(adapter);

    }

    /**
     * A null list is logged and ignored. Otherwise the list goes straight to the adapter, and
     * beanList is not changed here.
     */
    public void updateUI(List<VoiceAssistantBean> bean) {



        if (bean == null) {
            LogUtils.e("bean == null");
            return;
        }

        adapter.setBeans(bean);
    }
}
