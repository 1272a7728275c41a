// 替身：引擎核心 GameView（原引擎不可得），把当前 Screen 缩放画到 View 上，并转交手指抬起。
package cn.kk.game.core;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class GameView extends View {

	public GameView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.scale(getWidth() / (float) LSystem.WIDTH, getHeight() / (float) LSystem.HEIGHT);
		LSystem.getScreen().paint(canvas);
		invalidate(); // 引擎逐帧重画
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			LSystem.getScreen().onTouchUp((int) (e.getX() * LSystem.WIDTH / getWidth()), (int) (e.getY() * LSystem.HEIGHT / getHeight()));
			invalidate();
		}
		return true;
	}
}
