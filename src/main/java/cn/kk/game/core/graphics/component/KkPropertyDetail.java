package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import cn.kk.game.core.graphics.LColor;

/**
 * 属性条：值 / 最大值；每画一帧，值向目标值走一步
 */
public class KkPropertyDetail extends LComponent {

	private static final String[] NAMES = { "力量", "法术", "绝技", "体质" };

	public boolean isRoleCreate;
	private int type, value, maxValue, targetValue;

	public KkPropertyDetail(int w, int h) {
		super(w, h);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = targetValue = value;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public void setTargetValue(int targetValue) {
		this.targetValue = targetValue;
	}

	@Override
	protected void draw(Canvas g) {
		value += Integer.signum(targetValue - value);
		int x = 0;
		if (isRoleCreate) {
			drawText(g, NAMES[type], 0, -2, 15, LColor.white.argb);
			x = 40;
		}
		fill(g, 0xff402818, x, 0, getWidth() - x, getHeight());
		fill(g, 0xffe05020, x, 0, (getWidth() - x) * value / maxValue, getHeight());
	}
}
