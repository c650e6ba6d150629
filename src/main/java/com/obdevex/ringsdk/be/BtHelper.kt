/*
 * Keeps one active AizoBtCommend per process and turns its connection events into LiveData updates
 * and calls to a list of registered listeners. connect builds or reuses a connection object for a
 * MAC, wires it with addOldLis, applies app parameters from LocalSave, and then starts it;
 * replaceBtDevice and destroy swap or drop that object. Every connection event first passes
 * through oldConnectCallback, which updates connectLive and connectStatus and resets reconState
 * before passing the event on to callbackList. The requestHex overloads forward to the active
 * object and return null when there is none. Only connect and reConnect are synchronized on the
 * object.
 */
package com.obdevex.ringsdk.be

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.commend.callback.OnBtAuthListener
import com.obdevex.aizo.commend.callback.OnDeviceOtherHexListener
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComHelp
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.ext.logIx
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * 蓝牙连接与请求管理
 */
object BtHelper{
    // 供应商ID
   const private val VENDOR_ID = "YOUR_VENDOR_ID"


    /**
     * Set by connect after the input checks and before the already-connected check, so it holds
     * the last requested device even when the attempt is skipped.
     */
    private var connectDev: BluetoothDevice? = null

    /**
     * Written with postValue, so when several states are posted before the main thread runs,
     * observers may see only the latest.
     */
    val connectStatus = MutableLiveData<ConnectStatus>()
    val bondStatus:MutableLiveData<Boolean> = MutableLiveData()
    val connectLive = MutableLiveData<Boolean>()



    /**
     * 连接的设备
     */
    fun getConnectedDevice():BluetoothDevice? {
        return connectDev
    }
    /**
     * 当前缓存的重连状态
     */
   var reconState = 0;


    /**
     * 是否由用户做了中断连接
     */
     var userIntercept = false
    /**
     * Listeners called after the LiveData updates; addCallback ignores an entry that is already
     * present by equals.
     */
    private val callbackList = arrayListOf<AizoDeviceConnectCallback>()
    /**
     * One bridge, created lazily, that is attached to whichever AizoBtCommend is active. Each
     * event copies callbackList with toList before iterating, so a listener that adds or removes
     * callbacks during dispatch does not disturb the loop.
     */
    private val oldConnectCallback by lazy {
        object : AizoDeviceConnectCallback {

            override fun connect() {
                logIx("AizoDeviceConnectCallback conneted", "")
                connectLive.postValue(true)
                connectStatus.postValue(ConnectStatus.Connected)
                // runCatching ends the loop at the first listener that throws; later listeners are
                // skipped and the exception is swallowed.
                runCatching {
                    for (cb in callbackList.toList()) {
                        cb.connect()
                    }
                }
            }

            override fun connectError(throwable: Throwable, state: Int) {
                connectStatus.postValue(ConnectStatus.Fail(state))
                connectLive.postValue(false)
                logIx("AizoDeviceConnectCallback error", "")
                // Error and disconnect both reset reconState to 0; a successful connect leaves it
                // unchanged.
                cleanReconnectState()
                runCatching {
                    for (cb in callbackList.toList()) {
                        cb.connectError(throwable, state)
                    }
                }

            }

            override fun disconnect() {
                connectLive.postValue(false)
                logIx("AizoDeviceConnectCallback disconnet", "")
                cleanReconnectState()
                connectStatus.postValue(ConnectStatus.DisConnected)
                runCatching {
                    for (cb in callbackList.toList()) {
                        cb.disconnect()
                    }
                }

            }

            /**
             * No runCatching here, so an exception from a listener reaches whoever called
             * onConnecting.
             */
            override fun onConnecting() {
                callbackList.toList().forEach {
                    it.onConnecting()
                }
            }

            override fun onAppConnect() {
            }


        }
    }

    fun cleanReconnectState() {
        reconState = 0
        logIx("cleanReconnectState", "")
    }

    /**
     * Drops the active object after disconnecting; its entry in mapAizoBtCommend and the contents
     * of callbackList stay as they are.
     */
    fun destroy(){
        disconnect()
        aizoBtCommend = null
    }

    fun addCallback(callback:AizoDeviceConnectCallback){
        if(!callbackList.contains(callback)){
            callbackList.add(callback)
        }

    }

    fun removeCallback(callback: AizoDeviceConnectCallback){
        if(callbackList.contains(callback)){
            callbackList.remove(callback)
        }

    }

