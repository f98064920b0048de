/*
 * Captures List<H5Model> as a generic type for Gson deserialization.
 */
package app.merchant.goods

import com.google.gson.reflect.TypeToken
import com.velviren.zlb.shop.business.model.H5Model

class H5ModelListToken : TypeToken<List<H5Model>>()
