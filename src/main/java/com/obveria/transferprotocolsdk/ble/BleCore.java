/*
 * Drives a BLE GATT link as a shared singleton: it connects, enables notifications, then turns
 * outgoing payloads into numbered packets and writes them one at a time. Writes go out without
 * response, and each successful write completion in onCharacteristicWrite bumps cmdIndex and posts
 * a delayed handler message that sends the next packet. cmdList, cmdIndex and the msgSending and
 * bigDataSending flags are therefore the state every send chain shares. Device notifications are
 * either reassembled into text by parseBlueData, which can rewind or end a big-data chain, or read
 * as binary replies that end small chains, drive the multi-frame 0x38 message flow, or go to
 * BleTransferManager. Expected order: initialized, connectGatt, wait for onConnected from the
 * descriptor step, then send.
 */
package com.obveria.transferprotocolsdk.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obveria.transferprotocolsdk.types.MessageType;
import com.obveria.transferprotocolsdk.utils.BleCoreUtil;
import com.obveria.transferprotocolsdk.utils.BleFeatureSupportUtil;
import com.obveria.transferprotocolsdk.utils.MessageUtil;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BleCore extends BluetoothGattCallback {
    /**
     * Singleton set only by initialized; the constructor itself does not store the instance here.
     */
    public static BleCore bleCore;
    public BluetoothManager bluetoothManager;
    public BluetoothGatt bluetoothGatt;
    public PushDataProgressCallBack pushDataProgressCallBack;
    public BleCoreGattCallBack bleCoreGattCallBack;
    public BleTransferManager bleTransferManager;
    /**
     * Shared by every instance; only the first constructor call stores a context, and connectGatt
     * returns early while it is null.
     */
    public static Context context;
    public BluetoothDevice bluetoothDevice;

    //校验位表
    public final char CRCTABLE[] = {};

    /**
     * Scanned by sendCmdContent; a match sets keywordMatched, which makes the following
     * sendCmdContent call skip its wait for an earlier message chain.
     */
    public final String[] keywords = {"",""};
    /**
     * Set by sendCmdBigData and the 2025 resend message. It is cleared when sendCommandListByIndex
     * runs past the end of cmdList or finds no service, on a SET,18 or SET,17,0 notification, by
     * clearCmdList and on disconnect. While it is set, sendCmdContent, sendCmdContent2 and
     * sendMessage refuse to send.
     */
    public boolean bigDataSending = false;        // 是否处于发送大数据（PUSH或墙纸)中的标志   ---- true时 其他推送模块不可用，防止模块间命令冲突
    /**
     * Flipped by sendCmdContent: set when a keyword matches, then consumed and cleared by the next
     * call; also cleared on disconnect.
     */
    public boolean keywordMatched = false;

    /**
     * Set by sendCmdWeather and the multi-packet path of sendCmdContent; cleared by
     * sendCommandList after it writes the last packet, when a binary reply reports its last index,
     * and on disconnect. onCharacteristicWrite checks it before bigDataSending.
     */
    public boolean msgSending = false;        // 是否处于发送 非墙纸 命令(如天气数据）中的标志
    /**
     * Remembered by connectGatt; onDescriptorWrite then starts bonding if the device is not bonded
     * yet.
     */
    public boolean bondOnConnect = false;

    /**
     * Packets of whichever chain is running, sent by index cmdIndex. Builders replace the whole
     * list. sendCommandList clears it after its last packet, while the list from sendCmdBigData is
     * kept so SET,18 can ask for any packet again.
     */
    public List<byte[]> cmdList = new ArrayList<>();
    /**
     * Message chunks from MessageUtil; each 0x38 reply removes the head, and genMsgBytes always
     * reads index 0, so the head is the chunk sent next.
     */
    public List<byte[]> msgList = new ArrayList<>();
    /**
     * Payload of the next 0x38 frame, sent by handler message 2022; null means the message flow
     * has stopped.
     */
    public byte[] titlePacket = null; // sendMsgTitle 命令

    /**
     * Written as byte 1 of every sendCommandFrame packet and advanced only after the write was
     * accepted, so a refused frame does not use up a number.
     */
    public byte mSeq = 0x00;          // 用于推送任务命令包序号
    /**
     * Incremented by onCharacteristicWrite before it posts the next send, reset to 0 by every
     * builder, and moved back by a SET,18 notification.
     */
    public int cmdIndex = 0;            // 链表(mCmdList)命令包索引，指向当前发送的是命令包是第几包  ,同时方便推送进度回调
    /**
     * Number of title-only frames from MessageUtil; titleNum starts at 1 in sendMessage, and while
     * it is below titleAllNum each 0x01 reply sends another title-only frame.
     */
    public int titleAllNum = 0;        // 标题循环总次数
    public int titleNum = 1;           // 标题循环当前次数
    /**
     * The low 8 bits of this type form the first byte of each 0x38 payload in genMsgBytes.
     */
    public int msgType = 0;            // 消息命令类别
    /**
     * Milliseconds between a write completion and the next packet, used for both chains, not only
     * big data.
     */
    public int sendBigDataDelayTime = 20;     //延时
    /**
     * Index of the last packet a SET,18 notification asked for; a repeat request for the same
     * index is dropped, so only one resend is scheduled for it.
     */
    public int lastCmdIndex = -1;       // 用于比较上一次传的数据包位数
    /**
     * Counts SET,18 rewinds of the current big-data transfer; reset by sendCmdBigData and only
     * logged.
     */
    public int errorNum = 0;

    /**
     * Filled by sendCmdBigData; sendCommandListByIndex logs throughput once when it runs past the
     * last packet, then zeroes both.
     */
    public int totalBytes = 0;      //计时用参数
    public int totalPacketNum = 0;  //计时用参数

    /**
     * startTime is set when sendCmdBigData begins, endTime when the list runs out.
     */
    public long startTime = 0;      //高精计时用参数
    public long endTime = 0;        //高精计时用参数

    /**
     * Runs the send chains on the Looper of the thread that builds this object, since a Handler
     * given only a callback takes the current thread's Looper. Codes: 2021 sends the next big-data
     * packet with progress, 2020 the next small-message packet, 2022 the next 0x38 frame; 2023 and
     * 2024 report success and failure state; 2025 resends from a rewound cmdIndex.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2021: //大数据发送
                    Log.i("", "--- sendMsgWalling: " + bigDataSending);
                    // cmdIndex was already moved past the packet just confirmed, so this sends the
                    // next one; past the end it only ends the chain. Progress example: with 50
                    // packets and cmdIndex 10, progress is 20 and 21 is reported; the last packet
                    // (index 49) gives 98, reported as 99, and the call that runs past the end
                    // reports nothing.
                    sendCommandListByIndex(cmdIndex);
                    if (cmdIndex < cmdList.size()) {
                        int progress = (100 * cmdIndex) / cmdList.size();
                        Log.d("", "--- progress: " + progress);
                        if (pushDataProgressCallBack != null) {
                            pushDataProgressCallBack.pushDataProgress(progress + 1, progress + 1);
                        }
                    }
                    return true;
                case 2020: //小数据发送
                    Log.i("", "--- sendMsging: " + msgSending);
                    // Same pacing for small chains; sendCommandList ends the chain itself after
                    // the last packet, so no progress is reported here.
                    sendCommandList(cmdIndex);
                    break;
                case 2022: //消息
                    sendCommandFrame((byte) 0x38, titlePacket);
                    return true;
                case 2023: //大数据反馈成功 - > 广播数据状态
                    if (pushDataProgressCallBack != null) {
                        pushDataProgressCallBack.pushDataProgressState(1);
                    }
                    return true;
                case 2024: //大数据反馈失败 -> 广播数据状态
                    if (pushDataProgressCallBack != null) {
                        pushDataProgressCallBack.pushDataProgressState(0);
                    }
                    return true;
                case 2025://大数据重新发送
                    // The SET,18 handler cleared the flag; setting it again lets
                    // onCharacteristicWrite keep chaining from the rewound index.
                    bigDataSending = true;
                    sendCommandListByIndex(cmdIndex);
                    return true;
            }
            return false;
        }
    }).get());

    /**
     * nPackageNum and bufferBlueData below are the reassembly state of parseBlueData, kept between
     * calls and guarded by this lock.
     */
    public Lock lock = new ReentrantLock();
    public int nPackageNum = 0;
    public byte[] bufferBlueData = new byte[0];

    /**
     * Keeps the first context ever given; all instances share it through the static field.
     */
    public BleCore(Context context) {
        if (BleCore.context == null) {
            BleCore.context = context;
        }
    }

    /**
     * Creates the shared instance on the first call; later calls return it unchanged and their
     * context is not used.
     */
    public static BleCore initialized(Context context) {
        if (bleCore == null) {
            bleCore = new BleCore(context);
        }
        return bleCore;
    }

    /**
     * Writes cmdList[index] without waiting for a response and relies on onCharacteristicWrite to
     * call it again through message 2020. Returns false only when there is no GATT; a missing
     * service or characteristic clears msgSending and still returns true, and an index past the
     * list writes nothing.
     */
    public final boolean sendCommandList(int index) {
        Log.d("", "BleCore sendCommandList");
        if (bluetoothGatt == null) {
            Log.e("", "BleCore sendCommandList bluetoothGatt == null");
            return false;
        }
        if (cmdList != null && cmdList.size() > 0) {
            UUID serviceUuid = UUID.fromString("");
            UUID characteristicUuid = UUID.fromString("");
            BluetoothGattService service = bluetoothGatt.getService(serviceUuid);
            if (service == null) {
                Log.d("", "****** sendCommandList 1 Service is null");
                msgSending = false;
                return true;
            }
            BluetoothGattCharacteristic bluetoothGattCharacteristic = service.getCharacteristic(characteristicUuid);
            if (bluetoothGattCharacteristic == null) {
                msgSending = false;
                return true;
            }
            bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            if (index < cmdList.size()) {
                byte[] packet = cmdList.get(index);
                bluetoothGattCharacteristic.setValue(packet);
                boolean isOk = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                Log.d("gyts", "------ sendCommandList : " + HexString.parseStringHex(packet));
                Log.d("", "--- sendCommandList : " + 0 + "  isOk : " + isOk);
                // The chain ends right after the last write is issued: its completion then finds
                // msgSending false and posts nothing further.
                if (index == cmdList.size() - 1) {
                    cmdList.clear();
                    cmdIndex = 0;
                    msgSending = false;
                }
            }
        } else {
            // An empty list just ends any small chain.
            msgSending = false;
        }
        return true;
    }

    /**
     * Returns a new array holding byte_1 followed by byte_2; parseBlueData uses it to grow its
     * buffer.
     */
    public byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * Single write with no chaining: cmdIndex and cmdList are untouched and the write type is
     * whatever the characteristic already has. Returns the writeCharacteristic result, which only
     * says the write was started. An empty service list returns false without clearing msgSending,
     * unlike the other early exits.
     */
    public final boolean sendCommand(byte[] packet) {
        byte[] data = packet;
        if (bluetoothGatt == null) {
            Log.e("", "****** sendCommand bluetoothGatt is null");
            msgSending = false;
            return false;
        } else {
            if (bluetoothGatt.getServices().size() == 0) {
                Log.e("", "****** sendCommand 1 gatt getServices size == 0");
                return false;
            }
            UUID serviceUuid = UUID.fromString("");
            UUID characteristicUuid = UUID.fromString("");
            BluetoothGattService bluetoothGattService = bluetoothGatt.getService(serviceUuid);
            if (bluetoothGattService == null) {
                Log.e("", "****** sendCommand 1 Service is null");
                msgSending = false;
                return false;
            }
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(characteristicUuid);
            if (bluetoothGattCharacteristic == null) {
                Log.e("", "****** sendCommand 1 bluetoothGattCharacteristic is null");
                msgSending = false;
                return false;
            }
            bluetoothGattCharacteristic.setValue(data);
            boolean isOk = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            Log.d("", "------ sendCommand 1 : isOk: " + isOk);
            Log.d("", "------- sendCommand : " + HexString.parseStringHex(data));
            return isOk;
        }
    }

    /**
     * Stops both chains. A send already posted to the handler still runs, but it finds an empty
     * list and only clears its flag again.
     */
    public void clearCmdList() {
        Log.d("gyts", "------ clearCmdList");
        cmdIndex = 0;
        cmdList.clear();
        msgSending = false;
        bigDataSending = false;
    }

    /**
     * Disconnects and closes the current GATT, then optionally unpairs the device. removeBond is
     * called by reflection; if no device is held, the bonded devices are first searched for the
     * given address. Any failure in that step is printed and swallowed. bluetoothDevice is always
     * dropped at the end, while bluetoothGatt keeps its closed object.
     */
    public void disconnectGatt(String mac, boolean removeBonded) {
        if (bluetoothGatt != null) {
            Log.e("", "BleCore disconnectGatt");
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
        if (removeBonded) {
            if (!TextUtils.isEmpty(mac)) {
                try {
                    if (bluetoothDevice == null)
                        for (BluetoothDevice db : bluetoothManager.getAdapter().getBondedDevices()) {
                            if (db.getAddress().equals(mac))
                                bluetoothDevice = db;
                        }
                    Method m = BluetoothDevice.class.getMethod("removeBond");
                    m.invoke(bluetoothDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        bluetoothDevice = null;
    }

    /**
     * Opens a direct (autoConnect false) LE connection with this object as callback; progress
     * continues in onConnectionStateChange. bondOnConnect is stored even when the method returns
     * early for a missing context.
     */
    public void connectGatt(String address, boolean bondOnConnect) {
        this.bondOnConnect = bondOnConnect;
        if (context == null) {
            Log.e("", "BleCore connectGatt context==null");
            return;
        }
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothDevice = bluetoothManager.getAdapter().getRemoteDevice(address);
        bluetoothGatt = bluetoothDevice.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
        Log.i("", "BleCore connectGatt macAddress:" + address);
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getSendBigDataDelayTime() {
        return sendBigDataDelayTime;
    }

    /**
     * PHY support is only logged. phyPri 1 asks for high connection priority and any other value
     * for low power; returns false when there is no GATT or the request is refused.
     */
    public boolean setPhyAndPriority(int phyPri) {
        if (bluetoothManager != null) {
            boolean is2mAdapter = BleFeatureSupportUtil.isLe2MPhySupported(bluetoothManager.getAdapter());
            boolean isCodeAdapter = BleFeatureSupportUtil.isLeCodedPhySupported(bluetoothManager.getAdapter());
            Log.e("", is2mAdapter + "");
            Log.e("", "BleCore leCodedPhySupported: " + isCodeAdapter);
        }
        boolean isOk = false;
        if (bluetoothGatt != null) {
            if (phyPri == 1) {
                Log.e("", "BleCore requestConnectionPriority: CONNECTION_PRIORITY_HIGH");
                isOk = bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            } else {
                Log.e("", "BleCore requestConnectionPriority: CONNECTION_PRIORITY_LOW_POWER");
                isOk = bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER);
            }
        }
        return isOk;
    }

    public void setBleCoreGattCallBack(BleCoreGattCallBack bleCoreGattCallBack) {
        this.bleCoreGattCallBack = bleCoreGattCallBack;
    }

    public void setBleTransferManager(BleTransferManager bleTransferManager) {
        this.bleTransferManager = bleTransferManager;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    /**
     * True means the request was started; the agreed MTU only arrives in onMtuChanged, which just
     * logs it.
     */
    public boolean setRequestMtu(int mtu) {
        boolean isOk = false;

        if (bluetoothGatt != null) {
            isOk = bluetoothGatt.requestMtu(mtu);
            Log.e("", isOk + "");
        }
        return isOk;
    }

    public void setPushDataProgressCallBack(PushDataProgressCallBack pushDataProgressCallBack) {
        this.pushDataProgressCallBack = pushDataProgressCallBack;
    }

    public void setSendBigDataDelayTime(int sendBigDataDelayTime) {
        this.sendBigDataDelayTime = sendBigDataDelayTime;
    }

    /**
     * Builds and writes one frame laid out as type, sequence, content, then a check byte from
     * BleCoreUtil.genVerifyByte. Example: 4 content bytes give a 7-byte frame with the check at
     * index 6; null content gives 3 bytes. sendMessage and message 2022 use it for 0x38 message
     * frames.
     */
    public final boolean sendCommandFrame(byte type, byte[] content) {
        if (bluetoothGatt == null) {
            Log.e("", "BleCore sendCommand bluetoothGatt == null");
            return false;
        }
        UUID serviceUuid = UUID.fromString("");
        UUID characteristicUuid = UUID.fromString("");
        byte seq = mSeq;

        byte[] packet;
        if (content == null) {
            packet = new byte[3];        // 头 + 序号 + 校验和
            byte check = BleCoreUtil.genVerifyByte(type, seq);
            packet[0] = type;
            packet[1] = seq;
            packet[2] = check;
        } else {
            packet = new byte[content.length + 3];
            byte check = BleCoreUtil.genVerifyByte(type, seq, content);
            packet[0] = type;
            packet[1] = seq;
            System.arraycopy(content, 0, packet, 2, content.length);
            packet[content.length + 2] = check;
        }

        byte[] data = packet;
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(serviceUuid);
        if (bluetoothGattService == null) {
            Log.e("", "****** sendCommand 2 service is null");
            return false;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(characteristicUuid);
        bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        bluetoothGattCharacteristic.setValue(data);
        boolean isOk = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);

        // Only accepted writes consume a sequence number.
        if (isOk) {
            if (mSeq < 255) {
                mSeq++;
            } else mSeq = 0;
        }

        Log.i("", "------ sendCommand method commandnd: " + packet.length);
        Log.d("", "------ sendCommand method 0x38: " + HexString.parseStringHex(packet) + isOk);
        return isOk;
    }

    /**
     * Big-data counterpart of sendCommandList: writes cmdList[index] and returns the write result.
     * It never clears the list, so SET,18 can rewind to earlier packets. The end is noticed on the
     * call where index reaches the list size, which clears bigDataSending and stops the chain.
     */
    public final boolean sendCommandListByIndex(int index) {
        Log.d("", "BleCore sendCommandListByCsn");
        if (bluetoothGatt == null) {
            Log.e("", "BleCore sendCommandListByCsn bluetoothGatt == null");
            return false;
        }
        if (cmdList == null || cmdList.size() <= index) {
            if (cmdList != null && totalPacketNum != 0) {
                // Throughput in KB per second: for example 10240 bytes over 2.0 s gives 5120 bytes
                // per second, logged as 5.0. A totalPacketNum of 0 means the figures were already
                // logged, so only the first overrun logs.
                endTime = System.currentTimeMillis();
                double time = (endTime - startTime) / 1000.0;
                double handel = totalBytes / time;
                double speeds = (handel / 1024.0);
                Log.i("", "发送总字节数： \t " + totalBytes + "" + time + "" + speeds + "");
                totalBytes = 0;
                totalPacketNum = 0;
                startTime = 0;
                endTime = 0;
            }
            bigDataSending = false;
            return false;
        }
        UUID serviceUuid = UUID.fromString("");
        UUID characteristicUuid = UUID.fromString("");
        BluetoothGattService service = bluetoothGatt.getService(serviceUuid);
        if (service == null) {
            bigDataSending = false;
            Log.e("", "****** sendCommandListByCsn : " + index + " service is null");
            return false;
        } else {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = service.getCharacteristic(characteristicUuid);
            if (bluetoothGattCharacteristic == null) {
                bigDataSending = false;
                return false;
            }
            bluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            if (index < cmdList.size()) {
                byte[] packet = cmdList.get(index);
                bluetoothGattCharacteristic.setValue(packet);
                boolean isOk = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                Log.d("gyts", "BleCore sendMsgWall sendCommandListByCsn = " + HexString.parseStringHex(packet));
                Log.d("", "--- sendCommandListByCsn allNum: " + cmdList.size() + " currNum: " + index + isOk);
                return isOk;
            }
            return false;
        }
    }

    /**
     * Splits a payload into 200-byte pieces and starts a small-message chain. Each piece is sent
     * as 0xee, packet count, packet index, the data, then one unused zero byte. Count and index
     * are stored as single bytes.
     */
    public boolean sendCmdWeather(byte[] content) {

        Log.e("", "******sendCmdWeather packgeMtuLength == " + 200);

        if (bluetoothGatt == null) {
            Log.e("", "****** sendCmdWeatherList bluetoothGatt is null");
            msgSending = false;
            return false;
        }
        byte[] head = "".getBytes(Charset.forName("UTF-8"));
        int packgeMtuLength_rest = 11;
        int packgeMtuLength = 200;
        // The buffer is 11 bytes longer than the content. Example: 389 content bytes give 400, two
        // full 204-byte packets and no remainder; 400 content bytes give 411, two full packets
        // plus a last packet with 11 data bytes, 15 bytes long, index 2 of 3.
        int cmdLength = content.length + packgeMtuLength_rest;
        byte[] cmdBytes = new byte[cmdLength];
        System.arraycopy(head, 0, cmdBytes, 0, head.length);
        System.arraycopy(content, 0, cmdBytes, head.length, content.length);
        // Set before the first write so its completion continues the chain through message 2020.
        msgSending = true;

        int cmdNum = cmdLength / packgeMtuLength;
        int cmdRemain = cmdLength % packgeMtuLength;
        if (cmdRemain != 0) {
            cmdNum++;
        }
        List<byte[]> cmdListTemp = new ArrayList<>();
        for (int i = 0; i < cmdLength / packgeMtuLength; i++) {
            byte[] b_content = new byte[packgeMtuLength];
            for (int j = 0; j < b_content.length; j++) {
                b_content[j] = cmdBytes[packgeMtuLength * i + j];
            }
            byte[] cmd = new byte[packgeMtuLength + 4];
            cmd[0] = (byte) 0xee;
            cmd[1] = (byte) cmdNum;
            cmd[2] = (byte) i;
            for (int k = 0; k < b_content.length; k++) {
                cmd[k + 3] = b_content[k];
            }
            cmdListTemp.add(cmd);
        }
        if (cmdRemain != 0) {
            byte[] b_content = new byte[cmdRemain];
            for (int j = 0; j < b_content.length; j++) {
                b_content[j] = cmdBytes[packgeMtuLength * (cmdNum - 1) + j];
            }
            byte[] cmd = new byte[b_content.length + 4];
            cmd[0] = (byte) 0xee;
            cmd[1] = (byte) cmdNum;
            cmd[2] = (byte) (cmdNum - 1);
            for (int k = 0; k < b_content.length; k++) {
                cmd[k + 3] = b_content[k];
            }
            cmdListTemp.add(cmd);
        }

        // Replaced, not merged: any previous list is dropped.
        cmdList = cmdListTemp;
        cmdIndex = 0;
        return sendCommandList(cmdIndex);
    }

    /**
     * Forwards every change to the listener first. On connect it starts service discovery, which
     * leads to onServicesDiscovered. On disconnect it clears all three flags, notifies
     * onDisConnect and closes both the callback's GATT and the stored one, leaving cmdList and
     * cmdIndex as they were.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.d("", "BleCore onConnectionStateChange status: " + status + ", newState: " + newState);
        if (bleCoreGattCallBack != null) {
            bleCoreGattCallBack.onConnectionStateChange(gatt, status, newState);
        }
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Log.i("", "BleCore onConnectionStateChange STATE_CONNECTED");
            if (gatt != null)
                gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.e("", "BleCore onConnectionStateChange STATE_DISCONNECTED");
            bigDataSending = false;
            msgSending = false;
            keywordMatched = false;
            if (bleCoreGattCallBack != null)
                bleCoreGattCallBack.onDisConnect();
            if (gatt != null)
                gatt.close();
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
            }
        }
    }

    /**
     * Core of the pacing: only successful writes to one characteristic, matched by its UUID
     * string, continue a chain. msgSending wins over bigDataSending if both are set. cmdIndex is
     * advanced here, before the delayed message, so the handler sends the next packet. A failed
     * status posts nothing and leaves the flags set.
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.i("", "BleCore onCharacteristicWrite");
        String uuidStr = characteristic.getUuid().toString();
        if (uuidStr.equals("")) {
            if (status == BluetoothGatt.GATT_SUCCESS) {      // status = 0代表写入成功，接着发送下一包
                int bRet = 0;

                if (msgSending) {
                    bRet = 2020;
                } else if (bigDataSending) {
                    bRet = 2021;
                }
                if (bRet != 0) {
                    cmdIndex++;
                    handler.sendEmptyMessageDelayed(bRet, getSendBigDataDelayTime());
                }
            }
        }
    }

    /**
     * Handles each notification in two passes: first as text reassembled by parseBlueData, then as
     * a binary reply read from its first three bytes.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        String uuidStr = characteristic.getUuid().toString();
        byte[] dataNotify = characteristic.getValue();

        String cmdStr;
        try {
            cmdStr = parseBlueData(dataNotify);
            // SET,18 asks for a resend: the number after the last comma becomes cmdIndex, and
            // message 2025 resumes the big-data chain one second later. bigDataSending is cleared
            // at once so write completions still in flight do not move cmdIndex further. An
            // out-of-range index or a repeat of the last requested index returns here; an
            // unparsable number goes to the catch and then the binary pass. Example: SET,18,7 with
            // 20 packets restarts from packet 7.
            if (cmdStr.contains("SET,18")) {
                errorNum++;
                bigDataSending = false;
                String[] numStr = cmdStr.split(",");
                String num = numStr[numStr.length - 1];
                Log.e("", "BleCore onCharacteristicChanged num: " + num);
                int index = Integer.parseInt(num);
                if (index < 0 || index >= cmdList.size()) {
                    Log.e("", "BleCore onCharacteristicChanged index out of range: " + index);
                    return;
                }
                cmdIndex = index;
                if (lastCmdIndex == cmdIndex) {
                    return;
                }
                lastCmdIndex = cmdIndex;
                Log.e("", "BleCore onCharacteristicChanged mCmdList cmdIndex: " + HexString.parseStringHex(cmdList.get(cmdIndex)));
                handler.sendEmptyMessageDelayed(2025, 1000);
                return;
            } else if (cmdStr.contains("SET,17,0")) {
                Log.e("", "BleCore onCharacteristicChanged errorNum: " + errorNum);
                cmdList.clear();
                cmdIndex = 0;
                bigDataSending = false;
                handler.sendEmptyMessage(2024);
            } else if (cmdStr.contains("SET,17,1")) {
                Log.e("", "BleCore onCharacteristicChanged errorNum: " + errorNum);
                handler.sendEmptyMessage(2023);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binary pass: byte 1 is the total and byte 2 the index. Once index plus one reaches the
        // total, for example total 3 and index 2, the small chain is ended.
        byte[] dataNotifies = characteristic.getValue();
        if (dataNotifies == null || dataNotifies.length < 3) {
            Log.e("", "BleCore onCharacteristicChanged data too short");
            return;
        }
        byte Allnumbe = dataNotifies[1];
        byte Currennumbe = dataNotifies[2];
        Log.d("", "BleCore onCharacteristicChanged All num : " + (Allnumbe - 1) + " ; --- Current num: " + Currennumbe);
        if (Allnumbe <= (Currennumbe + 1)) {
            msgSending = false;
        }
        // On this characteristic a reply starting with 0x38 is the message acknowledgement; any
        // other first byte goes to BleTransferManager.
        if (uuidStr.equals("")) {      // 0x38 命令返回条目
            byte errorOrder = dataNotifies[0];
            if (errorOrder == (byte) 0x38) {
                Log.d("", "BleCore onCharacteristicChanged 0x38 ---");
                // The acknowledged chunk leaves the queue before the next payload is built, so
                // genMsgBytes picks the following one.
                if (msgList.size() > 0) msgList.remove(0);
                // Byte 2 is the device's verdict: 0x01 continues, while 0x00 and any other value
                // drop the rest of the message.
                switch (dataNotifies[2]) {
                    case 0x00: {
                        if (msgList.size() > 0) msgList.clear();         // 命令出错，清空消息缓存
                        titlePacket = null;
                        break;
                    }
                    case 0x01: {
                        // Title-only frames come first until titleNum reaches titleAllNum; then
                        // flag 3 is used while more than one chunk remains and flag 2 for the
                        // final chunk.
                        if (titleNum < titleAllNum) {
                            Log.d("", "--- titleAllNum == " + titleAllNum);
                            Log.d("", "--- titleNum == " + titleNum);
                            titlePacket = genMsgBytes(1);
                            titleNum++;
                        } else if (msgList.size() > 1)      // more than one packet
                        {
                            titlePacket = genMsgBytes(3);
                        } else if (msgList.size() == 1)     // only one packet
                        {
                            titlePacket = genMsgBytes(2);
                        }
                        break;
                    }
                    default: {
                        if (msgList.size() > 0) msgList.clear();
                        titlePacket = null;
                        break;
                    }
                }
                // 发送剩下的拼接
                if (titlePacket != null) {
                    // 100 ms later, message 2022 sends it through sendCommandFrame, and the reply
                    // to that frame comes back here.
                    handler.sendEmptyMessageDelayed(2022, 100);
                }
            } else {
                if(bleTransferManager != null){
                    bleTransferManager.bleDataAnalysis(characteristic.getValue());
                } else {
                    Log.e("", "--- bleTransferManager == null");
                }
            }
        } else if (uuidStr.equals("")) {
            Log.d("", "BleCore onCharacteristicChanged response OTA: " + HexString.parseStringHex(characteristic.getValue()));
        }

    }

    /**
     * Reads are only logged; no code in this class starts a read.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.d("", "BleCore onCharacteristicRead HexString: " + HexString.parseStringHex(characteristic.getValue()));
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.d("", "BleCore onDescriptorRead");
    }

    /**
     * Second setup step, reached when a descriptor write from onServicesDiscovered or from here
     * finishes. For one characteristic, unless BleCoreUtil.checkIsOTA reports OTA mode, a further
     * notification is enabled the same way, which brings another call here. The tail runs on every
     * descriptor write completion: MTU 208, low-power priority, onConnected and optional bonding.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.d("", "BleCore onDescriptorWrite");

        if ("".equals(descriptor.getCharacteristic().getUuid().toString())) {
            Log.d("", "BleCore enableIndicateNotifications");
            if (bluetoothGatt == null) {
                Log.e("", "BleCore enableIndicateNotifications bluetoothGatt == null");
            } else if (BleCoreUtil.checkIsOTA(bluetoothGatt)) {
                Log.e("", "BleCore enableIndicateNotifications bluetoothGatt isOTA");
            } else {
                BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(""));
                if (service != null) {
                    BluetoothGattCharacteristic mCharacteristic = service.getCharacteristic(UUID.fromString(""));
                    bluetoothGatt.setCharacteristicNotification(mCharacteristic, true);
                    BluetoothGattDescriptor clientConfig = mCharacteristic.getDescriptor(UUID.fromString(""));
                    clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bluetoothGatt.writeDescriptor(clientConfig);
                }
            }
        }
        // With the 3-byte ATT header, an MTU of 208 leaves 205 bytes per write, the length of a
        // full packet from sendCmdBigData.
        setRequestMtu(208);
        setPhyAndPriority(0);
        if (bleCoreGattCallBack != null)
            bleCoreGattCallBack.onConnected();
        // Bonding only starts when connectGatt asked for it and the device is not bonded.
        if (bondOnConnect && bluetoothDevice != null) {
            Log.i("", "BleCore device.bluetoothDevice.getBondState: " + bluetoothDevice.getBondState());
            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE)
                bluetoothDevice.createBond();
        }
    }

    /**
     * Only logs; packet sizes stay fixed whatever MTU is agreed.
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        Log.i("", "BleCore onMtuChanged status: " + status + "" + mtu);
    }

    /**
     * First setup step after connect: logs the service tree, then enables notifications on one
     * characteristic by writing ENABLE_NOTIFICATION_VALUE to its client configuration descriptor.
     * Its completion arrives in onDescriptorWrite, which finishes setup. The status argument is
     * not checked, and the stored bluetoothGatt is used rather than the gatt argument.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.d("", "BleCore onServicesDiscovered status: " + status);
        for (BluetoothGattService s : gatt.getServices()) {
            Log.d("", "BleCore service uuid: " + s.getUuid().toString());
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                Log.d("", "BleCore charac uuid: " + c.getUuid().toString());
                for (BluetoothGattDescriptor d : c.getDescriptors()) {
                    Log.d("", "BleCore descriptor uuid: " + d.getUuid().toString());
                }
            }
        }
        Log.d("", "BleCore enableNotifications");
        if (bluetoothGatt == null) {
            Log.e("", "BleCore enableNotifications bluetoothGatt == null");
        } else {
            BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(""));
            if (service != null) {
                BluetoothGattCharacteristic mCharacteristic = service.getCharacteristic(UUID.fromString(""));
                bluetoothGatt.setCharacteristicNotification(mCharacteristic, true);
                BluetoothGattDescriptor clientConfig = mCharacteristic.getDescriptor(UUID.fromString(""));
                clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                bluetoothGatt.writeDescriptor(clientConfig);
            }
        }
    }

    /**
     * Frames a large payload and starts the big-data chain. The stream is a header (mode bytes,
     * checksum of all content, comma, packet count as two big-endian bytes, comma, size of the
     * last partial packet as two bytes, comma) followed by the content, cut into 200-byte slices.
     * Each packet is its slice, a checksum of that slice and the slice index as four big-endian
     * bytes, so a full packet is 205 bytes.
     */
    public boolean sendCmdBigData(byte[] content) {
        Log.e("", "====== pakgeByteNum: " + 200 + " ======");
        if (bluetoothGatt == null || content == null) {
            Log.e("", "****** sendCmdBigData List bluetoothGatt is null or data_all == null");
            bigDataSending = false;
            return false;
        }
        // The stream is 19 bytes longer than the content. Example: 381 content bytes give 400, two
        // 205-byte packets and a last-size field of 0; 382 give 401, three packets, the last
        // holding 1 data byte and 6 bytes long.
        int lenAll = 19;
        int cmdLength = content.length + lenAll;

        // Same table fold as calcCheckCode, run over the whole content; only its low byte is sent.
        char c_check_new = 0;
        for (int i = 0; i < content.length; i++) {
            c_check_new = CRCTABLE[(c_check_new ^ (content[i] & 0xff)) & 0xff];
        }
        Log.e("", "check_code_new: " + (int) c_check_new);
        byte[] mode = "".getBytes(Charset.forName("UTF-8"));
        byte check_code_new = (byte) c_check_new;//校验码
        // packager here and mIndex below compute the same count; both round up.
        int packager = cmdLength / 200;
        int packager_rest = cmdLength % 200;
        if (packager_rest != 0) packager++;
        Log.e("", "packager: " + packager);
        byte[] packager_length = new byte[2];
        packager_length[0] = (byte) (packager / 256);//包个数
        packager_length[1] = (byte) (packager % 256);

        Log.d("gyts", "NewWall cmdBytes length : " + mode.length + " ; All length : " + cmdLength);
        Log.d("gyts_zh", "NewWall 命令行字节数据长度：" + mode.length + " ; 最后需要分包数据总长度 : " + cmdLength + "" + packager);

        byte[] cmdBytes = new byte[cmdLength];
        System.arraycopy(mode, 0, cmdBytes, 0, mode.length);
        cmdBytes[mode.length] = check_code_new;
        cmdBytes[mode.length + 1] = 0x2c;

        // Set before the first write so its completion continues the chain through message 2021.
        bigDataSending = true;

        // 计算包个数和确定最后一包中有效字节数目
        int Content_size = 200;
        int mIndex = cmdLength / Content_size;
        int lastIndex = cmdLength % Content_size;
        Log.e("gyts", "remainder: " + lastIndex);
        if (lastIndex != 0) mIndex++;

        int total = mIndex;
        byte[] bigIntByte = new byte[2];
        bigIntByte[0] = (byte) (lastIndex / 256);
        bigIntByte[1] = (byte) (lastIndex % 256);

        cmdBytes[mode.length + 2] = packager_length[0];//包个数
        cmdBytes[mode.length + 3] = packager_length[1];
        cmdBytes[mode.length + 4] = 0x2c;
        cmdBytes[mode.length + 5] = bigIntByte[0];
        cmdBytes[mode.length + 6] = bigIntByte[1];
        cmdBytes[mode.length + 7] = 0x2c;//指令头结束

        System.arraycopy(content, 0, cmdBytes, mode.length + 8, content.length);

        List<byte[]> cmdListTemp = new ArrayList<>();
        //cmdList add all packets
        for (int i = 0; i < cmdLength / Content_size; i++)   // 只处理满200字节的包，不满的最后一包单独拼数据
        {
            byte[] b_content = new byte[Content_size];
            for (int j = 0; j < b_content.length; j++) {
                b_content[j] = cmdBytes[Content_size * i + j];
            }
            byte verify_size = 4;
            byte[] cmd = new byte[Content_size + verify_size + 1];
            System.arraycopy(b_content, 0, cmd, 0, 200);
            cmd[200] = calcCheckCode(b_content);
            cmd[200 + 1] = (byte) (i >>> 24);
            cmd[200 + 2] = (byte) (i >>> 16);
            cmd[200 + 3] = (byte) (i >>> 8);
            cmd[200 + 4] = (byte) i;
            cmdListTemp.add(cmd);
        }

        if (lastIndex != 0)//最后一帧拼数据
        {
            byte[] b_content = new byte[lastIndex];
            for (int j = 0; j < b_content.length; j++) {
                b_content[j] = cmdBytes[Content_size * (total - 1) + j];
            }
            byte verify_size = 4;
            byte[] cmd = new byte[lastIndex + verify_size + 1];
            System.arraycopy(b_content, 0, cmd, 0, lastIndex);
            cmd[lastIndex] = calcCheckCode(b_content);
            cmd[lastIndex + 1] = (byte) ((total - 1) >> 24);
            cmd[lastIndex + 2] = (byte) ((total - 1) >> 16);
            cmd[lastIndex + 3] = (byte) ((total - 1) >> 8);
            cmd[lastIndex + 4] = (byte) (total - 1);
            cmdListTemp.add(cmd);
        }
        // The retry and timing state is reset only after the new list is in place, then the first
        // packet goes out.
        cmdList.clear();
        cmdList = cmdListTemp;
        Log.e("", "mCmdList.size = " + cmdList.size());
        cmdIndex = 0;
        // This also makes lastCmdIndex 0, so a first SET,18 request for packet 0 counts as a
        // repeat and is dropped.
        lastCmdIndex = cmdIndex;
        errorNum = 0;
        startTime = System.currentTimeMillis();   //获取当前时间

        totalBytes = cmdLength;
        totalPacketNum = total;

        return sendCommandListByIndex(cmdIndex);
    }

    /*-------------------------- send data details --------------------------------------------------*/

    public boolean sendCmdContent(String contents) {
        // Sends text either as one 0xee frame or as a small-message chain, and is refused while
        // big data is sending. Unless a keyword matched on the previous call, it first waits for a
        // running chain: at most two 300 ms sleeps, about 600 ms, then msgSending is forced off.
        // Sleeping blocks the calling thread, and the chain advances through the handler, so a
        // call on that handler's thread keeps the chain from moving while it waits.
        if (bigDataSending) {
            Log.e("", "*** sendCmdContent sendMsgWalling ...");
            return false;
        }

        if (!keywordMatched) {
            for (int i = 0; i < keywords.length; i++) {
                if (contents.contains(keywords[i])) {
                    keywordMatched = true;
                }
            }
            if (!msgSending) {
                Log.e("", "--- Immediately Send Command sendMsging： " + msgSending);
            } else {
                int count = 0;
                while (msgSending) {
                    if (count > 1) {
                        break;
                    }
                    Log.d("", "--- Msg sending Waiting... Waiting...");
                    count++;
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                msgSending = false;
            }
        } else {
            keywordMatched = false;
        }
        // Text length is measured in default-charset bytes (UTF-8 on Android). data is 4 bytes
        // longer, so texts over 12 bytes take the chain path. Example: 14 bytes give one 18-byte
        // packet with count 1 and index 0; 40 bytes give two 20-byte packets and a 12-byte last
        // packet, index 2 of 3.
        int msg_len = contents.getBytes().length;
        byte[] data = new byte[3 + 1 + msg_len];
        if (data.length > 16) {
            Log.d("", "***sendMsgList***");
            if (bluetoothGatt == null) {
                Log.e("", "****** sendMsgList bluetoothGatt is null");
                msgSending = false;
                return false;
            }
            msgSending = true;
            byte[] content = contents.getBytes();
            int maxPacketLen = 16;
            int packet_size = content.length / maxPacketLen;
            int packet_rest = content.length % maxPacketLen;
            int packetNum = packet_size;
            if (packet_rest != 0)//取余不为零,包数量加1
            {
                packetNum++;
            }

            byte mAppId = (byte) 0xee;
            List<byte[]> cmdListTemp = new ArrayList<>();

            for (int i = 0; i < packet_size; i++)//按maxPacketLen分组
            {
                byte[] packet = new byte[maxPacketLen];
                for (int j = 0; j < packet.length; j++) {
                    packet[j] = content[maxPacketLen * i + j];
                }
                byte[] cmd = new byte[4 + maxPacketLen];
                cmd[0] = mAppId;
                cmd[1] = (byte) packetNum;
                cmd[2] = (byte) i;
                for (int k = 0; k < packet.length; k++) {
                    cmd[k + 3] = packet[k];
                }
                // The last byte of every packet is a zero after the data.
                cmd[cmd.length - 1] = 0;
                cmdListTemp.add(cmd);
            }
            if (packet_rest != 0) {
                byte[] packet = new byte[packet_rest];
                for (int j = 0; j < packet.length; j++) {
                    packet[j] = content[maxPacketLen * packet_size + j];
                }
                byte[] cmd = new byte[4 + packet_rest];
                cmd[0] = mAppId;
                cmd[1] = (byte) packetNum;
                cmd[2] = (byte) (packetNum - 1);
                for (int k = 0; k < packet.length; k++) {
                    cmd[k + 3] = packet[k];
                }
                cmd[cmd.length - 1] = 0;

                cmdListTemp.add(cmd);
            }
            cmdIndex = 0;
            cmdList = cmdListTemp;
            return sendCommandList(cmdIndex);
        } else {
            // Short path: 0xee, count 1, index 0, the text, a trailing 0, written once with no
            // chain.
            Log.d("", "***sendCommand***");
            byte mAppId = (byte) 0xee;
            data[0] = mAppId;
            data[1] = 0x01;
            data[2] = 0x00;
            for (int i = 0; i < contents.getBytes().length; i++) {
                data[i + 3] = contents.getBytes()[i];
            }
            data[3 + msg_len] = 0;
            return sendCommand(data);
        }
    }

    /**
     * Raw single write; only the big-data flag blocks it.
     */
    public boolean sendCmdContent2(byte[] data) {
        if (bigDataSending) {
            Log.e("", "*** sendCmdContent2 sendMsgWalling ...");
            return false;
        }
        return sendCommand(data);
    }

    /**
     * Starts the multi-frame message flow; MessageUtil supplies the chunk queue and the number of
     * title-only frames. The first frame carries the plain type for CALL and CALL_OVER, and the
     * title-only flag otherwise. Each later frame is built in onCharacteristicChanged when the
     * device acknowledges with 0x38.
     */
    public boolean sendMessage(MessageType type, String title, String msg) {
        if (bluetoothGatt == null) {
            Log.e("", "* sendMessage --- bluetoothGatt = null");
            return false;
        }
        if (title == null || title.isEmpty()) {
            Log.e("", "*** sendMessage --- title = null");
            return false;
        }
        if (msg == null || msg.isEmpty()) {
            Log.e("", "*** sendMessage --- msg = null");
            return false;
        }
        if (bigDataSending) {
            Log.e("", "*** sendMessage 0x38 --- title = sendMsgWalling ...");
            return false;
        }
        MessageUtil messageUtil = new MessageUtil(title, msg);
        // Replaces any queue left from an earlier message.
        msgList = messageUtil.getMsgList();
        titleAllNum = messageUtil.getTitleAllNum();
        if (msgList == null || (msgList.size() < 1)) {
            Log.e("", "*** sendMessage mCmdList_flag II index");
            return false;
        }
        msgType = type.getType();
        titleNum = 1;
        byte[] content;
        if (type == MessageType.CALL || type == MessageType.CALL_OVER || msg.isEmpty()) {
            content = genMsgBytes(0);
        } else {
            content = genMsgBytes(1);
        }
        return sendCommandFrame((byte) 0x38, content);
    }

    /**
     * Table-driven checksum: each byte, XORed with the running value, selects the next value from
     * CRCTABLE; the low byte of the result is returned, and an empty buffer gives 0.
     */
    public final byte calcCheckCode(byte[] buf) {
        char c_check = 0;
        for (int i = 0; i < buf.length; i++) {
            c_check = CRCTABLE[(c_check ^ (buf[i] & 0xff)) & 0xff];
        }
        return (byte) c_check;
    }

    /**
     * Builds a 0x38 payload from the head of msgList without removing it, so msgList must not be
     * empty. The first byte is the low byte of msgType with its top two bits set by the flag: 1
     * gives 0x40, 2 gives 0x80, 3 gives 0xC0, and 0 leaves the byte as it is. Example: msgType
     * 0x05 with flag 3 gives 0xC5.
     */
    public final byte[] genMsgBytes(int msgFlag) {
        byte[] cmdWithTitle = new byte[1 + msgList.get(0).length];
        cmdWithTitle[0] = (byte) (msgType & 0xff);   // 消息类别
        if (msgFlag == 1) {      // msg_title Only
            cmdWithTitle[0] = (byte) (cmdWithTitle[0] | 0x40);
        } else if (msgFlag == 2) {      // only one packet
            cmdWithTitle[0] = (byte) (cmdWithTitle[0] | 0x80);
        } else if (msgFlag == 3) {     // more than one packet
            cmdWithTitle[0] = (byte) (cmdWithTitle[0] | 0xC0);
        }
        Log.d("", "genMsgBytes status: " + msgFlag);
        Log.d("", "genMsgBytes command 0: " + HexString.hexifyByte(cmdWithTitle[0]));
        System.arraycopy(msgList.get(0), 0, cmdWithTitle, 1, msgList.get(0).length);
        Log.d("", "genMsgBytes command: " + HexString.parseStringHex(cmdWithTitle));
        return cmdWithTitle;
    }

    /**
     * Reassembles notification packets into a UTF-8 string under the lock, since nPackageNum and
     * bufferBlueData persist between calls. A packet is 0xED, total count, index, payload, then
     * one trailing byte that is dropped. Anything shorter than 4 bytes or not starting with 0xED
     * returns an empty string and leaves the buffer alone.
     */
    public final String parseBlueData(byte[] data) {
        lock.lock();
        try {
        String str = "";
        if (data != null && data.length >= 4 && 0xED == (data[0] & 0xFF)) {
            // Index 0 restarts the buffer and records the total; with a total of 1 the string is
            // returned at once.
            if (0x00 == (data[2] & 0xFF)) {
                Log.d("", "--- BleCore BlueDataParsing more data : " + 0);
                nPackageNum = data[1] & 0xFF;
                bufferBlueData = new byte[0];
                byte[] temp = new byte[data.length - 4];//包含CRC校验所以-4
                System.arraycopy(data, 3, temp, 0, temp.length);
                bufferBlueData = byteMerger(bufferBlueData, temp);
                if ((data[1] & 0xFF) == 0x01) {
                    Log.d("", "--- BleCore BlueDataParsing only data");
                    try {
                        str = new String(bufferBlueData, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else if ((data[2] & 0xFF) == (nPackageNum - 1)) {
                // The index equal to the total minus one completes the text. Example with a total
                // of 3: index 0 starts, 1 appends, 2 appends and returns the string. The buffer is
                // kept until the next index 0.
                Log.d("", "--- BleCore BlueDataParsing more data Over");
                byte[] temp = new byte[data.length - 4];//包含CRC校验所以-4
                System.arraycopy(data, 3, temp, 0, temp.length);
                bufferBlueData = byteMerger(bufferBlueData, temp);
                try {
                    str = new String(bufferBlueData, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else {
                // Any other index only appends and returns an empty string, so callers see text
                // only on the final packet.
                Log.d("", "--- BleCore BlueDataParsing more data ...");
                byte[] temp = new byte[data.length - 4];//包含CRC校验所以-4
                System.arraycopy(data, 3, temp, 0, temp.length);
                bufferBlueData = byteMerger(bufferBlueData, temp);
            }
        }
        return str;
        } finally {
            lock.unlock();
        }
    }
}
