// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the player's game role attached to an order.
package com.mgc.leto.game.base.model;

public class RoleInfo {
    private String rolelevel_ctime;
    private String rolelevel_mtime;
    private String party_name;
    private float role_balence;
    private String role_id;
    private int role_level;
    private String role_name;
    private int role_vip;
    private String server_id;
    private String server_name;

    public void setRolelevel_ctime(String v) { rolelevel_ctime = v; }
    public void setRolelevel_mtime(String v) { rolelevel_mtime = v; }
    public void setParty_name(String v) { party_name = v; }
    public void setRole_balence(float v) { role_balence = v; }
    public void setRole_id(String v) { role_id = v; }
    public void setRole_level(int v) { role_level = v; }
    public void setRole_name(String v) { role_name = v; }
    public void setRole_vip(int v) { role_vip = v; }
    public void setServer_id(String v) { server_id = v; }
    public void setServer_name(String v) { server_name = v; }
}
