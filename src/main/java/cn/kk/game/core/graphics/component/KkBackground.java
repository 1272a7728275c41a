package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

/**
 * 底板
 */
public class KkBackground extends LComponent {

	public KkBackground(int w, int h, int type) {
		super(w, h);
	}

	@Override
	protected void draw(Canvas g) {
		fill(g, 0xe0302418, 0, 0, getWidth(), getHeight());
	}
}
