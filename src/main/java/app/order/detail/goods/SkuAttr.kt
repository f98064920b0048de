/*
 * A marker type for SKU attributes; it adds nothing beyond SelectableItem's key, title and
 * selection.
 */
package app.order.detail.goods

import app.order.detail.item.SelectableItem

interface SkuAttr : SelectableItem
