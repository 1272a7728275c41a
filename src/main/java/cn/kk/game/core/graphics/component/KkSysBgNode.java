package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import cn.kk.game.core.LSystem;
import cn.kk.xyj.utils.ImagesPacksack;

/**
 * 系统背景，全局一个（LayerData.getSysbg()）
 */
public class KkSysBgNode extends LComponent {

	private boolean showBg, showName;

	public KkSysBgNode() {
		super(LSystem.WIDTH, LSystem.HEIGHT);
	}

	public void setShowBg(boolean showBg) {
		this.showBg = showBg;
	}

	public void setShowName(boolean showName) {
		this.showName = showName;
	}

	@Override
	protected void draw(Canvas g) {
		if (showBg) {
			drawImage(g, ImagesPacksack.getInstance().getLoginImage(1), 0, 0);
		}
		if (showName) {
			drawImage(g, ImagesPacksack.getInstance().getLoginImage(3), 250, 40);
		}
	}
}
