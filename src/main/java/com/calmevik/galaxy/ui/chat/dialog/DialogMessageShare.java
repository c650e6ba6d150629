/*
 * Shows a full-screen share preview of chat messages, filling two lists with the same messages.
 * Each list gets its own copy of the footer mark view. The save and share options render
 * recyclerViewShare into a Bitmap with BitmapUtil and pass it to OnClickOptionListener, share
 * together with a target string, before the dialog closes. The dismiss button only closes the
 * dialog. setMessage needs the adapters that onCreate creates, so it must be called after the
 * dialog has been shown.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AiChatGptXinShareAdapter;
import com.calmevik.galaxy.databinding.DialogMessageShareBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

import java.util.ArrayList;

public class DialogMessageShare extends Dialog {

    private DialogMessageShareBinding binding;
    private OnClickOptionListener optionListener;
    private AiChatGptXinShareAdapter mAdapter;
    /**
     * Feeds recyclerViewShare, the list that is turned into the shared picture; mAdapter feeds the
     * visible list.
     */
    private AiChatGptXinShareAdapter shareAdapter;

    public DialogMessageShare(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = DialogMessageShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();


    }

    private void setClickListener() {
    }


    private void initView() {
        MyOnClick onClick = new MyOnClick();
        binding.ivDismiss.setOnClickListener(onClick);
        binding.ivWeChat.setOnClickListener(onClick);
        binding.txtWeChat.setOnClickListener(onClick);
        binding.ivWeChatCircle.setOnClickListener(onClick);
        binding.txtWeChatCircle.setOnClickListener(onClick);
        binding.ivWeibo.setOnClickListener(onClick);
        binding.txtWeibo.setOnClickListener(onClick);
        binding.ivSave.setOnClickListener(onClick);
        binding.txtSave.setOnClickListener(onClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AiChatGptXinShareAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        // A separate footer is inflated for each adapter because one view can belong to only one
        // parent.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.item_message_share_footer_mark, null, false);
        mAdapter.addFooterView(footer);
        initShareView();
    }

    private void initShareView() {
        shareAdapter = new AiChatGptXinShareAdapter();
        binding.recyclerViewShare.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewShare.setAdapter(shareAdapter);
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.item_message_share_footer_mark, null, false);
        shareAdapter.addFooterView(footer);
    }


    /**
     * Both adapters receive the same list. Scrolling by the full vertical scroll range moves
     * recyclerViewShare toward its last row and footer.
     */
    public void setMessage(ArrayList<GetChatGptUserList.DataDTO> list) {
        mAdapter.setList(list);
        shareAdapter.setList(list);
        // computeVerticalScrollRange is the height of all content, so scrolling by it can move at
        // most to the end, whatever the list length.
        binding.recyclerViewShare.scrollBy(0, binding.recyclerViewShare.computeVerticalScrollRange());
    }


    private void setDismiss() {
        // The back key does not cancel the dialog; a tap outside closes it.
        setCancelable(false);//返回键是否可取消
        setCanceledOnTouchOutside(true);//点击外部是否消失
    }

    private void setAttributes() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取对话框的属性布局
        lp.width = MATCH_PARENT;
        lp.height = MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOptionListener(OnClickOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public interface OnClickOptionListener {
        /**
         * Receives the rendered picture of recyclerViewShare for saving.
         */
        void onSave(Bitmap bitmap);

        /**
         * target is one of "WE_CHAT", "WE_CHAT_CIRCLE" or "WEI_BO", chosen by the tapped option.
         */
        void onShare(Bitmap bitmap, String target);

    }

    public class MyOnClick extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_save || view.getId() == R.id.txt_save) {
                if (optionListener != null) {
                    // The bitmap is built only when a listener is set, and before dismissDialog,
                    // while the list is still laid out on screen.
                    Bitmap bitmapByRecyclerView = BitmapUtil.getBitmapByRecyclerView(binding.recyclerViewShare);
                    optionListener.onSave(bitmapByRecyclerView);
                }
                dismissDialog();
            } else if (view.getId() == R.id.iv_dismiss) {
                dismissDialog();
            } else if (view.getId() == R.id.iv_we_chat || view.getId() == R.id.txt_we_chat) {
                if (optionListener != null) {
                    Bitmap bitmapByRecyclerView = BitmapUtil.getBitmapByRecyclerView(binding.recyclerViewShare);
                    optionListener.onShare(bitmapByRecyclerView, "WE_CHAT");
                }
                dismissDialog();
            } else if (view.getId() == R.id.iv_we_chat_circle || view.getId() == R.id.txt_we_chat_circle) {
                if (optionListener != null) {
                    Bitmap bitmapByRecyclerView = BitmapUtil.getBitmapByRecyclerView(binding.recyclerViewShare);
                    optionListener.onShare(bitmapByRecyclerView, "WE_CHAT_CIRCLE");
                }
                dismissDialog();
            } else if (view.getId() == R.id.iv_weibo || view.getId() == R.id.txt_weibo) {
                if (optionListener != null) {
                    Bitmap bitmapByRecyclerView = BitmapUtil.getBitmapByRecyclerView(binding.recyclerViewShare);
                    optionListener.onShare(bitmapByRecyclerView, "WEI_BO");
                }
                dismissDialog();
            }
        }
    }

}
