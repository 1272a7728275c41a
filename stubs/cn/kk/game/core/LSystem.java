// 替身：引擎核心 LSystem（原引擎不可得），只保留游戏调用的成员。
package cn.kk.game.core;

import android.app.Activity;

public class LSystem {

	public static final int WIDTH = 800, HEIGHT = 480;

	private static Activity activity;
	private static GameView view;
	private static Screen screen;

	/** 把引擎的 GameView 放到屏幕上 */
	public static void init(Activity a) {
		activity = a;
		view = new GameView(a);
		a.setContentView(view);
	}

	public static void setScreen(Screen s) {
		screen = s;
		view.invalidate();
	}

	public static Screen getScreen() {
		return screen;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static String getPackageName() {
		return activity.getPackageName();
	}
}
