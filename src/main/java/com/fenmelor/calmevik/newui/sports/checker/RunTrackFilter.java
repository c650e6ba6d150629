/*
 * Decides, fix by fix, whether a location from the Baidu SDK should extend a running or walking
 * track, be held without drawing, or be dropped. onLocation turns the fix into a TrackPoint and
 * runs fixed-order checks: validity, accuracy, pause, first point, interval, static drift, low
 * speed, long break, high speed, sharp turn and spike. The first check that fires decides the
 * Result. Only accepted points move the two-point history, so each fix is measured against the
 * last accepted point, not the last received one. Rejections that suggest a gap set
 * pendingSegmentType to DASHED, and the next accepted segment uses the flag and clears it.
 */
package com.fenmelor.calmevik.newui.sports.checker;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 轨迹点过滤器
 * 作用：在采样、绘制轨迹、距离计算链路之前，先判断当前点能不能接收；
 * 能接收就追加点，不能接收就只缓存或忽略，不追加。
 */
public class RunTrackFilter {

    /**
     * 当前阶段（采样、绘制轨迹、距离计算）此坐标的作用
     */
    public enum TrackRejectReason {

        /**
         * 无拒绝原因：正常追加、首点缓存或过滤器处于暂停状态
         */
        NONE,

        /**
         * 无效坐标（和允许的精度无关），比如空对象或经纬度都为0。过滤不追加，也不更新蓝点。
         */
        NULL_LOCATION,

        /**
         * 坐标有效，但坐标精度超过允许值，连续精度差计数累加
         */
        BAD_ACCURACY,

        /**
         * 与前一个点相差的时间小于设定值
         */
        TOO_SHORT_INTERVAL,

        /**
         * 与前一个点的位置差太小，疑似静止漂移
         */
        TOO_SMALL_DISTANCE,

        /**
         * 速度太低（当前点与前一个点算出的速度小于设定值）
         */
        SPEED_TOO_LOW,

        /**
         * 速度太高（当前点与前一个点算出的速度大于设定值）
         */
        SPEED_TOO_HIGH,

        /**
         * 折返漂移
         */
        SHARP_TURN_DRIFT,

        /**
         * 刺点
         */
        SPIKE_POINT,

        /**
         * 时间间隔过大
         */
        BREAK_RECOVERED
    }

    /**
     * 定义轨迹线段类型
     */
    public enum SegmentType {

        /**
         * 没有这一段线段（无效线段）
         */
        NONE,

        /**
         * 正常绘制的轨迹线段
         */
        SOLID,

        /**
         * 虚线绘制的轨迹线段
         */
        DASHED
    }

    /**
     * 处理动作，指示调用方下一步如何处理
     */
    public enum Action {

        /**
         * 忽略当前点（不缓存、不追加）
         */
        IGNORE,

        /**
         * 仅缓存当前点，不追加运动轨迹。
         */
        CACHE_ONLY,

        /**
         * 追加当前点（缓存+运动轨迹）
         */
        APPEND_POINT
    }

    /**
     * 过滤器需要的最小点对象
     */
    public static final class TrackPoint {

        // 当前消息（本地Location）转换为TrackPoint对象的经纬度
        public final double latitude;
        public final double longitude;

        // 当前消息（本地Location）转换为TrackPoint对象的坐标精度
        public final float accuracy;

        // 当前消息（本地Location）转换为TrackPoint对象的方向
        public final float direction;

        // 当前消息（本地Location）转换为TrackPoint对象的时间
        public final long timeMillis;

        public TrackPoint(double latitude, double longitude, float accuracy, float direction, long timeMillis) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.direction = direction;
            this.timeMillis = timeMillis;
        }

