/*
 * Returns the shared App instance, read from App.app on each call.
 */
package app.shop

import com.velviren.zlb.shop.App

object AppHolder {

    fun getApp(): App = App.app

}
