/*
 * Shows a demo screen for the shared AppV2 components. onCreate inflates the layout, hides the
 * action bar and wires each demo section through its init method. The dialog, popup and bottom
 * sheet handlers build a new instance on each click, and most of them report the user's choice
 * with AppV2Toast. The loading dialog works differently. A single instance created in initLoading
 * is reused by all the state buttons and is dismissed in onDestroy if it is still showing.
 */
package com.calmevik.common.appV2.demoShow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmevik.common.R;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.appV2.AppV2BottomSheetDialog;
import com.calmevik.common.appV2.AppV2CardView;
import com.calmevik.common.appV2.AppV2ContextMenuPopup;
import com.calmevik.common.appV2.AppV2LoadingDialog;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;
import com.calmevik.common.appV2.AppV2Toast;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

import java.util.Arrays;

public class AppV2CommonDemoActivity extends AppCompatActivity {
    /**
     * Created once in initLoading and shared by every loading button.
     */
    private AppV2LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_v2_common_demo);
        // null when the theme supplies no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initCards();
        initSwitch();
        initDialogs();
        initContextMenu();
        initToast();
        initLoading();
        initBottomSheet();
        LogUtil.d("AppV2 公共组件演示页初始化完成");
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a visible dialog from outliving the window of
        // the finishing activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initCards() {
        AppV2CardView cardSelected = findViewById(R.id.card_selected);
        AppV2CardView cardDefault = findViewById(R.id.card_default);
        // One card is highlighted and one is not, so both looks can be compared.
        cardSelected.setHighlighted(true);
        cardDefault.setHighlighted(false);
    }

    private void initSwitch() {
        AppV2SegmentSwitchView segmentSwitchView = findViewById(R.id.segment_switch);
        segmentSwitchView.setItems(getString(R.string.app_v2_demo_switch_left), getString(R.string.app_v2_demo_switch_right));
        // Called after setItems, because setSelectedIndex does nothing while the item list is
        // empty.
        segmentSwitchView.setSelectedIndex(0);
        // The listener is only called on taps, not on the setSelectedIndex call above, so no toast
        // appears at startup.
        segmentSwitchView.setOnSegmentChangedListener(new AppV2SegmentSwitchView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index, String value) {
                LogUtil.d("演示页分段按钮切换，位置=" + index + "，文案=" + value);
                AppV2Toast.showText(AppV2CommonDemoActivity.this, value, false);
            }
        });
    }

    private void initDialogs() {
        findViewById(R.id.btn_single_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页显示单按钮弹窗");
                // A new dialog is built on each click. This variant has a message, a positive
                // label and single-action mode, with no title and no negative button.
                AppV2ActionDialog dialog = new AppV2ActionDialog.Builder(AppV2CommonDemoActivity.this)
                        .setMessage(getString(R.string.app_v2_demo_dialog_message))
                        .setPositiveText(getString(R.string.app_v2_demo_dialog_single_confirm))
                        .setSingleAction(true)
                        .setOnPositiveClick(new Runnable() {
                            @Override
                            public void run() {
                                AppV2Toast.showText(AppV2CommonDemoActivity.this, getString(R.string.app_v2_demo_dialog_single_confirm), false);
                            }
                        })
                        .build();
                dialog.show();
            }
        });

        findViewById(R.id.btn_double_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页显示双按钮弹窗");
                // The two-button variant adds a title, a negative label and a separate callback
                // for each button.
                AppV2ActionDialog dialog = new AppV2ActionDialog.Builder(AppV2CommonDemoActivity.this)
                        .setTitle(getString(R.string.app_v2_demo_dialog_title))
                        .setMessage(getString(R.string.app_v2_demo_dialog_content))
                        .setNegativeText(getString(R.string.app_v2_demo_dialog_negative))
                        .setPositiveText(getString(R.string.app_v2_demo_dialog_positive))
                        .setOnNegativeClick(new Runnable() {
                            @Override
                            public void run() {
                                AppV2Toast.showText(AppV2CommonDemoActivity.this, getString(R.string.app_v2_demo_dialog_negative), false);
                            }
                        })
                        .setOnPositiveClick(new Runnable() {
                            @Override
                            public void run() {
                                AppV2Toast.showText(AppV2CommonDemoActivity.this, getString(R.string.app_v2_demo_dialog_positive), false);
                            }
                        })
                        .build();
                dialog.show();
            }
        });
    }

    private void initContextMenu() {
        final View anchor = findViewById(R.id.btn_context_menu);
        anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页显示上下文菜单");
                // A new popup is built on each click, with its height fixed at 300dp converted to
                // pixels.
                AppV2ContextMenuPopup popup = new AppV2ContextMenuPopup(AppV2CommonDemoActivity.this);
                popup.setCustomHeight(AppUtil.dp2px(AppV2CommonDemoActivity.this, 300f));
                // Six menu actions, each with a string key, a localized label and a system
                // drawable.
                popup.setMenuActions(Arrays.asList(
                        new AppV2ContextMenuPopup.ActionItem("retry", getString(R.string.app_v2_demo_menu_retry), android.R.drawable.ic_popup_sync),
                        new AppV2ContextMenuPopup.ActionItem("select_text", getString(R.string.app_v2_demo_menu_select_text), android.R.drawable.ic_menu_edit),
                        new AppV2ContextMenuPopup.ActionItem("copy", getString(R.string.app_v2_demo_menu_copy), android.R.drawable.ic_menu_crop),
                        new AppV2ContextMenuPopup.ActionItem("collect", getString(R.string.app_v2_demo_menu_collect), android.R.drawable.btn_star_big_off),
                        new AppV2ContextMenuPopup.ActionItem("read", getString(R.string.app_v2_demo_menu_read), android.R.drawable.ic_lock_silent_mode_off),
                        new AppV2ContextMenuPopup.ActionItem("share", getString(R.string.app_v2_demo_menu_share), android.R.drawable.ic_menu_share)
                ));
                // The footer actions pass 0 as their icon resource.
                popup.setFooterActions(Arrays.asList(
                        new AppV2ContextMenuPopup.ActionItem("like", getString(R.string.app_v2_demo_menu_like), 0),
                        new AppV2ContextMenuPopup.ActionItem("dislike", getString(R.string.app_v2_demo_menu_dislike), 0)
                ));
                popup.setOnActionClickListener(new AppV2ContextMenuPopup.OnActionClickListener() {
                    @Override
                    public void onActionClick(AppV2ContextMenuPopup.ActionItem item) {
                        // The toast shows the title of the tapped action.
                        AppV2Toast.showText(AppV2CommonDemoActivity.this, item.title, false);
                    }
                });
                // The popup is positioned against the button that opened it.
                popup.show(anchor);
            }
        });
    }

    private void initToast() {
        findViewById(R.id.btn_short_toast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页显示短 Toast");
                AppV2Toast.showText(AppV2CommonDemoActivity.this, getString(R.string.app_v2_demo_short_toast), false);
            }
        });

        findViewById(R.id.btn_long_toast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页显示长 Toast");
                // true selects Toast.LENGTH_LONG, and false selects LENGTH_SHORT.
                AppV2Toast.showText(AppV2CommonDemoActivity.this, getString(R.string.app_v2_demo_long_toast), true);
            }
        });
    }

    private void initLoading() {
        // Created once here. Every loading button and onDestroy use this same instance.
        loadingDialog = new AppV2LoadingDialog(this);
        // Each button gets its own listener bound to one State.
        findViewById(R.id.btn_loading_connecting).setOnClickListener(createLoadingClickListener(AppV2LoadingDialog.State.CONNECTING));
        findViewById(R.id.btn_loading_success).setOnClickListener(createLoadingClickListener(AppV2LoadingDialog.State.SUCCESS));
        findViewById(R.id.btn_loading_warning).setOnClickListener(createLoadingClickListener(AppV2LoadingDialog.State.WARNING));
        findViewById(R.id.btn_loading_error).setOnClickListener(createLoadingClickListener(AppV2LoadingDialog.State.ERROR));
        findViewById(R.id.btn_loading_engine_error).setOnClickListener(createLoadingClickListener(AppV2LoadingDialog.State.ENGINE_ERROR));
        findViewById(R.id.btn_loading_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页关闭 Loading 弹窗");
                // Dismisses only if the dialog is currently visible.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The final parameter is captured by the returned listener, so each button keeps its own
     * state.
     */
    private View.OnClickListener createLoadingClickListener(final AppV2LoadingDialog.State state) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页显示 Loading 状态，状态=" + getString(state.getMessageRes()));
                // Repeated taps change the content of the same dialog without opening it again.
                loadingDialog.showState(state);
            }
        };
    }

    private void initBottomSheet() {
        findViewById(R.id.btn_bottom_sheet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("演示页显示底部弹窗");
                // final so the two action listeners below can dismiss this dialog.
                final AppV2BottomSheetDialog dialog = new AppV2BottomSheetDialog(AppV2CommonDemoActivity.this);
                dialog.setTitleText(getString(R.string.app_v2_demo_bottom_title));

                // Inflated without a parent, then handed to the dialog through setSheetContent.
                View content = LayoutInflater.from(AppV2CommonDemoActivity.this).inflate(R.layout.app_v2_demo_bottom_sheet_content, null, false);
                TextView tvSecondary = content.findViewById(R.id.tv_secondary_action);
                TextView tvPrimary = content.findViewById(R.id.tv_primary_action);

                tvSecondary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("演示页点击底部弹窗次操作");
                        // The sheet is dismissed before the toast is shown.
                        dialog.dismiss();
                        AppV2Toast.showText(AppV2CommonDemoActivity.this, getString(R.string.app_v2_demo_bottom_secondary), false);
                    }
                });

                tvPrimary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("演示页点击底部弹窗主操作");
                        dialog.dismiss();
                        AppV2Toast.showText(AppV2CommonDemoActivity.this, getString(R.string.app_v2_demo_bottom_primary), false);
                    }
                });

                // The content is attached before show().
                dialog.setSheetContent(content);
                dialog.show();
            }
        });
    }
}
