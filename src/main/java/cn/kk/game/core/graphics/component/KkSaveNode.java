package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import cn.kk.game.core.graphics.LColor;

/**
 * 记住密码的勾选框
 */
public class KkSaveNode extends LComponent {

	public boolean isSelect;

	public KkSaveNode(int w, int h) {
		super(w, h);
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	@Override
	protected void draw(Canvas g) {
		fill(g, 0xfffff4d8, 0, 2, 19, 19);
		if (isSelect) {
			fill(g, 0xff20a040, 4, 6, 11, 11);
		}
		drawText(g, "记住密码", 26, 1, 18, LColor.white.argb);
	}
}
