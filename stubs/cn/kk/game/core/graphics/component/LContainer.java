// 替身：引擎容器 LContainer（原引擎不可得）：add 换父，画子控件；dispose 只放开子控件（系统背景是共享的）。
package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class LContainer extends LComponent {

	protected final List<LComponent> children = new ArrayList<LComponent>();

	public LContainer(int width, int height) {
		super(width, height);
	}

	public void add(LComponent c) {
		if (c.parent != null) {
			c.parent.remove(c);
		}
		children.add(c);
		c.parent = this;
	}

	public void remove(LComponent c) {
		if (children.remove(c)) {
			c.parent = null;
		}
	}

	@Override
	protected void draw(Canvas g) {
		super.draw(g);
		for (LComponent c : children) {
			c.paint(g);
		}
	}

	@Override
	public void dispose() {
		children.clear();
		super.dispose();
	}
}
