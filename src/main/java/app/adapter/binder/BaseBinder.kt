package app.adapter.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 条目绑定器基类
 *
 * 子类需要实现具体的视图创建和数据绑定逻辑。
 *
 * @param T 数据项类型
 * @param VH ViewHolder类型，必须继承自BaseViewHolder
 */
abstract class BaseBinder<T : Any, VH : BaseViewHolder> {

    // 通过setContext设置的上下文
    private var _context: Context? = null

    /**
     * This is created on first access with no locking, so both lists are meant for use from one
     * thread.
     */
    private val _childPositions by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>()}

    /**
     * The getters hand out this same mutable instance on every call, so changes made by callers
     * are kept here.
     */
    private val _headerPositions by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * 返回childPositions列表
     */
    fun getChildPositions() = _childPositions

    /**
     * 返回headerPositions列表
     */
    fun getHeaderPositions() = _headerPositions

    /**
     * 获取当前绑定的上下文对象
     *
     * 如果当前上下文为空，则抛出异常提示调用时机不正确
     */
    fun getContext(): Context {
        // This throws until setContext supplies a non-null context, and again after it is set back
        // to null. The message tells callers to wait until onCreateViewHolder.
        return _context ?: throw IllegalStateException(
            "This $this has not been attached to BaseBinderAdapter yet.\n" +
                    "                    You should not call the method before onCreateViewHolder()."
        )
    }

    /**
     * 设置上下文
     * @param context 要设置的上下文对象
     */
    internal fun setContext(context: Context?) {
        // Being internal, this can only be called from within the same module.
        _context = context
    }

    /**
     * 创建ViewHolder模板方法
     *
     * 子类必须实现以提供具体的视图创建逻辑
     * @param parent 父视图组
     * @param viewType 视图类型标识
     * @return 创建的ViewHolder实例
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * 数据绑定模板方法
     *
     * 子类必须实现以提供具体的数据绑定逻辑
     * @param holder ViewHolder实例
     * @param item 数据项
     */
    abstract fun convert(holder: VH, item: T)

    /**
     * 局部刷新数据绑定
     *
     * 提供默认空实现，子类可根据需要重写
     */
    open fun convertPayloads(holder: VH, item: T, payloads: List<Any>) = Unit

    /**
     * 项点击事件处理
     *
     * 提供默认空实现，子类可根据需要重写
     */
    open fun onItemClick(holder: VH, view: View, data: T, position: Int) = Unit

    /**
     * 项长按事件处理
     *
     * 提供默认空实现，子类可根据需要重写
     */
    open fun onItemLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    /**
     * 子项点击事件处理
     *
     * 提供默认空实现，子类可根据需要重写
     */
    open fun onItemChildClick(holder: VH, view: View, data: T, position: Int) = Unit

    /**
     * 子项长按事件处理
     *
     * 提供默认空实现，子类可根据需要重写
     */
    open fun onItemChildLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    /**
     * 视图从窗口分离时的处理
     *
     * 提供默认空实现，子类可根据需要重写
     */
    open fun onViewDetachedFromWindow(holder: VH) = Unit

    /**
     * 视图附加到窗口时的处理
     *
     * 提供默认空实现，子类可根据需要重写
     */
    open fun onViewAttachedToWindow(holder: VH) = Unit

    /**
     * 视图回收失败时的处理
     *
     * 提供默认返回false的实现，子类可根据需要重写
     */
    open fun onFailedToRecycleView(holder: VH): Boolean = false
}
