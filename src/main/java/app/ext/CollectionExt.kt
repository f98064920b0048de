/*
 * Joins the elements' string forms with the separator; an empty collection gives an empty string.
 */
package app.ext

fun <E> Collection<E>.concat(with: String): String {
    var result = ""
    var first = true
    for (p in this) {
        result = if (first) "$p" else "$result$with$p"
        first = false
    }
    return result
}
