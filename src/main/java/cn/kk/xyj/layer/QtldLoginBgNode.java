package cn.kk.xyj.layer;

import android.graphics.Canvas;

import cn.kk.game.core.LSystem;
import cn.kk.game.core.graphics.component.LComponent;
import cn.kk.xyj.utils.ImagesPacksack;

/**
 * Qtld 平台登录背景，全局一个
 */
public class QtldLoginBgNode extends LComponent {

	private static QtldLoginBgNode instance;
	private boolean showContent;

	private QtldLoginBgNode() {
		super(LSystem.WIDTH, LSystem.HEIGHT);
		this.image = ImagesPacksack.getInstance().getQtldLoginImage(0);
	}

	public static QtldLoginBgNode getInstance() {
		if (instance == null) {
			instance = new QtldLoginBgNode();
		}
		return instance;
	}

	public void setShowContent(boolean showContent) {
		this.showContent = showContent;
	}

	@Override
	protected void draw(Canvas g) {
		super.draw(g);
		if (showContent) {
			drawImage(g, ImagesPacksack.getInstance().getQtldLoginImage(1), 200, 140);
		}
	}
}
