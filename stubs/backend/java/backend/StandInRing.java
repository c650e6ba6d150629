package backend;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.obdevex.aizo.base.BleUuidTable;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import WelleNia.BleFrameEncoder;
import WelleNia.BlePackage;

/**
 * Stand-in for the smart ring, which is not rebuilt: a device in range of Robolectric's Bluetooth
 * shadows, advertising its name to the LE scanner (-Dcalmevik.device="Calmevik Ring" puts it in range). It offers the ring's GATT service (write, notify and indicate characteristics), takes the
 * SDK's framed requests (WelleNia's BlePackage checks them) and answers each one it knows in the
 * frame form the SDK parses (BleFrameEncoder builds them): the bind (70 70), a vibration (16 10), the vibration toggles
 * (16 11 / 16 12), the health warnings (16 13 / 16 14), the restart, unbind or factory reset (10 09), the workout (96 10 … 96 15, its progress 96 36: 3 steps a second of
 * running plus those the wearer is said to walk, 0.8 m each) and the alarms (34 34 / 34 35). It keeps
 * what it is told. Its battery (39 01 → 79 01), its firmware (38 38 03 → 78 78 03), the record of a
 * finished workout (96 31 → 96 41, 96 42, 96 43), its stored health records (CC 61 → CC 62, CC 63) and last night's
 * sleep (its totals CC 81 → CC 82, CC 84; its stages CC 71 → CC 72, and once the app acknowledges them (CC 73), CC 74)
 * come back as the ring sends them, unasked frames.
 * A measurement it is asked to start (31 51) is taken at once and comes back as the ring's real-time frame,
 * a fixed stand-in reading, not a measured one: heart rate 72 (71 71), blood oxygen 98% (72 72), body
 * temperature 36.5 °C at 25.0 °C around it (71 75); it measures nothing else.
 * Requests it doesn't know are recorded and left unanswered.
 */
public final class StandInRing {

    public static final String MAC = "C0:FF:EE:52:49:4E";
    public static final String NAME = "Calmevik Ring";
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The ring in range, and every link the app opened to a ring (it may keep one from an earlier ring). */
    private static volatile StandInRing current;
    private static final List<BluetoothGatt> LINKS = new ArrayList<>();

    /** Vibration toggles: type to status. */
    public final Map<Integer, Integer> toggles = Collections.synchronizedMap(new TreeMap<>());
    /** Health warnings: type to {high toggle, high value, low toggle, low value}. */
    public final Map<Integer, int[]> warnings = Collections.synchronizedMap(new TreeMap<>());
    /** Alarms: id to its 38-byte record (id, duration, repeat days, hour, minute, on, 32-byte name). */
    public final Map<Integer, byte[]> alarms = Collections.synchronizedMap(new TreeMap<>());
    /** The vibrations it was asked to give (16 10), by type: a message notice is type 5. */
    public final List<Integer> vibrations = Collections.synchronizedList(new ArrayList<>());
    /** Each request payload the ring took, in order. */
    public final List<byte[]> requests = Collections.synchronizedList(new ArrayList<>());
    /** The firmware version it reports, and its battery level. */
    public static final String FIRMWARE = "1.0.7";
    public static final int BATTERY = 80;
    /** Health records it holds: {time, heart rate, body temperature ×10, steps}, a few a day over the last two days. */
    public final List<long[]> health = Collections.synchronizedList(new ArrayList<>());
    /** Last night's sleep, counted to today: each stage's start {time, mode (1 light, 2 deep, 3 awake, 5 REM)}, the last one its waking. */
    public final List<long[]> sleep = new ArrayList<>();
    /** The day whose sleep stages the app asked for last (its time bytes), answered once it acknowledges them. */
    private volatile byte[] sleepAsked;
    /** The last finished workout it keeps until the app has read it: {start, seconds, type, steps}. */
    private volatile long[] finished;
    /** The running workout's time run before its last resume, since when it runs, and the steps the wearer took beyond its cadence. */
    private long ranMillis;
    private long runningSince;
    private long walked;

    /** The wearer takes some steps during the workout (the ring counts 3 a second of running besides, 0.8 m each). */
    public void walk(int steps) {
        walked += steps;
    }

