/*
 * Shows a reply input as its own activity, with the hint set to "回复" followed by the hint field. A
 * tap on the backdrop or on send simply finishes it. When destroyed, it cancels any still-pending
 * continuation, so a coroutine waiting on it is resumed with cancellation rather than left
 * suspended.
 */
package com.velviren.zlb.shop.business.merchant.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.ralbefen.mall.R
import kotlinx.coroutines.CancellableContinuation

class CommentDialog : Activity() {
    private lateinit var container: View
    private lateinit var et: AppCompatEditText
    private lateinit var confirmBt: AppCompatTextView
    private var hint: String = ""

    private var continuation: CancellableContinuation<String>? = null

    /**
     * Only an unfinished continuation is cancelled. Clearing the field makes a second call a
     * no-op.
     */
    fun cancelContinuation() {
        continuation?.takeIf { !it.isCompleted }?.cancel()
        continuation = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_reply_dialog)
        container = findViewById(R.id.container)
        container.setOnClickListener {
            finish()
        }
        et = findViewById(R.id.comment_et)
        confirmBt = findViewById(R.id.send_bt)
        confirmBt.setOnClickListener {
            finish()
        }
        et.hint =
            "回复${hint}"

        // Focus is requested 200 ms later rather than straight away in onCreate.
        et.postDelayed({
            et.requestFocus()
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelContinuation()
    }
}
