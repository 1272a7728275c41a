// 替身：引擎控件 LComponent（原引擎不可得）：大小、位置、显隐、父容器、可选的图。
package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.kk.game.core.graphics.LImage;

public class LComponent {

	protected static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int x, y, width, height;
	private boolean visible = true;
	LContainer parent;
	protected LImage image;

	public LComponent(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getScreenX() {
		return parent == null ? x : parent.getScreenX() + x;
	}

	public int getScreenY() {
		return parent == null ? y : parent.getScreenY() + y;
	}

	/** 屏幕坐标是否落在控件上 */
	public boolean contains(int px, int py) {
		int sx = getScreenX(), sy = getScreenY();
		return px >= sx && py >= sy && px < sx + width && py < sy + height;
	}

	public void paint(Canvas g) {
		if (visible) {
			g.save();
			g.translate(x, y);
			draw(g);
			g.restore();
		}
	}

	/** 在自己的坐标里画，默认画图 */
	protected void draw(Canvas g) {
		drawImage(g, image, 0, 0);
	}

	protected static void drawImage(Canvas g, LImage img, int x, int y) {
		if (img != null && img.getBitmap() != null) {
			g.drawBitmap(img.getBitmap(), x, y, null);
		}
	}

	/** y 为文字顶边 */
	protected static void drawText(Canvas g, String text, float x, float y, int size, int argb) {
		paint.setTextSize(size);
		paint.setColor(argb);
		g.drawText(text, x, y + size, paint);
	}

	protected static void fill(Canvas g, int argb, int x, int y, int w, int h) {
		paint.setColor(argb);
		g.drawRect(x, y, x + w, y + h, paint);
	}

	public void dispose() {
		image = null;
	}
}
