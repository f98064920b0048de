package app.merchant.goods.action

// 动作标签
interface ActionTag
