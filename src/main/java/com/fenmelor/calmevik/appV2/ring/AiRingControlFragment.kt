/*
 * Drives a ring device's control screen: it shows the last known settings at once, then reads the
 * real ones from the ring over the SDK, one request at a time, and writes the user's changes back.
 * Each setting is held in a current* field that is copied into the shared ringDeviceConfigBean:
 * the touch-control switch, touch mode, video speed, call reminder and the heart, SpO2 and
 * temperature warnings. Render methods redraw the views from those fields. Reads are suspending
 * wrappers around SDK callbacks, and refreshStateVersion lets a newer refresh or view teardown
 * stop an older one. Writes show a shared loading dialog and change local state only after the
 * ring confirms, and most of them are refused while a health history sync runs.
 */
package com.fenmelor.calmevik.appV2.ring

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.fenmelor.calmevik.BluetoothDeviceViewModel
import com.fenmelor.calmevik.CommonViewModel
import com.fenmelor.calmevik.MyApplication
import com.fenmelor.calmevik.R
import com.fenmelor.calmevik.appV2.ring.guide.RingGuideDialog
import com.fenmelor.calmevik.appV2.ring.manager.CallManager
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager
import com.fenmelor.calmevik.base.BaseFragment
import com.fenmelor.calmevik.base.FragmentContentActivity
import com.fenmelor.calmevik.bean.CalmevikProductBean
import com.fenmelor.calmevik.databinding.FragmentAiRingControlBinding
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager
import com.fenmelor.calmevik.ui.webview.WebViewActivity
import com.fenmelor.calmevik.widget.NumberPickerCustom
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.SmartTouchEventModel
import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SmartTouchEventCallback
import com.obdevex.ringsdk.callback.VibrateToggleCallback
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.calmevik.common.base.OnClickEvent
import com.calmevik.common.util.AppUtil
import com.calmevik.common.util.LanguageUtil
import com.calmevik.common.util.LogUtil
import com.calmevik.common.util.ToastUtils
import com.calmevik.common.util.UmengManageUtil
import com.calmevik.common.widget.CommonDialog
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog

import java.util.Locale

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.coroutines.resume
import kotlin.math.roundToInt

class AiRingControlFragment : BaseFragment() {
    /**
     * Set in initView and cleared in onDestroyView. Every UI method returns early when it is null,
     * so SDK callbacks that arrive after the view is gone change no views.
     */
    private var binding: FragmentAiRingControlBinding? = null
    private lateinit var commonViewModel: CommonViewModel
    private lateinit var welcomeGuideViewModel: WelcomeGuideViewModel
    private var isSupportSportHealth: Boolean = false
    /**
     * The continuation of the battery query in flight. The power state listener resumes and clears
     * it. On cancellation it is cleared only if it is still the same continuation, so an older
     * query cannot wipe a newer one.
     */
    private var batteryContinuation: CancellableContinuation<Unit>? = null
    /**
     * Records whether smartTouchEventCallback is registered with the SDK, so that adding and
     * removing it each happen at most once.
     */
    private var smartTouchEventListening = false
    /**
     * 1 means touch control is on for the ring. renderTouchWorkState treats 0 as off and any other
     * value as on.
     */
    internal var currentTouchAppSwitch = 0
    /**
     * Makes the system bond request for smart touch happen once per connected session. It is reset
     * when refreshTouchState finds the ring disconnected.
     */
    private var hasRequestedSystemBondForSmartTouch = false
    /**
     * -1 means unknown. Only 0 and 1 are accepted from the ring, and they render as connected and
     * sleeping.
     */
    internal var currentWorkState = -1
    /**
     * Values 1 to 6 as bound in bindTouchModeActions: music 1, camera 2, video 3, reading
     * left/right 4, reading up/down 5, slide 6.
     */
    internal var currentTouchMode = 1
    /**
     * 1 is the fast video row and 2 is the slow one.
     */
    internal var currentVideoMode = 1
    internal var currentReminderEnabled = false
    /**
     * Incremented by each refreshTouchState and by onDestroyView. A refresh coroutine compares the
     * number it captured against this one to learn that it has been superseded.
     */
    private var refreshStateVersion = 0
    private var refreshConfigJob: Job? = null
    /**
     * A shared config object held on BluetoothDeviceViewModel. Every confirmed value is written
     * into it, so the next time this screen opens, applyCachedRingDeviceConfig can show it before
     * the ring answers.
     */
    internal var ringDeviceConfigBean = BluetoothDeviceViewModel.ringDeviceConfigBean
    private var mLoadingDialog: LoadingDialog? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can find it, both before it is posted again and on
     * teardown.
     */
    private val loadingTimeoutRunnable = Runnable {
        finishRefreshLoading()
    }


    override fun initView(view: View) {
        // Both ViewModels are scoped to the application object, so their LiveData and state
        // outlive this fragment and are shared with other screens.
        commonViewModel =
            ViewModelProvider(MyApplication.getInstance() as ViewModelStoreOwner)[CommonViewModel::class.java]
        welcomeGuideViewModel =
            ViewModelProvider(MyApplication.getInstance() as ViewModelStoreOwner)[WelcomeGuideViewModel::class.java]
        // Read again here so the fragment uses whatever bean the shared holder has now, not the
        // one present when the field was initialised.
        ringDeviceConfigBean = BluetoothDeviceViewModel.ringDeviceConfigBean
        binding = FragmentAiRingControlBinding.bind(view).also { b ->
            b.swipeRefresh.isEnabled = false
            b.swipeRefresh.setColorSchemeResources(R.color.text_47a8ff)
            b.swipeRefresh.setOnRefreshListener {
                UmengManageUtil.sendEvent(
                    MyApplication.getInstance() as Context,
                    "apex_data_sync_pull_to_refresh_from_device_detail"
                )
                // If a sync is already running, only the sync indicator is refreshed and no second
                // sync is started. In both cases the swipe spinner is cleared at once, because
                // progress is shown by llSyncStatus, not by the spinner.
                if (HealthHistorySyncManager.getInstance().isSyncing) {
                    ToastUtils.show(getString(R.string.sport_mode_174))
                    updateSyncStatusUI()
                } else {
                    HealthHistorySyncManager.getInstance().tryStartSync()
                }
                b.swipeRefresh.isRefreshing = false
            }
            b.ivBack.setOnClickListener {
                safeFinishActivity()
            }
            b.ivTitleRight2.setOnClickListener {
                openSettingPage()
            }
            b.ivTips.setOnClickListener(object : OnClickEvent() {
                override fun singleClick(v: View) {
                    showTipsDialog()
                }
            })
        }
        // Listeners are attached before the cached state is applied. The render methods' ignore
        // flags are what stop the cached values from being sent back to the ring as if the user
        // had changed them.
        bindActions()
        applyCachedRingDeviceConfig()
    }

    override fun initData(context: Context) {
        // The power state listener is registered before refreshTouchState, because
        // awaitBatteryLevel can only be resumed through that listener.
        observeLiveData()
        registerBatteryListener()
        refreshTouchState()
    }

    override fun layoutId(): Int =
        R.layout.fragment_ai_ring_control



    private fun observeLiveData() {
        // The product info is applied right away from whichever source has it. The observer below
        // tries again only while no product has been applied.
        resolveConnectedRingProduct().let { applyConnectedRingProductInfo(it) }
        commonViewModel.deviceListResultData.observe(viewLifecycleOwner) {
            if (!productInfoApplied) {
                applyConnectedRingProductInfo(resolveConnectedRingProduct())
            }
        }
        // A null claim status is ignored. The banner is shown, and its exposure event sent, only
        // when the product supports sport health and the status is false; any other case hides it.
        welcomeGuideViewModel.memberClaimStatusLD.observe(viewLifecycleOwner) {b->
            if (b != null){
                binding?.let {
                    if (isSupportSportHealth && !b){
                        UmengManageUtil.sendEvent(
                            MyApplication.getInstance() as Context,
                            "apex_membership_benefit_banner_exposure"
                        )
                        it.clGetVip.visibility = View.VISIBLE
                    }else{
                        it.clGetVip.visibility = View.GONE
                    }
                }
            }
        }
        commonViewModel.healthHistorySyncingLiveData.observe(viewLifecycleOwner) {
            updateSyncStatusUI()
        }
        // Called once directly so the indicator is correct even before the LiveData emits.
        updateSyncStatusUI()
    }
    /**
     * Prefers the product CommonViewModel matched by name and falls back to the one stored on
     * BluetoothDeviceViewModel. Returns null when neither is set.
     */
    private fun resolveConnectedRingProduct(): CalmevikProductBean.ChildrenBean? {
        return commonViewModel.connectedDeviceMessageByName
            ?: BluetoothDeviceViewModel.ringCalmevikProduct
    }

