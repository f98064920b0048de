// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// an order for a mini-game payment.
package com.mgc.leto.game.base.api.bean;

import com.mgc.leto.game.base.model.RoleInfo;

/**
 * Holds a mini-game payment order as plain fields, each with a getter and a setter; nothing is
 * checked or derived, so any value, null included, is stored as given.
 */
public class CustomPayParam {
    private String cp_order_id;
    private Float product_price;
    private String product_id;
    private String product_name;
    private String product_desc;
    private int product_count;
    private int exchange_rate;
    private String currency_name;
    private String ext;
    private RoleInfo roleinfo;
    private int origin;
    private String type;
    private int type_id;
    private boolean mini_app;

    public String getCp_order_id() { return cp_order_id; }
    public void setCp_order_id(String v) { cp_order_id = v; }
    public Float getProduct_price() { return product_price; }
    public void setProduct_price(Float v) { product_price = v; }
    public String getProduct_id() { return product_id; }
    public void setProduct_id(String v) { product_id = v; }
    public String getProduct_name() { return product_name; }
    public void setProduct_name(String v) { product_name = v; }
    public String getProduct_desc() { return product_desc; }
    public void setProduct_desc(String v) { product_desc = v; }
    public int getProduct_count() { return product_count; }
    public void setProduct_count(int v) { product_count = v; }
    public int getExchange_rate() { return exchange_rate; }
    public void setExchange_rate(int v) { exchange_rate = v; }
    public String getCurrency_name() { return currency_name; }
    public void setCurrency_name(String v) { currency_name = v; }
    public String getExt() { return ext; }
    public void setExt(String v) { ext = v; }
    public RoleInfo getRoleinfo() { return roleinfo; }
    public void setRoleinfo(RoleInfo v) { roleinfo = v; }
    public int getOrigin() { return origin; }
    public void setOrigin(int v) { origin = v; }
    public String getType() { return type; }
    public void setType(String v) { type = v; }
    public int getType_id() { return type_id; }
    public void setType_id(int v) { type_id = v; }
    public boolean isMini_app() { return mini_app; }
    public void setMini_app(boolean v) { mini_app = v; }
}
