package app.merchant.goods.action.sale

// 销售标记
interface SaleMarker