    /**
     * Set once a product has been applied, so later device list emissions do not apply it again.
     */
    private var productInfoApplied = false
    private fun applyConnectedRingProductInfo(product: CalmevikProductBean.ChildrenBean?) {
        val b = binding ?: return
        // With no product, the product list is requested only while the ring is connected. When
        // that list arrives, the deviceListResultData observer calls this method again.
        if (product == null) {
            LogUtils.e("Can not find product in list!!!!")
            if (RingConnectionManager.isConnected()) {
                commonViewModel.getProductByDeviceType()
            }
            return
        }
        productInfoApplied = true
        isSupportSportHealth = product.isSupportSportHealth
        if (isSupportSportHealth){
            // 打开手动刷新
            b.swipeRefresh.isEnabled = true
            welcomeGuideViewModel.getDeviceDetail()
        }else{
            b.swipeRefresh.isEnabled = false
            b.clGetVip.visibility = View.GONE
        }
        // The device image and title are set only once a product is found, so they keep their
        // layout defaults until then.
        Glide.with(this).load(product.icon).into(b.ivDevice)
        b.tvTitle.text = product.btName
    }
    /**
     * Called from the sync LiveData observer, the pull-to-refresh handler and interceptIfSyncing,
     * so the indicator follows isSyncing whichever path found the change.
     */
    private fun updateSyncStatusUI() {
        val b = binding ?: return
        if (HealthHistorySyncManager.getInstance().isSyncing) {
            b.llSyncStatus.visibility = View.VISIBLE
            startRotationAnimation(b.ivSyncing)
        } else {
            b.llSyncStatus.visibility = View.GONE
            stopRotationAnimation(b.ivSyncing)
        }
    }

    private fun startRotationAnimation(view: ImageView?) {
        if (view == null) return
        // A rotation starts only when no animation is attached, so repeated calls keep the one
        // already running. clearAnimation in stopRotationAnimation detaches it, which lets the
        // next call start a fresh one.
        if (view.animation == null) {
            val animation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // One full turn per second around the view's centre, at constant speed, repeating
            // until it is cleared.
            animation.duration = 1000
            animation.repeatCount = Animation.INFINITE
            animation.interpolator = LinearInterpolator()
            view.startAnimation(animation)
        }
    }

    private fun stopRotationAnimation(view: ImageView?) {
        if (view == null) return
        view.clearAnimation()
    }

    private fun safeFinishActivity() {
        safeActivity()?.finish()
    }

    /**
     * Returns null when the fragment is not added or the activity is finishing or destroyed.
     * Callers that open dialogs, pages or finish the activity then skip the action.
     */
    private fun safeActivity(): FragmentActivity? {
        val activity = activity ?: return null
        return if (!isAdded || activity.isFinishing || activity.isDestroyed) {
            null
        } else {
            activity
        }
    }

