/*
 * Mutable pixel coordinate pair for where a captcha square is placed.
 */
package app.captcha;

public class Position {
	public int x;
	public int y;

	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
