package backend;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for one of the maker's devices (earbuds, charging bin, speaker, AI box, sleep device), which
 * can't be had here: no device logic, only the radio side over Robolectric's Bluetooth shadows. Switched
 * on, it advertises its broadcast name to the LE scanner; connected, it offers the GATT service the app's
 * BluetoothDeviceViewModel uses (0000faa0: write faa1, notify faa2) and acknowledges every frame the app
 * writes by sending the same frame back on faa2 once notifications are on, except where the app parses
 * a reply of another form (see {@link #reply}). It keeps what was written. It is paired with the phone,
 * and offers the SPP audio link the app opens to it (see {@link #offerAudioLink}).
 */
public final class StandInDevice {
    static final UUID SERVICE = UUID.fromString("0000faa0-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000faa1-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000faa2-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The firmware version every stand-in runs. */
    public static final int FIRMWARE = 100;

    public final String name;
    public final BluetoothDevice device;
    /** Every frame the app wrote, as hex. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private boolean notifying;
    /** The radio frequency the speaker is tuned to: whole MHz, then hundredths, as the app writes them. */
    private byte[] frequency = {87, 50};
    /** The speaker's sleep mode as last set (0x98): 1 (off), or 0 and its start and end hour and minute. */
    private byte[] sleepMode = {1};
    /** The speaker's shutdown as last set (0x8e 01 and the time); 0xff where none is set. */
    private byte[] shutdown = {(byte) 0xaa, (byte) 0x8e, 0x02, 0x04, (byte) 0xff};
    /** Double connect (0x89) as last set: 0 on, 1 off. */
    private byte doubleConnect = 1;
    /** A sleep device's alarms as last set (0x81), by id: the id and the six fields after it, as the app writes them. */
    private final java.util.TreeMap<Integer, byte[]> alarms = new java.util.TreeMap<>();

    private StandInDevice(String name, BluetoothDevice device) {
        this.name = name;
        this.device = device;
    }

    /**
     * For a run's -Dcalmevik.device=NAME[,NAME…]: the user allows the app Bluetooth and location, as the
     * app's permission dialogs ask, and switches these devices on within range.
     */
    public static List<StandInDevice> inRange(String names) {
        List<StandInDevice> devices = new ArrayList<>();
        if (names == null || names.trim().isEmpty()) {
            return devices;
        }
        // The phone: one with Bluetooth LE (MainActivity closes on a phone without it).
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        for (String name : names.split(",")) {
            if (StandInRing.NAME.equals(name.trim())) {
                StandInRing.putInRange();
            } else {
                devices.add(switchOn(name.trim()));
            }
        }
        return devices;
    }

    /** Switches a device of this broadcast name on within the phone's range (the phone's Bluetooth on). */
    public static StandInDevice switchOn(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        int hash = name.hashCode();
        String mac = String.format(Locale.US, "C0:4E:30:%02X:%02X:%02X", (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        StandInDevice standIn = new StandInDevice(name, device);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(standIn::onConnect);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement(name)), -50, 0));
        // Paired with the phone as well (the classic side the app finds its SPP audio link by).
        Set<BluetoothDevice> bonded = new HashSet<>();
        if (adapter.getBondedDevices() != null) {
            bonded.addAll(adapter.getBondedDevices());
        }
        bonded.add(device);
        shadowAdapter.setBondedDevices(bonded);
        offerAudioLink();
        return standIn;
    }

    /** The application whose SPP audio link a stand-in serves; one link at a time, as Robolectric has one RFCOMM socket. */
    private static Application audioLinkFor;

    /**
     * The SPP audio link: Robolectric gives every RFCOMM socket the app creates from one shared socket of
     * ShadowBluetoothDevice. Once the app has connected it, the stand-in streams the audio its microphone
     * hears, a quiet room (silent 16 kHz 16-bit PCM), at the pace of speech (1280 bytes every 40 ms) until
     * the app closes the socket; then it ends the stream, and the next link gets a new socket. It stops with
     * the application it was started for.
     */
    private static synchronized void offerAudioLink() {
        Application app = RuntimeEnvironment.getApplication();
        if (audioLinkFor == app) {
            return;
        }
        audioLinkFor = app;
        Thread link = new Thread(() -> {
            byte[] quiet = new byte[1280];
            BluetoothSocket fed = null;
            // The field, not getApplication(): between tests that would make the next application on this thread.
            while (RuntimeEnvironment.application == app) {
                BluetoothSocket socket = ReflectionHelpers.getStaticField(ShadowBluetoothDevice.class, "bluetoothSocket");
                try {
                    if (socket != null && socket.isConnected()) {
                        fed = socket;
                        ((ShadowBluetoothSocket) Shadow.extract(socket)).getInputStreamFeeder().write(quiet);
                    } else if (socket != null && socket == fed) {
                        fed = null;
                        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
                        ((ShadowBluetoothSocket) Shadow.extract(socket)).getInputStreamFeeder().close();
                    }
                    Thread.sleep(40);
                } catch (java.io.IOException readerGone) {
                    fed = null;
                    if (socket == ReflectionHelpers.getStaticField(ShadowBluetoothDevice.class, "bluetoothSocket")) {
                        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
            if (fed != null) {
                try {
                    ((ShadowBluetoothSocket) Shadow.extract(fed)).getInputStreamFeeder().close();
                } catch (java.io.IOException alreadyClosed) {
                    // the reader has gone too
                }
            }
        }, "stand-in SPP audio");
        link.setDaemon(true);
        link.start();
    }

    /** Flags, then the complete local name: the advertisement the scan reads the name from. */
    static byte[] advertisement(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    private void onConnect(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new Relay(app) {
            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                notifying = java.util.Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                super.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] frame = characteristic.getValue();
                received.add(hex(frame));
                app.onCharacteristicWrite(g, characteristic, status);
                if (notifying) {
                    BluetoothGattCharacteristic reply = g.getService(SERVICE).getCharacteristic(NOTIFY);
                    reply.setValue(reply(frame));
                    app.onCharacteristicChanged(g, reply);
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Hands the app each GATT event; a stand-in overrides the events it answers (the app's writes). */
    static class Relay extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }
    }

    /**
     * The frame sent back for a frame the app wrote: the same frame, except for a radio tuning (0x97),
     * which the speaker keeps, a radio scan (0x9d), answered with status 1 (done) and the kept frequency,
     * the firmware version query (0xa0), answered with the device's version, two bytes big-endian, and
     * the firmware update query (0xa5), answered with 1 (ready for an update), the speaker's version
     * query (0x95 02), answered with the firmware version, and its sleep mode (0x98, asked with 0x99)
     * and shutdown time (0x8e 01, asked with 0x8e 04), which it keeps and answers with; a speaker
     * acknowledges a sound selection (0x77) with status 0 (accepted), the form its sound page parses;
     * it keeps double connect on or off (0x89, asked with 0x89 ff) and answers the list of phones it
     * holds (0x8a) with the one phone it is connected to: index 0, connected (2), its address and name;
     * a sleep device keeps an alarm set (0x81 with its seven fields) and accepts it with status 1 (done),
     * answers the alarm list (0x82) with the count, a byte the app skips (0) and the ids it holds, an
     * alarm's details (0x83 and its id) with the seven fields it keeps, and removes an alarm on delete
     * (0x85 and its id), answering status 1 (done); the
     * battery queries (aa320100 left, aa330100 right) are answered full (100).
     */
    byte[] reply(byte[] frame) {
        if (frame.length >= 5 && frame[1] == (byte) 0x97) {
            frequency = new byte[]{frame[3], frame[4]};
        } else if (frame.length >= 2 && frame[1] == (byte) 0x9d) {
            return new byte[]{(byte) 0xaa, (byte) 0x9d, 0x03, 0x01, frequency[0], frequency[1]};
        } else if (frame.length >= 2 && frame[1] == (byte) 0xa0) {
            return new byte[]{(byte) 0xaa, (byte) 0xa0, 0x02, (byte) (FIRMWARE >> 8), (byte) FIRMWARE};
        } else if (frame.length >= 2 && frame[1] == (byte) 0xa5) {
            return new byte[]{(byte) 0xaa, (byte) 0xa5, 0x01, 0x01};
        } else if (frame.length >= 4 && frame[1] == (byte) 0x77 && name.contains("Speaker")) {
            return new byte[]{(byte) 0xaa, (byte) 0x77, 0x01, 0x00};
        } else if (frame.length >= 4 && frame[1] == (byte) 0x95 && frame[3] == 0x02) {
            return new byte[]{(byte) 0xaa, (byte) 0x95, 0x03, 0x02, (byte) (FIRMWARE >> 8), (byte) FIRMWARE};
        } else if (frame.length >= 4 && frame[1] == (byte) 0x98) {
            sleepMode = java.util.Arrays.copyOfRange(frame, 3, frame.length);
        } else if (frame.length >= 2 && frame[1] == (byte) 0x99) {
            byte[] reply = new byte[3 + sleepMode.length];
            reply[0] = (byte) 0xaa;
            reply[1] = (byte) 0x99;
            reply[2] = (byte) sleepMode.length;
            System.arraycopy(sleepMode, 0, reply, 3, sleepMode.length);
            return reply;
        } else if (frame.length >= 4 && frame[1] == (byte) 0x8e) {
            if (frame[3] == 0x01 && frame.length > 4) {
                shutdown = frame;
            } else if (frame[3] == 0x02) {
                shutdown = new byte[]{(byte) 0xaa, (byte) 0x8e, 0x02, 0x04, (byte) 0xff};
            } else if (frame[3] == 0x04) {
                return shutdown;
            }
        } else if (frame.length >= 4 && frame[1] == (byte) 0x89) {
            if (frame[3] == (byte) 0xff) {
                return new byte[]{(byte) 0xaa, (byte) 0x89, 0x01, doubleConnect};
            }
            doubleConnect = frame[3];
        } else if (frame.length >= 2 && frame[1] == (byte) 0x8a) {
            return phoneRecord();
        } else if (frame.length >= 10 && frame[1] == (byte) 0x81 && frame[2] == 0x07 && name.contains("Sleep")) {
            alarms.put(frame[3] & 0xff, java.util.Arrays.copyOfRange(frame, 3, 10));
            return new byte[]{(byte) 0xaa, (byte) 0x81, 0x01, 0x01};
        } else if (frame.length >= 2 && frame[1] == (byte) 0x82 && name.contains("Sleep")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0xaa, (byte) 0x82, (byte) (2 + alarms.size()), (byte) alarms.size(), 0}, 0, 5);
            alarms.keySet().forEach(out::write);
            return out.toByteArray();
        } else if (frame.length >= 4 && frame[1] == (byte) 0x83 && alarms.containsKey(frame[3] & 0xff) && name.contains("Sleep")) {
            byte[] fields = alarms.get(frame[3] & 0xff);
            byte[] reply = {(byte) 0xaa, (byte) 0x83, 0x07, 0, 0, 0, 0, 0, 0, 0};
            System.arraycopy(fields, 0, reply, 3, fields.length);
            return reply;
        } else if (frame.length >= 4 && frame[1] == (byte) 0x85 && name.contains("Sleep")) {
            alarms.remove(frame[3] & 0xff);
            return new byte[]{(byte) 0xaa, (byte) 0x85, 0x01, 0x01};
        } else if (frame.length >= 4 && (frame[1] == 0x32 || frame[1] == 0x33) && frame[2] == 0x01 && frame[3] == 0x00) {
            return new byte[]{(byte) 0xaa, frame[1], 0x01, 100};
        }
        return frame;
    }

    /** The phone this device is connected to, as one record of its double-connect list. */
    private static byte[] phoneRecord() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String name = adapter.getName() != null ? adapter.getName() : android.os.Build.MODEL;
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        String address = adapter.getAddress() != null ? adapter.getAddress() : "00:00:00:00:00:00";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xaa);
        out.write(0x8a);
        out.write(9 + n.length);
        out.write(0);
        out.write(2);
        for (String part : address.split(":")) {
            out.write(Integer.parseInt(part, 16));
        }
        out.write(n.length);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }
}
