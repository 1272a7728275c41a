// 替身：引擎图层 LLayer（原引擎不可得），onClick 由屏幕在点按时调用。
package cn.kk.game.core.graphics.component;

public class LLayer extends LContainer {

	public LLayer(int width, int height) {
		super(width, height);
	}

	public void onClick() {
	}
}
