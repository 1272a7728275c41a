// 替身：引擎核心 LInput（原引擎不可得），只有文字输入的回调。
package cn.kk.game.core;

public class LInput {

	public interface TextListener {
		void input(String text);

		void cancled();
	}
}
