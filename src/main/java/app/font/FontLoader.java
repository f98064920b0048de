/*
 * Loads a font from the app's assets on the first call and keeps it in a static field, so later
 * calls return that Typeface whatever Context they pass.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

	public static String fontFileName = "Letthetitlebeblack.ttf";

	public static Typeface typeface = null;

	public static Typeface getTypeface(Context context) {
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), fontFileName);
		}
		return typeface;
	}

}
