// 替身：引擎图像 LBitmap（原引擎不可得），从一张图里切出一块。
package cn.kk.game.core.graphics;

import android.graphics.Bitmap;

public class LBitmap {

	private final LImage image;

	public LBitmap(LImage image) {
		this.image = image;
	}

	public LImage createBitmap(int x, int y, int w, int h) {
		return new LImage(Bitmap.createBitmap(image.getBitmap(), x, y, w, h));
	}
}
