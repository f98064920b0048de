package app.ui

import android.text.SpannableStringBuilder

/**
 * Reloads the list from page 1, as the merchant screens call it after an item was changed or
 * removed.
 */
fun ListRefreshHelper<*>.refresh() = reset()

/** Appends text in the given colour and size (dp), italic and/or bold when asked. */
fun SpannableBuilder.appendStyled(
    text: CharSequence,
    color: Int,
    size: Int,
    italic: Boolean = false,
    bold: Boolean = false
): SpannableBuilder = append(text, color, size, italic, bold)

/** The text built so far, as the merchant screens read it. */
val SpannableBuilder.text: SpannableStringBuilder
    get() = getContent()
