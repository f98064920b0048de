package app.adapter.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 淡入动画 - 实现视图的透明度变化动画
 *
 * @param from 起始透明度值，范围在0.0-1.0之间，默认值为0.0
 */
class FadeInAnimator(private val from: Float = 0.0f) : AnimatorCreator {

    /**
     * 创建淡入动画
     *
     * 创建一个从指定透明度到完全不透明的动画效果
     * @param view 需要应用动画的视图
     * @return 返回包含单个淡入动画的数组
     */
    override fun createAnimators(view: View): Array<Animator> {
        // "alpha" targets the view's alpha property. The view is set to from when the animator
        // starts, so from = 1f shows no fade.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", from, 1f)
        // 设置动画持续时间
        alpha.duration = 300
        // 设置线性插值器，实现匀速变化
        alpha.interpolator = LinearInterpolator()
        // A new animator is made on every call, so none is shared between views.
        return arrayOf(alpha)
    }
}
