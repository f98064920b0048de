/*
 * Declares a ViewModel with no state or behaviour.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.ViewModel

class TaskViewModel : ViewModel(){

}
