/*
 * Renders the captcha square as a plain square path at a random spot, filled with translucent
 * white and outlined by a thick white stroke.
 */
package app.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import java.util.Random;

public class DefaultCaptchaRenderer extends CaptchaRenderer {
	public DefaultCaptchaRenderer(Context context) {
		super(context);
	}

	@Override
	public Path createSquarePath(int squareWidth) {
		Path top = new Path();
		top.moveTo(0, 0);
		top.lineTo(squareWidth, 0);
		top.lineTo(squareWidth, squareWidth);
		top.lineTo(0, squareWidth);
		top.close();
		return top;
	}


	@Override
	@NonNull
	public Position createPosition(int viewWidth, int viewHeight, int squareSize) {
		// Random.nextInt needs a positive bound, so both view dimensions must be at least
		// squareSize or an IllegalArgumentException is thrown.
		Random random = new Random();
		// keep the square at least one square width away from the left edge
		int x = random.nextInt(viewWidth - squareSize + 1);
		// With width 300 and square 60, x is drawn from 0 to 240 and anything below 60 becomes 60,
		// so x ends in 60..240.
		if (x < squareSize) {
			x = squareSize;
		}
		int y = random.nextInt(viewHeight - squareSize + 1);
		if (y < 0) {
			y = 0;
		}
		return new Position(x, y);
	}

	@Override
	@NonNull
	public Position generatePosition(int viewWidth, int viewHeight, int squareSize) {
		// This override does not call createPosition, so x here can be as low as 0, without the
		// left margin.
		Random random = new Random();
		int x = random.nextInt(viewWidth - squareSize + 1);
		int y = random.nextInt(viewHeight - squareSize + 1);
		if (y < 0) {
			y = 0;
		}
		return new Position(x, y);
	}

	@Override
	public Paint createFillPaint() {
		Paint shallowGry = new Paint();
		shallowGry.setColor(Color.parseColor("#FFFFFF"));
		// Alpha 165 out of 255 makes the fill about 65 percent opaque.
		shallowGry.setAlpha(165);
		return shallowGry;
	}

	@Override
	public Paint createOutlinePaint() {
		return new Paint();
	}

	@Override
	public void drawOutline(Canvas canvas, Path top) {
		Paint top_paint = new Paint();
		top_paint.setColor(Color.parseColor("#FFFFFF"));
		top_paint.setStyle(Paint.Style.STROKE);
		// The stroke is centred on the path, so half of the 10 pixels falls outside the square.
		top_paint.setStrokeWidth(10);
		top = new Path(top);
		canvas.drawPath(top, top_paint);
	}
}
