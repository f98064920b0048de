/*
 * Builds absolute backend endpoint URLs. Each function joins the host returned by Api.getHostUrl()
 * with a fixed path under "/mallrest" and returns it as a String, without sending any request. The
 * object keeps no mutable state, and the host is read through a getter on every call, so every URL
 * reflects whatever host Api reports at that moment. Paths are grouped by backend controller
 * (user, orders, after-sale, rice, agriculture, group-buy "pin", lottery, withdrawals), and
 * several similarly named functions point at different controllers. Functions whose path ends in a
 * slash return a prefix that a path segment can be appended to directly.
 */
package app.mall.api

object MallUrls {
    private val baseUrl get() = Api.getHostUrl()

    init {
        val html2Url = "${Api.getHostUrl()}/mallrest/appSet/html/2"
        val html1Url = "${Api.getHostUrl()}/mallrest/appSet/html/1"
    }

    /**
     * 用户个人中心模块
     */
    //是否绑定手机
    fun isBindPhone(): String {
        // Uses the "/mallrest/mall/user" prefix, shared with isExistUser, registerMall,
        // unboundDeviceNumber, updateBindWxOpenId and the transaction-password functions. Login,
        // registerUser, pwdLogin and the other account functions use "/mallrest/user" instead,
        // without the "mall" segment.
        return "$baseUrl/mallrest/mall/user/isBindPhone"
    }

    //用户信息接口
    fun userCenterDetail(): String {
        return "$baseUrl/mallrest/mall/userCenter/detail"
    }

    //查询是否存在用户
    fun isExistUser(): String {
        return "$baseUrl/mallrest/mall/user/isExist"
    }

    //商城用户注册
    fun registerMall(): String {
        // Targets "/mallrest/mall/user/register", while registerUser further down targets
        // "/mallrest/user/register". The two are separate endpoints despite the shared last
        // segment.
        return "$baseUrl/mallrest/mall/user/register"
    }

    //解绑设备号
    fun unboundDeviceNumber(): String {
        return "$baseUrl/mallrest/mall/user/unboundDeviceNumber"
    }

    //应用版本
    fun appVersion(): String {
        return "$baseUrl/mallrest/mall/appVersion/appVersion"
    }

    //验证码校验
    fun checkSms(): String {
        return "$baseUrl/mallrest/sms/check"
    }

    //验证码申请
    fun sendSms(): String {
        return "$baseUrl/mallrest/sms/send"
    }


    //绑定微信open_id
    fun updateBindWxOpenId(): String {
        return "$baseUrl/mallrest/mall/user/updateBindWxOpenId"
    }



    /**
     * 商城模块
     */
    //分类列表
    fun getClassify(): String {
        // Returns exactly the same string as getClassifyList(). The two are written separately, so
        // editing this path leaves that one unchanged.
        return "$baseUrl/mallrest/classify/getClassify"
    }

    /**
     * 登录模块
     */
    //登录
    fun login(): String {
        // Plain login at "/mallrest/user/login". Password login is a separate endpoint,
        // "/mallrest/user/pwd_login", returned by pwdLogin().
        return "$baseUrl/mallrest/user/login"
    }


    //查询H5
    fun queryH5(): String {
        return "$baseUrl/mallrest/h5/queryH5"
    }


    //创建订单
    fun createOrder(): String {
        return "$baseUrl/mallrest/mall/order/createOrder"
    }

    //关闭订单
    fun cancelOrder(): String {
        // Cancel and delete here go to the "/mallrest/mall/order" controller. cancelMallOrder and
        // deleteMallOrder go to "/mallrest/mallOrderNew". The rice orders use both
        // "/mallrest/rice/order" and "/mallrest/riceOrderNew". Each order family therefore has its
        // own cancel and delete URL, and choosing the wrong one sends the request to a different
        // controller.
        return "$baseUrl/mallrest/mall/order/cancel"
    }

    //删除订单
    fun deleteOrder(): String {
        return "$baseUrl/mallrest/mall/order/delete"
    }




    //提醒发货
    fun remindShip(): String {
        return "$baseUrl/mallrest/mall/order/remindShip"
    }

    //快递公司
    fun expressCompany(): String {
        // Sits under the after-sale controller even though it concerns express companies. Parcel
        // tracking (queryExpress) sits under "/mallrest/mall/order" instead.
        return "$baseUrl/mallrest/mallOrderAfterSale/expressCompany"
    }

    //订单列表
    fun orderList(): String {
        return "$baseUrl/mallrest/mall/order/list"
    }

