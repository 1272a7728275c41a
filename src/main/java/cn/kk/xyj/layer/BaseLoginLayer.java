package cn.kk.xyj.layer;

import cn.kk.game.core.graphics.component.LLayer;

/**
 * 登录各层的基类
 */
public class BaseLoginLayer extends LLayer {

	public BaseLoginLayer(int w, int h) {
		super(w, h);
	}

	/** 确认框的回调：1 确定，0 取消 */
	public void onClickType(int type) {
	}
}