        // 将经纬度封装为LatLng对象
        public LatLng toLatLng() {
            return new LatLng(latitude, longitude);
        }
    }

    /**
     * 过滤器配置对象
     * <p>
     * 将过滤器的阈值集中管理
     */
    public static final class Config {

        // 最大精度限制（精度大于该参数坐标无效）
        public float maxAccuracyMeters = 20f;

        // 最小距离差值限制（两点距离小于该参数表示无效漂移）
        public float minDistanceMeters = 3f;

        // 精度距离缩放因子（越大过滤力度越强）
        public float accuracyDistanceFactor = 0.4f;

        // 最小时间间隔限制（两点时间差小于该参数则忽略当前点）
        public long minIntervalMillis = 1000L;

        // 断点时间阈值（两点时间差超过该参数时以虚线连接当前点）
        public long breakIntervalMillis = 10_000L;

        // 最小速度限制（速度小于该参数表示静止漂移）
        public float minSpeedMps = 0.5f;

        // 最大速度限制（速度大于该参数表示跳点漂移）
        public float maxSpeedMps = 8.0f;

        // 折返漂移（转角大于该参数且当前段距离很短表示折返漂移）
        /*
            说明：转角含义：
                0° 表示方向不变，相当于直接走
                180° 表示原地折返
         */
        public float maxTurnAngle = 120f;

        // 刺点漂移（三个点组成一个三角形，左右两边之和大于直线距离乘以该参数就可能是刺点）
        public float spikeRatio = 2.5f;

        // 精度差时标记断点的阈值：
        // 1.连续出现的次数阈值 badAccuracyConsecutiveToDash
        // 2.严重精度差阈值 severeBadAccuracyMeters（达到即标记断点，不管连续多少次）
        public float severeBadAccuracyMeters = 45f;
        /**
         * Values below 1 act as 1, because shouldMarkDashedByBadAccuracy wraps this in Math.max(1,
         * ...).
         */
        public int badAccuracyConsecutiveToDash = 2;

        /**
         * 生成跑步模式下的过滤器配置
         */
        public static Config createForRun() {
            // Same values as the field defaults except minSpeedMps, which drops from 0.5 to 0.2
            // m/s.
            Config config = new Config();
            config.maxAccuracyMeters = 20f;
            config.minDistanceMeters = 3f;
            config.accuracyDistanceFactor = 0.4f;
            config.minIntervalMillis = 1000L;
            config.breakIntervalMillis = 10_000L;
            config.minSpeedMps = 0.2f;
            config.maxSpeedMps = 8.0f;
            config.maxTurnAngle = 120f;
            config.spikeRatio = 2.5f;
            config.severeBadAccuracyMeters = 45f;
            config.badAccuracyConsecutiveToDash = 2;
            return config;
        }

        /**
         * 生成走路模式下的过滤器配置
         */
        public static Config createForWalk() {
            // Compared with run: looser accuracy (22 m), shorter minimum distance (2 m), longer
            // break gap (12 s), and more tolerant turn (135°) and spike (2.8) limits, so slower
            // and tighter movement is kept.
            Config config = new Config();
            config.maxAccuracyMeters = 22f;
            config.minDistanceMeters = 2f;
            config.accuracyDistanceFactor = 0.35f;
            config.minIntervalMillis = 1000L;
            config.breakIntervalMillis = 12_000L;
            config.minSpeedMps = 0.2f;
            config.maxSpeedMps = 8.0f;
            config.maxTurnAngle = 135f;
            config.spikeRatio = 2.8f;
            config.severeBadAccuracyMeters = 45f;
            config.badAccuracyConsecutiveToDash = 2;
            return config;
        }
    }

    /**
     * 过滤结果对象
     * <p>
     * 把“是否追加点”“是否更新蓝点”“大致原因是什么”等结果统一返回
     */
    public static final class Result {

        // 建议上层采取的动作
        public final Action action;

        // 是否建议更新蓝点，和action无严格关联关系
        public final boolean updateBlueDot;

        /**
         * 建议上层采取的动作为APPEND_POINT时使用
         * startPoint为线段起点（上一个有效点），pointToAppend为本次追加的点
         */
        public final TrackPoint startPoint;
        public final TrackPoint pointToAppend;

        // 建议上层采取的动作是APPEND_POINT时，是否建议使用虚线绘制线段
        public final SegmentType segmentType;

        // 当前阶段（采样、绘制轨迹、距离计算）此坐标的作用
        public final TrackRejectReason rejectReason;

        // 建议上层采取的动作的描述
        public final String debugMessage;

        private Result(
                Action action,
                boolean updateBlueDot,
                TrackPoint startPoint,
                TrackPoint pointToAppend,
                SegmentType segmentType,
                TrackRejectReason rejectReason,
                String debugMessage
        ) {
            this.action = action;
            this.updateBlueDot = updateBlueDot;
            this.startPoint = startPoint;
            this.pointToAppend = pointToAppend;
            this.segmentType = segmentType;
            this.rejectReason = rejectReason;
            this.debugMessage = debugMessage;
        }

        // 创建“忽略当前点”的结果，action→IGNORE
        public static Result ignore(TrackRejectReason reason, boolean updateBlueDot, String debugMessage) {
            // IGNORE and CACHE_ONLY results carry no points and SegmentType.NONE, so startPoint
            // and pointToAppend are only meaningful when action is APPEND_POINT.
            return new Result(Action.IGNORE, updateBlueDot, null, null, SegmentType.NONE, reason, debugMessage);
        }

        // 创建“只缓存不追加”的结果，action→CACHE_ONLY
        public static Result cacheOnly(TrackRejectReason reason, boolean updateBlueDot, String debugMessage) {
            return new Result(Action.CACHE_ONLY, updateBlueDot, null, null, SegmentType.NONE, reason, debugMessage);
        }

        // 创建“可追加点”的结果，即有startPoint、pointToAppend、线段虚实、rejectReason、debugMessage
        public static Result append(
                TrackPoint startPoint,
                TrackPoint pointToAppend,
                SegmentType segmentType,
                TrackRejectReason reason,
                String debugMessage
        ) {
            // Appended points always ask for a blue-dot update; startPoint is never null here
            // because onLocation only reaches acceptCurrent after lastAcceptedPoint has been set.
            return new Result(Action.APPEND_POINT, true, startPoint, pointToAppend, segmentType, reason, debugMessage);
        }
    }

    // 过滤器配置
    private final Config config;

    // 暂停中收到的点只缓存不追加，恢复后的下一个点会连一条虚线。
    private boolean paused;

    // 当前待应用的线段类型。
    private SegmentType pendingSegmentType = SegmentType.SOLID;

    // 倒数第二个有效点。过滤器判断尖峰、急转这种问题时，需要三个点：倒数第二个、上一个、当前。
    private TrackPoint secondLastAcceptedPoint;

    // 最近一次被过滤器接受的点。主要用来计算距离、速度和角度。调用 reset() 时，两个有效点都会清空。
    private TrackPoint lastAcceptedPoint;

    // 连续精度差的次数
    private int consecutiveBadAccuracyCount;

    /**
     * Uses the plain Config defaults, which match createForRun except for a 0.5 m/s minimum speed.
     */
    public RunTrackFilter() {
        this(new Config());
    }

    /**
     * The config is held by reference, so changing its fields later changes this filter's
     * thresholds.
     */
    public RunTrackFilter(Config config) {
        this.config = config;
    }

    // 处理一次定位回调，返回过滤结果
    public Result onLocation(BDLocation location) {
        // 转换为TrackPoint
        TrackPoint currentPoint = toTrackPoint(location);

        // 判断空值
        if (currentPoint == null) {
            // No filter state changes here, and updateBlueDot is false because there is no usable
            // position.
            return Result.ignore(TrackRejectReason.NULL_LOCATION, false, "location is null");
        }

        // 判断精度偏差
        if (!isBaseValid(currentPoint)) {
            // The count only grows while fixes keep failing the accuracy check and is cleared by
            // the next fix that passes. With the default threshold of 2, two bad fixes in a row
            // mark the next segment dashed; one fix at 45 m or worse does it at once.
            consecutiveBadAccuracyCount++;
            if (shouldMarkDashedByBadAccuracy(currentPoint.accuracy)) {
                markPendingDashedIfNeeded();
            }
            // updateBlueDot stays true, so the caller may still show the imprecise position even
            // though the track ignores it.
            return Result.ignore(TrackRejectReason.BAD_ACCURACY, true, "accuracy too large");
        }

        // 精度正常，连续精度差计数清零
        consecutiveBadAccuracyCount = 0;

        // 过滤器暂停时只缓存
        if (paused) {
            // Paused fixes are not stored, so lastAcceptedPoint keeps the pre-pause point and the
            // first fix after resume is measured against it.
            return Result.cacheOnly(TrackRejectReason.NONE, true, "filter paused");
        }

        // 没有上一个有效点时，当前点作为起点缓存
        if (lastAcceptedPoint == null) {
            // The first valid fix only seeds the history; the next accepted fix produces the first
            // segment, starting from this point.
            lastAcceptedPoint = currentPoint;
            return Result.cacheOnly(TrackRejectReason.NONE, true, "cache first point");
        }

        // 计算与上一个有效点之间的距离、时间差和速度
        Metrics metrics = buildMetrics(lastAcceptedPoint, currentPoint);

        // 判断时间间隔是否过短
        if (metrics.intervalMillis < config.minIntervalMillis) {
            // Dropped without caching; later fixes are still compared with the same last accepted
            // point, so the interval keeps growing until one passes.
            return Result.ignore(TrackRejectReason.TOO_SHORT_INTERVAL, true, "interval too short");
        }

        // 静止漂移过滤器
        if (isStaticDrift(metrics, currentPoint)) {
            // Example: accuracy 15 m with factor 0.4 gives a noise distance of max(3, 6) = 6 m, so
            // a 5 m move is cached, not appended. This runs before the break check, so even after
            // a long gap a fix that barely moved stays cached.
            return Result.cacheOnly(TrackRejectReason.TOO_SMALL_DISTANCE, true, "small drift");
        }

        // 低速过滤器
        if (metrics.intervalMillis <= config.breakIntervalMillis && isSpeedTooLow(metrics)) {
            // Skipped for gaps longer than breakIntervalMillis, so slow but real movement after a
            // long gap reaches the break case instead of being cached. Example with the run
            // config: 4 m over 5 s is 0.8 m/s and passes the 0.2 m/s limit.
            return Result.cacheOnly(TrackRejectReason.SPEED_TOO_LOW, true, "speed too low");
        }

        // 时间间隔过大，以虚线接上当前点
        if (metrics.intervalMillis > config.breakIntervalMillis) {
            // Clearing the pending type is needed because this segment is already dashed; a
            // leftover DASHED flag would otherwise also dash the next normal segment. This case
            // comes before the speed, turn and spike checks, so a long gap is accepted whatever
            // its speed or shape.
            pendingSegmentType = SegmentType.SOLID;
            return acceptCurrent(currentPoint, SegmentType.DASHED, TrackRejectReason.BREAK_RECOVERED, "break recovered");
        }

        // 高速过滤器
        if (isSpeedTooHigh(metrics)) {
            // Example: 50 m in 5 s is 10 m/s, above the 8 m/s limit, so the fix is dropped and the
            // next accepted segment is drawn dashed instead of joining the jump with a solid line.
            markPendingDashedIfNeeded();
            return Result.ignore(TrackRejectReason.SPEED_TOO_HIGH, true, "speed too high");
        }

        // 此时进入折返漂移过滤器（要求三个连续的有效坐标）
        if (isSharpTurnDrift(secondLastAcceptedPoint, lastAcceptedPoint, currentPoint)) {
            // Example: with minDistanceMeters 3 and accuracy 10 m, a 150° reversal is rejected
            // when the new segment is under max(6, 10) = 10 m; longer reversals are kept as real
            // turns.
            markPendingDashedIfNeeded();
            return Result.ignore(TrackRejectReason.SHARP_TURN_DRIFT, true, "sharp turn drift");
        }

        // 此时进入刺点过滤器（要求三个连续的有效坐标）
        if (isSpike(secondLastAcceptedPoint, lastAcceptedPoint, currentPoint)) {
            // Example: legs of 20 m and 18 m with the outer points 10 m apart give 38 > 10 × 2.5 =
            // 25. The current fix is the one dropped, while the already accepted middle point
            // stays in the track.
            markPendingDashedIfNeeded();
            return Result.ignore(TrackRejectReason.SPIKE_POINT, true, "spike point");
        }

        // 根据之前是否出现异常坐标决定是否连虚线
        SegmentType appendType = pendingSegmentType;
        // Using and clearing the pending type here makes one DASHED flag, whether from bad
        // accuracy, a rejection or resume, apply to exactly one segment.
        pendingSegmentType = SegmentType.SOLID;
        return acceptCurrent(currentPoint, appendType, TrackRejectReason.NONE, "normal append");
    }

    // 重置过滤器：清空历史有效点，下一个点作为第一个点进行处理。
    public void reset() {
        // Unlike pause, this forgets the history, so the next valid fix is cached as a fresh first
        // point and no segment links back to earlier points.
        secondLastAcceptedPoint = null;
        lastAcceptedPoint = null;
        pendingSegmentType = SegmentType.SOLID;
        consecutiveBadAccuracyCount = 0;
        paused = false;
    }

    // 暂停过滤器：暂停期间不追加有效点，同时重置精度差计数。
    public void pause() {
        // lastAcceptedPoint is kept, so resume can still mark a dashed link from it.
        paused = true;
        consecutiveBadAccuracyCount = 0;
    }

    // 恢复过滤器：若已有有效点，恢复后的下一段以虚线连接
    public void resume() {
        paused = false;
        consecutiveBadAccuracyCount = 0;
        // If nothing was accepted yet, nothing is marked and the first fix after resume is simply
        // cached as the first point.
        markPendingDashedIfNeeded();
    }

    // 已有有效点时，将下一段线段标记为虚线
    private void markPendingDashedIfNeeded() {
        // Without an accepted point there is no segment to dash, so the flag is left unchanged.
        if (lastAcceptedPoint != null) {
            pendingSegmentType = SegmentType.DASHED;
        }
    }

    /**
     * 精度差时是否需要将下一段标记为虚线
     *
     * @param currentAccuracy 当前出错信息的坐标精度
     */
    private boolean shouldMarkDashedByBadAccuracy(float currentAccuracy) {
        // Only reached after the fix already failed maxAccuracyMeters. Example with defaults: a 30
        // m fix triggers on the second bad fix in a row (count 2 ≥ 2); a 50 m fix triggers on the
        // first (50 ≥ 45).
        return currentAccuracy >= config.severeBadAccuracyMeters
                || consecutiveBadAccuracyCount >= Math.max(1, config.badAccuracyConsecutiveToDash);
    }

    /**
     * 内部工具：将BDLocation对象转化为TrackPoint对象
     */
    private TrackPoint toTrackPoint(BDLocation location) {
        if (location == null) return null;
        // A fix whose latitude and longitude are both exactly 0 is treated as no fix.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) return null;
        // Accuracy comes from getRadius, and the timestamp is the time of receipt from the system
        // clock, not the fix time, so intervals measure how far apart the callbacks arrive.
        return new TrackPoint(
                location.getLatitude(),
                location.getLongitude(),
                location.getRadius(),
                location.getDirection(),
                System.currentTimeMillis()
        );
    }

    /**
     * 内部工具：坐标精度是否在允许范围内
     *
     * @param point 当前坐标
     */
    private boolean isBaseValid(TrackPoint point) {
        // Inclusive: an accuracy exactly equal to maxAccuracyMeters passes.
        return point.accuracy <= config.maxAccuracyMeters;
    }

    /**
     * 内部工具：计算距离差、时间差、速度值
     */
    private Metrics buildMetrics(TrackPoint lastPoint, TrackPoint currentPoint) {
        // Clamping to at least 1 ms avoids dividing by zero or getting a negative speed when two
        // fixes share a timestamp or the clock moves back; such intervals then fail the
        // minIntervalMillis check. Example: 12 m over 2000 ms gives 6 m/s.
        long intervalMillis = Math.max(1L, currentPoint.timeMillis - lastPoint.timeMillis);
        double distanceMeters = DistanceUtil.getDistance(lastPoint.toLatLng(), currentPoint.toLatLng());
        double speedMps = distanceMeters / (intervalMillis / 1000d);
        return new Metrics(distanceMeters, intervalMillis, speedMps);
    }

    /**
     * 内部工具：静止漂移过滤器
     */
    private boolean isStaticDrift(Metrics metrics, TrackPoint currentPoint) {
        // The larger of the fixed minimum and the accuracy-scaled distance is used, so less
        // accurate fixes must move further to count as movement.
        double noiseDistance = Math.max(
                config.minDistanceMeters,
                currentPoint.accuracy * config.accuracyDistanceFactor
        );
        return metrics.distanceMeters < noiseDistance;
    }

    /**
     * 内部工具：低速过滤器
     */
    private boolean isSpeedTooLow(Metrics metrics) {
        return metrics.speedMps < config.minSpeedMps;
    }

    /**
     * 内部工具：高速过滤器
     */
    private boolean isSpeedTooHigh(Metrics metrics) {
        return metrics.speedMps > config.maxSpeedMps;
    }

    /**
     * 内部工具：刺点过滤器
     */
    private boolean isSpike(TrackPoint twoStepsAgoPoint, TrackPoint lastPoint, TrackPoint currentPoint) {
        // Needs three accepted points; until there are three, no fix is rejected as a spike.
        if (twoStepsAgoPoint == null || lastPoint == null) return false;

        double leftDistance = DistanceUtil.getDistance(twoStepsAgoPoint.toLatLng(), lastPoint.toLatLng());
        double rightDistance = DistanceUtil.getDistance(lastPoint.toLatLng(), currentPoint.toLatLng());
        double directDistance = DistanceUtil.getDistance(twoStepsAgoPoint.toLatLng(), currentPoint.toLatLng());

        // If either leg is shorter than minDistanceMeters, the point is never called a spike,
        // whatever the ratio.
        if (leftDistance < config.minDistanceMeters || rightDistance < config.minDistanceMeters) {
            return false;
        }

        // A zero direct distance, where the current fix lands exactly on the older point, is not
        // treated as a spike.
        if (directDistance <= 0) return false;

        return leftDistance + rightDistance > directDistance * config.spikeRatio;
    }

    /**
     * 内部工具：折返漂移过滤器
     */
    private boolean isSharpTurnDrift(TrackPoint twoStepsAgoPoint, TrackPoint lastPoint, TrackPoint currentPoint) {
        if (twoStepsAgoPoint == null || lastPoint == null) return false;

        double turnAngle = calculateTurnAngle(twoStepsAgoPoint, lastPoint, currentPoint);
        double currentSegmentDistance = DistanceUtil.getDistance(lastPoint.toLatLng(), currentPoint.toLatLng());

        // Both conditions must hold, so a large turn over a long segment is kept as a real change
        // of direction.
        return turnAngle > config.maxTurnAngle
                && currentSegmentDistance < Math.max(config.minDistanceMeters * 2d, currentPoint.accuracy);
    }

    /**
     * 内部工具：通过公式计算三个连续点之间的转折角/偏转角，判断前后方向是否发生了急转弯
     *     0° 表示方向不变，相当于直接走
     *     180° 表示原地折返
     */
    private double calculateTurnAngle(TrackPoint twoStepsAgoPoint, TrackPoint lastPoint, TrackPoint currentPoint) {
        // prevDx, prevDy 前一段位移的经纬度差
        double prevDx = lastPoint.longitude - twoStepsAgoPoint.longitude;
        // The angle comes from raw degree differences, with longitude and latitude degrees
        // weighted equally rather than converted to metres.
        double prevDy = lastPoint.latitude - twoStepsAgoPoint.latitude;
        // currentDx, currentDy 当前段位移的经纬度差
        double currentDx = currentPoint.longitude - lastPoint.longitude;
        double currentDy = currentPoint.latitude - lastPoint.latitude;

        // 数学部分：向量内积 = |A| * |B| * cos(θ)
        double innerProduct = prevDx * currentDx + prevDy * currentDy;
        // prevNorm, currentNorm 两个位移向量的模长（以经纬度差计算）：sqrt(dx^2 + dy^2)
        double prevNorm = Math.sqrt(prevDx * prevDx + prevDy * prevDy);
        double currentNorm = Math.sqrt(currentDx * currentDx + currentDy * currentDy);

        // A zero-length leg has no direction, so the angle counts as 0° and the turn check cannot
        // fire.
        if (prevNorm == 0 || currentNorm == 0) return 0d;

        // 数学部分：cosθ = 内积 / (|A| * |B|)
        double cosTheta = innerProduct / (prevNorm * currentNorm);
        // 数学部分：Math.max(-1.0, Math.min(1.0, cosTheta))确保输入到反余弦中的数值始终处于合法区间
        cosTheta = Math.max(-1d, Math.min(1d, cosTheta));

        // 返回转角，范围0°~180°
        return Math.toDegrees(Math.acos(cosTheta));
    }

    /**
     * 内部工具：接受当前点并生成追加结果
     */
    private Result acceptCurrent(
            TrackPoint currentPoint,
            SegmentType segmentType,
            TrackRejectReason reason,
            String debugMessage
    ) {
        // Order matters: the old last point moves to secondLast before it is replaced, and it then
        // serves as the start point of the returned segment.
        secondLastAcceptedPoint = lastAcceptedPoint;
        lastAcceptedPoint = currentPoint;
        return Result.append(secondLastAcceptedPoint, currentPoint, segmentType, reason, debugMessage);
    }

    // 内部使用：缓存两个坐标之间的距离差、时间差、速度
    private static final class Metrics {
        public final double distanceMeters;
        public final long intervalMillis;
        public final double speedMps;

        private Metrics(double distanceMeters, long intervalMillis, double speedMps) {
            this.distanceMeters = distanceMeters;
            this.intervalMillis = intervalMillis;
            this.speedMps = speedMps;
        }
    }
}
