package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.kk.game.core.graphics.LImage;
import cn.kk.xyj.utils.ImagesPacksack;
import cn.kk.xyj.utils.StatusUtils;

/**
 * 创建角色的头像，选中时加框；四帧头像所有头像共用
 */
public class KkCreateRoleSelectNode extends LComponent {

	private static LImage[] heads;
	private int type;
	private boolean select;

	public KkCreateRoleSelectNode() {
		super(heads()[0].getWidth(), heads()[0].getHeight());
	}

	private static LImage[] heads() {
		if (heads == null) {
			heads = ImagesPacksack.getInstance().getLoginImage(13, 4, 1);
		}
		return heads;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public boolean isSelect() {
		return select;
	}

	@Override
	protected void draw(Canvas g) {
		drawImage(g, heads()[type], 0, 0);
		if (select) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(0xffffe020);
			g.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
			paint.setStyle(Paint.Style.FILL);
		}
	}

	@Override
	public void dispose() {
		heads = StatusUtils.disposeLImages(heads);
		super.dispose();
	}
}
