package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

/**
 * 半暗的蒙板
 */
public class KkMengBanNode extends LComponent {

	public KkMengBanNode(int w, int h) {
		super(w, h);
	}

	@Override
	protected void draw(Canvas g) {
		fill(g, 0x80000000, 0, 0, getWidth(), getHeight());
	}
}
