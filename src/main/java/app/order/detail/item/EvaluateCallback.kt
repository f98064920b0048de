/*
 * A single-method callback passing the evaluation to reply to; it can be written as a lambda.
 */
package app.order.detail.item

import com.velviren.zlb.shop.business.model.EvaluateModel

fun interface EvaluateCallback {

    fun onReply(evaluate: EvaluateModel)

}
