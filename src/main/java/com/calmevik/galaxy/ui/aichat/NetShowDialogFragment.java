/*
 * Shows a list of online search results in a full-screen, bottom-anchored dialog with no dim and
 * transparent system bars. setResults must be called before the dialog is shown, because the view
 * setup reads the list's size. Tapping a row opens that result's URL in an app that handles
 * ACTION_VIEW, and tapping the content layout dismisses the dialog. While the view exists, the
 * host activity's window keeps the screen on, and dismissals are passed to an optional listener.
 */
package com.calmevik.galaxy.ui.aichat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.adapter.NetWebShowAdapter;
import com.calmevik.galaxy.databinding.DialogShowNetSearchBinding;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

import java.util.List;

public class NetShowDialogFragment extends DialogFragment {

    private DialogShowNetSearchBinding binding;

    private DialogInterface.OnDismissListener onDismissListener;
    private List<OnlineSearchResultListResult> results;
    private NetWebShowAdapter adapter;

    /**
     * The list is stored as given. It is read when the view is built and on every row tap, so it
     * must stay non-null and match the rows shown.
     */
    public void setResults(List<OnlineSearchResultListResult> results) {
        this.results = results;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogShowNetSearchBinding.inflate(inflater, container, false);
        // The flag is set on the activity's window, not the dialog's. onDestroyView clears it, so
        // the two calls must stay paired.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * DialogFragment creates the dialog before the view, so requireDialog() in setDismiss and
     * setAttributes finds it here. initView must run before setClickListener, which attaches the
     * row listener only when the adapter is non-null.
     */
    private void init() {
        setDismiss();
        setAttributes();
        initData();
        initView();
        setClickListener();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        adapter = new NetWebShowAdapter();
        adapter.setList(results);
        binding.recyView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyView.setAdapter(adapter);
        binding.layoutContext.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                NetShowDialogFragment.this.dismiss();
            }
        });

        String tr = getString(R.string.ai_websoket_3);
        String message = tr + "（" + "%d" + "）";
        // Appends the count in full-width brackets, so three results give the title text followed
        // by （3）. A null results list throws here.
        binding.tvTitle.setText(String.format(message, results.size()));
    }

    private void setClickListener() {
        MyOnClickEvent event = new MyOnClickEvent();
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes the same list that initView passed to the adapter.
                    gotoNet(results.get(position).getUrl());
                }
            });
        }
    }

    /**
     * Empty or null URLs are ignored. If no activity resolves the intent, a toast says no browser
     * was found. If starting the activity still fails, the error message is shown, and any other
     * exception shows an invalid-URL toast.
     */
    private void gotoNet(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(requireContext(), "未找到可用浏览器", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), "无法打开链接：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(requireContext(), "无效的网址格式", Toast.LENGTH_SHORT).show();
        }
    }

    private void setDismiss() {
        // Both the back press and taps outside the dialog cancel it.
        setCancelable(true);
        requireDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * MATCH_PARENT in both directions with bottom gravity makes the dialog cover the screen. A dim
     * of 0 and a null background leave whatever is behind visible around the layout.
     */
    private void setAttributes() {
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setDimAmount(0.0f);//背景透明
        window.setAttributes(wlp);
        window.setBackgroundDrawable(null);
    }

    public void showDialog(FragmentActivity activity) {
        // Skips show when this instance is already added, so repeated calls do not add it twice
        // under the same tag.
        if (!isAdded()) {
            show(activity.getSupportFragmentManager(), "NetShowDialogFragment");
        }
    }

    private void initData() {

    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
        }
    }

    @Override
    public void dismiss() {
        EventBusUtil.unRegister(this);
        super.dismiss();
    }

    public OnConfirmStringListener onConfirmStringListener;

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Runs both for dismiss() and for a cancel by back press or outside tap, so the listener hears
     * every close.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
