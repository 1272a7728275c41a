package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import cn.kk.game.core.graphics.LImage;
import cn.kk.xyj.utils.ImagesPacksack;
import cn.kk.xyj.utils.StatusUtils;

/**
 * 角色立绘，四帧按职业，-1 不显示
 */
public class KkRoleCgNode extends LComponent {

	private LImage[] frames;
	private int type = -1;

	public KkRoleCgNode(int w, int h) {
		this(w, h, 11);
	}

	protected KkRoleCgNode(int w, int h, int loginImage) {
		super(w, h);
		frames = ImagesPacksack.getInstance().getLoginImage(loginImage, 4, 1);
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected void draw(Canvas g) {
		if (type >= 0 && frames != null) {
			drawImage(g, frames[type], 0, 0);
		}
	}

	@Override
	public void dispose() {
		frames = StatusUtils.disposeLImages(frames);
		super.dispose();
	}
}