    //售后列表
    fun afterSaleList(): String {
        // After-sale URLs come from two controllers. "mallOrderAfterSale" serves list, detail,
        // delete, record, apply, cancel, addProof and expressCompany. "mallOrderAfterSaleNew"
        // serves merchantDefaultAddress, deleteByOrderNo, selectById, list, orderRefund,
        // orderReturn and confirmReceipt.
        return "$baseUrl/mallrest/mallOrderAfterSale/list"
    }

    //售后详情
    fun afterSaleDetail(): String {
        return "$baseUrl/mallrest/mallOrderAfterSale/detail"
    }

    //删除售后订单
    fun deleteAfterSale(): String {
        return "$baseUrl/mallrest/mallOrderAfterSale/delete"
    }

    //售后记录
    fun afterSaleRecord(): String {
        return "$baseUrl/mallrest/mallOrderAfterSale/record"
    }

    //申请售后
    fun applyAfterSale(): String {
        return "$baseUrl/mallrest/mallOrderAfterSale/apply"
    }

    //取消售后
    fun cancelAfterSale(): String {
        return "$baseUrl/mallrest/mallOrderAfterSale/cancel"
    }

    //添加售后凭证
    fun addAfterSaleProof(): String {
        return "$baseUrl/mallrest/mallOrderAfterSale/addProof"
    }

    //商家默认退货地址
    fun merchantDefaultAddress(): String {
        return "$baseUrl/mallrest/mallOrderAfterSaleNew/merchantDefaultAddress"
    }

    //根据订单编号删除售后
    fun deleteAfterSaleByOrderNo(): String {
        // Deletes after-sale records by order number on the newer controller. deleteAfterSale uses
        // the older "mallOrderAfterSale/delete" path.
        return "$baseUrl/mallrest/mallOrderAfterSaleNew/deleteByOrderNo"
    }

    //售后详情
    fun afterSaleSelectById(): String {
        return "$baseUrl/mallrest/mallOrderAfterSaleNew/selectById"
    }

    //售后列表
    fun afterSaleNewList(): String {
        // Differs from afterSaleList() only in the controller segment: "mallOrderAfterSaleNew"
        // here versus "mallOrderAfterSale" there.
        return "$baseUrl/mallrest/mallOrderAfterSaleNew/list"
    }

    //售后退款
    fun afterSaleOrderRefund(): String {
        return "$baseUrl/mallrest/mallOrderAfterSaleNew/orderRefund"
    }

    //售后退货
    fun afterSaleOrderReturn(): String {
        return "$baseUrl/mallrest/mallOrderAfterSaleNew/orderReturn"
    }

    //确认发货
    fun orderShip(): String {
        // Mall order shipping uses "/mallrest/mallOrderNew/orderShip". The rice counterpart,
        // riceOrderShip(), uses "/mallrest/riceOrderNew/orderShip".
        return "$baseUrl/mallrest/mallOrderNew/orderShip"
    }

    //物流跟踪
    fun queryExpress(): String {
        return "$baseUrl/mallrest/mall/order/queryExpress"
    }

    //订单详情
    fun orderDetail(): String {
        return "$baseUrl/mallrest/mall/order/detail"
    }

    //评价列表
    fun evaluationList(): String {
        return "$baseUrl/mallrest/mall/evaluation/list"
    }

    //购物车列表
    fun goodsCartList(): String {
        return "$baseUrl/mallrest/mall/goodsCart/list"
    }

    //评价订单
    fun addEvaluation(): String {
        return "$baseUrl/mallrest/mall/evaluation/add"
    }

    //  获取购买奖励大米
    fun getAwardBuyRice(): String {
        return "$baseUrl/mallrest/mall/order/getAwardBuyRice"
    }

    //  确认收货
    fun receiptCompleted(): String {
        return "$baseUrl/mallrest/mall/order/receiptCompleted"
    }

    //  订单提醒
    fun orderTip(): String {
        return "$baseUrl/mallrest/mall/order/tip"
    }

    //  我的团队
    fun myTeam(): String {
        // Team data lives under "/mallrest/user", not under the "/mallrest/mall/user" prefix used
        // by the personal-centre functions above.
        return "$baseUrl/mallrest/user/myTeam"
    }

    /**
     * 注册
     */
    fun registerUser(): String {
        return "$baseUrl/mallrest/user/register"
    }

    //一级分类
    fun firstClassify(): String {
        return "$baseUrl/mallrest/mall/index/firstClassify"
    }

    //获取二级分类
    fun classifyTwo(): String {
        return "$baseUrl/mallrest/mall/index/classifyTwo"
    }

    //ring letter 注册
    fun ringLetterRegister(): String {
        return "$baseUrl/mallrest/mall/ringLetter/register"
    }

