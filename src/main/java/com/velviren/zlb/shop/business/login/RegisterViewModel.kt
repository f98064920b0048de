/*
 * Reuses FillInfoViewModel as it is, adding no members.
 */
package com.velviren.zlb.shop.business.login

class RegisterViewModel : FillInfoViewModel() {

}
