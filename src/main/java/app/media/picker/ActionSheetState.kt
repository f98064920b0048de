/*
 * Exposes a title, subtitle, hint, enabled flag and click action as read-only properties.
 */
package app.media.picker

class ActionSheetState{
    val title: CharSequence get() = TODO()
    val subtitle: CharSequence get() = TODO()
    val action: () -> Unit get() = TODO()
    val isEnabled: Boolean get() = TODO()
    val hint: CharSequence get() = TODO()
}