    //ring letter 信息通过userId获取
    fun ringLetterInfoByUserId(): String {
        return "$baseUrl/mallrest/mall/ringLetter/getInfoByUserId"
    }

    //ring letter 信息通过IM账号获取
    fun ringLetterInfoByImAccount(): String {
        return "$baseUrl/mallrest/mall/ringLetter/getInfoByImAccount"
    }

    //获取商家信息
    fun merchant(): String {
        return "$baseUrl/mallrest/mall/merchant/"
    }

    //校验列表
    fun verifList(): String {
        return "$baseUrl/mallrest/mall/verif/list"
    }

    //商品分类列表
    fun classifyAll(): String {
        return "$baseUrl/mallrest/mall/index/classifyAll"
    }

    //搜索商品
    fun searchGoods(): String {
        return "$baseUrl/mallrest/mall/goods/search"
    }

    //商品详情
    fun goodsBase(): String {
        // Ends in a slash, like merchant(). goodsSpec() below equals this prefix plus
        // "goodsSpec/", so goodsBase() + "goodsSpec/" and goodsSpec() give the same string.
        return "$baseUrl/mallrest/mall/goods/"
    }

    //首页轮播图
    fun indexBanner(): String {
        return "$baseUrl/mallrest/mall/index/banner"
    }

    //商品规格
    fun goodsSpec(): String {
        return "$baseUrl/mallrest/mall/goods/goodsSpec/"
    }

    //修改交易密码
    fun updateTransactionPassword(): String {
        // Transaction passwords are changed here under "/mallrest/mall/user". tradeEditPwd()
        // points to a different endpoint, "/mallrest/exchange/order/trade_edit_pwd".
        return "$baseUrl/mallrest/mall/user/updateTransactionPassword"
    }

    //校验交易密码
    fun verifyTransactionPassword(): String {
        return "$baseUrl/mallrest/mall/user/verifyTransactionPassword"
    }

    //取消订单
    fun cancelRiceOrder(): String {
        // "/mallrest/rice/order" covers cancel, delete, receiptConfirm, createOrder, list, detail,
        // pay, feeCalculation and handlingFeeDes. The later riceOrderNew functions address a
        // separate controller.
        return "$baseUrl/mallrest/rice/order/cancel"
    }

    //删除订单
    fun deleteRiceOrder(): String {
        return "$baseUrl/mallrest/rice/order/delete"
    }

    //确认收货
    fun riceOrderReceiptConfirm(): String {
        return "$baseUrl/mallrest/rice/order/receiptConfirm"
    }

    //大米商品
    fun riceGoods(): String {
        return "$baseUrl/mallrest/rice/goods/"
    }

    //大米商品规格
    fun riceGoodsSpec(): String {
        return "$baseUrl/mallrest/rice/goods/spec/"
    }

    //创建大米订单
    fun createRiceOrder(): String {
        return "$baseUrl/mallrest/rice/order/createOrder"
    }

    //大米订单列表
    fun riceOrderListAll(): String {
        // The rice order list is at "rice/order/list". riceOrderNewList() instead returns
        // "riceOrderNew/getRiceOrderList".
        return "$baseUrl/mallrest/rice/order/list"
    }

    //大米订单详情
    fun riceOrderDetail(): String {
        return "$baseUrl/mallrest/rice/order/detail"
    }

    //支付大米订单
    fun payRiceOrder(): String {
        return "$baseUrl/mallrest/rice/order/pay"
    }

    //计算大米手续费
    fun riceFeeCalculation(): String {
        // This path and handlingFeeDes below share the "/mallrest/rice/order" prefix with
        // payRiceOrder. Only the final segment tells them apart.
        return "$baseUrl/mallrest/rice/order/feeCalculation"
    }

    //大米手续费说明
    fun riceHandlingFeeDes(): String {
        return "$baseUrl/mallrest/rice/order/handlingFeeDes"
    }

    //热门商品
    fun hotRiceGoods(): String {
        return "$baseUrl/mallrest/rice/goods/hotGoods"
    }

    //支付宝支付
    fun aliPayInfo(): String {
        // Mall payment places the channel before "payInfo", as in
        // "/mallrest/mall/pay/ali/payInfo". The agriculture payment URLs place it under
        // "/mallrest/agriculture/order" and add a rice channel.
        return "$baseUrl/mallrest/mall/pay/ali/payInfo"
    }

    //微信支付
    fun wxPayInfo(): String {
        return "$baseUrl/mallrest/mall/pay/wx/payInfo"
    }

    //获取通知列表
    fun listNotice(): String {
        return "$baseUrl/mallrest/mall/news/listNotice"
    }

