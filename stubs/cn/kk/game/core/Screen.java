// 替身：引擎核心 Screen（原引擎不可得），一屏大小的容器。
package cn.kk.game.core;

import cn.kk.game.core.graphics.component.LComponent;
import cn.kk.game.core.graphics.component.LContainer;

public abstract class Screen extends LContainer {

	public Screen() {
		super(LSystem.WIDTH, LSystem.HEIGHT);
	}

	/** 手指抬起，800 x 480 坐标 */
	public abstract void onTouchUp(int x, int y);

	public void centerOn(LComponent c) {
		c.setLocation((getWidth() - c.getWidth()) / 2, (getHeight() - c.getHeight()) / 2);
	}
}
