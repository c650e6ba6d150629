/*
 * Hosts one page chosen by the integer stored under FRAGMENT_TAG in the launch intent: onCreate
 * builds that fragment from the intent's extras and places it in the fragment container. When the
 * device page (tag 10) is hosted, the instance marks itself as the device-home container. Each
 * time it resumes it publishes itself in a static field, which onPause and onDestroy clear, so the
 * static dispatchBluetoothPairingGuide only reaches the HomeFragment of a resumed instance. The
 * static fragType is written on every create and destroy, so it reflects whichever instance did so
 * last. An EventBus message with code 400 finishes only a device-home instance whose detail flag
 * is set.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.MyCalmevikAiCallingFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.MyCalmevikAiCollectDetailFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.MyCalmevikAiCollectFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.CalmevikAiCollectItem;
import com.fenmelor.calmevik.appV2.calmevikAi.memory.CalmevikAiMemoryFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiReplyStyleFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiSettingFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.todo.CalmevikAiTodoEditFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.todo.CalmevikAiTodoFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.todo.CalmevikAiTodoItem;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.ui.home.HomeFragment;
import com.calmevik.common.util.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikAiFragmentContentActivity extends BaseActivity {

    /**
     * Page selectors read by loadFragment; a missing extra or any value not listed here falls
     * through to the collect list page.
     */
    public static final int MY_CALMEVIK_AI_COLLECT_FRAGMENT_TAG = 1;
    public static final int MY_CALMEVIK_AI_COLLECT_DETAIL_FRAGMENT_TAG = 2;
    public static final int CALMEVIK_AI_SETTING_FRAGMENT_TAG = 3;
    public static final int CALMEVIK_AI_REPLY_STYLE_FRAGMENT_TAG = 4;
    public static final int CALMEVIK_AI_REPLY_TONE_FRAGMENT_TAG = 5;
    public static final int CALMEVIK_AI_CALLING_FRAGMENT_TAG = 6;
    public static final int CALMEVIK_AI_MEMORY_FRAGMENT_TAG = 7;
    public static final int CALMEVIK_AI_TODO_FRAGMENT_TAG = 8;
    public static final int CALMEVIK_AI_TODO_EDIT_FRAGMENT_TAG = 9;
    public static final int CALMEVIK_AI_DEVICE_FRAGMENT_TAG = 10;
    public static final int CALMEVIK_AI_CONVERSATION_LIST_FRAGMENT_TAG = 11;
    public static final String FRAGMENT_TAG = "fragment_tag";

    public static final String EXTRA_COLLECT_ID = "extra_collect_id";
    public static final String EXTRA_COLLECT_ITEM = "extra_collect_item";
    public static final String EXTRA_TODO_ITEM = "extra_todo_item";
    public static final String EXTRA_TODO_CREATE_MODE = "extra_todo_create_mode";
    public static final String EXTRA_REPLY_TONE_INDEX = "extra_reply_tone_index";
    public static final String EXTRA_DEVICE_SCENE = "extra_device_scene";
    public static final String EXTRA_USE_EXTERNAL_PCM = "extra_use_external_pcm";
    public static final String EXTRA_SHOW_REPLY_TONE_CALL = "extra_show_reply_tone_call";
    public static final String EXTRA_SETUP_BLUETOOTH_AFTER_GREETING = "extra_setup_bluetooth_after_greeting";
    public static final String EXTRA_FRESH_DEVICE_WAKEUP_LAUNCH = "extra_fresh_device_wakeup_launch";

    /**
     * Shared across instances; it is only cleared if it still points to the pausing or destroyed
     * instance, so one instance pausing cannot wipe a reference another instance has since set.
     */
    private static CalmevikAiFragmentContentActivity currentDeviceHomeActivity;
    private HomeFragment deviceHomeFragment;
    private boolean isDeviceHomeContainer = false;
    private boolean hasEnteredDeviceDetail = false;

    /**
     * Static and shared by every instance: 1 at class load, set to 1 for the device page and -1
     * for any other page in loadFragment, and back to 1 in onDestroy.
     */
    public static int fragType = 1;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // All three conditions must hold: the code 400, hosting the device page, and
        // markEnteredDeviceDetail having been called with no resetEnteredDeviceDetail since.
        if (message.getEventCode() == 400
                && isDeviceHomeContainer
                && hasEnteredDeviceDetail) {
            finish();
        }
    }

    public void markEnteredDeviceDetail() {
        hasEnteredDeviceDetail = true;
    }

    public void resetEnteredDeviceDetail() {
        hasEnteredDeviceDetail = false;
    }

    /**
     * Builds the intent for the calling page with every extra loadFragment reads for tag 6; this
     * builder always sets the fresh wakeup launch flag to false.
     */
    public static Intent createCallingIntent(Context context, int replyToneIndex, int deviceScene,
                                             boolean useExternalPcmSource, boolean setupBluetoothAfterGreeting) {
        Intent intent = new Intent(context, CalmevikAiFragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, CALMEVIK_AI_CALLING_FRAGMENT_TAG);
        intent.putExtra(EXTRA_REPLY_TONE_INDEX, replyToneIndex);
        intent.putExtra(EXTRA_DEVICE_SCENE, deviceScene);
        intent.putExtra(EXTRA_USE_EXTERNAL_PCM, useExternalPcmSource);
        intent.putExtra(EXTRA_SETUP_BLUETOOTH_AFTER_GREETING, setupBluetoothAfterGreeting);
        intent.putExtra(EXTRA_FRESH_DEVICE_WAKEUP_LAUNCH, false);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        // Runs after setContentView because the transaction targets R.id.fragment_container inside
        // the inflated layout.
        loadFragment();
        initPageNavigationBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a device-page instance publishes itself, so the static reference is null while any
        // other page is in front.
        if (isDeviceHomeContainer) {
            currentDeviceHomeActivity = this;
        }
    }

    @Override
    protected void onPause() {
        if (currentDeviceHomeActivity == this) {
            currentDeviceHomeActivity = null;
        }
        super.onPause();
    }

    /**
     * Returns false when no device page is resumed, the activity is finishing or destroyed, or its
     * HomeFragment is not added and resumed; otherwise it returns what the fragment's
     * showBluetoothPairingGuide returns.
     */
    public static boolean dispatchBluetoothPairingGuide(String bluetoothName) {
        CalmevikAiFragmentContentActivity activity = currentDeviceHomeActivity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        HomeFragment fragment = activity.deviceHomeFragment;
        if (fragment == null || !fragment.isAdded() || !fragment.isResumed()) {
            return false;
        }
        return fragment.showBluetoothPairingGuide(bluetoothName);
    }

    private void loadFragment() {
        Fragment fragment = null;
        int fragmentTag = getIntent().getIntExtra(FRAGMENT_TAG, MY_CALMEVIK_AI_COLLECT_FRAGMENT_TAG);
        switch (fragmentTag) {
            case MY_CALMEVIK_AI_COLLECT_FRAGMENT_TAG:
            default:
                fragment = new MyCalmevikAiCollectFragment();
                LogUtil.d("智友容器页：加载收藏列表 Fragment");
                break;
            case MY_CALMEVIK_AI_COLLECT_DETAIL_FRAGMENT_TAG:
                CalmevikAiCollectItem item = (CalmevikAiCollectItem) getIntent()
                        .getSerializableExtra(EXTRA_COLLECT_ITEM);
                // An explicit EXTRA_COLLECT_ID wins; otherwise the item's id is used, or -1
                // without an item. Example: an item with id 42 and no id extra gives 42, and
                // neither extra gives -1.
                long collectId = getIntent().getLongExtra(EXTRA_COLLECT_ID, item == null ? -1 : item.getCollectId());
                fragment = MyCalmevikAiCollectDetailFragment.newInstance(collectId, item);
                LogUtil.d("智友容器页：加载收藏详情 Fragment，collectId=" + collectId);
                break;
            case CALMEVIK_AI_SETTING_FRAGMENT_TAG:
                fragment = new CalmevikAiSettingFragment();
                LogUtil.d("智友容器页：加载智友设置 Fragment");
                break;
            case CALMEVIK_AI_REPLY_STYLE_FRAGMENT_TAG:
                fragment = new CalmevikAiReplyStyleFragment();
                LogUtil.d("智友容器页：加载回复风格 Fragment");
                break;
            case CALMEVIK_AI_REPLY_TONE_FRAGMENT_TAG:
                fragment = new CalmevikAiReplyToneFragment();
                LogUtil.d("智友容器页：加载回复音色 Fragment");
                break;
            case CALMEVIK_AI_CALLING_FRAGMENT_TAG:
                // Missing extras default to 0 and false, which is also what createCallingIntent
                // puts for the wakeup flag.
                int replyToneIndex = getIntent().getIntExtra(EXTRA_REPLY_TONE_INDEX, 0);
                int deviceScene = getIntent().getIntExtra(EXTRA_DEVICE_SCENE, 0);
                boolean useExternalPcmSource = getIntent().getBooleanExtra(EXTRA_USE_EXTERNAL_PCM, false);
                boolean setupBluetoothAfterGreeting = getIntent().getBooleanExtra(EXTRA_SETUP_BLUETOOTH_AFTER_GREETING, false);
                boolean freshDeviceWakeupLaunch = getIntent().getBooleanExtra(EXTRA_FRESH_DEVICE_WAKEUP_LAUNCH, false);
                fragment = MyCalmevikAiCallingFragment.newInstance(replyToneIndex, deviceScene,
                        useExternalPcmSource, setupBluetoothAfterGreeting, freshDeviceWakeupLaunch);
                LogUtil.d("CalmevikAiFragmentContentActivitytest==>CalmevikAi：加载通话页，deviceScene=" + deviceScene
                        + "，useExternalPcmSource=" + useExternalPcmSource
                        + "，freshDeviceWakeupLaunch=" + freshDeviceWakeupLaunch);
                LogUtil.d("智友容器页：加载打电话 Fragment");
                break;
            case CALMEVIK_AI_MEMORY_FRAGMENT_TAG:
                fragment = new CalmevikAiMemoryFragment();
                LogUtil.d("智友容器页：加载保存的记忆 Fragment");
                break;
            case CALMEVIK_AI_TODO_FRAGMENT_TAG:
                fragment = new CalmevikAiTodoFragment();
                LogUtil.d("智友容器页：加载待办 Fragment");
                break;
            case CALMEVIK_AI_TODO_EDIT_FRAGMENT_TAG:
                CalmevikAiTodoItem todoItem = (CalmevikAiTodoItem) getIntent().getSerializableExtra(EXTRA_TODO_ITEM);
                boolean createMode = getIntent().getBooleanExtra(EXTRA_TODO_CREATE_MODE, false);
                fragment = CalmevikAiTodoEditFragment.newInstance(todoItem, createMode);
                LogUtil.d("智友容器页：加载待办编辑 Fragment");
                break;
            case CALMEVIK_AI_DEVICE_FRAGMENT_TAG:
                fragType = 1;
                isDeviceHomeContainer = true;
                fragment = new HomeFragment();
                // Kept so dispatchBluetoothPairingGuide can reach this fragment through the static
                // activity reference.
                deviceHomeFragment = (HomeFragment) fragment;
                break;
            case CALMEVIK_AI_CONVERSATION_LIST_FRAGMENT_TAG:
                fragment = new CalmevikConversationListFragment();
                LogUtil.d("智友容器页：加载会话搜索列表 Fragment");
                break;
        }
        // The device case already set fragType to 1, so only the other pages change it here.
        if (fragmentTag != CALMEVIK_AI_DEVICE_FRAGMENT_TAG) {
            fragType = -1;
        }
        // replace runs on every onCreate, including recreation with a saved state, so a new
        // fragment instance takes the container each time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        if (currentDeviceHomeActivity == this) {
            currentDeviceHomeActivity = null;
        }
        // Drops the fragment so a stale static reference cannot reach it after destruction.
        deviceHomeFragment = null;
        super.onDestroy();
        // Reset after super.onDestroy, so a destroyed page of any type leaves fragType at 1.
        fragType = 1;
    }
}
