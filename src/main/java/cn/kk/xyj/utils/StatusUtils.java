/*
 * Disposes every image of a non-null array and returns null either way.
 */
package cn.kk.xyj.utils;

import cn.kk.game.core.graphics.LImage;

public class StatusUtils {

	/** 释放这些图，返回 null */
	public static LImage[] disposeLImages(LImage[] images) {
		if (images != null) {
			for (LImage image : images) {
				image.dispose();
			}
		}
		return null;
	}
}
