// Stand-in for the Leto/MGC mini-game SDK, not served; the app refers to it by a minified name.
// The EventBus event posted when the pay page closes: status 1 paid, -2 cancelled, anything else
// failed (with an error code and message).
package com.leto.game.base.event;

public class PayResultEvent {
    public static final int STATUS_PAID = 1;
    public static final int STATUS_CANCELLED = -2;
    public static final int STATUS_FAILED = 0;

    private final String appId;
    private final int status;
    private final String orderId;
    private final int errCode;
    private final String errMsg;

    public PayResultEvent(String appId, int status, String orderId, int errCode, String errMsg) {
        this.appId = appId;
        this.status = status;
        this.orderId = orderId;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getStatus() {
        return status;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAppId() {
        return appId;
    }
}
