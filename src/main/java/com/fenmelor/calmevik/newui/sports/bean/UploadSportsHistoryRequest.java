/*
 * Decodes sports-session packets from a device byte stream into one upload record. The byte-array
 * constructor reads the summary packet by fixed offsets, and the save methods then append segment,
 * heart-rate, speed, step-frequency and GPS entries to lists that constructor creates. The start
 * time from the summary packet is parsed to epoch milliseconds and stored in sportNo. The
 * heart-rate, speed, step-frequency and GPS methods use sportNo as the base for their timestamps,
 * so an instance needs the byte-array constructor, or its fields set by hand, before any save
 * call. Those four detail packets carry a record count at byte 4 and fixed-size records from byte
 * 6, each opening with four time bytes. Speeds are kept as strings with the decimal point turned
 * into an underscore.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.calmevik.common.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UploadSportsHistoryRequest {

    /**
     * Holds the session start as epoch milliseconds, parsed in the JVM's default time zone; detail
     * and track times are resolved against this value.
     */
    private long sportNo;//运动纪录单号
    private int sportType;//运动类型
    private String startTime;//开始时间，格式：yyyy-MM-dd HH:mm:ss
    /**
     * Only the setter writes this; the byte-array constructor leaves it null.
     */
    private String stopTime;//结束时间
    private int distance;//总距离
    private long duration;//总时长
    private int calorie;//消耗卡路里
    private int totalStep;//总步数
    private String avgSpeed;//平均速度 保留2位小数
    private String fastSpeed;//最优速度(运动过程中最快的速度) 保留2位小数
    private String slowSpeed;//最慢速度 保留2位小数
    private int avgHeartRate;//平均心率
    private int maxHeartRate;//最大心率
    private int minHeatRate;//最小心率
    private int avgStepFrequency;//平均步频
    private int maxStepFrequency;//最大步频
    private int minStepFrequency;//最小步频
    private int vo2Max;//ml/kg/min
    private int recoveryDuration;//本次运动后建议休息时间
    private TrainingEffectBean trainingEffect;//训练效果
    private RunningFormBean runningForm;//跑姿数据
    private HeartRateZoneBean heartRateZone;//心率区间数据
    /**
     * The five detail lists are created empty by the byte-array constructor and grown by the save
     * methods; the no-argument constructor leaves them null.
     */
    private List<SegmentsBean> segments;//分段用时
    private List<HeartRateDetailsBean> heartRateDetails;//心率详情
    private List<SpeedDetailsBean> speedDetails;//速度详情
    private List<StepFrequencyDetailsBean> stepFrequencyDetails;//步频详情
    private List<GpsTracksBean> gpsTracks;//运动轨迹数据


    /**
     * Leaves every field at its default, so sportNo is 0 and the lists are null until set through
     * the setters.
     */
    public UploadSportsHistoryRequest() {
    }

    /**
     * Builds the summary from one packet by fixed byte offsets; single bytes are read unsigned
     * through FmUtils.toUnsignedInt, multi-byte fields through SportUtil.getDataRange and
     * hexStringToIntSafe. The highest offset read is 50, so the array needs at least 51 bytes.
     */
    public UploadSportsHistoryRequest(byte[] data) {

        // Bytes 4 to 9 give year (appended to a literal 20), month, day, hour, minute and second;
        // all but the year are padded to two digits, so a month byte of 3 becomes 03.
        String startTime = "20" + FmUtils.toUnsignedInt(data[4])
                + "-" + String.format("%02d", FmUtils.toUnsignedInt(data[5]))
                + "-" + String.format("%02d", FmUtils.toUnsignedInt(data[6]))
                + " " + String.format("%02d", FmUtils.toUnsignedInt(data[7]))
                + ":" + String.format("%02d", FmUtils.toUnsignedInt(data[8]))
                + ":" + String.format("%02d", FmUtils.toUnsignedInt(data[9]));
        // sportNo is derived from this same string, so it falls back to the current time if the
        // string fails to parse.
        setSportNo(formatTime(startTime));
        // Device codes 0, 1 and 2 map to types 2, 4 and 3; any other code maps to 1.
        int sportType = FmUtils.toUnsignedInt(data[10]);
        switch (sportType) {
            case 0:
                setSportType(2);
                break;
            case 1:
                setSportType(4);
                break;
            case 2:
                setSportType(3);
                break;
            default:
                setSportType(1);
                break;
        }
        setStartTime(startTime);

        setDistance(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 14, 16)));
        setDuration(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 11, 13)));
        setCalorie(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 21, 22)));

        // Speeds are raw values divided by 100 and turned into strings with an underscore for the
        // point: raw 1234 becomes 12.34 and then 12_34, while raw 1250 becomes 12_5. Fastest speed
        // sits ahead of average, at 23-24, with slowest at 25-26.
        setAvgSpeed(String.valueOf(((double) SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 27, 28))) / 100.0).replace(".", "_"));
        setFastSpeed(String.valueOf(((double) SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 23, 24))) / 100.0).replace(".", "_"));
        setSlowSpeed(String.valueOf(((double) SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 25, 26))) / 100.0).replace(".", "_"));

        // Heart rates sit in reverse byte order: minimum at 29, maximum at 30, average at 31.
        setAvgHeartRate(FmUtils.toUnsignedInt(data[31]));
        setMaxHeartRate(FmUtils.toUnsignedInt(data[30]));
        setMinHeatRate(FmUtils.toUnsignedInt(data[29]));
        // Average step frequency is at byte 32, while maximum and minimum sit at 49 and 50, past
        // the heart-rate-zone bytes.
        setAvgStepFrequency(FmUtils.toUnsignedInt(data[32]));
        setMaxStepFrequency(FmUtils.toUnsignedInt(data[49]));
        setMinStepFrequency(FmUtils.toUnsignedInt(data[50]));
        setTotalStep(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 18, 20)));
        setVo2Max(FmUtils.toUnsignedInt(data[17]));
        setRecoveryDuration(FmUtils.toUnsignedInt(data[41]));

        // Both training-effect bytes are whole numbers widened to double, so from this constructor
        // the effect values carry no fraction.
        setTrainingEffect(new TrainingEffectBean(FmUtils.toUnsignedInt(data[33]), FmUtils.toUnsignedInt(data[34])));
        // Ground contact time and air time are two-byte ranges, 35-36 and 37-38; vertical
        // amplitude is the single byte 39.
        setRunningForm(new RunningFormBean(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 35, 36)), SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 37, 38)), FmUtils.toUnsignedInt(data[39])));
        // Zone bytes 42 to 46 fill warmup, fat burning, aerobic, anaerobic and limit in that
        // order.
        setHeartRateZone(new HeartRateZoneBean(FmUtils.toUnsignedInt(data[42]), FmUtils.toUnsignedInt(data[43]), FmUtils.toUnsignedInt(data[44]), FmUtils.toUnsignedInt(data[45]), FmUtils.toUnsignedInt(data[46])));
        // Empty mutable lists are needed here because each save method appends through the getters
        // without a null check.
        setSegments(new ArrayList<>());
        setHeartRateDetails(new ArrayList<>());
        setSpeedDetails(new ArrayList<>());
        setStepFrequencyDetails(new ArrayList<>());
        setGpsTracks(new ArrayList<>());
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the default time zone to epoch milliseconds; a
     * ParseException or a null Date yields the current time instead, so callers always get a
     * number back.
     */
    private long formatTime(String str) {
        Date date;
        try {
            // A formatter is created per call, so no SimpleDateFormat instance is shared between
            // calls.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = sdf.parse(str);
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
        return date != null ? date.getTime() : System.currentTimeMillis();
    }

    /**
     * Formats epoch milliseconds with the same pattern and default zone as the parser above, so
     * GPS track times read in the same form as startTime.
     */
    private String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Appends one segment per packet; byte 2 acts as a length, and packets where it is under 8 are
     * logged and dropped. Segment numbers come from the list size, so they run 1, 2, 3 in call
     * order, and calling twice with the same packet adds a second entry.
     */
    public void saveSportSegmentsData(byte[] value) {
        if (value[2] < 8) {
            LogUtil.d("数据长度不够");
            return;
        }
        // Speed uses bytes 7-8 with the same divide-by-100 and underscore rule as the summary;
        // bytes 9 and 10 give the segment's average heart rate and step frequency.
        getSegments().add(new SegmentsBean(getSegments().size() + 1,
                String.valueOf(((double) SportUtil.hexStringToIntSafe(SportUtil.getDataRange(value, 7, 8))) / 100.0).replace(".", "_"),
                FmUtils.toUnsignedInt(value[9]), FmUtils.toUnsignedInt(value[10])));
    }

    /**
     * Reads byte 4 unsigned as the number of records, then 5-byte records from offset 6: four time
     * bytes followed by one heart-rate byte.
     */
    public void saveHeartRateDetails(byte[] value) {
        byte packetIndex = value[4];
        int index = packetIndex & 0xff;
        // Example: record 0 covers bytes 6 to 10 with its rate at 10, and record 1 covers 11 to
        // 15. With a count of 3 and an 18-byte array, record 2 would end at 20, so the loop stops
        // after two records.
        for (int i = 0; i < index; i++) {

            int startIndex = 6 + i * 5;
            int endIndex = startIndex + 4;
            // A short packet ends the loop instead of throwing, and records already added are
            // kept.
            if (endIndex >= value.length) {
                LogUtil.d("数据长度不够，startIndex=" + startIndex + ", data.length=" + value.length);
                break;
            }
            // The time string is elapsed time since the start, built by getDataTime from the
            // record's first four bytes.
            getHeartRateDetails().add(new HeartRateDetailsBean(value[endIndex] & 0xff, getDataTime(startIndex, value)));
        }
    }

    /**
     * Uses the same count and offset scheme as the heart-rate packet, but records are 6 bytes:
     * four time bytes, then a two-byte speed.
     */
    public void saveSpeedDetails(byte[] value) {
        byte packetIndex = value[4];
        int index = packetIndex & 0xff;
        for (int i = 0; i < index; i++) {

            // Record 1, for example, spans bytes 12 to 17, with its speed in 16 and 17.
            int startIndex = 6 + i * 6;
            int endIndex = startIndex + 5;
            if (endIndex >= value.length) {
                LogUtil.d("数据长度不够，startIndex=" + startIndex + ", data.length=" + value.length);
                break;
            }

            // Same scaling as the summary speeds: raw 850 gives 8.5 and the string 8_5.
            String speed = String.valueOf(((double) SportUtil.hexStringToIntSafe(SportUtil.getDataRange(value, startIndex + 4, endIndex))) / 100.0).replace(".", "_");
            getSpeedDetails().add(new SpeedDetailsBean(speed, getDataTime(startIndex, value)));
        }
    }

    /**
     * Mirrors saveHeartRateDetails: 5-byte records from offset 6, with the value in the last byte,
     * read unsigned so it ranges from 0 to 255.
     */
    public void saveStepFrequencyDetails(byte[] value) {
        byte packetIndex = value[4];
        int index = packetIndex & 0xff;
        for (int i = 0; i < index; i++) {
            int startIndex = 6 + i * 5;
            int endIndex = startIndex + 4;
            if (endIndex >= value.length) {
                LogUtil.d("数据长度不够，startIndex=" + startIndex + ", data.length=" + value.length);
                break;
            }
            getStepFrequencyDetails().add(new StepFrequencyDetailsBean(value[endIndex] & 0xff, getDataTime(startIndex, value)));
        }
    }

    /**
     * Reads byte 4 as the record count, then 14-byte GPS records from offset 6; unlike the other
     * detail lists, each point gets an absolute date-time string, not an elapsed time.
     */
    public void saveGpsTracks(byte[] value) {
        byte packetIndex = value[4];
        int index = packetIndex & 0xff;
        for (int i = 0; i < index; i++) {
            int startIndex = 6 + i * 14;
            int endIndex = startIndex + 13;

            if (endIndex >= value.length) {
                LogUtil.d("数据长度不够，startIndex=" + startIndex + ", data.length=" + value.length);
                break;
            }

            // 4 time bytes, then sign flag + 4-byte value for longitude and latitude
            int day = (value[startIndex] & 0xff);
            int hour = (value[startIndex + 1] & 0xff);
            int minute = (value[startIndex + 2] & 0xff);
            int second = (value[startIndex + 3] & 0xff);
            int longitudeType = (value[startIndex + 4] & 0xff);
            // The four magnitude bytes hold millionths of a degree: raw 12345678 becomes
            // 12.345678.
            double longitude = (double) SportUtil.hexStringToIntSafe(SportUtil.getDataRange(value, startIndex + 5, startIndex + 8)) / 1000000;
            // Only a flag of exactly 1 makes the coordinate negative; any other flag value keeps
            // it positive.
            if (longitudeType == 1) {
                longitude = -longitude;
            }
            // Latitude repeats the layout five bytes later: flag at +9 and magnitude at +10 to
            // +13.
            int latitudeType = (value[startIndex + 9] & 0xff);
            double latitude = (double) SportUtil.hexStringToIntSafe(SportUtil.getDataRange(value, startIndex + 10, endIndex)) / 1000000;
            if (latitudeType == 1) {
                latitude = -latitude;
            }
            LogUtil.d("saveGpsTracks test: longitude:" + longitude + " latitude:" + latitude);
            // The point's time is resolved against sportNo by SportUtil.getSportTimeMillis and
            // then formatted as yyyy-MM-dd HH:mm:ss.
            getGpsTracks().add(new GpsTracksBean(longitude, latitude,
                    formatTime(SportUtil.getSportTimeMillis(sportNo, day, hour, minute, second))));
        }
    }

    /**
     * Turns a record's day, hour, minute and second bytes into the time elapsed since sportNo,
     * formatted HH:mm:ss. Hours do not wrap at 24, so 90000 elapsed seconds shows as 25:00:00.
     */
    private String getDataTime(int startIndex, byte[] value) {
        int day = (value[startIndex] & 0xff);
        int hour = (value[startIndex + 1] & 0xff);
        int minute = (value[startIndex + 2] & 0xff);
        int second = (value[startIndex + 3] & 0xff);
        long dataTimeNo = SportUtil.getSportTimeMillis(sportNo, day, hour, minute, second);

        // Example: a difference of 3,725,000 ms gives 3725 s, which formats as 01:02:05; integer
        // division drops any leftover milliseconds.
        long dataTime = (dataTimeNo - getSportNo()) / 1000;
        String dataHour = String.format("%02d", dataTime / 3600);
        String dataMinute = String.format("%02d", dataTime % 3600 / 60);
        String dataSecond = String.format("%02d", dataTime % 60);

        return dataHour + ":" + dataMinute + ":" + dataSecond;
    }

    public long getSportNo() {
        return sportNo;
    }

    public void setSportNo(long sportNo) {
        this.sportNo = sportNo;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getFastSpeed() {
        return fastSpeed;
    }

    public void setFastSpeed(String fastSpeed) {
        this.fastSpeed = fastSpeed;
    }

    public String getSlowSpeed() {
        return slowSpeed;
    }

    public void setSlowSpeed(String slowSpeed) {
        this.slowSpeed = slowSpeed;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeatRate() {
        return minHeatRate;
    }

    public void setMinHeatRate(int minHeatRate) {
        this.minHeatRate = minHeatRate;
    }

    public int getAvgStepFrequency() {
        return avgStepFrequency;
    }

    public void setAvgStepFrequency(int avgStepFrequency) {
        this.avgStepFrequency = avgStepFrequency;
    }

    public int getMaxStepFrequency() {
        return maxStepFrequency;
    }

    public void setMaxStepFrequency(int maxStepFrequency) {
        this.maxStepFrequency = maxStepFrequency;
    }

    public int getMinStepFrequency() {
        return minStepFrequency;
    }

    public void setMinStepFrequency(int minStepFrequency) {
        this.minStepFrequency = minStepFrequency;
    }

    public int getVo2Max() {
        return vo2Max;
    }

    public void setVo2Max(int vo2Max) {
        this.vo2Max = vo2Max;
    }

    public int getRecoveryDuration() {
        return recoveryDuration;
    }

    public void setRecoveryDuration(int recoveryDuration) {
        this.recoveryDuration = recoveryDuration;
    }

    public TrainingEffectBean getTrainingEffect() {
        return trainingEffect;
    }

    public void setTrainingEffect(TrainingEffectBean trainingEffect) {
        this.trainingEffect = trainingEffect;
    }

    public RunningFormBean getRunningForm() {
        return runningForm;
    }

    public void setRunningForm(RunningFormBean runningForm) {
        this.runningForm = runningForm;
    }

    public HeartRateZoneBean getHeartRateZone() {
        return heartRateZone;
    }

    public void setHeartRateZone(HeartRateZoneBean heartRateZone) {
        this.heartRateZone = heartRateZone;
    }

    public List<SegmentsBean> getSegments() {
        return segments;
    }

    public void setSegments(List<SegmentsBean> segments) {
        this.segments = segments;
    }

    public List<HeartRateDetailsBean> getHeartRateDetails() {
        return heartRateDetails;
    }

    public void setHeartRateDetails(List<HeartRateDetailsBean> heartRateDetails) {
        this.heartRateDetails = heartRateDetails;
    }

    public List<SpeedDetailsBean> getSpeedDetails() {
        return speedDetails;
    }

    public void setSpeedDetails(List<SpeedDetailsBean> speedDetails) {
        this.speedDetails = speedDetails;
    }

    public List<StepFrequencyDetailsBean> getStepFrequencyDetails() {
        return stepFrequencyDetails;
    }

    public void setStepFrequencyDetails(List<StepFrequencyDetailsBean> stepFrequencyDetails) {
        this.stepFrequencyDetails = stepFrequencyDetails;
    }

    public List<GpsTracksBean> getGpsTracks() {
        return gpsTracks;
    }

    public void setGpsTracks(List<GpsTracksBean> gpsTracks) {
        this.gpsTracks = gpsTracks;
    }

    /**
     * Holds the aerobic and anaerobic training-effect values, which the summary constructor fills
     * from bytes 33 and 34.
     */
    public static class TrainingEffectBean {
        private double aerobicEffect;
        private double anaerobicEffect;

        public TrainingEffectBean() {
        }

        public TrainingEffectBean(double aerobicEffect, double anaerobicEffect) {
            this.aerobicEffect = aerobicEffect;
            this.anaerobicEffect = anaerobicEffect;
        }

        public double getAerobicEffect() {
            return aerobicEffect;
        }

        public void setAerobicEffect(double aerobicEffect) {
            this.aerobicEffect = aerobicEffect;
        }

        public double getAnaerobicEffect() {
            return anaerobicEffect;
        }

        public void setAnaerobicEffect(double anaerobicEffect) {
            this.anaerobicEffect = anaerobicEffect;
        }
    }

    /**
     * Groups the running-form averages read from bytes 35 to 39 of the summary packet.
     */
    public static class RunningFormBean {
        private int avgGroundContactTime;
        private int avgAirTime;
        private int avgVerticalAmplitude;

        public RunningFormBean() {
        }

        public RunningFormBean(int avgGroundContactTime, int avgAirTime, int avgVerticalAmplitude) {
            this.avgGroundContactTime = avgGroundContactTime;
            this.avgAirTime = avgAirTime;
            this.avgVerticalAmplitude = avgVerticalAmplitude;
        }

        public int getAvgGroundContactTime() {
            return avgGroundContactTime;
        }

        public void setAvgGroundContactTime(int avgGroundContactTime) {
            this.avgGroundContactTime = avgGroundContactTime;
        }

        public int getAvgAirTime() {
            return avgAirTime;
        }

        public void setAvgAirTime(int avgAirTime) {
            this.avgAirTime = avgAirTime;
        }

        public int getAvgVerticalAmplitude() {
            return avgVerticalAmplitude;
        }

        public void setAvgVerticalAmplitude(int avgVerticalAmplitude) {
            this.avgVerticalAmplitude = avgVerticalAmplitude;
        }
    }

    /**
     * Holds the five heart-rate-zone values read from bytes 42 to 46, one field per zone in packet
     * order.
     */
    public static class HeartRateZoneBean {
        private int warmup;
        private int fatBurning;
        private int aerobicEndurance;
        private int anaerobicEndurance;
        private int limit;

        public HeartRateZoneBean() {
        }

        public HeartRateZoneBean(int warmup, int fatBurning, int aerobicEndurance, int anaerobicEndurance, int limit) {
            this.warmup = warmup;
            this.fatBurning = fatBurning;
            this.aerobicEndurance = aerobicEndurance;
            this.anaerobicEndurance = anaerobicEndurance;
            this.limit = limit;
        }

        public int getWarmup() {
            return warmup;
        }

        public void setWarmup(int warmup) {
            this.warmup = warmup;
        }

        public int getFatBurning() {
            return fatBurning;
        }

        public void setFatBurning(int fatBurning) {
            this.fatBurning = fatBurning;
        }

        public int getAerobicEndurance() {
            return aerobicEndurance;
        }

        public void setAerobicEndurance(int aerobicEndurance) {
            this.aerobicEndurance = aerobicEndurance;
        }

        public int getAnaerobicEndurance() {
            return anaerobicEndurance;
        }

        public void setAnaerobicEndurance(int anaerobicEndurance) {
            this.anaerobicEndurance = anaerobicEndurance;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }

    /**
     * One entry per segment packet; segment is 1-based and assigned from the list size when the
     * entry is appended.
     */
    public static class SegmentsBean {
        private int segment;//1、2、3…
        private String speed;//分段速度
        private int avgHeartRate;//分段平均心率
        private int avgStepFrequency;//分段平均步频

        public SegmentsBean() {
        }

        public SegmentsBean(int segment, String speed, int avgHeartRate, int avgStepFrequency) {
            this.segment = segment;
            this.speed = speed;
            this.avgHeartRate = avgHeartRate;
            this.avgStepFrequency = avgStepFrequency;
        }

        public int getSegment() {
            return segment;
        }

        public void setSegment(int segment) {
            this.segment = segment;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public int getAvgHeartRate() {
            return avgHeartRate;
        }

        public void setAvgHeartRate(int avgHeartRate) {
            this.avgHeartRate = avgHeartRate;
        }

        public int getAvgStepFrequency() {
            return avgStepFrequency;
        }

        public void setAvgStepFrequency(int avgStepFrequency) {
            this.avgStepFrequency = avgStepFrequency;
        }

        /**
         * Lists all four fields for logging, with speed shown in single quotes since it is the
         * underscore-form string.
         */
        @Override
        public String toString() {
            return "SegmentsBean{" +
                    "segment=" + segment +
                    ", speed='" + speed + '\'' +
                    ", avgHeartRate=" + avgHeartRate +
                    ", avgStepFrequency=" + avgStepFrequency +
                    '}';
        }
    }

    /**
     * One heart-rate sample; sportTime is elapsed time since the session start, not a clock time.
     */
    public static class HeartRateDetailsBean {
        private int heartRate;// 心率
        private String sportTime;// 10:15:05

        public HeartRateDetailsBean() {
        }

        public HeartRateDetailsBean(int heartRate, String sportTime) {
            this.heartRate = heartRate;
            this.sportTime = sportTime;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public String getSportTime() {
            return sportTime;
        }

        public void setSportTime(String sportTime) {
            this.sportTime = sportTime;
        }
    }

    /**
     * One speed sample; speed is in the underscore form, and sportTime is the elapsed time from
     * getDataTime.
     */
    public static class SpeedDetailsBean {
        private String speed;//速度
        private String sportTime;// 10:15:05

        public SpeedDetailsBean() {
        }

        public SpeedDetailsBean(String speed, String sportTime) {
            this.speed = speed;
            this.sportTime = sportTime;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getSportTime() {
            return sportTime;
        }

        public void setSportTime(String sportTime) {
            this.sportTime = sportTime;
        }
    }

    /**
     * One step-frequency sample, laid out like the heart-rate bean, with an elapsed sportTime.
     */
    public static class StepFrequencyDetailsBean {
        private int stepFrequency;//步频
        private String sportTime;// 10:15:05

        public StepFrequencyDetailsBean() {
        }

        public StepFrequencyDetailsBean(int stepFrequency, String sportTime) {
            this.stepFrequency = stepFrequency;
            this.sportTime = sportTime;
        }

        public int getStepFrequency() {
            return stepFrequency;
        }

        public void setStepFrequency(int stepFrequency) {
            this.stepFrequency = stepFrequency;
        }

        public String getSportTime() {
            return sportTime;
        }

        public void setSportTime(String sportTime) {
            this.sportTime = sportTime;
        }
    }

    /**
     * One GPS point in signed degrees; trackTime is an absolute date-time, unlike the elapsed
     * times in the other detail beans.
     */
    public static class GpsTracksBean {
        private double longitude;
        private double latitude;
        private String trackTime;// yyyy-MM-dd HH:mm:ss

        public GpsTracksBean() {
        }

        public GpsTracksBean(double longitude, double latitude, String trackTime) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.trackTime = trackTime;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getTrackTime() {
            return trackTime;
        }

        public void setTrackTime(String trackTime) {
            this.trackTime = trackTime;
        }
    }
}
