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
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for one of the maker's devices (earbuds, charging bin, speaker, AI box, sleep device), which
 * can't be had here: no device logic, only the radio side over Robolectric's Bluetooth shadows. Switched
 * on, it advertises its broadcast name and serial number to the LE scanner; connected, it offers the GATT service the app's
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
    /** The double and triple taps' functions as last set (0x35 left double, 0x36 right double, 0x37 and 0x38 the triples): previous, next, volume up and down until set. */
    private final byte[] keyFunctions = {1, 2, 3, 4};

    private StandInDevice(String name, BluetoothDevice device) {
        this.name = name;
        this.device = device;
    }

    /**
     * For a run's -Dcalmevik.device=NAME[,NAME…]: the user allows the app Bluetooth and location (all the
     * time), as the app's permission dialogs ask, and switches these devices on within range.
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
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Location on (a run's start checks it).
        Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(true);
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
        scanner.addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement(name, mac)), -50, 0));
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
    /** Whether the app has turned the earbuds' audio push on (AA540101; AA540100 turns it off). */
    private static volatile boolean pushing;

    /**
     * The SPP audio link: Robolectric gives every RFCOMM socket the app creates from one shared socket of
     * ShadowBluetoothDevice. Once the app has connected it, the stand-in streams the audio its microphone
     * hears, a quiet room (silent 16 kHz 16-bit PCM), at the pace of speech (1280 bytes every 40 ms), while
     * the app has turned the earbuds' audio push on, until the app closes the socket; then it ends the stream, as a closed socket ends a read waiting on it, and
     * the next link gets a new socket. A link the app has dropped or that is left when the application it
     * was started for stops is ended the same way.
     */
    private static synchronized void offerAudioLink() {
        Application app = RuntimeEnvironment.getApplication();
        if (audioLinkFor == app) {
            return;
        }
        audioLinkFor = app;
        pushing = false;
        Thread link = new Thread(() -> {
            byte[] quiet = new byte[1280];
            BluetoothSocket seen = null;
            // The field, not getApplication(): between tests that would make the next application on this thread.
            while (RuntimeEnvironment.application == app) {
                BluetoothSocket socket = ReflectionHelpers.getStaticField(ShadowBluetoothDevice.class, "bluetoothSocket");
                try {
                    if (socket != seen) {
                        end(seen);
                        seen = socket;
                    }
                    if (socket != null && socket.isConnected() && pushing) {
                        ((ShadowBluetoothSocket) Shadow.extract(socket)).getInputStreamFeeder().write(quiet);
                    } else if (socket != null && "CLOSED".equals(String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(socket), "state")))) {
                        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
                        end(socket);
                        seen = null;
                    }
                    Thread.sleep(40);
                } catch (java.io.IOException readerGone) {
                    seen = null;
                    if (socket == ReflectionHelpers.getStaticField(ShadowBluetoothDevice.class, "bluetoothSocket")) {
                        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
            end(seen);
        }, "stand-in SPP audio");
        link.setDaemon(true);
        link.start();
    }

    /** Ends the audio of a link: a read waiting on it gets the end of the stream. */
    private static void end(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            ((ShadowBluetoothSocket) Shadow.extract(socket)).getInputStreamFeeder().close();
        } catch (java.io.IOException alreadyClosed) {
            // the reader has gone too
        }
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

    /** Each device's product type, as its advertisement carries it (the catalogue's deviceType). */
    private static final Map<String, String> TYPES = Map.of("Calmevik Buds", "0a0101", "Calmevik Pods", "0a0102",
            "Calmevik Sleep", "0a0103", "Calmevik Run", "0a0104", "Calmevik Bin", "0a0201", "Calmevik Speaker", "0a0301",
            "Calmevik AI Box", "0a0302");

    /**
     * The advertisement above, then the manufacturer-specific data (AD type 0xff) the app reads a device's
     * version, type, addresses and serial number from (BluetoothUtil's get…FromData): company id, version
     * (bytes 2-3), firmware (4-5), hardware (6-7), type (8-10), BLE address (11-16), BT address (17-22) and
     * serial number (23-28), one fixed per device, made from its name.
     */
    static byte[] advertisement(String name, String mac) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(advertisement(name), 0, advertisement(name).length);
        String type = TYPES.get(name);
        if (type == null) {
            return out.toByteArray();
        }
        String address = mac.replace(":", "");
        int hash = name.hashCode();
        String data = String.format(Locale.US, "ffff%04x%04x0001%s%s%s5a4e%08x", FIRMWARE, FIRMWARE, type, address, address, hash);
        out.write(data.length() / 2 + 1);
        out.write(0xff);
        for (int i = 0; i < data.length(); i += 2) {
            out.write(Integer.parseInt(data.substring(i, i + 2), 16));
        }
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
                String sent = hex(frame);
                received.add(sent);
                if (sent.matches("aa54010[01].*")) {
                    pushing = frame[3] == 1;
                }
                app.onCharacteristicWrite(g, characteristic, status);
                if (notifying) {
                    BluetoothGattCharacteristic reply = g.getService(SERVICE).getCharacteristic(NOTIFY);
                    reply.setValue(reply(frame));
                    app.onCharacteristicChanged(g, reply);
                    for (byte[] record : history(frame)) {
                        reply.setValue(record);
                        app.onCharacteristicChanged(g, reply);
                    }
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /**
     * Hands the app each GATT event; a stand-in overrides the events it answers (the app's writes). As
     * Android's BluetoothGatt does for a callback given no Handler, an exception the app's callback throws
     * is logged ("Unhandled exception in callback") and goes no further: Robolectric's shadow would throw
     * it into the caller (the BleCore's blank UUIDs at service discovery).
     */
    static class Relay extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) {
            this.app = app;
        }

        static void deliver(Runnable event) {
            try {
                event.run();
            } catch (Exception e) {
                android.util.Log.w("BluetoothGatt", "Unhandled exception in callback", e);
                System.err.println("BluetoothGatt: Unhandled exception in callback: " + e);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            deliver(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            deliver(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            deliver(() -> app.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            deliver(() -> app.onDescriptorWrite(g, descriptor, status));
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
     * (0x85 and its id), answering status 1 (done); it keeps a double or triple tap's function (0x35 to 0x38 and
     * its code) and answers a query of one (its code 0xff) with the kept code; the
     * battery queries (aa320100 left, aa330100 right) are answered full (100); a sports device's reminder
     * counts (bc 04 14 and 15) with none today, and its health history with {@link #history}; it keeps its
     * health settings (bc 03 and the kind: the blood oxygen, heart rate and neck monitors 00 to 02, the neck
     * reminder 0e, the heart rate and blood oxygen alerts 10 to 12), off (01 00) until set, and answers a set
     * or a query (bc 02 and the kind) with them; the neck sensor's wear status (bc 02 0c) is both ears
     * worn (0), or both out (2) when taken off, and each calibration step (bc 02 0d) succeeds (0).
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
        } else if (frame.length >= 4 && frame[1] >= 0x35 && frame[1] <= 0x38 && frame[2] == 0x01) {
            if (frame[3] != (byte) 0xff) {
                keyFunctions[frame[1] - 0x35] = frame[3];
            }
            return new byte[]{(byte) 0xaa, frame[1], 0x01, keyFunctions[frame[1] - 0x35]};
        } else if (frame.length >= 4 && (frame[1] == 0x32 || frame[1] == 0x33) && frame[2] == 0x01 && frame[3] == 0x00) {
            return new byte[]{(byte) 0xaa, frame[1], 0x01, 100};
        } else if (frame.length >= 5 && frame[1] == (byte) 0xbc && frame[2] == 0x02 && frame[3] == 0x09 && frame[4] == 0x01) {
            // heart rate measuring (0xff), a stand-in reading, stamped with the phone's clock
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            return new byte[]{(byte) 0xa5, (byte) 0xbc, 0x07, 0x05, (byte) (now.getYear() % 100), (byte) now.getMonthValue(),
                    (byte) now.getDayOfMonth(), (byte) now.getHour(), (byte) now.getMinute(), 72, (byte) 0xff};
        } else if (frame.length >= 4 && frame[1] == (byte) 0xbd) {
            return sport(frame);
        } else if (frame.length >= 4 && frame[1] == (byte) 0xbc && frame[2] == 0x04 && (frame[3] == 0x14 || frame[3] == 0x15)) {
            // today's count of sedentary (14) or head-down (15) reminders: none
            java.time.LocalDate today = java.time.LocalDate.now();
            return new byte[]{(byte) 0xa5, (byte) 0xbc, 0x04, frame[3], (byte) (today.getYear() % 100),
                    (byte) today.getMonthValue(), (byte) today.getDayOfMonth(), 0};
        } else if (frame.length >= 5 && frame[1] == (byte) 0xbc && frame[2] == 0x02 && frame[3] == 0x0c) {
            return new byte[]{(byte) 0xa5, (byte) 0xbc, 0x01, 0x0c, (byte) (worn ? 0 : 2)};
        } else if (frame.length >= 5 && frame[1] == (byte) 0xbc && frame[2] == 0x02 && frame[3] == 0x0d) {
            return new byte[]{(byte) 0xa5, (byte) 0xbc, 0x02, 0x0d, frame[4], 0};
        } else if (frame.length >= 5 && frame[1] == (byte) 0xbc && java.util.List.of(0x00, 0x01, 0x02, 0x0e, 0x10, 0x11, 0x12).contains((int) frame[3])) {
            if (frame[2] == 0x03 && frame.length >= 6) {
                healthSettings.put(frame[3], new byte[]{frame[4], frame[5]});
            }
            byte[] kept = healthSettings.getOrDefault(frame[3], new byte[]{1, 0});
            return new byte[]{(byte) 0xa5, (byte) 0xbc, 0x02, frame[3], kept[0], kept[1]};
        }
        return frame;
    }

    /**
     * The records that follow the answer to a sports device's health history request (bc 05 0f), in the form
     * HealthHistorySyncManager parses: no activity days, then the closing record (status 3) of heart rate,
     * SpO2 and neck posture, each with no reading (0), as this stand-in senses none. After the neck sensor's second
     * calibration step (bc 02 0d 02), the third, which the device runs by itself, succeeds. None for another frame.
     */
    private static List<byte[]> history(byte[] frame) {
        if (frame.length >= 5 && frame[1] == (byte) 0xbc && frame[2] == 0x02 && frame[3] == 0x0d && frame[4] == 0x02) {
            return List.of(new byte[]{(byte) 0xa5, (byte) 0xbc, 0x02, 0x0d, 0x03, 0});
        }
        if (frame.length < 4 || frame[1] != (byte) 0xbc || frame[2] != 0x05 || frame[3] != 0x0f) {
            return Collections.emptyList();
        }
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        byte[] at = {(byte) (now.getYear() % 100), (byte) now.getMonthValue(), (byte) now.getDayOfMonth(), (byte) now.getHour(),
                (byte) now.getMinute()};
        List<byte[]> records = new ArrayList<>();
        records.add(new byte[]{(byte) 0xa5, (byte) 0xbc, 0x02, 0x0f, 0x01, 0x00});
        for (int kind = 2; kind <= 4; kind++) {
            byte[] record = new byte[kind == 4 ? 20 : 12];
            record[0] = (byte) 0xa5;
            record[1] = (byte) 0xbc;
            record[2] = (byte) (record.length - 4);
            record[3] = 0x0f;
            record[4] = (byte) kind;
            System.arraycopy(at, 0, record, 5, kind == 4 ? 4 : 5);
            record[record.length - 1] = 0x03;
            records.add(record);
        }
        return records;
    }

    /** The health settings it was given, by kind (see {@link #reply}). */
    private final java.util.Map<Byte, byte[]> healthSettings = new java.util.concurrent.ConcurrentHashMap<>();

    /** Whether the sports device is worn; taken off, its wear check answers status 1. */
    public volatile boolean worn = true;

    /** A run as the device records it: its start (the app's time and sport type), time run, and the points the phone sent. */
    private byte[] sportStart = new byte[7];
    private long ranMillis;
    private long runningSince = -1;
    private final List<byte[]> points = new ArrayList<>();
    private final List<Long> pointSeconds = new ArrayList<>();
    private double metres;

    private int secondsRun() {
        return (int) ((ranMillis + (runningSince < 0 ? 0 : android.os.SystemClock.elapsedRealtime() - runningSince)) / 1000);
    }

    /**
     * The sport protocol (0xbd), answered in the A5 BD forms SportRunActivity and SportStartChecker parse: the
     * wear check (01 0b) with status 3 (worn) or 1 (taken off); a status change (09 00 and the status: 1 start, 2 pause,
     * 3 resume, 4 stop) taken and reported back; each location the phone sends (0b 01: sign and micro-degrees
     * of longitude, then latitude) kept, answered with the live data (time run, distance summed between the
     * points, pace from the two; no heart rate, calories or steps, which this stand-in doesn't sense); and
     * the record asked after a stop (07 03 base, 07 04 segments, 07 07/08/09 heart rate, speed and step rate
     * details, none held, 07 0a the track of the kept points).
     */
    private synchronized byte[] sport(byte[] frame) {
        int group = frame[2] & 0xff;
        int cmd = frame[3] & 0xff;
        if (group == 0x01 && cmd == 0x0b) {
            return new byte[]{(byte) 0xa5, (byte) 0xbd, 0x02, 0x0b, 0x00, (byte) (worn ? 0x03 : 0x01)};
        }
        if (group == 0x09 && cmd == 0x00 && frame.length >= 12) {
            int status = frame[4];
            if (status == 1 && runningSince < 0 && ranMillis == 0) {
                sportStart = java.util.Arrays.copyOfRange(frame, 5, 12);
                points.clear();
                pointSeconds.clear();
                metres = 0;
            }
            if ((status == 1 || status == 3) && runningSince < 0) {
                runningSince = android.os.SystemClock.elapsedRealtime();
            } else if ((status == 2 || status == 4) && runningSince >= 0) {
                ranMillis += android.os.SystemClock.elapsedRealtime() - runningSince;
                runningSince = -1;
            }
            byte[] reply = frame.clone();
            reply[0] = (byte) 0xa5;
            return reply;
        }
        if (group == 0x0b && cmd == 0x01 && frame.length >= 14) {
            byte[] point = java.util.Arrays.copyOfRange(frame, 4, 14);
            if (!points.isEmpty()) {
                metres += between(points.get(points.size() - 1), point);
            }
            points.add(point);
            int seconds = secondsRun();
            pointSeconds.add((long) seconds);
            int paceSeconds = metres > 0 ? (int) Math.round(seconds / (metres / 1000)) : 0;
            int pace = Math.min(paceSeconds / 60, 655) * 100 + paceSeconds % 60;
            int m = (int) metres;
            return new byte[]{(byte) 0xa5, (byte) 0xbd, 0x0f, 0x02, (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds,
                    (byte) (m >> 16), (byte) (m >> 8), (byte) m, 0, 0, 0, 0, 0, 0, (byte) (pace >> 8), (byte) pace, 0};
        }
        if (group == 0x07 && cmd == 0x03) {
            byte[] record = new byte[51];
            record[0] = (byte) 0xa5;
            record[1] = (byte) 0xbd;
            record[2] = 47;
            record[3] = 0x03;
            System.arraycopy(sportStart, 0, record, 4, 7);
            int seconds = secondsRun();
            int m = (int) metres;
            int speed = seconds > 0 ? (int) Math.round(metres / seconds * 3.6 * 100) : 0;
            byte[] fields = {(byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds, (byte) (m >> 16), (byte) (m >> 8), (byte) m};
            System.arraycopy(fields, 0, record, 11, 6);
            for (int at : new int[]{23, 25, 27}) {
                record[at] = (byte) (speed >> 8);
                record[at + 1] = (byte) speed;
            }
            return record;
        }
        if (group == 0x07 && cmd == 0x04) {
            return new byte[]{(byte) 0xa5, (byte) 0xbd, 0x00, 0x04, (byte) 0xff, 0x00, 0x00};
        }
        if (group == 0x07 && (cmd == 0x07 || cmd == 0x08 || cmd == 0x09)) {
            return new byte[]{(byte) 0xa5, (byte) 0xbd, 0x02, (byte) cmd, 0x00, 0x02, 0x00};
        }
        if (group == 0x07 && cmd == 0x0a) {
            int count = Math.min(points.size(), 255);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0xa5, (byte) 0xbd, (byte) (2 + count * 14), 0x0a, (byte) count, 0x02}, 0, 6);
            java.time.LocalDateTime start = java.time.LocalDateTime.of(2000 + sportStart[0], sportStart[1], sportStart[2],
                    sportStart[3], sportStart[4], sportStart[5]);
            for (int i = 0; i < count; i++) {
                java.time.LocalDateTime at = start.plusSeconds(pointSeconds.get(i));
                out.write(new byte[]{(byte) at.getDayOfMonth(), (byte) at.getHour(), (byte) at.getMinute(), (byte) at.getSecond()}, 0, 4);
                out.write(points.get(i), 0, 10);
            }
            return out.toByteArray();
        }
        return frame;
    }

    /** Metres between two points as the phone sends them (sign, then micro-degrees, of longitude and latitude). */
    private static double between(byte[] a, byte[] b) {
        double lat1 = Math.toRadians(degrees(a, 5)), lat2 = Math.toRadians(degrees(b, 5));
        double dLon = Math.toRadians(degrees(b, 0) - degrees(a, 0));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static double degrees(byte[] point, int at) {
        long micro = ((point[at + 1] & 0xffL) << 24) | ((point[at + 2] & 0xff) << 16) | ((point[at + 3] & 0xff) << 8) | (point[at + 4] & 0xff);
        return (point[at] == 1 ? -micro : micro) / 1_000_000.0;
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
