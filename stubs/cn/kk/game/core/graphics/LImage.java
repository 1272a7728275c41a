// 替身：引擎图像 LImage（原引擎不可得），包着一张 Bitmap。
package cn.kk.game.core.graphics;

import android.graphics.Bitmap;

public class LImage {

	private Bitmap bitmap;

	public LImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void dispose() {
		bitmap = null;
	}
}