    //获取系统消息列表
    fun listSystemNews(): String {
        return "$baseUrl/mallrest/mall/news/listSystem"
    }

    //全部标记为已读
    fun allNewsRead(): String {
        return "$baseUrl/mallrest/mall/news/allRead"
    }

    //获取公告列表
    fun mallNews(): String {
        // Returns the bare "/mallrest/mall/news" path with no trailing slash. This path is also
        // the parent of listNotice, listSystemNews, allNewsRead and unreadNewsNumber. Appending a
        // segment here needs an explicit "/", unlike noticeDetail().
        return "$baseUrl/mallrest/mall/news"
    }

    // 公告详情
    fun noticeDetail(): String {
        // Ends in a slash, so a notice segment can be appended directly, for example
        // ".../news/noticeDetail/" + "12".
        return "$baseUrl/mallrest/mall/news/noticeDetail/"
    }

    // 未读消息条数
    fun unreadNewsNumber(): String {
        return "$baseUrl/mallrest/mall/news/unreadNumber"
    }

    // 查询商家信息
    fun merchantInfo(): String {
        // Merchant info lives under "/mallrest/merchant", without the "mall" segment used by
        // merchant().
        return "$baseUrl/mallrest/merchant/merchant_info"
    }

    // 查询商家信息
    fun merchantInfoSecond(): String {
        // Returns the same string as merchantInfo(). Each is written separately, so editing one
        // leaves the other unchanged.
        return "$baseUrl/mallrest/merchant/merchant_info"
    }

    // 查询银行卡详情
    fun bankDetail(): String {
        return "$baseUrl/mallrest/mall/userCenter/bankDetail"
    }

    // 查询银行卡
    fun bankCard(): String {
        // bankCard and bankDetail both belong to the "/mallrest/mall/userCenter" controller, which
        // also handles exchangeContribution and exchangeDividendStock further down.
        return "$baseUrl/mallrest/mall/userCenter/bank"
    }

    // 修改商家基本信息
    fun editMerchantInfo(): String {
        return "$baseUrl/mallrest/merchant/edit_info"
    }

    // 修改商家图片信息
    fun updateMerchantImage(): String {
        return "$baseUrl/mallrest/merchant/updateMerchantInfoForImage"
    }

    // 根据用户获取评价
    fun evaluationByUserId(): String {
        return "$baseUrl/mallrest/merchant/getEvaluationByUserId"
    }

    // 我的商城订单数量
    fun getMallOrderTotalByUserId(): String {
        return "$baseUrl/mallrest/merchant/getMallOrderTotalByUserId"
    }

    // 我的售后数量
    fun mallOrderAfterTotalByUserId(): String {
        return "$baseUrl/mallrest/merchant/getMallOrderAfterTotalByUserId"
    }

    //提现服务费规则
    fun withdrawalServiceFeeRule(): String {
        // User withdrawal URLs share "/mallrest/userWithdrawal" (fee rule, userWithdrawal, apply,
        // list, and setAccount further down). Merchant withdrawals use
        // "/mallrest/mallMerchantWithdrawal", and group-buy withdrawals use the pin paths.
        return "$baseUrl/mallrest/userWithdrawal/withdrawalServiceFeeRule"
    }

    //用户提现
    fun userWithdrawal(): String {
        return "$baseUrl/mallrest/userWithdrawal/userWithdrawal"
    }

    //申请提现
    fun applyWithdrawal(): String {
        return "$baseUrl/mallrest/userWithdrawal/apply"
    }

    //提现列表
    fun withdrawalList(): String {
        return "$baseUrl/mallrest/userWithdrawal/list"
    }

    /**农业**/
    //创建农业订单
    fun createFarmOrder(): String {
        return "$baseUrl/mallrest/agriculture/order/createOrder"
    }

    //订单列表
    fun farmOrderList(): String {
        return "$baseUrl/mallrest/agriculture/order/list"
    }

    //任务列表
    fun taskList(): String {
        // The general task list lives under "/mallrest/task". Completing a farm task uses
        // "/mallrest/agriculture/task", so the two are served by different controllers.
        return "$baseUrl/mallrest/task/task_list"
    }

// 完成农业任务
    fun completeFarmTask(): String {
        return "$baseUrl/mallrest/agriculture/task/completeTask"
    }

    //爱心值等级规则
    fun farmLoveGradeRules(): String {
        return "$baseUrl/mallrest/agriculture/love/getGradeRules"
    }

    //爱心值交易明细
    fun farmLoveDetailList(): String {
        return "$baseUrl/mallrest/agriculture/love/getDetailList"
    }

