/*
 * Outcome of a geocode step: a state, with an optional message and location.
 */
package cn.zallenex.amaplib.model

class GeocodeResult(val state: GeocodeState, val msg: String? = null, val location: ZMLocation? = null){
    companion object{
        /**
         * Shared instances that carry only a state, with no message or location.
         */
        val PROCESSING = GeocodeResult(GeocodeState.PROCESSING)
        val ERROR = GeocodeResult(GeocodeState.ERROR)
    }
}
