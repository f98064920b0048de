/*
 * Shows the payment-complete screen and decides where the user goes next, returning RESULT_OK to
 * the caller on every exit path. The order id arrives as the "id" extra and is read lazily on
 * first use. One button only closes the screen. The other opens either the order list or this
 * order's detail, chosen by whether the id starts with "MO", and then closes the screen as well.
 */
package com.velviren.zlb.shop.business.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.OrderDetailActivity
import com.velviren.zlb.shop.business.mine.OrderListActivity
import com.velviren.zlb.shop.common.BaseTitleActivity
import java.io.Serializable

class PaySuccessActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_pay_success) {

    /**
     * Read from the launching intent on first access, and null if the caller passed no "id" extra.
     */
    private val orderId by lazy { intent.getStringExtra("id") }

    /**
     * Back counts as a normal completion, so the caller gets RESULT_OK instead of the default
     * cancelled result.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("支付完成")
        findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            // An id such as "MO123" opens the order list with 2. An id such as "123" goes to the
            // detail branch, and so does a null id, because the safe call yields null, not true.
            if (orderId?.startsWith("MO") == true) {
                OrderListActivity.start(this, 2)
            } else {
                val params = arrayListOf<Pair<String, Any?>>("id" to orderId)
                val detailIntent = Intent(this, OrderDetailActivity::class.java)
                // Copy each extra into the intent according to its runtime type
                for ((name, value) in params) {
                    // The branch order picks the putExtra overload, so a String matches its own
                    // branch before the CharSequence one. A null value falls to else, which means
                    // no "id" extra is added and the detail screen opens without one.
                    when (value) {
                        is Int -> detailIntent.putExtra(name, value)
                        is Byte -> detailIntent.putExtra(name, value)
                        is Char -> detailIntent.putExtra(name, value)
                        is Short -> detailIntent.putExtra(name, value)
                        is Boolean -> detailIntent.putExtra(name, value)
                        is Long -> detailIntent.putExtra(name, value)
                        is Float -> detailIntent.putExtra(name, value)
                        is Double -> detailIntent.putExtra(name, value)
                        is String -> detailIntent.putExtra(name, value)
                        is CharSequence -> detailIntent.putExtra(name, value)
                        is Parcelable -> detailIntent.putExtra(name, value)
                        is Array<*> -> detailIntent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> detailIntent.putExtra(name, value as Serializable)
                        is Serializable -> detailIntent.putExtra(name, value)
                        is BooleanArray -> detailIntent.putExtra(name, value)
                        is ByteArray -> detailIntent.putExtra(name, value)
                        is ShortArray -> detailIntent.putExtra(name, value)
                        is CharArray -> detailIntent.putExtra(name, value)
                        is IntArray -> detailIntent.putExtra(name, value)
                        is LongArray -> detailIntent.putExtra(name, value)
                        is FloatArray -> detailIntent.putExtra(name, value)
                        is DoubleArray -> detailIntent.putExtra(name, value)
                        is Bundle -> detailIntent.putExtra(name, value)
                        is Intent -> detailIntent.putExtra(name, value as Parcelable)
                        else -> Unit
                    }
                }
                startActivity(detailIntent)
            }
            // Runs after either branch, so this screen leaves the back stack once the next screen
            // has been started.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
