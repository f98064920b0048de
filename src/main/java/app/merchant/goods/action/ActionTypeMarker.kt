package app.merchant.goods.action

// 类型标记
interface ActionTypeMarker
