package cn.kk.xyj;

import cn.kk.game.core.Screen;
import cn.kk.game.core.graphics.component.LComponent;
import cn.kk.game.core.graphics.component.LLayer;
import cn.kk.game.core.graphics.component.ServersLayer;
import cn.kk.xyj.layer.BaseLoginLayer;
import cn.kk.xyj.layer.CreateRoleLayer;
import cn.kk.xyj.layer.CustomConfirmLayer;
import cn.kk.xyj.layer.LoginLayer;
import cn.kk.xyj.layer.QtldLoginLayer;
import cn.kk.xyj.layer.RegisterLayer;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.PlatformUtils;

/**
 * 登录屏：登录、注册、选服、创建角色各层和确认框
 */
public class LoginScreen extends Screen {

	public BaseLoginLayer layerBaseLogin;
	public CreateRoleLayer layerCreateRole;
	public RegisterLayer layerRegister;
	public ServersLayer layerSevers;
	public CustomConfirmLayer layerCustomConfirm;

	private int touchX, touchY;

	public LoginScreen() {
		Database.screenLogin = this;
		toLoginLayer();
	}

	/** 记下点按的位置，交给最上面显示着的层（确认框显示时先给它） */
	@Override
	public void onTouchUp(int x, int y) {
		touchX = x;
		touchY = y;
		LLayer top = layerCustomConfirm != null && layerCustomConfirm.isVisible() ? layerCustomConfirm : null;
		for (int i = children.size() - 1; top == null && i >= 0; i--) {
			if (children.get(i).isVisible()) {
				top = (LLayer) children.get(i);
			}
		}
		if (top != null) {
			top.onClick();
		}
	}

	/** 点按是否落在这个显示着的控件上 */
	public boolean onClick(LComponent component) {
		return component != null && component.isVisible() && component.contains(touchX, touchY);
	}

	public void toLoginLayer() {
		if (layerBaseLogin == null) {
			layerBaseLogin = PlatformUtils.YAYAWAN.equals(PlatformUtils.platform) ? new QtldLoginLayer(getWidth(), getHeight(), this)
					: new LoginLayer(getWidth(), getHeight(), this);
			add(layerBaseLogin);
		}
		layerBaseLogin.setVisible(true);
	}

	public void toCreateRoleLayer() {
		if (layerBaseLogin != null) {
			layerBaseLogin.setVisible(false);
		}
		if (layerSevers != null) {
			layerSevers.setVisible(false);
		}
		add(new CreateRoleLayer(getWidth(), getHeight(), this));
	}

	public void showConfirm(BaseLoginLayer action, String message) {
		if (layerCustomConfirm == null) {
			layerCustomConfirm = new CustomConfirmLayer(361, 150, this);
		}
		centerOn(layerCustomConfirm);
		layerCustomConfirm.setActionComponent(action);
		layerCustomConfirm.setMessage(message);
		layerCustomConfirm.setVisible(true);
	}
}