    //获取商家银行卡
    fun merchantBank(): String {
        return "$baseUrl/mallrest/mallMerchantWithdrawal/getMerchantBank"
    }

    //申请提现
    fun merchantWithdrawal(): String {
        return "$baseUrl/mallrest/mallMerchantWithdrawal/merchantWithdrawal"
    }

    //提现记录统计
    fun countMerchantWithdrawal(): String {
        return "$baseUrl/mallrest/mallMerchantWithdrawal/countMerchantWithdrawal"
    }

    //提现记录
    fun merchantWithdrawalPage(): String {
        return "$baseUrl/mallrest/mallMerchantWithdrawal/page"
    }

    //提现详情
    fun bankDetailPage(): String {
        return "$baseUrl/mallrest/mallMerchantWithdrawal/bankDetailPage"
    }

    //计算剩余认证次数
    fun faceAuthSurplus(): String {
        // The three face-verification URLs differ only in their last segment under
        // "/mallrest/face".
        return "$baseUrl/mallrest/face/getAuthSurplus"
    }

    //获取认证标识
    fun faceCertifyId(): String {
        return "$baseUrl/mallrest/face/getCertifyId"
    }

    //获取认证结果
    fun faceVerifyResult(): String {
        return "$baseUrl/mallrest/face/getVerifyResult"
    }

    // 农业 AliPay
    fun aliFarmPayInfo(): String {
        // Agriculture payments use "/mallrest/agriculture/order/<channel>/payInfo", where the
        // channel is ali, rice or wx. These three functions are the only ones that build that
        // pattern.
        return "$baseUrl/mallrest/agriculture/order/ali/payInfo"
    }

    // 农业 大米pay
    fun riceFarmPayInfo(): String {
        return "$baseUrl/mallrest/agriculture/order/rice/payInfo"
    }

    // 农业 Wx pay
    fun wxFarmPayInfo(): String {
        return "$baseUrl/mallrest/agriculture/order/wx/payInfo"
    }

    // 农业 是否购买礼包
    fun isBuyGiftBag(): String {
        return "$baseUrl/mallrest/agriculture/task/isBuyGiftBag"
    }

    // 农业 领取奖励
    fun receiveFarmRewards(): String {
        return "$baseUrl/mallrest/agriculture/task/receiveRewards"
    }

    //查询设置
    fun querySet(): String {
        // Settings are read from "/mallrest/api", the only URL in this object under that
        // controller.
        return "$baseUrl/mallrest/api/querySet"
    }

    // 农业 我的背包
    fun farmBagList(): String {
        return "$baseUrl/mallrest/agriculture/bag/list"
    }

    // 设置商品提成比例
    fun setCommissionRate(): String {
        // "/mallrest/mallGoods" is the merchant-side goods controller. It also serves detail,
        // delete, update, dropOff, page, isCreateGoods, add, batch and copy.
        return "$baseUrl/mallrest/mallGoods/setCommissionRate"
    }

    // 商城订单列表
    fun getMallOrderList(): String {
        return "$baseUrl/mallrest/mallOrderNew/getMallOrderList"
    }

    //  设置订单运费
    fun setMallFreightMoney(): String {
        // Sets freight on mall orders through "mallOrderNew". setFreightMoney() does the same for
        // "riceOrderNew".
        return "$baseUrl/mallrest/mallOrderNew/setFreightMoney"
    }

    //取消商品订单
    fun cancelMallOrder(): String {
        return "$baseUrl/mallrest/mallOrderNew/cancelOrder"
    }

    //售后确认收货
    fun afterSaleConfirmReceipt(): String {
        return "$baseUrl/mallrest/mallOrderAfterSaleNew/confirmReceipt"
    }

    //删除商品订单
    fun deleteMallOrder(): String {
        return "$baseUrl/mallrest/mallOrderNew/delete"
    }

    //获取商品规格值
    fun getGoodsSpecValues(): String {
        // This URL ends in a slash and expects an appended segment. The neighbouring
        // getGoodsSpecs() does not end in a slash.
        return "$baseUrl/mallrest/mallGoodsSpec/getGoodsSpecValues/"
    }

    //获取商品规格
    fun getGoodsSpecs(): String {
        return "$baseUrl/mallrest/mallGoodsSpec/getGoodsSpecs"
    }

    //商品详情
    fun mallGoodsDetail(): String {
        // Ends in a slash, like goodsBase(), but addresses the "/mallrest/mallGoods" controller
        // rather than "/mallrest/mall/goods".
        return "$baseUrl/mallrest/mallGoods/detail/"
    }

