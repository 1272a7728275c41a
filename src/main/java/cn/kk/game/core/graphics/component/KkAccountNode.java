package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

/**
 * 输入框，密码显示为 *
 */
public class KkAccountNode extends LComponent {

	private final boolean isPassword;
	private String drawText = "";

	public KkAccountNode(boolean isPassword) {
		super(165, 30);
		this.isPassword = isPassword;
	}

	public void setDrawText(String drawText) {
		this.drawText = drawText;
	}

	public String getDrawText() {
		return drawText;
	}

	@Override
	protected void draw(Canvas g) {
		fill(g, 0xfffff4d8, 0, 0, getWidth(), getHeight());
		drawText(g, isPassword ? drawText.replaceAll(".", "*") : drawText, 6, 4, 18, 0xff201008);
	}
}
