package cn.kk.game.core.graphics.component;

import cn.kk.game.core.graphics.LImage;

/**
 * 一张图，按图的大小
 */
public class KkSprite extends LComponent {

	public KkSprite(LImage image) {
		super(image.getWidth(), image.getHeight());
		this.image = image;
	}
}
