package lifecycle

/**
 * Where the BLE layer asks about its host app: whether the app is in the foreground.
 */
object BleHost {
    object ActivityTracker {
        val instance: lifecycle.ActivityTracker
            get() = lifecycle.ActivityTracker
    }
}
