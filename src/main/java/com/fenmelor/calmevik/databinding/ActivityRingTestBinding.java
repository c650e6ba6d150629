/*
 * Holds typed references to the ring-test screen's views: a scroll-view root with buttons, a MAC
 * address field, a device list, a sport-type spinner and status and log text views. inflate builds
 * the layout and hands it to bind. bind looks up each required child by id and builds the binding
 * only when all of them are found; otherwise it throws, naming the missing id. Instances can only
 * be made through these static methods.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * 戒指测试页面 ViewBinding
 */
public final class ActivityRingTestBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it is given to ScrollView to fill this.
     */
    private final ScrollView rootView;

    /**
     * Public final fields give callers direct access to each view. Each one is non-null once bind
     * returns.
     */
    public final Button btnAutoSleepOff;
    public final Button btnAutoSleepOn;
    public final Button btnConnect;
    public final Button btnDeviceRestart;
    public final Button btnFactoryReset;
    public final Button btnGetAutoSleep;
    public final Button btnGetBattery;
    public final Button btnGetFirmware;
    public final Button btnGetHealth;
    public final Button btnSportPause;
    public final Button btnSportResume;
    public final Button btnSportStart;
    public final Button btnSportStatus;
    public final Button btnSportStop;
    public final Button btnStartMeasure;
    public final Button btnStartSearch;
    public final Button btnStopSearch;
    public final Button btnUnbindDevice;
    public final EditText etMacAddress;
    public final RecyclerView rvDevices;
    public final Spinner spSportType;
    public final TextView tvAutoSleepState;
    public final TextView tvBattery;
    public final TextView tvConnectState;
    public final TextView tvDeviceInfo;
    public final TextView tvLog;
    public final TextView tvSportInfo;

    /**
     * Private so that bind is the only way in, which guarantees every argument was found in the
     * layout.
     */
    private ActivityRingTestBinding(@NonNull ScrollView rootView,
            @NonNull Button btnAutoSleepOff,
            @NonNull Button btnAutoSleepOn,
            @NonNull Button btnConnect,
            @NonNull Button btnDeviceRestart,
            @NonNull Button btnFactoryReset,
            @NonNull Button btnGetAutoSleep,
            @NonNull Button btnGetBattery,
            @NonNull Button btnGetFirmware,
            @NonNull Button btnGetHealth,
            @NonNull Button btnSportPause,
            @NonNull Button btnSportResume,
            @NonNull Button btnSportStart,
            @NonNull Button btnSportStatus,
            @NonNull Button btnSportStop,
            @NonNull Button btnStartMeasure,
            @NonNull Button btnStartSearch,
            @NonNull Button btnStopSearch,
            @NonNull Button btnUnbindDevice,
            @NonNull EditText etMacAddress,
            @NonNull RecyclerView rvDevices,
            @NonNull Spinner spSportType,
            @NonNull TextView tvAutoSleepState,
            @NonNull TextView tvBattery,
            @NonNull TextView tvConnectState,
            @NonNull TextView tvDeviceInfo,
            @NonNull TextView tvLog,
            @NonNull TextView tvSportInfo) {
        this.rootView = rootView;
        this.btnAutoSleepOff = btnAutoSleepOff;
        this.btnAutoSleepOn = btnAutoSleepOn;
        this.btnConnect = btnConnect;
        this.btnDeviceRestart = btnDeviceRestart;
        this.btnFactoryReset = btnFactoryReset;
        this.btnGetAutoSleep = btnGetAutoSleep;
        this.btnGetBattery = btnGetBattery;
        this.btnGetFirmware = btnGetFirmware;
        this.btnGetHealth = btnGetHealth;
        this.btnSportPause = btnSportPause;
        this.btnSportResume = btnSportResume;
        this.btnSportStart = btnSportStart;
        this.btnSportStatus = btnSportStatus;
        this.btnSportStop = btnSportStop;
        this.btnStartMeasure = btnStartMeasure;
        this.btnStartSearch = btnStartSearch;
        this.btnStopSearch = btnStopSearch;
        this.btnUnbindDevice = btnUnbindDevice;
        this.etMacAddress = etMacAddress;
        this.rvDevices = rvDevices;
        this.spSportType = spSportType;
        this.tvAutoSleepState = tvAutoSleepState;
        this.tvBattery = tvBattery;
        this.tvConnectState = tvConnectState;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvLog = tvLog;
        this.tvSportInfo = tvSportInfo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // This is the view that was passed to bind, not a parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static ActivityRingTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRingTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards. This way bind
        // receives the layout's own root rather than the parent that an attached inflate would
        // return.
        View root = inflater.inflate(R.layout.activity_ring_test, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRingTestBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it still holds the id that failed.
        int id;
        // A missing view breaks out of this labelled block straight to the error path below.
        // Reaching the return means all 27 lookups succeeded.
        missingId:
        {
            id = R.id.btnAutoSleepOff;
            // findChildViewById searches rootView's children for the id, and the result type comes
            // from the variable. A view of another class under this id would fail here with a
            // ClassCastException instead of the missing-id error.
            Button btnAutoSleepOff = ViewBindings.findChildViewById(rootView, id);
            if (btnAutoSleepOff == null) break missingId;

            id = R.id.btnAutoSleepOn;
            Button btnAutoSleepOn = ViewBindings.findChildViewById(rootView, id);
            if (btnAutoSleepOn == null) break missingId;

            id = R.id.btnConnect;
            Button btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) break missingId;

            id = R.id.btnDeviceRestart;
            Button btnDeviceRestart = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceRestart == null) break missingId;

            id = R.id.btnFactoryReset;
            Button btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
            if (btnFactoryReset == null) break missingId;

            id = R.id.btnGetAutoSleep;
            Button btnGetAutoSleep = ViewBindings.findChildViewById(rootView, id);
            if (btnGetAutoSleep == null) break missingId;

            id = R.id.btnGetBattery;
            Button btnGetBattery = ViewBindings.findChildViewById(rootView, id);
            if (btnGetBattery == null) break missingId;

            id = R.id.btnGetFirmware;
            Button btnGetFirmware = ViewBindings.findChildViewById(rootView, id);
            if (btnGetFirmware == null) break missingId;

            id = R.id.btnGetHealth;
            Button btnGetHealth = ViewBindings.findChildViewById(rootView, id);
            if (btnGetHealth == null) break missingId;

            id = R.id.btnSportPause;
            Button btnSportPause = ViewBindings.findChildViewById(rootView, id);
            if (btnSportPause == null) break missingId;

            id = R.id.btnSportResume;
            Button btnSportResume = ViewBindings.findChildViewById(rootView, id);
            if (btnSportResume == null) break missingId;

            id = R.id.btnSportStart;
            Button btnSportStart = ViewBindings.findChildViewById(rootView, id);
            if (btnSportStart == null) break missingId;

            id = R.id.btnSportStatus;
            Button btnSportStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnSportStatus == null) break missingId;

            id = R.id.btnSportStop;
            Button btnSportStop = ViewBindings.findChildViewById(rootView, id);
            if (btnSportStop == null) break missingId;

            id = R.id.btnStartMeasure;
            // The order of lookups only decides which id is reported when several are missing; the
            // first one missing stops the search.
            Button btnStartMeasure = ViewBindings.findChildViewById(rootView, id);
            if (btnStartMeasure == null) break missingId;

            id = R.id.btnStartSearch;
            Button btnStartSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnStartSearch == null) break missingId;

            id = R.id.btnStopSearch;
            Button btnStopSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnStopSearch == null) break missingId;

            id = R.id.btnUnbindDevice;
            Button btnUnbindDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnUnbindDevice == null) break missingId;

            id = R.id.etMacAddress;
            EditText etMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (etMacAddress == null) break missingId;

            id = R.id.rvDevices;
            // The RecyclerView is only found here; setting its adapter and layout manager is left
            // to the caller.
            RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvDevices == null) break missingId;

            id = R.id.spSportType;
            // Like every other lookup, the spinner is required, and the binding fails as a whole
            // if it is absent.
            Spinner spSportType = ViewBindings.findChildViewById(rootView, id);
            if (spSportType == null) break missingId;

            id = R.id.tvAutoSleepState;
            TextView tvAutoSleepState = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoSleepState == null) break missingId;

            id = R.id.tvBattery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) break missingId;

            id = R.id.tvConnectState;
            TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectState == null) break missingId;

            id = R.id.tvDeviceInfo;
            TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInfo == null) break missingId;

            id = R.id.tvLog;
            // tvLog is the last but one lookup; tvSportInfo follows, and only then is the binding
            // built.
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) break missingId;

            id = R.id.tvSportInfo;
            TextView tvSportInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSportInfo == null) break missingId;

            // The cast assumes the layout's root element is a ScrollView.
            return new ActivityRingTestBinding((ScrollView) rootView, btnAutoSleepOff,
                    btnAutoSleepOn, btnConnect, btnDeviceRestart, btnFactoryReset, btnGetAutoSleep,
                    btnGetBattery, btnGetFirmware, btnGetHealth, btnSportPause, btnSportResume,
                    btnSportStart, btnSportStatus, btnSportStop, btnStartMeasure, btnStartSearch,
                    btnStopSearch, btnUnbindDevice, etMacAddress, rvDevices, spSportType,
                    tvAutoSleepState, tvBattery, tvConnectState, tvDeviceInfo, tvLog,
                    tvSportInfo);
        }
        // getResourceName gives the readable package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing any required view therefore fails at bind time, not later when a field
        // is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
