package app.adapter.creator

import android.animation.Animator
import android.view.View
import app.adapter.animation.AnimatorCreator
import app.adapter.animation.FadeInAnimator
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The item animation of one adapter: its item views fade in.
 */
class AdapterAnimatorCreator(val adapter: BaseQuickAdapter<*, *>) : AnimatorCreator {

    private val fadeIn = FadeInAnimator()

    override fun createAnimators(view: View): Array<Animator> = fadeIn.createAnimators(view)
}
