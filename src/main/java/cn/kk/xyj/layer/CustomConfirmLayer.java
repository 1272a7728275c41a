package cn.kk.xyj.layer;

import cn.kk.game.core.graphics.LImage;
import cn.kk.game.core.graphics.component.KkBackground;
import cn.kk.game.core.graphics.component.KkButton;
import cn.kk.game.core.graphics.component.KkLabel;
import cn.kk.game.core.graphics.component.LLayer;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.utils.ImagesPacksack;

/**
 * 确认框：在屏上，显示前隐藏，显示时在最上面；确定/取消后隐藏并回调 onClickType(1)/onClickType(0)
 */
public class CustomConfirmLayer extends LLayer {

	private final LoginScreen screenLogin;
	private final KkLabel message;
	private final KkButton buttonOk, buttonCancel;
	private BaseLoginLayer action;

	public CustomConfirmLayer(int w, int h, LoginScreen screenLogin) {
		super(w, h);
		this.screenLogin = screenLogin;
		add(new KkBackground(w, h, 1));
		message = new KkLabel(w - 20, h - 60);
		add(message);
		message.setLocation(10, 10);
		LImage[] frames = ImagesPacksack.getInstance().getLoginImage(0, 2, 1);
		buttonOk = new KkButton(frames, "确定", 2, 1, w / 2 - 120, h - 50);
		add(buttonOk);
		buttonCancel = new KkButton(frames, "取消", 2, 1, w / 2 + 10, h - 50);
		add(buttonCancel);
		screenLogin.add(this);
		super.setVisible(false);
	}

	public void setActionComponent(BaseLoginLayer action) {
		this.action = action;
	}

	public void setMessage(String text) {
		message.setLabel(text);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			screenLogin.add(this);
		}
		super.setVisible(visible);
	}

	@Override
	public void onClick() {
		int type = screenLogin.onClick(buttonOk) ? 1 : screenLogin.onClick(buttonCancel) ? 0 : -1;
		if (type >= 0) {
			setVisible(false);
			if (action != null) {
				action.onClickType(type);
			}
		}
	}
}