    fun cleanCallback(){
        if(!callbackList.isNullOrEmpty()){
            callbackList.clear()
        }
    }



    /**
     * 当前重连方对象
     */
    private var aizoBtCommend: AizoBtCommend? = null


    /**
     * Hands bytes reported by the active object to BeDataReceive's async send, with an empty
     * string as the first argument.
     */
    private val otherHexLis = object :OnDeviceOtherHexListener{
        override fun sendHex(data: ByteArray) {
            logIx("otherHexLis sendHex", "")
            BeDataReceive.instance.sendCommandAsync("", data)
        }
    }

    /**
     * A fixed proxy installed on each active object that reads onBtAuthListener at call time, so
     * reassigning the public listener needs no rewiring, and a null listener drops the event.
     */
    private val onRealBtAuthListener = object : OnBtAuthListener {
        override fun authResult(result: Int) {
            onBtAuthListener?.authResult(result)
        }
        override fun authStart() {
            onBtAuthListener?.authStart()
        }
    }

    /**
     * 蓝牙鉴权监听器
     */
    var onBtAuthListener: OnBtAuthListener? = null

    /**
     * 按mac缓存的连接对象
     */
    private val mapAizoBtCommend = mutableMapOf<String, AizoBtCommend>()

    fun pauseReconnect() {
        aizoBtCommend?.pauseReconnect()
    }

    /**
     * Example: if the active object already has this MAC and is connected, the call returns after
     * setting connectDev. If it has the same MAC but is not connected, the bridge is re-added and
     * its connect is called. A different MAC detaches and disconnects the old object, then
     * creates, stores, initializes and connects a new one.
     */
    @Synchronized
    @JvmOverloads
    fun connect(mac:String, bluetoothDevice:BluetoothDevice? = null, reconnect:Boolean = true) {

        // Rejects a blank string, any string without a colon, and every call while userIntercept
        // is true; no state changes in that case.
        if (mac.isNullOrBlank() || !mac.contains(":") || userIntercept){
            logIx("---------->connect mac:$mac,userIntercept:$userIntercept")
            return
        }
        connectDev = if(bluetoothDevice == null){
            mac.macToDevice()
        }else{
            bluetoothDevice
        }
        // getMac is compared with ==, which is case-sensitive, whereas isEquals ignores case.
        if (aizoBtCommend?.getMac() == mac && isConnect()) {


            logIx("---------->connect mac:${aizoBtCommend}?.isConnect():${isConnect()}")


            return
        }
        // Runs before both the reuse path and the create path.
        cleanReconnectState()
        if (aizoBtCommend?.getMac() == mac) {

            // Inside run, addCallback resolves to the AizoBtCommend member rather than
            // BtHelper.addCallback, so the bridge is attached to the connection object.
            aizoBtCommend?.run {
                addCallback(oldConnectCallback)
            }

            if (aizoBtCommend?.isConnect() == true) {
                connectStatus.postValue(ConnectStatus.Connected)
                logIx("---------->已连接", "")
            } else {
                connectStatus.postValue(ConnectStatus.Connecting)
                aizoBtCommend?.connect()
                logIx("---------->正在连接", "")
            }
            return
        }
        logIx("继续执行创建连接", "")
        connectStatus.postValue(ConnectStatus.Connecting)
        // The old object is detached first (isClean = true) so that its disconnect event no longer
        // reaches the bridge or the LiveData.
        aizoBtCommend?.run {
            addOldLis(this, true)
            disconnect()
        }
        aizoBtCommend = null
        aizoBtCommend = AizoBtCommend(
            mac,bluetoothDevice, VENDOR_ID
        )
        // Keyed by the MAC string exactly as passed; a later connect with the same MAC overwrites
        // the entry.
        mapAizoBtCommend[mac] = aizoBtCommend!!
        logIx("********** 设置AIZO SDK的APP初始化参数 **********")
        // initBtSdk works on aizoBtCommend, so it must run after the new object is assigned; with
        // no object it only logs.
        initBtSdk(
            appName = LocalSave.appName,
            appPackId = LocalSave.appPackageName,
            country = LocalSave.country,
            language = LocalSave.language,
            btConnectId = LocalSave.btConnectId
        )
        // Listeners are attached before connect so the bridge is in place for the new object's
        // first connection event.
        aizoBtCommend?.run {
            addOldLis(this, false)
        }
        logIx("开始链接", "")
        aizoBtCommend?.connect()

    }

