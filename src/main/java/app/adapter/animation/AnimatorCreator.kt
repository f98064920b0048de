package app.adapter.animation

import android.animation.Animator
import android.view.View

/**
 * 动画创建器接口 - 定义动画创建的标准
 *
 * 该接口为动画创建器提供统一的接口定义，
 * 所有自定义动画创建器都应实现此接口以确保一致的行为。
 */
interface AnimatorCreator {

    /**
     * 创建动画数组
     *
     * 根据给定的视图创建相应的动画对象数组。
     * @param view 需要应用动画的视图
     * @return 返回动画对象数组
     */
    fun createAnimators(view: View): Array<Animator>
}
