// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// without the vendor's pay service mini-game payment is not supported.
package com.mgc.leto.game.base;

public class LetoComponent {
    public static boolean supportPay() {
        return false;
    }
}
