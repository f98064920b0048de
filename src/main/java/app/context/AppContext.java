/*
 * Keeps one static application Context, which init must set before use.
 */
package app.context;

import android.content.Context;

public class AppContext {

    public static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }
}
