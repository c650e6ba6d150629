/*
 * Tracks whether any activity is started by counting the application's start and stop callbacks,
 * and notifies listeners only when that count crosses zero. Nothing is counted until register is
 * called; repeat calls return early. isForeground is volatile, so other threads read its latest
 * value.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    private var activeActivityCount = 0
    @Volatile
    var isForeground: Boolean = false
        private set

    internal val listeners = mutableSetOf<(Boolean) -> Unit>()
    private var registered = false

    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }
    override fun onActivityStarted(activity: Activity) {
        // Checked before the increment so listeners fire once on the 0 to 1 change, not for every
        // activity started.
        val wasBackground = activeActivityCount == 0
        activeActivityCount++

        if (wasBackground) {
            isForeground = true
            listeners.forEach { it(true) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped so a stop without a matching start leaves the count at 0 instead of negative.
        activeActivityCount = maxOf(0, activeActivityCount - 1)

        if (activeActivityCount == 0) {
            isForeground = false
            listeners.forEach { it(false) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
