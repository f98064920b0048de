/*
 * A marker for editable goods items; it adds nothing beyond SelectableItem's members.
 */
package app.order.detail.goods

import app.order.detail.item.SelectableItem

interface GoodsEditItem : SelectableItem
