package app.merchant.goods.action

// 动作标记
interface ActionMarker
