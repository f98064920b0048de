package app.adapter

import app.adapter.creator.AdapterAnimatorCreator
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 为BaseQuickAdapter提供AdapterAnimatorCreator的接口
 */
interface AnimatorProvider {

    /**
     * 为指定的适配器创建AdapterAnimatorCreator
     * @param adapter 适配器实例
     * @return 新建的AdapterAnimatorCreator实例
     */
    fun createAnimator(adapter: BaseQuickAdapter<*, *>): AdapterAnimatorCreator = AdapterAnimatorCreator(adapter)
}
