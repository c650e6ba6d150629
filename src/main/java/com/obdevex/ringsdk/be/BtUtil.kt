/*
 * Runs one process-wide Bluetooth LE scan at a time and reports advertisers of known service UUIDs
 * to a listener. init must supply the Application before the lazy adapter and scanner are first
 * read. searchBe resets any earlier search, saves its settings, can tie the scan's end to an
 * activity's timeout and destruction, and starts an unfiltered scan whose callback does all the
 * matching. stopSearch is the single teardown path.
 */
package com.obdevex.ringsdk.be

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.ExBluetoothDevice
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener
import com.obdevex.ringsdk.ext.AndroidScope
import com.obdevex.ringsdk.ext.scopeLife
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

object BtUtil {
    private lateinit var application: Application
    private var isInit: Boolean = false

    fun init(app: Application) {
        if (isInit) return
        isInit = true
        application = app
    }

    /**
     * Resolved on first use, so it throws if init was never called.
     */
    private val mBluetoothAdapter: BluetoothAdapter by lazy {
        (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
    private val mBeLeScanner: BluetoothLeScanner by lazy { mBluetoothAdapter.bluetoothLeScanner }
    fun isBluetoothOpen(): Boolean {
        return mBluetoothAdapter.isEnabled
    }

    private val searchMap: ConcurrentHashMap<String, BluetoothDevice> by lazy { ConcurrentHashMap() }
    private var beSearchLis: OnBluetoothSearchListener? = null

    private var searchJob: AndroidScope? = null
    private var searchLifecycle: Lifecycle? = null
    private var searchObserver: LifecycleEventObserver? = null
    private var keepOnce: Boolean = true
    fun searchBe(
        context: AppCompatActivity?,
        timeout: Int?,
        filterNameList: List<String>,
        keepOnce: Boolean = true,
        lis: OnBluetoothSearchListener
    ) {
        // Must run before the assignments below, because stopSearch drops the listener and resets
        // keepOnce to true.
        stopSearch()
        beSearchLis = lis
        beNameFilterList = filterNameList.toMutableList()
        this.keepOnce = keepOnce
        if (context != null) {
            // Timeout applies only when an activity is given: 10 means a stop 10000 ms later, and
            // searchJob is kept so stopSearch can cancel it.
            if (timeout != null) {
                searchJob = context.scopeLife {
                    Ktx.runMain {
                        stopSearch()
                    }.startDelay(timeout * 1000L).await()
                }
            }
            // Also stops the scan if the activity is destroyed first; stopSearch removes this
            // observer again.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopSearch()
                }
            }
            searchLifecycle = context.lifecycle
            searchObserver = observer
            context.lifecycle.addObserver(observer)
        }
        val settings: ScanSettings.Builder = ScanSettings.Builder()
        settings.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        settings.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
        settings.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)


        // start is reported even when Bluetooth is off, so the listener then gets start followed
        // at once by end.
        beSearchLis?.start()

        if (!isBluetoothOpen()) {
            stopSearch()
            return
        }
        try {
            // No scan filters are passed, so matching on service UUID and name happens in the
            // callback.
            mBeLeScanner.startScan(null, settings.build(), selectScanCallback)
        } catch (_: Throwable) {
            stopSearch()
        }
    }

    fun stopSearch() {
        if (isBluetoothOpen()) {
            try {
                mBeLeScanner.stopScan(selectScanCallback)
            } catch (_: Throwable) {
            }
        }
        keepOnce = true
        searchMap.clear()
        beSearchLis?.end()
        beSearchLis = null
        searchJob?.cancel()
        searchJob = null
        searchObserver?.let { searchLifecycle?.removeObserver(it) }
        searchObserver = null
        searchLifecycle = null
    }

    private val selectScanCallback: ScanCallback by lazy {
        object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                // A result arriving after the search has ended finds no listener, so the scan is
                // stopped again.
                if (beSearchLis == null) {
                    stopSearch()
                    return
                }
                val uuidList: List<ParcelUuid> = if (result.scanRecord != null) {
                    result.scanRecord!!.serviceUuids ?: listOf()
                } else {
                    listOf()
                }
                // Takes the first UUID from Constant.uuidFindList that the advertisement lists;
                // devices advertising none of them are dropped.
                val ringUUID = Constant.uuidFindList.filter { u ->
                    uuidList.any { s -> s.uuid == u }
                }.firstOrNull() ?: return
                if (result.device == null) {
                    return
                }
                val s = result.device
                val name = s.name
                val address = s.address
                // Character at index 4 of the UUID text, upper-cased, so a string starting 1234a
                // gives 'A'; '-' is used only if the text is shorter.
                val commType = ringUUID.toString().getOrElse(4) { '-' }.uppercaseChar()

                //保持不重复上报已查到的数据
                if (keepOnce) {
                    // Deduplication is by address and happens only while keepOnce is true; the map
                    // still fills when it is false.
                    if (searchMap.containsKey(address)) {
                        return
                    }
                }

                // Nameless results return before being recorded, so the same device is checked
                // again once it reports a name.
                if (name.isNullOrBlank()) {
                    return
                }
                // Recorded before the name filter, so with keepOnce a device rejected by name is
                // not rechecked during this search.
                searchMap[address] = s
                //如果不过滤名字
                if (beNameFilterList.isEmpty()) {
                    beSearchLis?.search(
                        ExBluetoothDevice(
                            name,
                            Objects.requireNonNull(address),
                            commType,
                            s,
                            result
                        )
                    )
                    return
                }
                //如果过滤名字
                if (beNameFilterList.none { s -> s.equals(name, true) }) {
                    return
                }
                beSearchLis?.search(
                    ExBluetoothDevice(
                        name,
                        Objects.requireNonNull(address),
                        commType,
                        s,
                        result
                    )
                )
            }
        }
    }

    var beNameFilterList: List<String> = ArrayList()

}
