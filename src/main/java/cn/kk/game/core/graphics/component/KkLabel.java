package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import cn.kk.game.core.graphics.LColor;
import cn.kk.game.core.graphics.LFont;

/**
 * 文字，\n 换行
 */
public class KkLabel extends LComponent {

	private String label = "";
	private LFont font = LFont.getFont(16);
	private LColor color = LColor.white;

	public KkLabel(int w, int h) {
		super(w, h);
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setFont(LFont font) {
		this.font = font;
	}

	public void setColor(LColor color) {
		this.color = color;
	}

	@Override
	protected void draw(Canvas g) {
		String[] lines = label.split("\n");
		for (int i = 0; i < lines.length; i++) {
			drawText(g, lines[i], 0, i * (font.size + 4), font.size, color.argb);
		}
	}
}