    //商城订单详情
    fun mallOrderDetail(): String {
        // Ends in a slash. riceOrderNewDetail() mirrors it for rice orders under
        // "/mallrest/riceOrderNew/detail/".
        return "$baseUrl/mallrest/mallOrderNew/detail/"
    }

    //订单实名
    fun orderRealName(): String {
        return "$baseUrl/mallrest/user/order_real_name"
    }

    //获取代理信息
    fun agencyInfo(): String {
        return "$baseUrl/mallrest/mall/user/getAgencyInfo"
    }

    //删除商品
    fun deleteMallGoods(): String {
        // Of the mallGoods write URLs, only delete ends in a slash. update and dropOff do not.
        return "$baseUrl/mallrest/mallGoods/delete/"
    }

    //更新商品
    fun updateMallGoods(): String {
        return "$baseUrl/mallrest/mallGoods/update"
    }

    //下架商品
    fun dropOffMallGoods(): String {
        return "$baseUrl/mallrest/mallGoods/dropOff"
    }

    //商品分页
    fun mallGoodsPage(): String {
        return "$baseUrl/mallrest/mallGoods/page"
    }

    //更新大米
    fun updateRiceGoods(): String {
        return "$baseUrl/mallrest/riceGoodsNew/update"
    }

    //大米商品详情
    fun riceGoodsNewDetail(): String {
        // riceGoodsNewDetail and deleteRiceGoods end in a slash. update, page, dropOff, add and
        // isCreateGoods on the same controller do not.
        return "$baseUrl/mallrest/riceGoodsNew/detail/"
    }

    //大米商品分页
    fun riceGoodsNewPage(): String {
        return "$baseUrl/mallrest/riceGoodsNew/page"
    }

    //下架大米商品
    fun dropOffRiceGoods(): String {
        return "$baseUrl/mallrest/riceGoodsNew/dropOff"
    }

    //删除大米商品
    fun deleteRiceGoods(): String {
        return "$baseUrl/mallrest/riceGoodsNew/delete/"
    }

    //大米商品列表
    fun riceGoodsList(): String {
        return "$baseUrl/mallrest/rice/goods/list"
    }

    //大米订单详情
    fun riceOrderNewDetail(): String {
        return "$baseUrl/mallrest/riceOrderNew/detail/"
    }

    //上传交易二维码
    fun tradeUploadQrCode(): String {
        // Both trade URLs sit under "/mallrest/exchange/order" and use snake_case final segments.
        return "$baseUrl/mallrest/exchange/order/trade_upload_qr_code"
    }

    //修改交易密码
    fun tradeEditPwd(): String {
        return "$baseUrl/mallrest/exchange/order/trade_edit_pwd"
    }

    //添加大米商品
    fun addRiceGoods(): String {
        return "$baseUrl/mallrest/riceGoodsNew/add"
    }

    //大米订单列表
    fun riceOrderNewList(): String {
        // Rice orders on the newer controller: list, cancel and delete each differ from their
        // "rice/order" counterparts by controller and, for list and cancel, also by the final
        // segment.
        return "$baseUrl/mallrest/riceOrderNew/getRiceOrderList"
    }
    //取消大米订单
    fun cancelRiceOrderNew(): String {
        return "$baseUrl/mallrest/riceOrderNew/cancelOrder"
    }
    //删除订单
    fun deleteRiceOrderNew(): String {
        return "$baseUrl/mallrest/riceOrderNew/delete"
    }

    //设置运费
    fun setFreightMoney(): String {
        // Despite the generic name, this targets rice orders ("riceOrderNew"). Mall order freight
        // is set through setMallFreightMoney().
        return "$baseUrl/mallrest/riceOrderNew/setFreightMoney"
    }

    //大米订单发货
    fun riceOrderShip(): String {
        return "$baseUrl/mallrest/riceOrderNew/orderShip"
    }

    //新增反馈信息
    fun addFeedback(): String {
        return "$baseUrl/mallrest/feedback/add"
    }

    //url
    fun baseUrl(): String {
        // This function and the private property share the name baseUrl. Inside string templates,
        // "$baseUrl" without parentheses resolves to the property, so the URLs above are
        // unaffected. Outside code reads the host through this function, which re-reads
        // Api.getHostUrl() on every call.
        return baseUrl
    }

    //上传图片
    fun uploadImages(): String {
        return "$baseUrl/mallrest/imgs/upload"
    }

    //获取全部分类
    fun getClassifyList(): String {
        // Same string as getClassify(). Editing one leaves the other unchanged.
        return "$baseUrl/mallrest/classify/getClassify"
    }

    //是否可创建大米商品
    fun isCreateRiceGoods(): String {
        return "$baseUrl/mallrest/riceGoodsNew/isCreateGoods"
    }

