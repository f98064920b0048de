package app.ui.statusbar

import android.app.Activity
import android.view.View
import androidx.annotation.FloatRange
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * Each wrapper method forwards to exactly one ImmersionBar call and returns the same wrapper, so calls
 * chain.
 */
object ImmersionBarHelper {

    fun withActivity(activity: Activity): ImmersionBarWrapper {
        return ImmersionBarWrapper(ImmersionBar.with(activity))
    }

    /**
     * isOnly is passed unchanged to with and defaults to false.
     */
    fun withFragment(
        fragment: Fragment,
        isOnly: Boolean = false
    ): ImmersionBarWrapper {
        val immersionBar: ImmersionBar = ImmersionBar.with(fragment, isOnly)
        return ImmersionBarWrapper(immersionBar)
    }


    class ImmersionBarWrapper constructor(private val immerBar: ImmersionBar) {

        fun applyBar(): ImmersionBarWrapper {
            immerBar.init()
            return this
        }

        fun applyFlag(flag: Boolean): ImmersionBarWrapper {
            immerBar.keyboardEnable(flag)
            return this
        }

        /**
         * The annotation limits alpha to 0..1; flag and alpha go to statusBarDarkFont unchanged.
         */
        fun applyAlpha(flag: Boolean, @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.2f): ImmersionBarWrapper {
            immerBar.statusBarDarkFont(flag, alpha)
            return this
        }

        fun applyView(view: View): ImmersionBarWrapper {
            immerBar.titleBar(view)
            return this
        }

        fun applyDefault(): ImmersionBarWrapper {
            immerBar.transparentNavigationBar()
            return this
        }

        fun applyReset(): ImmersionBarWrapper {
            immerBar.transparentStatusBar()
            return this
        }

    }

}
