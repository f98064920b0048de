package app.merchant.goods.action

// 空操作标记
interface ActionEmptyMarker
