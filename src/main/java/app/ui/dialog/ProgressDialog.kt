package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.dialog.BaseDialog
import com.velviren.core.R

class ProgressDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    private var pendingMessage: CharSequence? = ""
    private var messageView: TextView? = null

    // Before onCreate the view does not exist yet, so the message is kept until it does
    override fun setMessage(msg: CharSequence?) {
        val tv = messageView
        if (tv == null) {
            pendingMessage = msg
        } else tv?.text = msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progress_dialog)
        messageView = findViewById(R.id.mMessageView)
        setMessage(pendingMessage)
    }

}
