package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import cn.kk.game.core.graphics.LFont;
import cn.kk.xyj.data.ColorText;
import cn.kk.xyj.data.StringDraw;

/**
 * 多色文字，按 textList 的次序各用各的颜色，\n 换行
 */
public class SpecialLabelNode extends LComponent {

	private final StringDraw stringDraw;
	private LFont font = LFont.getFont(16);

	public SpecialLabelNode(int w, int h, StringDraw stringDraw) {
		super(w, h);
		this.stringDraw = stringDraw;
	}

	public void setFont(LFont font) {
		this.font = font;
	}

	@Override
	protected void draw(Canvas g) {
		float x = 0;
		int y = 0;
		for (ColorText colorText : stringDraw.textList) {
			String[] lines = colorText.text.split("\n", -1);
			for (int i = 0; i < lines.length; i++) {
				if (i > 0) {
					x = 0;
					y += font.size + 4;
				}
				drawText(g, lines[i], x, y, font.size, colorText.color.argb);
				x += paint.measureText(lines[i]);
			}
		}
	}
}