    /**
     * isClean true removes the bridge and sets the hex and auth listeners to null; false installs
     * all three, so they are always attached or detached together.
     */
    private fun addOldLis(aizo: AizoBtCommend, isClean: Boolean = false) {
        if (isClean) {
            aizo.removeCallback(oldConnectCallback)
        } else {
            aizo.addCallback(oldConnectCallback)
        }
        if (isClean) aizo.setOtherHexLis(null) else aizo.setOtherHexLis(otherHexLis)
        if (isClean) aizo.setOnBtAuthListener(null) else aizo.setOnBtAuthListener(onRealBtAuthListener)
    }

    /**
     * 断开当前连接蓝牙
     */
    fun disconnect() {
        // The bridge's disconnect runs first, posting DisConnected and resetting reconState before
        // the link itself is closed; if the first step throws, runCatching skips the second.
        runCatching {
            oldConnectCallback.run {
                disconnect()
            }
            aizoBtCommend?.run {
                disconnect()
            }
        }
    }

    fun continueReconnect(){
        aizoBtCommend?.run {
            continueReconnect()
        }
    }

    /**
     * Does nothing while userIntercept is set, when there is no active object, or when it is
     * already connected; otherwise it re-attaches the listeners and connects the same object.
     */
    @Synchronized
    fun reConnect(){
        if (userIntercept)return
        aizoBtCommend?.run {
            if(isConnect())return
            logIx("reConnect", "")

            aizoBtCommend?.run {
                addOldLis(this, false)
                connect()
            }
        }
    }



    /**
     * 获取当前mac对应的连接对象
     */
    fun getCurrentBtCommend(): AizoBtCommend? {
        val d = getCurrentMac().replace(":", "").uppercase(Locale.getDefault())
        // The lookup needs the exact string that connect stored as the key; any other casing or
        // format yields null.
        return if (mapAizoBtCommend.containsKey(getCurrentMac())) {
            mapAizoBtCommend[getCurrentMac()]
        } else {
           null
        }
    }

    /**
     * 更换其他连接，传空重置
     */
    suspend fun replaceBtDevice(replaceAizoBtCommend: AizoBtCommend? = null) {
        // Waits 200 ms after disconnecting before detaching the old object. It then installs the
        // replacement, which is not added to mapAizoBtCommend, and replays connect or disconnect
        // through the bridge so that LiveData and listeners match the new state; passing null ends
        // in DisConnected.
        disconnect()
        delay(200)
        aizoBtCommend?.run {
            logIx("清除监听器", "")
            addOldLis(this, true)
        }
        aizoBtCommend = replaceAizoBtCommend
        replaceAizoBtCommend?.continueReconnect()
        aizoBtCommend?.run {
            logIx("添加监听器", "")
            addOldLis(this, false)
        }
        if (aizoBtCommend?.isConnect() == true) {
            logIx("连接了重走监听器", "")
            with(oldConnectCallback) {
                connect()
            }
        } else {
            logIx("断开了重走监听器", "")
            with(oldConnectCallback) {
                disconnect()
            }
        }

    }

    /**
     * 通过AIZO SDK设置app的初始化参数
     * @param appName
     * @param appPackId
     * @param country
     * @param language
     * @param btConnectId
     */
    fun initBtSdk(appName: String, appPackId: String,country: String, language: String,btConnectId: String) {
        // Only the active object receives the parameters; other objects in mapAizoBtCommend are
        // not updated.
        if (aizoBtCommend != null) {
            logIx("********** 有aizoBtCommend对象,设置AIZO SDK参数: appName=$appName, appPackageName=$appPackId, country=$country, language=$language, btConnectId=$btConnectId **********")
            aizoBtCommend?.initSdk(appName, appPackId, country, language, btConnectId)
        } else {
            logIx("********** 没有aizoBtCommend对象 **********")
        }
    }

    /**
     * 发送请求hex
     * @param requestParam 请求hex数组
     */
    fun requestHex(requestParam: ByteArray): ByteArray? {
        // Returns null when there is no active object, as every returning requestHex overload here
        // does.
        return aizoBtCommend?.requestHex(requestParam)
    }

    /**
     * 发送请求hex，不取返回值
     * @param requestParam 请求hex数组
     *
     */
    fun requestVoid(requestParam: ByteArray){
        aizoBtCommend?.requestHex(requestParam)
    }