    //创建拼团订单
    fun createPinOrder(): String {
        // Group-buy URLs all share "/mallrest/pin/pinGoods". Most final segments are snake_case
        // with a "pin_" prefix; createOrder, banner and data are the exceptions.
        return "$baseUrl/mallrest/pin/pinGoods/createOrder"
    }

    //检查拼团支付
    fun pinCheckPay(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_check_pay"
    }

    //拼团提现申请
    fun pinApplyWithdraw(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_apply_withdraw"
    }

    //拼团Banner
    fun pinBanner(): String {
        return "$baseUrl/mallrest/pin/pinGoods/banner"
    }

    //拼团数据
    fun pinData(): String {
        return "$baseUrl/mallrest/pin/pinGoods/data"
    }

    //红包金额信息
    fun pinRedAmount(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_red_amount"
    }

    //领取全部红包
    fun pinGetAllRed(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_getall_red"
    }

    //钱包信息
    fun pinWalletInfo(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_wallet_info"
    }

    //用户信息
    fun userInfo(): String {
        return "$baseUrl/mallrest/user/user_info"
    }

    //设置提现账户
    fun setWithdrawalAccount(): String {
        // The withdrawal account is set on the "/mallrest/userWithdrawal" controller, not on the
        // pin controller that serves the other group-buy wallet URLs around it.
        return "$baseUrl/mallrest/userWithdrawal/setAccount"
    }

    //拼团收货
    fun pinReceiveGoods(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_receive_goods"
    }

    //开启自动拼团
    fun pinStartAuto(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_start_auto"
    }

    //拼团信息
    fun pinInfo(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_info"
    }

    //结束自动拼团
    fun pinEndAuto(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_end_auto"
    }

    //购买自动拼团
    fun pinBuyAuto(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_buy_auto"
    }

    //自动拼团信息
    fun pinAutoInfo(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_auto_info"
    }

    //拼团订单列表
    fun pinOrderList(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_order_list"
    }

    //拼团订单详情
    fun pinOrderDetail(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_order_detail"
    }

    //拼团成功订单列表
    fun pinSuccessOrderList(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_success_order_list"
    }

    //拼团类型
    fun pinType(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_type"
    }

    //订单中的拼团类型
    fun pinTypeInOrder(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_type_in_order"
    }

    //我的拼团奖励
    fun pinMyReward(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_my_reward"
    }

    //拼团红包
    fun pinGetRed(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_get_red"
    }

    //拼团未读
    fun pinGetUnread(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_get_unread"
    }

    //拼团银行卡明细
    fun pinBankDetails(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_bank_details"
    }

    //拼团提现详情
    fun pinWithdrawDetail(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_withdraw_detail"
    }

    //拼团提现设置
    fun pinWithdrawSet(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_withdraw_set"
    }

    //商品列表
    fun pinGoodsList(): String {
        // Group-buy goods list and detail end without a slash, unlike goodsBase() and
        // mallGoodsDetail().
        return "$baseUrl/mallrest/pin/pinGoods/pin_goods_list"
    }

