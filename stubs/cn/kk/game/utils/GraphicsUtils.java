// 替身：引擎工具 GraphicsUtils（原引擎不可得）。
package cn.kk.game.utils;

import cn.kk.game.core.graphics.LBitmap;
import cn.kk.game.core.graphics.LImage;

public class GraphicsUtils {

	/** 按 cols 列 rows 行切图，一行一行排 */
	public static LImage[] getSplitImagesByIndex(LImage image, int cols, int rows) {
		int w = image.getWidth() / cols, h = image.getHeight() / rows;
		LBitmap bitmap = new LBitmap(image);
		LImage[] frames = new LImage[cols * rows];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = bitmap.createBitmap(i % cols * w, i / cols * h, w, h);
		}
		return frames;
	}
}