    /**
     * 获取默认的超时时间3500
     */
    val BT_RESPONSE_WAIT_TIME: Long
        get() {
            // Example: a stored value of 0 or less gives 3500; a stored 5000 gives 5000.
            return if (LocalSave.beRequestTimeOut>0){
                 LocalSave.beRequestTimeOut
            }else{
                3500
            }
        }

    /**
     * 发送请求hex,取响应匹配cmd的字节数组
     *
     * @param requestParam 请求hex数组
     * @param callBackCmd cmd指令
     * @return 返回callback的字节数组
     */
    fun requestHex(
        requestParam: ByteArray,
        callBackCmd: ByteArray
    ): ByteArray? {
        return aizoBtCommend?.requestHex(requestParam, callBackCmd)
    }

    /**
     * 发送请求hex,取响应匹配cmd的字节数组
     *
     * @param requestParam 请求hex数组
     * @param callBackCmd cmd指令
     * @param timeout 超时
     * @return 返回callback的字节数组
     */
    fun requestHex(
        requestParam: ByteArray,
        callBackCmd: ByteArray,
        timeout: Long
    ): ByteArray? {
        return aizoBtCommend?.requestHex(requestParam, callBackCmd, timeout)?:null
    }

    /**
     * 发送请求hex,取响应匹配Int类型cmd的字节数组
     * @param requestParam 请求hex数组
     * @param callBackCmd cmd指令，转换为字节数组后匹配
     * @return 返回callback的字节数组
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: Int): ByteArray? {
        // The Int command is converted with toByteBig before matching.
        return aizoBtCommend?.requestHex(requestParam, callBackCmd.toByteBig())
    }


    /**
     * 发送请求hex,通过ECG写通道发送
     *  @param requestParam 请求hex数组
     *
     */
    fun requestHex(requestParam: ByteArray, channel:String) {
        aizoBtCommend?.run {
            // Sends on the active object's getHEX_WRITE_STR_ECG() channel.
            this.requestHex(requestParam, channel = getHEX_WRITE_STR_ECG())
        }
    }


    /**
     * 发送请求hex,通过ECG写通道发送，取响应匹配cmd的字节数组
     *
     * @param requestParam 请求hex数组
     * @param callBackCmd cmd指令
     * @param timeout 超时
     * @return 返回callback的字节数组
     */
    fun requestHex(
        requestParam: ByteArray,
        callBackCmd: ByteArray,
        timeout: Long,
        channel:String
    ): ByteArray? {
        return aizoBtCommend?.run {
            this.requestHex(requestParam, callBackCmd, timeout, getHEX_WRITE_STR_ECG())
        }
    }

    /**
     * 发送请求hex,通过ECG写通道发送，取响应匹配cmd的字节数组
     *
     * @param requestParam 请求hex数组
     * @param callBackCmd cmd指令
     * @return 返回callback的字节数组
     */
    fun requestHex(
        requestParam: ByteArray,
        callBackCmd: ByteArray,
        channel:String
    ): ByteArray? {
        return aizoBtCommend?.run {
            this.requestHex(requestParam, callBackCmd, channel = getHEX_WRITE_STR_ECG())
        }
    }


    /**
     * 是否已连接
     */
    fun isConnect(): Boolean {
        return aizoBtCommend?.isConnect() == true
    }



    fun setBeParam(beTimeout: Long):Boolean{
        // Saved to LocalSave before AizoComHelp is called, so BT_RESPONSE_WAIT_TIME reflects the
        // new value even if setBeParameter returns false.
        LocalSave.beRequestTimeOut = beTimeout
        logIx("Set Bluetooth response timeout success, timeout=$BT_RESPONSE_WAIT_TIME", "setBeParam")
       return AizoComHelp.setBeParameter(beTimeout)
    }

    /**
     * 请求连接优先级高（空实现）
     */
   fun requestConnectionPriority(){

    }

    fun isEquals(mac: String):Boolean{
        // Ignores case, so "aa:bb" matches "AA:BB"; returns false when there is no active object.
        return aizoBtCommend?.getMac()?.equals(mac, true) == true
    }

    fun isNull():Boolean{
        return aizoBtCommend == null
    }

    /**
     * 读取本地连接的mac设备
     */
    fun mac():String?{
        return aizoBtCommend?.getMac()
    }




}
