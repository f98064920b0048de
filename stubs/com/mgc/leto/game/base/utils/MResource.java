// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// finds a resource of the app by a name of the form "R.<type>.<name>".
package com.mgc.leto.game.base.utils;

import android.content.Context;

public class MResource {
    /** 0 when the name has another form or no such resource exists. */
    public static int getIdByName(Context context, String name) {
        String[] parts = name.split("\\.");
        if (parts.length != 3 || !"R".equals(parts[0])) return 0;
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
