package app.merchant.goods.action

// 状态标记
interface ActionStateMarker
