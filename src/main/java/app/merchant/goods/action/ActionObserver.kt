/*
 * An observer with two callbacks, one on confirm and one on update.
 */
package app.merchant.goods.action

// 对象监听
interface ActionObserver {
    fun onConfirm()
    fun onUpdate()
}
