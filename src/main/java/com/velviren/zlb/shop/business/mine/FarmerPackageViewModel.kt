/*
 * Empty ViewModel with no state or behaviour beyond the base class.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.ViewModel

class FarmerPackageViewModel : ViewModel()
