/*
 * The three states a geocode result can report: processing, success or error.
 */
package cn.zallenex.amaplib.model

enum class GeocodeState { PROCESSING, SUCCESS, ERROR }
