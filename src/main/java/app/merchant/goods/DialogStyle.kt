package app.merchant.goods

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.shop.AppHolder
import com.velviren.zlb.shop.business.merchant.dialog.SetFeeDialog
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment

/**
 * The texts, sizes and colours OrderActions gives its confirm and freight dialogs, written as a
 * block and put on the dialog's views once they are inflated. What is not set keeps the layout's
 * look.
 */
class DialogStyle {
    private var outsideCancelable: Boolean? = null
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var contentSize = 0
    private var decimalInput = false
    private var maxDecimals = -1
    @ColorInt private var inputColor: Int? = null
    private var hint: CharSequence? = null
    @ColorInt private var hintColor: Int? = null
    private var submit: CharSequence? = null
    private var cancel: CharSequence? = null
    @ColorInt private var submitColor: Int? = null
    @ColorInt private var cancelColor: Int? = null

    fun getString(@StringRes id: Int): String = AppHolder.getApp().getString(id)

    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppHolder.getApp(), id)

    /**
     * Both dialogs make themselves non-cancelable once created, so that only their buttons answer
     * the waiting caller; the wish is kept here and not put on them.
     */
    fun cancelableOutside(cancelable: Boolean) {
        outsideCancelable = cancelable
    }

    fun title(text: CharSequence) {
        title = text
    }

    /** The message line, at sizeSp. */
    fun contentLine(text: CharSequence, sizeSp: Int) {
        content = text
        contentSize = sizeSp
    }

    /** The input takes a decimal number. */
    fun decimalNumber() {
        decimalInput = true
    }

    fun textColor(@ColorInt color: Int) {
        inputColor = color
    }

    /** At most count digits after the point, so 2 lets "12.50" in and keeps "12.505" out. */
    fun maxDecimal(count: Int) {
        maxDecimals = count
    }

    fun inputHint(text: CharSequence, @ColorInt color: Int) {
        hint = text
        hintColor = color
    }

    fun submitText(text: CharSequence) {
        submit = text
    }

    fun cancelText(text: CharSequence) {
        cancel = text
    }

    fun submitTextColor(@ColorInt color: Int) {
        submitColor = color
    }

    fun cancelTextColor(@ColorInt color: Int) {
        cancelColor = color
    }

    /**
     * Puts the style on a dialog's views: left is the cancel button and right the submit one.
     * An input dialog has no message view, so there the content line sizes the input and its text
     * is left out (it would be read back as the amount).
     */
    fun applyTo(
        titleView: TextView, contentView: TextView, leftView: TextView, rightView: TextView
    ) {
        title?.let { titleView.text = it }
        if (contentView !is EditText) content?.let { contentView.text = it }
        if (contentSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize.toFloat())
        }
        if (decimalInput) {
            contentView.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        if (maxDecimals >= 0) contentView.filters = arrayOf(DecimalsFilter(maxDecimals))
        inputColor?.let { contentView.setTextColor(it) }
        hint?.let { contentView.hint = it }
        hintColor?.let { contentView.setHintTextColor(it) }
        cancel?.let { leftView.text = it }
        submit?.let { rightView.text = it }
        cancelColor?.let { leftView.setTextColor(it) }
        submitColor?.let { rightView.setTextColor(it) }
    }

    /** Refuses an edit that would leave more than max digits after the decimal point. */
    private class DecimalsFilter(private val max: Int) : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
            val point = result.indexOf('.')
            if (point < 0) return null
            return if (result.length - point - 1 > max) "" else null
        }
    }
}

/**
 * Asks with a CommonDialogFragment dressed by style; true when the right (submit) button is hit.
 */
suspend fun CommonDialogFragment.Companion.showStyled(
    manager: FragmentManager, tag: String, style: DialogStyle.() -> Unit
): Boolean {
    val config = DialogStyle().apply(style)
    return show(manager, tag) { title, content, left, right ->
        config.applyTo(title, content, left, right)
    }
}

/**
 * Asks for an amount with a SetFeeDialog dressed by style: the number typed, or null when it is
 * not one. The left button cancels the caller, as awaitAmount does.
 */
suspend fun SetFeeDialog.Companion.show(
    manager: FragmentManager, tag: String, style: DialogStyle.() -> Unit
): Double? {
    val config = DialogStyle().apply(style)
    return awaitAmount(manager, tag) { title, input, left, right ->
        config.applyTo(title, input, left, right)
    }
}