    private fun showTipsDialog() {
        if (!isAdded) {
            return
        }
        // The same tips layout is reused by showCallReminderTipsDialog with different texts. Here
        // only the message is made visible and the layout's own texts are kept.
        val dialogView = View.inflate(requireContext(), R.layout.dialog_ring_control_tips, null)
        val dialog = CommonDialog(requireContext(), dialogView).apply {
            setWidth(-1)
            setGravity(Gravity.CENTER)
            showDialog()
        }
        dialogView.findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            // Guards against dismissing a dialog that is no longer showing.
            if (!dialog.isShowing) {
                return@setOnClickListener
            }
            dialog.dismissDialog()
        }
    }

    private fun bindActions() {
        val b = binding ?: return
        // Method references route both switches to handlers that first check the ignore flags.
        // Render methods set those flags while they set isChecked.
        b.switchReminder.setOnCheckedChangeListener(::onReminderSwitchChanged)
        b.switchTouchSwitch.setOnCheckedChangeListener(::onTouchSwitchChanged)
        b.clGetVip.setOnClickListener {
            UmengManageUtil.sendEvent(MyApplication.getInstance() as Context, "apex_membership_benefit_banner_click")
            // The guide dialog opens only while the activity is usable, and it is passed the
            // argument 1.
            safeActivity()?.supportFragmentManager?.let {
                RingGuideDialog.show(it, 1)
            }
        }
        bindTouchModeActions()
        bindHealthWarningActions()
        b.rowRingMessageNotice.setOnClickListener {
            openMessageNoticePage()
        }
        b.rowRingAlarm.setOnClickListener {
            openAlarmPage()
        }
        b.ivTipsCall.setOnClickListener {
            showCallReminderTipsDialog()
        }
        b.ivTipsPpt.setOnClickListener {
            if (!isAdded) {
                return@setOnClickListener
            }
            // Opens FragmentContentActivity with fragment_tag 22 and a page route under h5_route.
            // The gesture help row below does the same with a different route.
            val it = Intent(requireActivity(), FragmentContentActivity::class.java)
            it.putExtra(
                "h5_route",
                "https://app-test.example/sport_health/index.html#/pptUseHelp"
            )
            it.putExtra("fragment_tag", 22)
            startActivity(it)
        }
        b.layoutRingHelp.setOnClickListener(object : OnClickEvent() {
            override fun singleClick(v: View) {
                openManualHelp()
            }
        })
        b.layoutRingGesture.setOnClickListener {
            if (!isAdded) {
                return@setOnClickListener
            }
            val it = Intent(requireActivity(), FragmentContentActivity::class.java)
            it.putExtra(
                "h5_route",
                "https://app-test.example/sport_health/index.html#/touchContrilHelp"
            )
            it.putExtra("fragment_tag", 22)
            startActivity(it)
        }
    }

    private fun openManualHelp() {
        // The manual URL is chosen by the app language, Chinese or English. A missing or empty URL
        // does nothing, so the non-null assertion below only ever sees a non-empty string.
        val activity = safeActivity() ?: return
        val bean = resolveConnectedRingProduct()
        var manualUrl = if (LanguageUtil.isZh(activity)) {
            bean?.manualUrl
        } else {
            bean?.manualUrlEn
        }
        if (TextUtils.isEmpty(manualUrl)) {
            return
        }
        manualUrl = getManualUrl(manualUrl!!)
        LogUtil.d("Constant.IDENTIFY_URL = $manualUrl")
        val intent = Intent(activity, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("URL", manualUrl)
        bundle.putString(
            "title", getString(R.string.ota_device_usage_instructions))
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun getManualUrl(manualUrl: String): String {
        // Appends query parameters. Example: "a/m.html" becomes "a/m.html?appVersion=V&locale=L",
        // and "a/m.html?x=1" becomes "a/m.html?x=1&appVersion=V&locale=L", where V is the app
        // version name and L the language.
        val builder = StringBuilder(manualUrl)
        // A '?' at index 0 does not count, and that input gets a second '?'.
        if (builder.indexOf("?") > 0) {
            builder.append("&")//有其他参数
        } else {
            builder.append("?")
        }

        // The version parameter is skipped when the text already contains "appVersion" anywhere,
        // including in the path.
        if (builder.indexOf("appVersion") < 0) {//如果有参数就不添加
            builder.append("appVersion=")
                .append(AppUtil.getVerName(requireContext()))
                .append("&")
        }
        builder.append("locale=").append(LanguageUtil.getSysLanguageH5())//语言参数最后一个，不带&
        return builder.toString()
    }

    private fun bindTouchModeActions() {
        val b = binding ?: return
        // Each row sends its touch mode number. setSmartTouchMode also turns touch control on, and
        // it sends nothing when that mode is already active.
        b.rowTouchMusic.setOnClickListener { setSmartTouchMode(1) }
        b.rowTouchCamera.setOnClickListener { setSmartTouchMode(2) }
        // The main reading row sends one of two sub-modes. Example: with mode 4 active it sends 4,
        // which setSmartTouchMode ignores as unchanged; from music (1) it sends 5.
        b.rowTouchReading.setOnClickListener {
            // Keeps left/right reading if already selected, otherwise defaults to up/down
            setSmartTouchMode(
                if (currentTouchMode == 4) {
                    4
                } else {
                    5
                }
            )
        }
        b.rowTouchVideo.setOnClickListener { setSmartTouchMode(3) }
        b.rowTouchSlide.setOnClickListener { setSmartTouchMode(6) }
        b.rowTouchReadingUpDown.setOnClickListener {
            setSmartTouchMode(5)
        }
        b.rowTouchReadingLeftRight.setOnClickListener {
            setSmartTouchMode(4)
        }
        // The speed rows change only the video speed through setTouchVideoMode. The touch mode
        // stays as it is.
        b.rowTouchVideoFast.setOnClickListener {
            setTouchVideoMode(1)
        }
        b.rowTouchVideoSlow.setOnClickListener {
            setTouchVideoMode(2)
        }
    }

    private fun bindHealthWarningActions() {
        val b = binding ?: return
        // Each row opens a picker limited by min, max and step. defaultValue is shown when no
        // positive value is stored. Example: heart high offers 100 to 150 in steps of 10 and
        // starts at 100 when unset.
        b.rowRingHeartHighWarning.setOnClickListener {
            showHealthWarningPicker(
                title = getString(R.string.ai_ring_heart_high_warning),
                type = WARNING_TYPE_HEART,
                high = true,
                max = 150f,
                min = 100f,
                step = 10f,
                defaultValue = 100f
            )
        }
        b.rowRingHeartLowWarning.setOnClickListener {
            showHealthWarningPicker(
                title = getString(R.string.ai_ring_heart_low_warning),
                type = WARNING_TYPE_HEART,
                high = false,
                max = 50f,
                min = 40f,
                step = 5f,
                defaultValue = 40f
            )
        }
        b.rowRingSpo2LowWarning.setOnClickListener {
            showHealthWarningPicker(
                title = getString(R.string.ai_ring_spo2_low_warning),
                type = WARNING_TYPE_SPO2,
                high = false,
                max = 95f,
                min = 80f,
                step = 5f,
                defaultValue = 95f
            )
        }
        // Temperature is picked in degrees in half-degree steps, and setHealthWarning converts the
        // choice to tenths. Example: 37.5 becomes 375.
        b.rowRingTempHighWarning.setOnClickListener {
            showHealthWarningPicker(
                title = getString(R.string.ai_ring_temp_high_warning),
                type = WARNING_TYPE_TEMP,
                high = true,
                max = 38.5f,
                min = 37f,
                step = 0.5f,
                defaultValue = 37f
            )
        }
        // Each record row opens the record page with its own type number as an extra: 0, 3 or 4.
        b.rowRingHeartWarningRecord.setOnClickListener {
            openWarningRecord(0)
        }
        b.rowRingSpo2WarningRecord.setOnClickListener {
            openWarningRecord(3)
        }
        b.rowRingTempWarningRecord.setOnClickListener {
            openWarningRecord(4)
        }
    }

    private fun showCallReminderTipsDialog() {
        // Reuses the tips layout, replacing the title, the left-aligned message and the button
        // label. Its button dismisses without the isShowing check used in showTipsDialog.
        val activity = safeActivity() ?: return
        val dialogView = View.inflate(activity, R.layout.dialog_ring_control_tips, null)
        val dialog = CommonDialog(activity, dialogView).apply {
            setGravity(Gravity.CENTER)
            setWidth(-1)
            showDialog()
        }
        dialogView.findViewById<TextView>(R.id.tv_title)
            .text = getString(R.string.ai_ring_call_reminder_tips_title)
        dialogView.findViewById<TextView>(R.id.tv_message).apply {
            visibility = View.VISIBLE
            gravity = Gravity.START
            text = getString(R.string.ai_ring_call_reminder_tips_message)
        }
        dialogView.findViewById<TextView>(R.id.btn_cancel).apply {
            text = getString(R.string.ai_ring_got_it)
            setOnClickListener { dialog.dismissDialog() }
        }
    }

    private fun openSettingPage() {
        // Opens RingDeviceFragmentContentActivity on page 7. The message notice page opens page
        // 11, and neither is blocked during a sync.
        RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(
            requireActivity(),
            7
        )
    }

    private fun openAlarmPage() {
        // Unlike the settings and notice pages, the alarm page is refused while a health history
        // sync runs.
        if (interceptIfSyncing()) {
            return
        }
        RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(
            requireActivity(),
            10
        )
    }

    private fun openMessageNoticePage() {
        RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(
            requireActivity(),
            11
        )
    }

    private fun openWarningRecord(type: Int) {
        // Built as an explicit intent because the record page needs its record type extra
        // alongside fragment_tag 8.
        val intent =
            Intent(requireActivity(), RingDeviceFragmentContentActivity::class.java)
        intent.putExtra(
            "fragment_tag",
            8
        )
        intent.putExtra("extra_ring_warning_record_type", type)
        startActivity(intent)
    }

    private fun onReminderSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Skips changes made by renderReminderSwitch, so that only a user toggle sends a command.
        if (ignoreReminderSwitchChange) return
        setCallReminderEnabled(isChecked)
    }

    private fun onTouchSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (ignoreTouchSwitchChange) return
        // Turning touch control on first goes through requestSystemBondIfNeeded. If that call
        // returns false, the switch is redrawn from the current state and nothing is sent. Turning
        // it off skips the bond call.
        if (isChecked && !RingConnectionManager.requestSystemBondIfNeeded(RingConnectionManager.getConnectedMac())) {
            renderTouchWorkState(currentWorkState)
            return
        }
        setTouchAppSwitchEnabled(isChecked)
    }

    /**
     * Raised by renderReminderSwitch and renderTouchWorkState while they set isChecked, because
     * setting it from code also fires the checked-change listener.
     */
    private var ignoreReminderSwitchChange = false
    private var ignoreTouchSwitchChange = false
    /**
     * Limits the automatic permission dialog to once for each fragment instance.
     */
    private var hasShownCallReminderPermissionPrompt = false
    /**
     * Remembers that the user asked to enable the call reminder while the phone state permission
     * was missing, so a grant can finish that request.
     */
    private var pendingEnableCallReminderAfterPermission = false
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment is created. A grant finishes the pending enable request. A denial redraws the
     * switch from the confirmed state and explains how to grant the permission in system settings.
     */
    private val callPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            if (pendingEnableCallReminderAfterPermission) {
                pendingEnableCallReminderAfterPermission = false
                setCallReminderEnabled(true)
            }
        } else {
            pendingEnableCallReminderAfterPermission = false
            renderReminderSwitch(currentReminderEnabled)
            showCallPermissionDialog()
        }
    }

    private fun applyCachedRingDeviceConfig() {
        // Nullable cached values replace the defaults only when present. The warning models are
        // copied as they are, and a null model renders as closed.
        ringDeviceConfigBean.touchAppSwitch?.let { currentTouchAppSwitch = it }
        ringDeviceConfigBean.touchWorkState?.let { currentWorkState = it }
        ringDeviceConfigBean.touchMode?.let { currentTouchMode = it }
        ringDeviceConfigBean.touchVideoMode?.let { currentVideoMode = it }
        ringDeviceConfigBean.callReminderEnabled?.let { currentReminderEnabled = it }
        currentHeartWarningModel = ringDeviceConfigBean.heartWarningModel
        currentSpo2WarningModel = ringDeviceConfigBean.spo2WarningModel
        currentTempWarningModel = ringDeviceConfigBean.tempWarningModel
        renderTouchWorkState(currentWorkState)
        renderTouchModeSelection()
        renderReminderSwitch(currentReminderEnabled)
        // If the cached state says the reminder is on but the permission is missing, the
        // explanation dialog is scheduled once.
        promptCallPermissionIfNeeded()
        renderHealthWarningState(WARNING_TYPE_HEART, currentHeartWarningModel)
        renderHealthWarningState(WARNING_TYPE_SPO2, currentSpo2WarningModel)
        renderHealthWarningState(WARNING_TYPE_TEMP, currentTempWarningModel)
    }

    private fun refreshTouchState() {
        // The version is raised before the old job is cancelled, so any step of the old coroutine
        // that is still running fails its version check.
        val version = ++refreshStateVersion
        refreshConfigJob?.cancel()
        batteryContinuation?.cancel()
        // When disconnected, the touch listener is removed, the battery shows "--", and the
        // switches show off. The bond flag is reset so the next connection may request a bond
        // again.
        if (!RingConnectionManager.isConnected()) {
            removeSmartTouchEventListenerIfNeeded()
            renderBatteryLevel()
            currentTouchAppSwitch = 0
            hasRequestedSystemBondForSmartTouch = false
            renderTouchWorkState(-1)
            renderReminderSwitch(false)
            finishRefreshLoading()
            return
        }
        addSmartTouchEventListenerIfNeeded()
        showLoadingDialog()
        // Re-armed for each refresh. After 6 seconds it hides the loader even if a query has not
        // answered, because only the battery query has its own timeout.
        mainHandler.removeCallbacks(loadingTimeoutRunnable)
        mainHandler.postDelayed(loadingTimeoutRunnable, CONFIG_QUERY_TIMEOUT_MS)
        // Runs on the view lifecycle scope, so onDestroyView's teardown and the cancel at the
        // start of the next refresh both stop it.
        refreshConfigJob = viewLifecycleOwner.lifecycleScope.launch {
            refreshConfigSerially(version)
            // Only the newest refresh hides the loader. An outdated one leaves that to the refresh
            // that replaced it.
            if (isCurrentRefreshVersion(version)) finishRefreshLoading()
        }
    }

    // Queries the ring one request at a time, stopping as soon as a newer refresh has started
    private suspend fun refreshConfigSerially(version: Int) {
        if (!isCurrentRefreshVersion(version)) return
        // The battery query waits at most one second. Whether or not the listener answered,
        // renderBatteryLevel then draws from RingConnectionManager's stored level.
        withTimeoutOrNull(BATTERY_QUERY_TIMEOUT_MS) {
            awaitBatteryLevel()
        }
        renderBatteryLevel()
        val reminderItems = awaitCallReminderState()
        if (!isCurrentRefreshVersion(version)) return
        applyCallReminderState(reminderItems)
        val workState = awaitTouchWorkState()
        if (!isCurrentRefreshVersion(version)) return
        // A null work state, meaning a reply outside 0..1, keeps the previous state on screen.
        if (workState != null) {
            LogUtil.d("AiRingControl getTouchWorkState=$workState")
            currentWorkState = workState
            ringDeviceConfigBean.touchWorkState = workState
            renderTouchWorkState(workState)
        }
        val touchModeBean = awaitSmartTouchMode()
        if (!isCurrentRefreshVersion(version)) return
        applySmartTouchMode(touchModeBean)
        // Video speed is queried only when touch control is on and the mode is 3, the video mode.
        // Otherwise the selection is just redrawn.
        if (currentTouchAppSwitch == 1 && currentTouchMode == 3) {
            val videoMode = awaitTouchVideoMode()
            if (!isCurrentRefreshVersion(version)) return
            applyTouchVideoMode(videoMode)
        } else {
            renderTouchModeSelection()
        }
        // Query type 0 asks for every warning in one request. Types missing from the reply keep
        // their current model through findHealthWarningModel.
        val warningItems = awaitHealthWarningState(WARNING_QUERY_TYPE_ALL)
        if (!isCurrentRefreshVersion(version)) return
        applyAllHealthWarningStates(warningItems)
    }

    private fun applyCallReminderState(items: List<VibrateToggleModel>?) {
        LogUtil.d(buildVibrateToggleLog(items))
        // Only the entry with type 4 counts as the call reminder. Example: [{type 4, status 1}]
        // gives true; an empty list or status 0 gives false.
        val callReminderItem = items.orEmpty()
            .filterNotNull()
            .firstOrNull { it.type == 4 }
        val enabled = callReminderItem?.status == 1
        currentReminderEnabled = enabled
        ringDeviceConfigBean.callReminderEnabled = enabled
        renderReminderSwitch(enabled)
        promptCallPermissionIfNeeded()
        // When the ring reports the reminder on, the phone call listener is registered if it is
        // not yet registered.
        checkCallReminderListener()
    }

    private fun checkCallReminderListener() {
        // Registers the call listener only when the reminder is on and no listener is registered
        // yet. It runs from onResume too, so a listener that is gone is registered again.
        if (currentReminderEnabled && !CallManager.isCallListenerRegistered()) {
            val context = requireContext()
            CallManager.checkAndRegisterCallListener(context)
        }
    }

    private fun applySmartTouchMode(bean: DeviceSmartTouchMode?) {
        // With no mode from the ring, the screen is redrawn from the current fields and no state
        // changes.
        if (bean == null) {
            LogUtil.d("AiRingControl getDeviceSmartTouchMode bean=null")
            renderTouchWorkState(currentWorkState)
            renderTouchModeSelection()
            return
        }
        currentTouchAppSwitch = bean.touchAppSwitch
        currentTouchMode = bean.touchMode
        ringDeviceConfigBean.touchAppSwitch = currentTouchAppSwitch
        ringDeviceConfigBean.touchMode = currentTouchMode
        LogUtil.d("AiRingControl getDeviceSmartTouchMode touchAppSwitch=${bean.touchAppSwitch}, touchMode=${bean.touchMode}")
        // A reported switch value of 1 can start the one-time system bond request.
        requestSystemBondIfSmartTouchEnabled()
        // When touch control is off, the work state is reset to unknown both locally and in the
        // shared bean. Touch control then renders as off whatever the earlier work state was.
        if (currentTouchAppSwitch != 1) {
            currentWorkState = -1
            ringDeviceConfigBean.touchWorkState = -1
        }
        renderTouchWorkState(currentWorkState)
        renderTouchModeSelection()
    }

    private fun requestSystemBondIfSmartTouchEnabled() {
        // Does nothing once a bond has been requested this session, when touch control is off, or
        // when no ring is connected.
        if (hasRequestedSystemBondForSmartTouch || currentTouchAppSwitch != 1) {
            return
        }
        if (!RingConnectionManager.isConnected()) {
            return
        }
        hasRequestedSystemBondForSmartTouch = true
        val mac = RingConnectionManager.getConnectedMac()
        LogUtil.d("AiRingControl request system bond for smart touch, mac=$mac")
        RingConnectionManager.requestSystemBondIfNeeded(mac)
    }

    private fun applyTouchVideoMode(videoMode: Int?) {
        if (videoMode == null) return
        LogUtil.d("AiRingControl getTouchVideoOpMode=$videoMode")
        // Any value other than 2 is stored as 1. Example: 2 selects slow, 1 selects fast; null
        // returns above and keeps the current speed.
        currentVideoMode = if (videoMode == 2) {
            2
        } else {
            1
        }
        ringDeviceConfigBean.touchVideoMode = currentVideoMode
        renderTouchModeSelection()
    }

    private fun applyHealthWarningState(type: Int, items: List<VibrateWainingModel>?) {
        LogUtil.d(buildHealthWarningLog(type, items))
        // Logs the reply and renders one warning type. If the reply lacks that type, the current
        // model is kept.
        renderHealthWarningState(type, findHealthWarningModel(type, items))
    }

    private fun applyAllHealthWarningStates(items: List<VibrateWainingModel>?) {
        LogUtil.d(buildHealthWarningLog(WARNING_QUERY_TYPE_ALL, items))
        renderHealthWarningState(WARNING_TYPE_HEART, findHealthWarningModel(WARNING_TYPE_HEART, items))
        renderHealthWarningState(WARNING_TYPE_SPO2, findHealthWarningModel(WARNING_TYPE_SPO2, items))
        renderHealthWarningState(WARNING_TYPE_TEMP, findHealthWarningModel(WARNING_TYPE_TEMP, items))
    }

    // Resumed by the power state listener registered in registerBatteryListener
    private suspend fun awaitBatteryLevel() = suspendCancellableCoroutine<Unit> { continuation ->
        batteryContinuation = continuation
        // The continuation is stored before the command is sent, so even a quick reply through the
        // power state listener finds it.
        ServiceSdkCommandV2.getInstantPowerState()
        // Clears the stored continuation only if it is still this one, so a timed-out query cannot
        // remove a newer query's continuation.
        continuation.invokeOnCancellation {
            if (batteryContinuation === continuation) {
                batteryContinuation = null
            }
        }
    }

    /**
     * Sends a read for toggle type 4 and suspends until the callback resumes it on the main
     * thread. There is no timeout here; cancelling the refresh job ends the wait.
     */
    private suspend fun awaitCallReminderState(): List<VibrateToggleModel> =
        suspendCancellableCoroutine { continuation ->
            ServiceSdkCommandV2.getVibrateToggle(
                4,
                object : VibrateToggleCallback {
                    override fun onVibrateToggle(list: MutableList<VibrateToggleModel>) {
                        runOnMainThread {
                            resumeIfActive(continuation, list)
                        }
                    }
                }
            )
        }

    /**
     * Suspends until the ring reports its touch work state. Replies outside 0..1 resume with null,
     * so the caller keeps what it has.
     */
    private suspend fun awaitTouchWorkState(): Int? = suspendCancellableCoroutine { continuation ->
        ServiceSdkCommandV2.getTouchWorkState(object : ICallback {
            override fun result(result: Int) {
                runOnMainThread {
                    resumeIfActive(continuation, if (result in 0..1) result else null)
                }
            }
        })
    }

    /**
     * Suspends until the ring returns its touch switch and mode. It is used both by the full
     * refresh and after the switch is turned on.
     */
    private suspend fun awaitSmartTouchMode(): DeviceSmartTouchMode? =
        suspendCancellableCoroutine { continuation ->
            ServiceSdkCommandV2.getDeviceSmartTouchMode(object : DeviceSmartTouchModeCallback {
                override fun deviceSmartTouch(bean: DeviceSmartTouchMode) {
                    runOnMainThread {
                        resumeIfActive(continuation, bean)
                    }
                }
            })
        }

    /**
     * Replies outside 1..2 resume with null, which applyTouchVideoMode ignores.
     */
    private suspend fun awaitTouchVideoMode(): Int? = suspendCancellableCoroutine { continuation ->
        ServiceSdkCommandV2.getTouchVideoOpMode(object : ICallback {
            override fun result(result: Int) {
                runOnMainThread {
                    resumeIfActive(continuation, if (result in 1..2) result else null)
                }
            }
        })
    }

    /**
     * Reads the warning settings for the given query type and resumes with the ring's list on the
     * main thread.
     */
    private suspend fun awaitHealthWarningState(type: Int): List<VibrateWainingModel> =
        suspendCancellableCoroutine { continuation ->
            ServiceSdkCommandV2.getVibrateWaining(type, object : VibrateWainingDataCallback {
                override fun onVibrateWainingData(list: MutableList<VibrateWainingModel>) {
                    runOnMainThread {
                        resumeIfActive(continuation, list)
                    }
                }
            })
        }

    internal fun <T> resumeIfActive(continuation: CancellableContinuation<T>, value: T) {
        // Resumes only while the continuation is active. A reply that comes after a timeout, a
        // cancel or an earlier resume is dropped, since resuming a continuation twice throws.
        if (continuation.isActive) continuation.resume(value)
    }

    private fun findHealthWarningModel(type: Int, items: List<VibrateWainingModel>?): VibrateWainingModel? {
        // Matches on the model's type, read through reflection. If there is no match, it returns
        // the current model for that type, so a missing entry leaves the old warning state
        // unchanged.
        return items.orEmpty()
            .filterNotNull()
            .firstOrNull { getIntProperty(it, "getType") == type }
            ?: getCurrentWarningModel(type)
    }

    private fun buildVibrateToggleLog(items: List<VibrateToggleModel>?): String {
        // Builds one debug line listing the size and each entry's type and status. Example:
        // "...type=4, size=1, item[0]={type=4, status=1}".
        val builder = StringBuilder()
        builder.append("AiRingControl getVibrateToggle type=")
            .append(4)
            .append(", size=")
            .append(items?.size ?: 0)
        items.orEmpty().forEachIndexed { index, item ->
            builder.append(", item[")
                .append(index)
                .append("]={type=")
                .append(item.type)
                .append(", status=")
                .append(item.status)
                .append("}")
        }
        return builder.toString()
    }

    private fun buildHealthWarningLog(type: Int, items: List<VibrateWainingModel>?): String {
        // Same kind of debug line for warning models. The high fields are read under either getter
        // spelling, and 0 is shown when neither getter exists.
        val builder = StringBuilder()
        builder.append("AiRingControl getVibrateWaining queryType=")
            .append(type)
            .append(", size=")
            .append(items?.size ?: 0)
        items.orEmpty().forEachIndexed { index, item ->
            builder.append(", item[")
                .append(index)
                .append("]={type=")
                .append(getIntProperty(item, "getType"))
                .append(", tooHighToggle=")
                .append(getIntProperty(item, "getTooHighToggle", "getToHighToggle"))
                .append(", tooHighValue=")
                .append(getIntProperty(item, "getTooHighValue", "getToHighValue"))
                .append(", tooLowToggle=")
                .append(getIntProperty(item, "getTooLowToggle"))
                .append(", tooLowValue=")
                .append(getIntProperty(item, "getTooLowValue"))
                .append("}")
        }
        return builder.toString()
    }

    private fun setTouchAppSwitchEnabled(enabled: Boolean) {
        // During a sync the switch is redrawn from the current state, so the user's tap does not
        // stick.
        if (interceptIfSyncing()) {
            renderTouchWorkState(currentWorkState)
            return
        }
        val params = DeviceSmartTouchMode().apply {
            touchAppSwitch = if (enabled) {
                1
            } else {
                0
            }
            // A stored mode outside 1..6 is sent as 1, so the ring always receives a mode the
            // screen knows.
            touchMode = getValidTouchMode(currentTouchMode)
        }
        // currentTouchAppSwitch has not changed yet, so this redraw moves the switch back until
        // the ring confirms. Example: tapping on while it is off shows off, and the confirmed
        // value arrives through refreshSmartTouchModeAfterSwitchEnabled.
        renderTouchWorkState(currentWorkState)
        showLoadingDialog()
        ServiceSdkCommandV2.setDeviceSmartTouchMode(params, object : BCallback {
            override fun result(success: Boolean) {
                runOnMainThread {
                    hideLoadingDialog()
                    if (success) {
                        // After enabling, the ring is also woken when the work state is still
                        // unknown, so the status can show connected.
                        if (enabled && currentWorkState < 0) {
                            wakeTouchWorkState()
                        }
                        refreshSmartTouchModeAfterSwitchEnabled()
                    } else {
                        renderTouchWorkState(currentWorkState)
                    }
                }
            }
        })
    }

    internal fun refreshSmartTouchModeAfterSwitchEnabled() {
        // Skips when the view is gone, because viewLifecycleOwner cannot be used then. Otherwise
        // it reads the switch and mode back from the ring and applies them.
        if (binding == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            applySmartTouchMode(awaitSmartTouchMode())
        }
    }

    internal fun wakeTouchWorkState() {
        // Sends work state 0. Only a reply of 1 is taken as success: the state becomes 0, is saved
        // to the shared bean, redrawn, and a success toast is shown if the fragment is still
        // added.
        ServiceSdkCommandV2.setTouchWorkState(0, object : ICallback {
            override fun result(result: Int) {
                LogUtil.d("AiRingControl setTouchWorkState state=0, result=$result")
                runOnMainThread {
                    if (result == 1) {
                        currentWorkState = 0
                        ringDeviceConfigBean.touchWorkState = currentWorkState
                        renderTouchWorkState(currentWorkState)
                        if (isAdded) ToastUtils.showLong(getString(R.string.set_success))
                    }
                }
            }
        })
    }

    private fun setCallReminderEnabled(enabled: Boolean) {
        // During a sync the switch is redrawn from the confirmed state and nothing is sent.
        if (interceptIfSyncing()) {
            renderReminderSwitch(currentReminderEnabled)
            return
        }
        // The permission is needed only when going from off to on. Without it, the request is
        // remembered, the switch moves back, and the system permission prompt is shown.
        // callPermissionLauncher then resumes this method.
        if (enabled && !currentReminderEnabled) {
            val context = requireContext()
            if (!CallManager.hasCallPermission(context)) {
                pendingEnableCallReminderAfterPermission = true
                renderReminderSwitch(currentReminderEnabled)
                callPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                return
            }
        }
        // A single toggle entry of type 4, with 1 for on and 0 for off.
        val params = arrayListOf(
            VibrateToggleModel(
                4,
                if (enabled) {
                    1
                } else {
                    0
                }
            )
        )
        // The switch shows the confirmed state until the ring answers. Only success stores the new
        // value, saves it to the shared bean and may register the call listener.
        renderReminderSwitch(currentReminderEnabled)
        showLoadingDialog()
        ServiceSdkCommandV2.setVibrateToggle(params, object : BCallback {
            override fun result(success: Boolean) {
                runOnMainThread {
                    hideLoadingDialog()
                    if (success) {
                        currentReminderEnabled = enabled
                        ringDeviceConfigBean.callReminderEnabled = enabled
                        renderReminderSwitch(currentReminderEnabled)
                        checkCallReminderListener()
                    } else {
                        renderReminderSwitch(currentReminderEnabled)
                    }
                }
            }
        })
    }

    private fun showCallPermissionDialog() {
        // Explains that the phone state permission is needed. Confirming dismisses the dialog and
        // opens this app's system settings page.
        val activity = safeActivity() ?: return
        val dialogView = View.inflate(activity, R.layout.dialog_delete_sports_device, null)
        val dialog = CommonDialog(activity, dialogView).apply {
            setGravity(Gravity.CENTER)
            setWidth(-1)
            showDialog()
        }
        dialogView.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.ai_ring_permission_title)
        dialogView.findViewById<TextView>(R.id.tv_message).text =
            getString(R.string.ai_ring_call_permission_message)
        dialogView.findViewById<TextView>(R.id.btn_cancel).apply {
            text = getString(R.string.ai_ring_cancel)
            setOnClickListener { dialog.dismissDialog() }
        }
        dialogView.findViewById<TextView>(R.id.btn_confirm).apply {
            text = getString(R.string.ai_ring_go_authorize)
            setTextColor(requireContext().getColor(R.color.ai_ring_primary))
            setOnClickListener {
                dialog.dismissDialog()
                openAppSettings()
            }
        }
    }

    private fun promptCallPermissionIfNeeded() {
        val activity = safeActivity() ?: return
        // Shows the dialog only when the reminder is on, the permission is missing, and this
        // fragment has not shown it before. The flag is set before posting, so repeated calls in
        // the same frame cannot queue a second dialog.
        if (currentReminderEnabled.not() || CallManager.hasCallPermission(activity) || hasShownCallReminderPermissionPrompt) {
            return
        }
        hasShownCallReminderPermissionPrompt = true
        // Posted to the main queue, so the conditions are checked again when it runs; by then the
        // view may be gone or the permission granted.
        mainHandler.post {
            val readyActivity = safeActivity() ?: return@post
            if (binding == null || currentReminderEnabled.not() || CallManager.hasCallPermission(readyActivity)) {
                return@post
            }
            showCallPermissionDialog()
        }
    }

    private fun openAppSettings() {
        val activity = safeActivity() ?: return
        // Opens the system details page for this app's own package, where the user can grant the
        // permission.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${activity.packageName}")
        }
        startActivity(intent)
    }

    private fun setSmartTouchMode(mode: Int) {
        // During a sync the previous selection is redrawn, so the tapped row does not look
        // selected.
        if (interceptIfSyncing()) {
            renderTouchModeSelection()
            return
        }
        // No command is sent when touch control is already on with this mode. Choosing any mode
        // also turns touch control on.
        if (currentTouchAppSwitch == 1 && currentTouchMode == mode) return
        val params = DeviceSmartTouchMode().apply {
            touchAppSwitch = 1
            touchMode = mode
        }
        showLoadingDialog()
        ServiceSdkCommandV2.setDeviceSmartTouchMode(params, object : BCallback {
            override fun result(success: Boolean) {
                runOnMainThread {
                    hideLoadingDialog()
                    // Local state and the shared bean change only on success. On failure the
                    // selection is left as it was.
                    if (success) {
                        currentTouchAppSwitch = 1
                        currentTouchMode = mode
                        ringDeviceConfigBean.touchAppSwitch = currentTouchAppSwitch
                        ringDeviceConfigBean.touchMode = currentTouchMode
                        renderTouchModeSelection()
                    }
                }
            }
        })
    }

    internal fun setTouchVideoMode(videoMode: Int) {
        // The speed is sent on its own. Only a reply of 1 stores it and redraws; any other reply
        // leaves the current speed selected.
        if (interceptIfSyncing()) {
            renderTouchModeSelection()
            return
        }
        showLoadingDialog()
        ServiceSdkCommandV2.sendTouchVideoOpMode(videoMode, object : ICallback {
            override fun result(result: Int) {
                runOnMainThread {
                    hideLoadingDialog()
                    if (result == 1) {
                        currentVideoMode = videoMode
                        ringDeviceConfigBean.touchVideoMode = currentVideoMode
                        renderTouchModeSelection()
                    }
                }
            }
        })
    }

    internal fun renderTouchWorkState(workState: Int) {
        val b = binding ?: return
        // Setting isChecked from code fires the checked-change listener. This flag makes
        // onTouchSwitchChanged ignore that event, so redrawing never sends a command.
        ignoreTouchSwitchChange = true
        // The switch value is checked first. Example: switch 1 with work state -1 shows on with
        // the unknown status; switch 0 shows off whatever the work state is.
        if (currentTouchAppSwitch == 0) {
            b.switchTouchSwitch.isChecked = false
            b.layoutTouchExpandContent.visibility = View.GONE
            b.tvTouchStatus.setText(R.string.ai_ring_close_status)
            setTouchStatusColor(R.color.ai_ring_text_secondary)
        } else if (workState == 0) {
            b.switchTouchSwitch.isChecked = true
            b.layoutTouchExpandContent.visibility = View.VISIBLE
            b.tvTouchStatus.setText(R.string.ai_ring_connected_status)
            setTouchStatusColor(R.color.ai_ring_connected)
        } else if (workState == 1) {
            b.switchTouchSwitch.isChecked = true
            b.layoutTouchExpandContent.visibility = View.VISIBLE
            b.tvTouchStatus.setText(R.string.ai_ring_sleeping)
            setTouchStatusColor(R.color.ai_ring_warn)
        } else {
            b.switchTouchSwitch.isChecked = true
            b.layoutTouchExpandContent.visibility = View.VISIBLE
            b.tvTouchStatus.setText(R.string.ai_ring_unknown_status)
            setTouchStatusColor(R.color.ai_ring_text_secondary)
        }
        ignoreTouchSwitchChange = false
    }

    private fun setTouchStatusColor(colorRes: Int) {
        // The same colour is used for the status text and the tint of the status dot, so the two
        // always match.
        val b = binding ?: return
        val color = ContextCompat.getColor(requireContext(), colorRes)
        b.tvTouchStatus.setTextColor(color)
        b.viewTouchStatusDot.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun renderBatteryLevel() {
        // When disconnected, -1 is used. Any value of 0 or less shows "--"; for example 85 shows
        // "85%".
        val battery =
            if (RingConnectionManager.isConnected()) {
                RingConnectionManager.getBatteryLevel()
            } else {
                -1
            }
        binding?.tvChargingbinQuantity?.text =
            if (battery > 0) {
                "${battery}%"
            } else {
                "--"
            }
    }

    private fun registerBatteryListener() {
        // This one listener serves two jobs: it updates the battery text whenever the ring reports
        // power, and it finishes a pending awaitBatteryLevel. The text is written without checking
        // the connection.
        ServiceSdkCommandV2.registerPowerStateListener(object : PowerStateCallback {
            override fun powerState(bean: PowerState) {
                runOnMainThread {
                    binding?.tvChargingbinQuantity?.text = "${bean.electricity}%"
                    batteryContinuation?.let { resumeIfActive(it, Unit) }
                    batteryContinuation = null
                }
            }
        })
    }

    internal fun renderTouchModeSelection() {
        val b = binding ?: return
        // The main rows use the normalised mode, while the reading sub-rows use the raw mode.
        // Example: mode 5 selects the reading row and its up/down sub-radio; mode 4 selects the
        // reading row and left/right.
        val mode = normalizeMode(currentTouchMode)
        setRadioSelected(b.ivTouchMusic, mode == 1, false)
        setRadioSelected(b.ivTouchCamera, mode == 2, false)
        setRadioSelected(b.ivTouchReading, mode == 4, false)
        setRadioSelected(b.ivTouchVideo, mode == 3, false)
        setRadioSelected(b.ivTouchSlide, mode == 6, false)
        b.layoutTouchMusicDesc.visibilityIf(mode == 1)
        b.layoutTouchCameraDesc.visibilityIf(mode == 2)
        b.layoutTouchReadingDesc.visibilityIf(mode == 4)
        b.layoutTouchVideoDesc.visibilityIf(mode == 3)
        b.layoutTouchSlideDesc.visibilityIf(mode == 6)
        setRadioSelected(b.ivTouchReadingUpDown, currentTouchMode == 5, true)
        setRadioSelected(b.ivTouchReadingLeftRight, currentTouchMode == 4, true)
        setRadioSelected(b.ivTouchVideoFast, currentVideoMode == 1, true)
        setRadioSelected(b.ivTouchVideoSlow, currentVideoMode == 2, true)
    }

    internal fun renderReminderSwitch(enabled: Boolean) {
        val b = binding ?: return
        // Mutes onReminderSwitchChanged while the switch is set from code, so redrawing does not
        // send a toggle.
        ignoreReminderSwitchChange = true
        b.switchReminder.isChecked = enabled
        ignoreReminderSwitchChange = false
    }

    internal fun renderHealthWarningState(type: Int, model: VibrateWainingModel?) {
        // Stores the model locally and in the shared bean, then fills the cards. The heart card
        // has a high row (0) and a low row (1); the SpO2 card shows only low, and the temperature
        // card only high.
        when (type) {
            WARNING_TYPE_HEART -> {
                currentHeartWarningModel = model
                ringDeviceConfigBean.heartWarningModel = model
                binding?.let { b ->
                    b.layoutRingHeartWarnCard.setWarningStateText(0, getWarningStateText(type, model, true))
                    b.layoutRingHeartWarnCard.setWarningStateText(1, getWarningStateText(type, model, false))
                }
            }
            WARNING_TYPE_SPO2 -> {
                currentSpo2WarningModel = model
                ringDeviceConfigBean.spo2WarningModel = model
                binding?.let { b ->
                    b.layoutRingSpo2WarnCard.setWarningStateText(0, getWarningStateText(type, model, false))
                }
            }
            WARNING_TYPE_TEMP -> {
                currentTempWarningModel = model
                ringDeviceConfigBean.tempWarningModel = model
                binding?.let { b ->
                    b.layoutRingTempWarnCard.setWarningStateText(0, getWarningStateText(type, model, true))
                }
            }
        }
    }

    private fun showHealthWarningPicker(
        title: String,
        type: Int,
        high: Boolean,
        max: Float,
        min: Float,
        step: Float,
        defaultValue: Float
    ) {
        // During a sync, or with no ring connected, the picker is not opened.
        if (interceptIfSyncing()) {
            return
        }
        if (!RingConnectionManager.isConnected()) {
            ToastUtils.showLong(getString(R.string.ai_ring_not_connected))
            return
        }
        val model = getCurrentWarningModel(type)
        // The picker starts at the stored threshold, or at defaultValue when none is stored. The
        // chosen value goes to setHealthWarning.
        val warnValue = getWarningDisplayValue(type, model, high, defaultValue)
        NumberPickerCustom(
            requireContext(),
            title,
            max,
            min,
            step,
            warnValue,
            getWarningPickerUnit(type)
        ) { value ->
            setHealthWarning(type, high, value)
        }.show()
    }

    private fun getWarningPickerUnit(type: Int): String {
        // The unit label shown in the picker. Unknown types get an empty label.
        return when (type) {
            WARNING_TYPE_HEART -> getString(R.string.ai_ring_unit_times_per_minute)
            WARNING_TYPE_SPO2 -> "%"
            WARNING_TYPE_TEMP -> "℃"
            else -> ""
        }
    }

    // A value of -1 turns the chosen (high or low) warning off
    private fun setHealthWarning(type: Int, high: Boolean, value: Float) {
        // During a sync the card is redrawn from the current model and nothing is sent.
        if (interceptIfSyncing()) {
            renderHealthWarningState(type, getCurrentWarningModel(type))
            return
        }
        // Starts from the current model, so the side that is not being edited is sent back
        // unchanged. With no model both toggles are 0 and the values are the defaults. Example:
        // heart with no model, high set to 120, sends (1, 1, 120, 0, 40).
        val current = getCurrentWarningModel(type)
        var tooHighToggle = getWarningToggle(current, true)
        var tooHighValue = getWarningValue(current, true, getDefaultWarningValue(type, true))
        var tooLowToggle = getWarningToggle(current, false)
        var tooLowValue = getWarningValue(current, false, getDefaultWarningValue(type, false))
        val shouldClose = value == -1f
        // Stored temperatures are converted to tenths before sending. Example: a stored
        // whole-degree 38 goes out as 380.
        if (type == WARNING_TYPE_TEMP) {
            tooHighValue = normalizeTemperatureRawValue(tooHighValue)
            tooLowValue = normalizeTemperatureRawValue(tooLowValue)
        }
        val warningValue = toWarningRawValue(type, value)
        if (high) {
            tooHighToggle = if (shouldClose) {
                0
            } else {
                1
            }
            // Closing turns the toggle off but keeps the old threshold, so turning it on again
            // starts from that threshold.
            if (!shouldClose) {
                tooHighValue = warningValue
            }
        } else {
            tooLowToggle = if (shouldClose) {
                0
            } else {
                1
            }
            if (!shouldClose) {
                tooLowValue = warningValue
            }
        }
        val model = VibrateWainingModel(
            type,
            tooHighToggle,
            tooHighValue,
            tooLowToggle,
            tooLowValue
        )
        showLoadingDialog()
        ServiceSdkCommandV2.setVibrateWarning(model, object : BCallback {
            override fun result(success: Boolean) {
                runOnMainThread {
                    hideLoadingDialog()
                    // Success stores the sent model and redraws the card. Failure redraws from the
                    // model stored before, which undoes nothing because nothing was changed
                    // locally.
                    if (success) {
                        setCurrentWarningModel(type, model)
                        renderHealthWarningState(type, model)
                    } else {
                        renderHealthWarningState(type, getCurrentWarningModel(type))
                    }
                }
            }
        })
    }

    internal fun getCurrentWarningModel(type: Int): VibrateWainingModel? {
        // Warning type to stored model. An unknown type gives null, which renders as closed.
        return when (type) {
            WARNING_TYPE_HEART -> currentHeartWarningModel
            WARNING_TYPE_SPO2 -> currentSpo2WarningModel
            WARNING_TYPE_TEMP -> currentTempWarningModel
            else -> null
        }
    }

    internal fun setCurrentWarningModel(type: Int, model: VibrateWainingModel?) {
        when (type) {
            WARNING_TYPE_HEART -> currentHeartWarningModel = model
            WARNING_TYPE_SPO2 -> currentSpo2WarningModel = model
            WARNING_TYPE_TEMP -> currentTempWarningModel = model
        }
    }
    /**
     * Filled from the cache, from ring replies and after confirmed writes. setHealthWarning uses
     * them as the base for each edit.
     */
    private var currentHeartWarningModel: VibrateWainingModel? = null
    private var currentSpo2WarningModel: VibrateWainingModel? = null
    private var currentTempWarningModel: VibrateWainingModel? = null

    private fun getValidTouchMode(touchMode: Int): Int {
        // Any value outside 1..6 becomes 1. Example: -1 becomes 1, and 6 stays 6.
        return when (touchMode) {
            1,
            2,
            3,
            4,
            5,
            6 -> touchMode
            else -> 1
        }
    }

    // Both reading sub-modes share the reading row
    private fun normalizeMode(touchMode: Int): Int {
        // Example: 5 becomes 4, and every other mode is returned as it is.
        return if (touchMode == 5) {
            4
        } else {
            touchMode
        }
    }

    private fun getWarningToggle(model: VibrateWainingModel?, high: Boolean): Int {
        // With no model, the warning is off. The high toggle is read under either getter spelling.
        if (model == null) {
            return 0
        }
        return if (high) {
            getIntProperty(model, "getTooHighToggle", "getToHighToggle")
        } else {
            getIntProperty(model, "getTooLowToggle")
        }
    }

    private fun getWarningValue(model: VibrateWainingModel?, high: Boolean, defaultValue: Int): Int {
        // With no model, or when the stored value is 0 or less, the default is used. Example: an
        // SpO2 low value of 0 becomes 90.
        if (model == null) {
            return defaultValue
        }
        val value = if (high) {
            getIntProperty(model, "getTooHighValue", "getToHighValue")
        } else {
            getIntProperty(model, "getTooLowValue")
        }
        return value.takeIf { it > 0 } ?: defaultValue
    }

    private fun getWarningDisplayValue(
        type: Int,
        model: VibrateWainingModel?,
        high: Boolean,
        defaultValue: Float
    ): Float {
        // Temperature is converted to degrees. Example: a raw 38 is treated as 380 and shows 38.0,
        // and no model gives 370, which shows 37.0. Other types use defaultValue only when the raw
        // value is not positive, as for SpO2 high, whose default is 0.
        val rawValue = getWarningValue(model, high, getDefaultWarningValue(type, high))
        return if (type == WARNING_TYPE_TEMP) {
            normalizeTemperatureRawValue(rawValue) / 10f
        } else {
            if (rawValue > 0) rawValue.toFloat() else defaultValue
        }
    }

    private fun getDefaultWarningValue(type: Int, high: Boolean): Int {
        // Defaults in the ring's units: heart 100 high and 40 low, SpO2 90 low, temperature 370
        // high (37.0 degrees in tenths). Every other case is 0.
        return when {
            type == WARNING_TYPE_HEART -> if (high) 100 else 40
            type == WARNING_TYPE_SPO2 -> if (high) 0 else 90
            type == WARNING_TYPE_TEMP && high -> 370
            else -> 0
        }
    }

    // Temperature is sent to the ring in tenths of a degree
    private fun toWarningRawValue(type: Int, value: Float): Int {
        // -1 passes through unchanged, so closing is never scaled. Example: temperature 37.5 gives
        // 375, and heart 110.4 rounds to 110.
        if (value == -1f) {
            return -1
        }
        return if (type == WARNING_TYPE_TEMP) {
            (value * 10).roundToInt()
        } else {
            value.roundToInt()
        }
    }

    private fun getWarningStateText(type: Int, model: VibrateWainingModel?, high: Boolean): String {
        // A missing model or a toggle other than 1 shows the closed text. Otherwise the value is
        // formatted for the type.
        if (model == null) {
            return getString(R.string.ai_ring_close)
        }
        val toggle = if (high) {
            getIntProperty(model, "getTooHighToggle", "getToHighToggle")
        } else {
            getIntProperty(model, "getTooLowToggle")
        }
        if (toggle != 1) {
            return getString(R.string.ai_ring_close)
        }
        val rawValue = if (high) {
            getIntProperty(model, "getTooHighValue", "getToHighValue")
        } else {
            getIntProperty(model, "getTooLowValue")
        }
        return when (type) {
            WARNING_TYPE_HEART -> getString(R.string.ai_ring_warning_value_heart_format, rawValue.toString())
            WARNING_TYPE_SPO2 -> "$rawValue%"
            // Locale.US keeps a dot as the decimal mark in every language. Example: a raw 375
            // shows "37.5 °C", and a raw 38 shows "38.0 °C".
            WARNING_TYPE_TEMP -> String.format(
                Locale.US,
                "%.1f °C",
                normalizeTemperatureRawValue(rawValue) / 10f
            )
            else -> rawValue.toString()
        }
    }

    // Reads an int through the first getter name that exists on the model, 0 if none does
    private fun getIntProperty(model: VibrateWainingModel, vararg getterNames: String): Int {
        // Names are tried in the order given. A missing method, a failed call or a non-number
        // result moves on to the next name.
        getterNames.forEach { getterName ->
            try {
                val getter = model.javaClass.getMethod(getterName)
                val value = getter.invoke(model)
                if (value is Number) {
                    return value.toInt()
                }
            } catch (_: Exception) {
            }
        }
        return 0
    }

    private fun ViewGroup.setWarningStateText(rowIndex: Int, text: String) {
        // Does nothing when no text view is found for that row.
        findWarningStateText(rowIndex)?.text = text
    }

    private fun ViewGroup.findWarningStateText(rowIndex: Int): TextView? {
        // Only ViewGroup children count as rows, so plain views between rows do not shift the
        // index. Example: children [TextView, Row, View, Row] give row 0 and row 1.
        var row = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewGroup) {
                if (row == rowIndex) {
                    return findLastTextView(child)
                }
                row++
            }
        }
        return null
    }

    private fun findLastTextView(viewGroup: ViewGroup): TextView? {
        // Searches depth-first and keeps the last TextView found, so a TextView nested in a later
        // child wins over an earlier direct one.
        var result: TextView? = null
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            when (child) {
                is TextView -> result = child
                is ViewGroup -> findLastTextView(child)?.let { result = it }
            }
        }
        return result
    }

    // Values below 100 are whole degrees and get scaled to tenths
    private fun normalizeTemperatureRawValue(rawValue: Int): Int {
        // Example: 38 becomes 380, while 375, 0 and -1 stay as they are.
        return if (rawValue in 1..99) {
            rawValue * 10
        } else {
            rawValue
        }
    }


    private fun isCurrentRefreshVersion(version: Int): Boolean {
        // True only while no refresh has started since this one and the view has not been
        // destroyed.
        return version == refreshStateVersion
    }

    private fun finishRefreshLoading() {
        // Used both by the timeout and by the refresh job. It removes the pending timeout, so the
        // loader is not dismissed again later.
        mainHandler.removeCallbacks(loadingTimeoutRunnable)
        hideLoadingDialog()
        binding?.swipeRefresh?.isRefreshing = false
    }

    private fun showLoadingDialog() {
        val activity = safeActivity() ?: return
        // One non-cancellable dialog, created once and shared by every command. The first command
        // to finish hides it, even if another command is still waiting.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(activity).apply {
                setCancelable(false)
            }
        }
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    internal fun hideLoadingDialog() {
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    internal fun runOnMainThread(action: () -> Unit) {
        // Runs the action inline when already on the main thread, and otherwise posts it to the
        // main handler, so the SDK callbacks above can call it from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    private fun setRadioSelected(imageView: ImageView, selected: Boolean, isSub: Boolean) {
        imageView.setImageResource(
            if (isSub) {
                if (selected) R.drawable.ai_ring_sub_radio_on else R.drawable.ai_ring_sub_radio_off
            } else {
                if (selected) R.drawable.ai_ring_radio_on else R.drawable.ai_ring_radio_off
            }
        )
    }

    private fun View.visibilityIf(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun interceptIfSyncing(): Boolean {
        // While a sync runs, the command is refused: a toast is shown, the sync indicator is
        // updated, and true is returned. Callers then redraw from their stored state.
        if (!HealthHistorySyncManager.getInstance().isSyncing) return false
        ToastUtils.show(getString(R.string.sport_mode_174))
        updateSyncStatusUI()
        return true
    }

    private val smartTouchEventCallback = object : SmartTouchEventCallback {
        // Touch events from the ring are only written to the log, by name where the code knows it.
        override fun onSmartTouchEvent(values: List<SmartTouchEventModel>) {
            runOnMainThread {
                values.forEach { item ->
                    LogUtil.d("AiRingControl smartTouch event=${eventToName(item.touchEvent)}, time=${item.time}")
                }
            }
        }
    }

    private fun addSmartTouchEventListenerIfNeeded() {
        // Prevents registering the same callback twice across repeated refreshes.
        if (smartTouchEventListening) {
            return
        }
        ServiceSdkCommandV2.addSmartTouchEventListener(smartTouchEventCallback)
        smartTouchEventListening = true
    }

    private fun removeSmartTouchEventListenerIfNeeded() {
        if (!smartTouchEventListening) {
            return
        }
        ServiceSdkCommandV2.removeSmartTouchEventListener(smartTouchEventCallback)
        smartTouchEventListening = false
    }

    private fun eventToName(event: Int): String {
        // Only the three codes mapped here get names. Any other event is logged as its decimal
        // number.
        return when (event) {
            0x103 -> "long_press"
            0x104 -> "swipe_up"
            0x105 -> "swipe_down"
            else -> event.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次页面可见时，检测来电监听器是否需要重新注册
        checkCallReminderListener()
    }

    override fun onDestroyView() {
        // The version is raised first, so any refresh step still running fails its check. Then
        // pending work, the loader, the listener and the animation are cleared before binding
        // becomes null.
        refreshStateVersion++
        refreshConfigJob?.cancel()
        batteryContinuation?.cancel()
        batteryContinuation = null
        removeSmartTouchEventListenerIfNeeded()
        mainHandler.removeCallbacks(loadingTimeoutRunnable)
        hideLoadingDialog()
        binding?.let { stopRotationAnimation(it.ivSyncing) }
        binding = null
        // Guards against onDestroyView running before initView set the lateinit field.
        if (::welcomeGuideViewModel.isInitialized) {
            welcomeGuideViewModel.clearGuideData()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * The warning type numbers are used both in queries to the ring and as the type inside
         * each warning model. 0 asks for all types at once. The timeouts are one second for the
         * battery reply and six seconds for the loader.
         */
        private const val WARNING_TYPE_HEART = 1
        private const val WARNING_TYPE_SPO2 = 2
        private const val WARNING_TYPE_TEMP = 3
        private const val WARNING_QUERY_TYPE_ALL = 0
        private const val BATTERY_QUERY_TIMEOUT_MS = 1_000L
        private const val CONFIG_QUERY_TIMEOUT_MS = 6_000L
    }
}
