/*
 * Pairs a color value with a size as one immutable value.
 */
package app.ui

data class Attribute(val color:Int, val size:Int) {

}
