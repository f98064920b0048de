package app.merchant.goods.action.stock

// 库存标记
interface StockMarker
