// 替身：引擎字体 LFont（原引擎不可得），只记字号。
package cn.kk.game.core.graphics;

public class LFont {

	public final int size;

	private LFont(int size) {
		this.size = size;
	}

	public static LFont getFont(int size) {
		return new LFont(size);
	}
}
