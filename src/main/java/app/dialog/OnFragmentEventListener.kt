/*
 * Callback contract for receiving a possibly null BaseDialogFragment event.
 */
package app.dialog

import com.velviren.core.base.BaseDialogFragment

interface OnFragmentEventListener {
    fun onFragmentEvent(fragment: BaseDialogFragment?)
}
