/*
 * Base for strategies that place and paint a captcha square: subclasses build the square's path,
 * pick its position and supply fill and outline paints, while outline drawing does nothing by
 * default.
 */
package app.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class CaptchaRenderer {
	public Context context;

	public CaptchaRenderer(Context context) {

		this.context = context;
	}

	public abstract Path createSquarePath(int squareWidth);

	public abstract Position createPosition(int viewWidth, int viewHeight, int squareSize);

	/**
	 * Delegates to createPosition unless a subclass overrides it.
	 */
	public Position generatePosition(int viewWidth, int viewHeight, int squareSize) {
		return createPosition(viewWidth, viewHeight, squareSize);
	}

	public abstract Paint createFillPaint();

	public abstract Paint createOutlinePaint();

	public void drawOutline(Canvas canvas, Path path) {}

	public Context getContext() {
		return context;
	}
}
