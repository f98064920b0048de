/*
 * Abstract Application base that installs MultiDex, publishes itself through the static CONTEXT
 * and runs setup only in the main process. onCreate sets CONTEXT in every process. Then, only when
 * isMainProcess matches the current pid to a process named after the package, it runs
 * AppInitializer, MMKV, the refresh-layout defaults and the subclass hook onAppInit, in that
 * order. After that it registers a lifecycle listener that passes each resumed activity of this
 * package to setCurrentActivity. Subclasses must supply onAppInit and onTokenExpired.
 */
package app.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.tencent.mmkv.MMKV
import com.velviren.core.R
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

abstract class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    fun getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName

    open fun isMainProcess(): Boolean {
        val mPid = android.os.Process.myPid()

        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // Returns at the first process whose pid matches, and gives false when no running process
        // matches.
        am.runningAppProcesses.forEach {
            if (it.pid == mPid) return applicationInfo.packageName == it.processName
        }

        return false
    }

    override fun onCreate() {
        super.onCreate()

        // Set before the main-process check, so CONTEXT can be read in every process, including
        // ones where setup is skipped.
        CONTEXT = this

        if (isMainProcess()) {

            AppInitializer.initialize(this, false)

            MMKV.initialize(this)

            ZMSmartRefreshLayout.setDefaultCreators(
                R.color.color_f2f2f2, R.color.color_666666)

            // Runs after MMKV and the refresh defaults are set up, so subclass setup can rely on
            // them.
            onAppInit()

            registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    // Activities from other packages are skipped, and the weak reference lets a
                    // finished activity be garbage collected.
                    if (activity.packageName == this@BaseApplication.packageName) {
                        setCurrentActivity(WeakReference(activity))
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            })
        }
    }

    fun setCurrentActivity(weakReference: WeakReference<Activity>) {}

    abstract fun onAppInit()

    abstract fun onTokenExpired()

    companion object {
        // Reading this before onCreate assigns it throws IllegalStateException, because of the
        // notNull delegate.
        var CONTEXT: BaseApplication by Delegates.notNull()
    }
}