    //商品详情
    fun pinGoodsDetail(): String {
        return "$baseUrl/mallrest/pin/pinGoods/pin_goods_detail"
    }
    //添加收藏
    fun addUserCollect(): String {
        return "$baseUrl/mallrest/mallUserCollect/add"
    }
    //用户默认地址
    fun defaultUserAddress(): String {
        // Address URLs share "/mallrest/mallUserAddress" (getDefault, list, delete, add).
        // Favourites use "/mallrest/mallUserCollect" (add, list, delete).
        return "$baseUrl/mallrest/mallUserAddress/getDefault"
    }
    //加入购物车
    fun addGoodsCart(): String {
        // Cart URLs share "/mallrest/mall/goodsCart" (add, goodsNum, delete, and list above).
        return "$baseUrl/mallrest/mall/goodsCart/add"
    }
    //获取到商品数量
    fun goodsCartNum(): String {
        return "$baseUrl/mallrest/mall/goodsCart/goodsNum"
    }
    //用户地址列表
    fun userAddressList(): String {
        return "$baseUrl/mallrest/mallUserAddress/list"
    }
    //删除用户地址
    fun deleteUserAddress(): String {
        return "$baseUrl/mallrest/mallUserAddress/delete"
    }
    //添加用户地址
    fun addUserAddress(): String {
        return "$baseUrl/mallrest/mallUserAddress/add"
    }
    //用户收藏列表
    fun userCollectList(): String {
        return "$baseUrl/mallrest/mallUserCollect/list"
    }
    //购物车删除商品
    fun deleteGoodsCart(): String {
        return "$baseUrl/mallrest/mall/goodsCart/delete"
    }
    //删除收藏
    fun deleteUserCollect(): String {
        return "$baseUrl/mallrest/mallUserCollect/delete"
    }
    //用户评价列表
    fun userEvaluationList(): String {
        // URL paths are case-sensitive, so the capital "U" in "UserEvaluationList" must be kept
        // exactly. The other evaluation path segments start in lowercase.
        return "$baseUrl/mallrest/mall/evaluation/UserEvaluationList"
    }
    //更换手机号
    fun changePhone(): String {
        return "$baseUrl/mallrest/user/change_phone"
    }
    //修改密码
    fun changePwd(): String {
        return "$baseUrl/mallrest/user/change_pwd"
    }
    //修改用户信息
    fun editUser(): String {
        return "$baseUrl/mallrest/user/edit"
    }
    //新增举报
    fun addUserReport(): String {
        return "$baseUrl/mallrest/mallUserReport/add"
    }
    //更新协议
    fun updateProtocol(): String {
        return "$baseUrl/mallrest/mall/user/updateProtocol"
    }
    //商城评价列表
    fun mallUserEvaluationList(): String {
        // Merchant-side evaluations use "/mallrest/mallUserEvaluationNew" (list and reply).
        // Buyer-side evaluations use "/mallrest/mall/evaluation".
        return "$baseUrl/mallrest/mallUserEvaluationNew/list"
    }
//回复评价
    fun replyEvaluation(): String {
        return "$baseUrl/mallrest/mallUserEvaluationNew/reply"
    }
    //是否可创建商品
    fun isCreateMallGoods(): String {
        // Goods creation checks exist per goods type: this one on "mallGoods", and
        // isCreateRiceGoods() on "riceGoodsNew".
        return "$baseUrl/mallrest/mallGoods/isCreateGoods"
    }
    //添加商品
    fun addMallGoods(): String {
        return "$baseUrl/mallrest/mallGoods/add"
    }
    //密码登录
    fun pwdLogin(): String {
        return "$baseUrl/mallrest/user/pwd_login"
    }
    //实名校验
    fun realNameCheck(): String {
        return "$baseUrl/mallrest/user/real_name_check"
    }

    //测试完成任务
    fun testFinishTask(): String {
        // Shares the "/mallrest/task" prefix with doAdTask, getAndAuthAdTask, taskList and
        // receiveDailyRice.
        return "$baseUrl/mallrest/task/test_finish_task"
    }

    //做广告任务
    fun doAdTask(): String {
        return "$baseUrl/mallrest/task/do_ad_task"
    }

    //获取并认证广告任务
    fun getAndAuthAdTask(): String {
        return "$baseUrl/mallrest/task/get_and_auth_ad_task"
    }

    //创建授权码
    fun createAuthCode(): String {
        return "$baseUrl/mallrest/auth/create_auth_code"
    }

    //抽奖记录
    fun drawRecord(): String {
        // Lottery URLs all share "/mallrest/luck". Only draw has a single-word final segment; the
        // rest are snake_case.
        return "$baseUrl/mallrest/luck/draw_record"
    }

    //我的中奖记录
    fun myLuckRecord(): String {
        return "$baseUrl/mallrest/luck/my_luck_record"
    }

    //中奖用户
    fun luckUsers(): String {
        return "$baseUrl/mallrest/luck/luck_users"
    }

    //抽奖
    fun drawLuck(): String {
        return "$baseUrl/mallrest/luck/draw"
    }

    //已看广告
    fun sawAd(): String {
        return "$baseUrl/mallrest/luck/saw_ad"
    }

    //开始抽奖
    fun startDraw(): String {
        return "$baseUrl/mallrest/luck/start_draw"
    }



    //兑换贡献值
    fun exchangeContribution(): String {
        return "$baseUrl/mallrest/mall/userCenter/exchangeContribution"
    }

    //兑换分红股
    fun exchangeDividendStock(): String {
        return "$baseUrl/mallrest/mall/userCenter/exchangeDividendStock"
    }

    //领取每日大米
    fun receiveDailyRice(): String {
        return "$baseUrl/mallrest/task/receive_daily_rice"
    }

    //助农
    fun helpFarmers(): String {
        // The only URL under "/mallrest/member".
        return "$baseUrl/mallrest/member/helpFarmers"
    }

    // merchant
    //批量提交商品
    fun batchMallGoods(): String {
        return "$baseUrl/mallrest/mallGoods/batch"
    }

    //复制商品
    fun copyMallGoods(): String {
        return "$baseUrl/mallrest/mallGoods/copy/"
    }
}
