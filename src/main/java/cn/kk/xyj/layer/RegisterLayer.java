package cn.kk.xyj.layer;

import cn.kk.game.core.LInput;
import cn.kk.game.core.graphics.LImage;
import cn.kk.game.core.graphics.component.KkAccountNode;
import cn.kk.game.core.graphics.component.KkButton;
import cn.kk.game.core.graphics.component.KkLabel;
import cn.kk.game.core.graphics.component.LLayer;
import cn.kk.xyj.Game;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.utils.ImagesPacksack;
import cn.kk.xyj.utils.SystemDefaultWidget;

/**
 * 注册界面：注册成功回到登录界面并填好账号密码
 */
public class RegisterLayer extends LLayer {

	private final LoginScreen screenLogin;
	private final KkAccountNode inputAccount, inputPassword;
	private final KkButton buttonRegister, buttonBack;

	public RegisterLayer(int w, int h, LoginScreen screenLogin) {
		super(w, h);
		this.screenLogin = screenLogin;
		this.image = ImagesPacksack.getInstance().getLoginImage(1);
		inputAccount = addInput("账号", false, 180);
		inputPassword = addInput("密码", true, 230);
		LImage[] frames = ImagesPacksack.getInstance().getLoginImage(0, 2, 1);
		buttonRegister = new KkButton(frames, "注册", 2, 1, 280, 300);
		add(buttonRegister);
		buttonBack = new KkButton(frames, "返回", 2, 1, 410, 300);
		add(buttonBack);
	}

	private KkAccountNode addInput(String name, boolean isPassword, int y) {
		KkLabel label = new KkLabel(60, 30);
		label.setLabel(name);
		add(label);
		label.setLocation(260, y + 6);
		KkAccountNode input = new KkAccountNode(isPassword);
		add(input);
		input.setLocation(320, y);
		return input;
	}

	private void showInput(final KkAccountNode input, String title, boolean isPassword) {
		SystemDefaultWidget.showAndroidTextInput(new LInput.TextListener() {

			@Override
			public void input(String text) {
				input.setDrawText(text);
			}

			@Override
			public void cancled() {
			}
		}, title, input.getDrawText(), isPassword);
	}

	@Override
	public void onClick() {
		if (screenLogin.onClick(inputAccount)) {
			showInput(inputAccount, "请输入用户名", false);
		} else if (screenLogin.onClick(inputPassword)) {
			showInput(inputPassword, "请输入密码", true);
		} else if (screenLogin.onClick(buttonRegister)) {
			Game.reg(inputAccount.getDrawText().trim(), inputPassword.getDrawText().trim(), "");
			if (Game.hasLoginPassport) {
				back();
			}
		} else if (screenLogin.onClick(buttonBack)) {
			back();
		}
	}

	private void back() {
		setVisible(false);
		screenLogin.toLoginLayer();
	}
}
