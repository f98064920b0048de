// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// SDK-wide switches.
package com.mgc.leto.game.base.mgc.model;

public class MGCSharedModel {
    /** Whether the app's own login is used for games instead of the SDK's. */
    public static boolean thirdLoginEnabled = false;
}
