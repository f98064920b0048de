// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the body of an order query.
package com.mgc.leto.game.base.api.bean;

public class QueryOrderRequestBean {
    private String order_id;

    public void setOrder_id(String orderId) {
        order_id = orderId;
    }
}
