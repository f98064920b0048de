/*
 * Abstract order record with buyer, payment, shipping and cancellation fields; each subclass
 * supplies the goods list. stateApp maps the numeric state to a status name, using one of two code
 * tables picked by isShare.
 */
package com.velviren.zlb.shop.business.model

abstract class MerchantOrder(

) {
    var address: String = ""       //地址
    var avatar: String = ""

    var cancelDescribe: String = ""        //取消原因描述
    var cancelTime: String = ""
    var cancelType: Int? = 0                    //取消类型
    var cause: String = ""                 //原因
    var createTime: String = ""
    /**
     * Each subclass decides where the goods come from, and it may be null.
     */
    abstract val goods: List<MerchantGoodsInOrder>?
    var expressCompany: String = ""        //快递公司名称
    var freightMoney: Double? = 0.0              //运费
    var goodsGrepName: String = ""         //商品规格名称
    var goodsMoney: Double? = 0.0                //商品金额
    var goodsName: String = ""  //商品名称
    var handlingFee: Double? = 0.0               //手续费
    var mark: String = ""                  //备注
    var merchantId: String = ""             //商家ID
    var number: Int? = 0                        //数量
    var orderNo: String = ""       //订单号
    var payMoney: Double? = 0.0                  //支付金额
    var payTime: String = ""
    var phone: String = ""
    var sendTime: String = ""
    var shareCommissionFee: Double? = 0.0        //分享佣金
    var state: Int? = 0                         //状态
    var takeName: String = ""
    var takeTime: String = ""
    var userId: String = ""        //用户编号
    var userNickname: String = ""
    var userPhone: String = ""
    var userShowId: String = ""    //用户ID
    var waybillNo: String = ""             //物流单号

    /**
     * For state 2 it returns WAIT_SHIP when isShare is false and RECEIPT_COMPLETED when it is
     * true.
     */
    fun stateApp(isShare: Boolean): String{
        state?.let {
            if (!isShare){
                // In this table, 1 and 2 both give WAIT_SHIP and 10 gives CANCEL; any other code,
                // such as 5, gives WAIT_PAY.
                return when(it){
                    0 -> "WAIT_PAY"
                    1 -> "WAIT_SHIP"
                    2 -> "WAIT_SHIP"
                    3 -> "WAIT_RECEIPT"
                    4 -> "RECEIPT_COMPLETED"
                    10 -> "CANCEL"
                    else -> "WAIT_PAY"
                }
            }else{
                // Here 3 means CANCEL and 4 means WAIT_RECEIPT, so the codes differ from the table
                // above.
                return when(it){
                    0 -> "WAIT_PAY"
                    1 -> "WAIT_SHIP"
                    2 -> "RECEIPT_COMPLETED"
                    3 -> "CANCEL"
                    4 -> "WAIT_RECEIPT"
                    else -> "WAIT_PAY"
                }
            }
        }
        // Reached only when state is null.
        return "WAIT_PAY"
    }
}
