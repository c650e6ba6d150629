/*
 * Builds a full-screen, transparent, bottom-aligned dialog around an inflated layout. It can be
 * closed by back, by touch outside, or by tapping an optional scrim view. The constructor inflates
 * the layout, wires the scrim and configures the window, and stores the host Activity last. show()
 * then makes the system bars transparent through ImmersionBar and asks for a new insets pass.
 * Subclasses reach the inflated root through getRootContentView(). setPaddingBottom keeps a view's
 * bottom padding at least as tall as the navigation bar each time insets arrive.
 */
package com.calmevik.common.appV2;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.R;
import com.calmevik.common.util.LogUtil;

/**
 * AppV2 基础底部弹窗。
 */
public class AppV2BaseBottomDialog extends Dialog {

    private static final String TAG = "AppV2BaseBottomDialog";

    /**
     * Inflated root set as the dialog content; the scrim lookup, the insets request in show() and
     * subclasses all read it.
     */
    private final View rootView;
    private final String dialogLogTag;
    /**
     * Assigned only after window setup and read only in show(), where it is handed to ImmersionBar
     * together with this dialog.
     */
    private Activity mContext;

    /**
     * @param context       宿主 Activity
     * @param layoutResId   根布局资源
     * @param scrimViewId   点击空白区域关闭的遮罩控件 ID
     * @param dialogLogTag  日志标签前缀，便于区分具体弹窗来源
     */
    public AppV2BaseBottomDialog(@NonNull Activity context, @LayoutRes int layoutResId, @Nullable Integer scrimViewId, @NonNull String dialogLogTag) {
        super(context, R.style.AppV2FullScreenDialog);
        this.dialogLogTag = dialogLogTag;
        // Inflated with no parent, so the window size comes from initWindow rather than from the
        // layout root's own layout_ attributes.
        rootView = LayoutInflater.from(context).inflate(layoutResId, null, false);
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Must run after setContentView, because the scrim is searched for inside rootView.
        bindScrimClick(scrimViewId);
        initWindow();
        mContext = context;
    }

    /**
     * 返回内容根布局，供子类继续绑定控件。
     */
    @NonNull
    protected View getRootContentView() {
        return rootView;
    }

    /**
     * 绑定遮罩点击事件，点击后关闭弹窗。
     */
    private void bindScrimClick(@Nullable Integer scrimViewId) {
        // A null id or an id missing from the layout attaches no tap listener and raises no error.
        if (scrimViewId == null) {
            return;
        }
        View scrimView = rootView.findViewById(scrimViewId);
        if (scrimView == null) {
            return;
        }
        scrimView.setOnClickListener(v -> {
            LogUtil.d(dialogLogTag + "：点击弹窗外部，关闭弹窗");
            dismiss();
        });
    }

    /**
     * 配置透明背景、全屏尺寸并底部对齐的弹窗窗口。
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Transparent background so only the inflated layout, with its scrim and panel, draws
        // anything.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // MATCH_PARENT on both axes makes the window cover the screen; BOTTOM gravity keeps it
        // anchored to the bottom edge if it ends up smaller.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
        LogUtil.d(dialogLogTag + "：显示");
        // Keeps only the night bits of uiMode; UI_MODE_NIGHT_YES gives light status-bar text, and
        // any other value gives dark text.
        boolean isNightMode = (getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // Runs after super.show(), so the dialog's window is already showing when the bars are
        // styled.
        ImmersionBar.with(mContext, this)
                //设置状态栏颜色
                .statusBarColorInt(Color.TRANSPARENT)
                //设置导航栏颜色
                .navigationBarColorInt(Color.TRANSPARENT)
                //非夜间模式下使用深色状态栏文字
                .statusBarDarkFont(!isNightMode)
                .init();
        // Triggers a fresh insets dispatch, so listeners installed by setPaddingBottom recompute
        // with the current bar settings.
        ViewCompat.requestApplyInsets(rootView);
    }

    /**
     * Takes the larger of the view's starting bottom padding and the navigation-bar inset on every
     * insets dispatch, keeping the left, top and right padding. For example, a start padding of
     * 12px with a 48px bar gives 48px, and with no bar it gives 12px. Insets are returned
     * unconsumed.
     */
    public void setPaddingBottom(View view) {
        if (view == null) {
            // A null view is only logged and gets no listener.
            LogUtil.d("AppV2BaseBottomDialogtest==>CalmevikAi-3.1.0：底部弹窗导航栏适配失败，view为空");
        }else {
            // Captured once before the listener is set, so repeated dispatches compare against the
            // original value and the padding never grows cumulatively.
            final int originalBottomPadding = view.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(view, (targetView, insets) -> {
                int navigationBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                int paddingBottom = Math.max(originalBottomPadding, navigationBottom);
                targetView.setPadding(
                        targetView.getPaddingLeft(),
                        targetView.getPaddingTop(),
                        targetView.getPaddingRight(),
                        paddingBottom
                );
                LogUtil.d("AppV2BaseBottomDialogtest==>CalmevikAi-3.1.0：底部弹窗导航栏适配，navigationBottom=" + navigationBottom +
                        "，paddingBottom=" + paddingBottom);
                return insets;
            });
            // Requests insets now if the view is attached, otherwise on its first attach.
            requestApplyInsetsWhenAttached(view);
        }
    }

    /**
     * The attach listener removes itself on first attach, so the deferred request fires only once.
     */
    private void requestApplyInsetsWhenAttached(@NonNull View target) {
        if (ViewCompat.isAttachedToWindow(target)) {
            ViewCompat.requestApplyInsets(target);
            return;
        }
        target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