    /** The running workout so far: {seconds, steps}. */
    private long[] workoutNow() {
        long millis = ranMillis + (sportStatus == 1 ? System.currentTimeMillis() - runningSince : 0);
        return new long[]{millis / 1000, millis / 1000 * 3 + walked};
    }
    /** The workout running: {status, type}, its start time. */
    private volatile int sportStatus;
    private int sportType;
    private byte[] sportStart = new byte[6];

    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private final BleFrameEncoder encoder = new BleFrameEncoder();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private int sn;

    /** The workout's status on the ring: 0 none, 1 running, 2 paused. */
    public int sportStatus() {
        return sportStatus;
    }

    private StandInRing() {
        encoder.setMtu(247);
        toggles.put(4, 1);
        warnings.put(1, new int[]{1, 150, 1, 40});
        warnings.put(2, new int[]{0, 0, 1, 90});
        warnings.put(3, new int[]{1, 380, 0, 0});
        long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int d = 1; d >= 0; d--) {
            for (int h = 0; h < 3; h++) {
                health.add(new long[]{day - d * 86_400_000L + (2 + 3 * h) * 3_600_000L, 62 + 4 * h + d, 365 + h, 800L * (h + 1)});
            }
        }
        // from 23:00 to 07:00: 60 min light, 120 deep, 120 light, 60 REM, 120 light, then awake
        int[][] stages = {{-1, 1}, {0, 2}, {2, 1}, {4, 5}, {5, 1}, {7, 3}};
        for (int[] stage : stages) {
            sleep.add(new long[]{day + stage[0] * 3_600_000L, stage[1]});
        }
    }

    /**
     * Puts a ring in range: Bluetooth on, the ring known by its address and answering a GATT
     * connection. A link the app kept from an earlier ring (the SDK keeps it by address) is
     * answered by this one.
     */
    public static StandInRing putInRange() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(NAME);
        StandInRing ring = new StandInRing();
        current = ring;
        synchronized (LINKS) {
            for (BluetoothGatt kept : LINKS) {
                ring.attach(kept, false);
            }
        }
        shadowOf(device).setGattConnectionInterceptor(newGatt -> {
            synchronized (LINKS) {
                LINKS.add(newGatt);
            }
            current.attach(newGatt, true);
        });
        // it advertises its name, as StandInDevice does, so that the app's scan lists it
        org.robolectric.shadows.ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new android.bluetooth.le.ScanResult(device,
                android.bluetooth.le.ScanRecord.parseFromBytes(StandInDevice.advertisement(NAME)), -50, 0));
        return ring;
    }

    /** The ring answers a connection: its services, then, for a new one, the link comes up. */
    private void attach(BluetoothGatt newGatt, boolean isNew) {
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        BluetoothGattCallback callback = shadow.getGattCallback();
        if (callback instanceof Relay) {
            callback = ((Relay) callback).app;
        }
        gatt = newGatt;
        app = callback;
        BleUuidTable table = BleUuidTable.INSTANCE;
        BluetoothGattService service = newGatt.getService(table.getBaseUuid());
        if (isNew || service == null) {
            service = new BluetoothGattService(table.getBaseUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(table.getWriteCharacteristicUuid(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            for (UUID uuid : Arrays.asList(table.getNotifyCharacteristicUuid(), table.getIndicateCharacteristicUuid())) {
                BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
                c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
                service.addCharacteristic(c);
                shadow.allowCharacteristicNotification(c);
            }
            shadow.addDiscoverableService(service);
        }
        notify = service.getCharacteristic(table.getNotifyCharacteristicUuid());
        shadow.setGattCallback(new Relay(callback));
        if (isNew) {
            new Handler(Looper.getMainLooper()).post(newGatt::connect);
        }
    }

    /** Hands the app each GATT event, and takes what the app writes to the ring. */
    private final class Relay extends StandInDevice.Relay {
        Relay(BluetoothGattCallback app) {
            super(app);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(g, c, value, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = c.getValue() == null ? new byte[0] : c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            radio.execute(() -> take(frame));
        }
    }

    private void take(byte[] frame) {
        if (frame.length <= 6) {
            return;
        }
        BlePackage pkg = new BlePackage(0, 0, 0, 0, frame.length - 6);
        pkg.getSegments().add(Arrays.copyOfRange(frame, 6, frame.length));
        if (pkg.verify() != 0 || pkg.getPayload() == null) {
            return;
        }
        byte[] p = pkg.getPayload();
        requests.add(p);
        byte[] reply = answer(p);
        if (reply != null) {
            send(reply);
        }
        for (byte[] unasked : sendsAfter(p)) {
            send(unasked);
        }
    }

    /** Ring time bytes (year - 2000, month, day, hour, minute, second), as the SDK's AizoComUtil reads them. */
    private static byte[] timeBytes(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new byte[]{(byte) (c.get(java.util.Calendar.YEAR) - 2000), (byte) (c.get(java.util.Calendar.MONTH) + 1),
                (byte) c.get(java.util.Calendar.DAY_OF_MONTH), (byte) c.get(java.util.Calendar.HOUR_OF_DAY),
                (byte) c.get(java.util.Calendar.MINUTE), (byte) c.get(java.util.Calendar.SECOND)};
    }

    private static long timeOf(byte[] p, int from) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(p[from] + 2000, p[from + 1] - 1, p[from + 2], p[from + 3], p[from + 4], p[from + 5]);
        return c.getTimeInMillis();
    }

    private static void write(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (value >> (8 * i)));
        }
    }

    /** The frames the ring sends on its own after a request: its reports, records and their ends. */
    private List<byte[]> sendsAfter(byte[] p) {
        int cmd = ((p[0] & 0xFF) << 8) | (p.length > 1 ? p[1] & 0xFF : 0);
        List<byte[]> frames = new ArrayList<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long[] record = finished;
        switch (cmd) {
            case 0x3901: // battery: charging, level
                frames.add(new byte[]{0x79, 0x01, 0, (byte) BATTERY});
                break;
            case 0x3838: // about the ring; 3: its hardware and firmware (15 feature bytes, then ';'-separated texts)
                if (p.length > 2 && p[2] == 3) {
                    out.write(0x78);
                    out.write(0x78);
                    out.write(3);
                    out.write(new byte[15], 0, 15);
                    byte[] text = ("global;ring;0x0;" + FIRMWARE + ";1.0;" + NAME).getBytes(StandardCharsets.UTF_8);
                    out.write(text, 0, text.length);
                    frames.add(out.toByteArray());
                }
                break;
            case 0x9631: // the workout kept: start, type, duration, calories ×10, steps, distance ÷10, average heart rate
                if (record != null) {
                    long seconds = Math.max(1, record[1]);
                    long steps = record[3];
                    out.write(0x96);
                    out.write(0x41);
                    out.write(timeBytes(record[0]), 0, 6);
                    out.write((int) record[2]);
                    out.write(0);
                    write(out, seconds, 2);
                    write(out, steps * 4 / 10, 2);
                    write(out, steps, 4);
                    write(out, steps * 8 / 100, 2);
                    write(out, 0, 2);
                    out.write(96);
                    out.write(0);
                    write(out, 0, 2);
                    frames.add(out.toByteArray());
                }
                break;
            case 0x9632: // its minute-by-minute details: seconds, calories ×10, steps, distance ÷10, heart rate, pace
                if (record != null) {
                    long seconds = Math.max(1, record[1]);
                    out.write(0x96);
                    out.write(0x42);
                    out.write(timeBytes(record[0]), 0, 6);
                    out.write((int) record[2]);
                    out.write(new byte[9], 0, 9);
                    for (long t = Math.min(60, seconds); ; t = Math.min(t + 60, seconds)) {
                        writeDetail(out, t, record[3] * t / seconds);
                        if (t >= seconds) break;
                    }
                    frames.add(out.toByteArray());
                }
                break;
            case 0x9633: // details taken: the record ends
                if (record != null) {
                    out.write(0x96);
                    out.write(0x43);
                    out.write(timeBytes(record[0]), 0, 6);
                    frames.add(out.toByteArray());
                }
                break;
            case 0x9615: // the app has the record: the ring deletes it
                if (record != null && p.length >= 8 && timeOf(p, 2) / 1000 == record[0] / 1000) {
                    finished = null;
                }
                break;
            case 0xCC61: { // health records of a day, 16 bytes each, then the day's end
                long day = timeOf(p, 2);
                out.write(0xCC);
                out.write(0x62);
                synchronized (health) {
                    for (long[] r : health) {
                        if (r[0] >= day && r[0] < day + 86_400_000L) {
                            writeHealthRecord(out, r);
                        }
                    }
                }
                if (out.size() > 2) {
                    frames.add(out.toByteArray());
                }
                frames.add(new byte[]{(byte) 0xCC, 0x63, p[2], p[3], p[4], p[5], p[6], p[7]});
                break;
            }
            case 0x3151: { // a measurement started: its reading (type 1 heart rate, 2 blood oxygen, 6 temperature)
                int type = p.length > 3 && p[3] == 1 ? p[2] : 0;
                byte[] reading = type == 1 ? new byte[]{0x71, 0x71} : type == 2 ? new byte[]{0x72, 0x72} : type == 6 ? new byte[]{0x71, 0x75} : null;
                if (reading != null) {
                    out.write(reading, 0, 2);
                    out.write(timeBytes(System.currentTimeMillis()), 0, 6);
                    if (type == 6) {
                        write(out, 365, 2);
                        write(out, 250, 2);
                    } else {
                        out.write(type == 1 ? 72 : 98);
                    }
                    frames.add(out.toByteArray());
                }
                break;
            }
            case 0xCC81: // sleep totals of a day (the night before it), then the totals end
                if (sleepDay(p)) {
                    frames.add(sleepTotals());
                }
                frames.add(new byte[]{(byte) 0xCC, (byte) 0x84, p[2], p[3], p[4], p[5], p[6], p[7]});
                break;
            case 0xCC71: // sleep stages of a day: the night's stage points, the end once acknowledged; with none, the end
                if (sleepDay(p)) {
                    sleepAsked = Arrays.copyOfRange(p, 2, 8);
                    frames.add(sleepStages());
                } else {
                    frames.add(new byte[]{(byte) 0xCC, 0x74, p[2], p[3], p[4], p[5], p[6], p[7]});
                }
                break;
            case 0xCC73: { // the stages taken: they end
                byte[] asked = sleepAsked;
                sleepAsked = null;
                if (asked != null) {
                    out.write(0xCC);
                    out.write(0x74);
                    out.write(asked, 0, 6);
                    frames.add(out.toByteArray());
                }
                break;
            }
            default:
                break;
        }
        return frames;
    }

    /** Whether a sleep request (CC 81 / CC 71 with a time) asks for the day the night is counted to. */
    private boolean sleepDay(byte[] p) {
        if (p.length < 8 || sleep.isEmpty()) {
            return false;
        }
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return java.time.Instant.ofEpochMilli(timeOf(p, 2)).atZone(zone).toLocalDate()
                .equals(java.time.Instant.ofEpochMilli(sleep.get(sleep.size() - 1)[0]).atZone(zone).toLocalDate());
    }

    /** The night's totals (CC 82): a night, its minutes asleep, deep, light, awake times, awake, REM, its start and end,
     * then its naps (none); the SDK reads the naps only. */
    private byte[] sleepTotals() {
        long[] minutes = new long[6];
        for (int i = 0; i + 1 < sleep.size(); i++) {
            minutes[(int) sleep.get(i)[1]] += (sleep.get(i + 1)[0] - sleep.get(i)[0]) / 60_000;
        }
        long start = sleep.get(0)[0];
        long end = sleep.get(sleep.size() - 1)[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xCC);
        out.write(0x82);
        out.write(1);
        write(out, (end - start) / 60_000, 2);
        write(out, minutes[2], 2);
        write(out, minutes[1], 2);
        out.write(0);
        write(out, minutes[3], 2);
        write(out, minutes[5], 2);
        out.write(timeBytes(start), 0, 6);
        out.write(timeBytes(end), 0, 6);
        out.write(0);
        return out.toByteArray();
    }

    /** The night's stage points (CC 72): the night's start packed as a health record's time, then 8 bytes a point: its date
     * (a skipped bit, 6 bits year - 2000, 4 month, 5 day, 16 unused), its minute of that day (16 bits), 11 unused bits, a flag
     * bit and the mode (4 bits). */
    private byte[] sleepStages() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xCC);
        out.write(0x72);
        write(out, packedTime(sleep.get(0)[0]), 4);
        for (long[] point : sleep) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(point[0]);
            long date = ((long) (c.get(java.util.Calendar.YEAR) - 2000) << 9) | ((long) (c.get(java.util.Calendar.MONTH) + 1) << 5)
                    | c.get(java.util.Calendar.DAY_OF_MONTH);
            write(out, date << 16, 4);
            write(out, ((long) (c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE)) << 16) | point[1], 4);
        }
        return out.toByteArray();
    }

    /** One workout detail: seconds, calories ×10, steps, distance ÷10 (0.8 m a step), heart rate, pace (s/km). */
    private static void writeDetail(ByteArrayOutputStream out, long seconds, long steps) {
        write(out, seconds, 2);
        write(out, steps * 4 / 10, 2);
        write(out, steps, 4);
        write(out, steps * 8 / 100, 2);
        write(out, 0, 2);
        out.write(96);
        out.write(0);
        write(out, steps == 0 ? 0 : seconds * 1250 / steps, 2);
    }

    /** One health record: packed time (6 bits year - 2000, 4 month, 5 day, 5 hour, 6 minute, 6 second), heart rate,
     * blood pressure (none), stress (none), then 64 bits holding steps (bits 23-40) and body temperature ×10 (bits 52-62). */
    private static void writeHealthRecord(ByteArrayOutputStream out, long[] r) {
        write(out, packedTime(r[0]), 4);
        out.write((int) r[1]);
        out.write(0);
        out.write(0);
        out.write(0);
        long bits = (r[3] << (64 - 41)) | (r[2] << (64 - 63));
        write(out, bits, 8);
    }

    /** A time packed in 32 bits: 6 bits year - 2000, 4 month, 5 day, 5 hour, 6 minute, 6 second. */
    private static long packedTime(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        return ((long) (c.get(java.util.Calendar.YEAR) - 2000) << 26) | ((long) (c.get(java.util.Calendar.MONTH) + 1) << 22)
                | ((long) c.get(java.util.Calendar.DAY_OF_MONTH) << 17) | ((long) c.get(java.util.Calendar.HOUR_OF_DAY) << 12)
                | ((long) c.get(java.util.Calendar.MINUTE) << 6) | c.get(java.util.Calendar.SECOND);
    }

    /** The ring's answer to one request, or null. */
    private byte[] answer(byte[] p) {
        int cmd = ((p[0] & 0xFF) << 8) | (p.length > 1 ? p[1] & 0xFF : 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (cmd) {
            case 0x7070: // bind: company id and time; the ring accepts a well-formed request
                boolean ok = p.length == 10;
                out.write(0x70);
                out.write(0x70);
                out.write(ok ? 1 : 0);
                byte[] id = (MAC + ";0;0").getBytes(StandardCharsets.UTF_8);
                out.write(id, 0, id.length);
                return out.toByteArray();
            case 0x1612: { // vibration toggles of a type (0: all)
                int type = p[2];
                List<int[]> list = new ArrayList<>();
                synchronized (toggles) {
                    toggles.forEach((t, s) -> {
                        if (type == 0 || t == type) list.add(new int[]{t, s});
                    });
                }
                out.write(0x16);
                out.write(0x22);
                out.write(list.size());
                for (int[] item : list) {
                    out.write(item[0]);
                    out.write(item[1]);
                }
                return out.toByteArray();
            }
            case 0x1610: // vibrate once: type (a phone notification's is 5)
                vibrations.add((int) p[2]);
                return new byte[]{0x16, 0x20, 1};
            case 0x1611: // set vibration toggles: count, then type/status pairs
                for (int i = 0; i < (p[2] & 0xFF) && 4 + 2 * i < p.length; i++) {
                    toggles.put((int) p[3 + 2 * i], (int) p[4 + 2 * i]);
                }
                return new byte[]{0x16, 0x21, 1};
            case 0x1614: { // health warnings of a type (0: all)
                int type = p[2];
                List<Integer> types = new ArrayList<>();
                synchronized (warnings) {
                    for (Integer t : warnings.keySet()) {
                        if (type == 0 || t == type) types.add(t);
                    }
                }
                out.write(0x16);
                out.write(0x24);
                out.write(types.size());
                for (int t : types) {
                    int[] w = warnings.get(t);
                    out.write(t);
                    out.write(w[0]);
                    out.write(w[1] >> 8);
                    out.write(w[1]);
                    out.write(w[2]);
                    out.write(w[3] >> 8);
                    out.write(w[3]);
                    out.write(0xFF);
                }
                return out.toByteArray();
            }
            case 0x1613: // set a health warning: type, high toggle and value, low toggle and value
                if (p.length < 9) {
                    return new byte[]{0x16, 0x23, 0};
                }
                warnings.put((int) p[2], new int[]{p[3], p[3] == 1 ? ((p[4] & 0xFF) << 8) | (p[5] & 0xFF) : 0,
                        p[6], p[6] == 1 ? ((p[7] & 0xFF) << 8) | (p[8] & 0xFF) : 0});
                return new byte[]{0x16, 0x23, 1};
            case 0x9610: // the workout running
                out.write(0x96);
                out.write(0x20);
                out.write(sportStatus);
                out.write(sportType);
                out.write(sportStart, 0, 6);
                return out.toByteArray();
            case 0x9611: // start, pause, resume, stop, abort: time, type
            case 0x9612:
            case 0x9613:
            case 0x9614:
            case 0x9615: {
                if (p.length < 9) {
                    return null;
                }
                byte[] time = Arrays.copyOfRange(p, 2, 8);
                boolean same = Arrays.equals(time, sportStart);
                boolean done;
                if (cmd == 0x9611) {
                    done = sportStatus == 0;
                    if (done) {
                        sportStatus = 1;
                        sportType = p[8];
                        sportStart = time;
                        ranMillis = 0;
                        walked = 0;
                        runningSince = System.currentTimeMillis();
                    }
                } else {
                    done = sportStatus != 0 && same;
                    if (done) {
                        long[] now = workoutNow();
                        ranMillis = now[0] * 1000;
                        runningSince = System.currentTimeMillis();
                        sportStatus = cmd == 0x9612 ? 2 : cmd == 0x9613 ? 1 : 0;
                        if (cmd == 0x9614) {
                            finished = new long[]{timeOf(p, 2), now[0], p[8], now[1]};
                        }
                    }
                }
                out.write(0x96);
                out.write(0x20 + (cmd & 0x0F));
                out.write(time, 0, 6);
                out.write(done ? 1 : 0);
                return out.toByteArray();
            }
            case 0x9636: { // the running workout: status, then one 16-byte detail of it so far
                if (p.length < 9 || sportStatus == 0) {
                    return null;
                }
                long[] now = workoutNow();
                out.write(0x96);
                out.write(0x46);
                out.write(p, 2, 6);
                out.write(p[8]);
                out.write(sportStatus);
                writeDetail(out, now[0], now[1]);
                return out.toByteArray();
            }
            case 0x1009: // restart, unbind or factory reset (the type): done (20 09)
                return new byte[]{0x20, 0x09, p.length > 2 ? p[2] : 0};
            case 0x3151: // start (1) or end (2) a measurement of a type: done for the types it measures
                return new byte[]{0x71, 0x51, p.length > 2 ? p[2] : 0, (byte) (p.length > 3 && (p[2] == 1 || p[2] == 2 || p[2] == 6) ? 1 : 0)};
            case 0x3434: { // set an alarm: time, record, operation (2 deletes)
                boolean stored = p.length >= 47;
                if (stored && p[46] == 2) {
                    alarms.remove((int) p[8]);
                } else if (stored) {
                    alarms.put((int) p[8], Arrays.copyOfRange(p, 8, 46));
                }
                out.write(0x74);
                out.write(0x74);
                out.write(p, 2, Math.min(6, p.length - 2));
                out.write(stored ? 1 : 0);
                return out.toByteArray();
            }
            case 0x3435: // the alarms
                out.write(0x34);
                out.write(0x36);
                out.write(p, 2, Math.min(6, p.length - 2));
                synchronized (alarms) {
                    for (byte[] record : alarms.values()) {
                        out.write(record, 0, record.length);
                    }
                }
                return out.toByteArray();
            default:
                return null;
        }
    }

    /** Sends a framed notification to the app. */
    private void send(byte[] payload) {
        byte[] frame = encoder.wrapPayload(payload, ++sn);
        if (frame == null || app == null) {
            return;
        }
        notify.setValue(frame);
        app.onCharacteristicChanged(gatt, notify, frame);
    }
}
