/*
 * Declares a view model with no state or behaviour of its own.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.ViewModel

class RealNameFaceViewModel : ViewModel()
