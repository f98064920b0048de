/*
 * Abstract Dialog base whose subclasses must accept a nullable message.
 */
package app.dialog

import android.app.Dialog
import android.content.Context

abstract class BaseDialog(context: Context, themeResId: Int): Dialog(context, themeResId) {

    abstract fun setMessage(message: CharSequence?)

}
