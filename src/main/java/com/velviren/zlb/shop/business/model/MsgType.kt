package com.velviren.zlb.shop.business.model

/**
 * Reordering changes each constant's ordinal and renaming changes its name. Either one alters any
 * value stored or compared by those.
 */
enum class MsgType {
    NOTICE,  // 系统通知
    ORDER_STATUS,// 订单状态消息
    MERCHANT_REMIND,// 商户提醒消息
    FEEDBACK_DEAL,// 反馈处理消息
    REPORT_DEAL,// 举报处理消息
    ENTRY_INFORMATION,// 入驻信息更新消息
    CONTRIBUTION_DIVIDENDS,// 贡献分红消息
    DIVIDEND_STOCK_DIVIDENDS,// 股份分红
    CITY_AGENT_DIVIDENDS,// 市级代理分红
    PIN_OPEN,// 拼团开团
    PIN_FAILED// 拼团失败
}
