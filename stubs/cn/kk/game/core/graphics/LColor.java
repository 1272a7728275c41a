// 替身：引擎颜色 LColor（原引擎不可得）。
package cn.kk.game.core.graphics;

public class LColor {

	public static final LColor white = new LColor(0xffffffff), red = new LColor(0xffff3030),
			darkColor = new LColor(0xff402010), buttonColor = new LColor(0xffffd040);

	public final int argb;

	public LColor(int argb) {
		this.argb = argb;
	}
}
