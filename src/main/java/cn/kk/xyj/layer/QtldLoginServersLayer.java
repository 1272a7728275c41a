package cn.kk.xyj.layer;

import cn.kk.game.core.graphics.component.KkServersSelectNode;
import cn.kk.game.core.graphics.component.ServersLayer;
import cn.kk.xyj.Game;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.data.ServerData;
import cn.kk.xyj.utils.CommandUtils;
import cn.kk.xyj.utils.Database;

/**
 * Qtld 平台选服：选中即登录该服，有角色进主界面，没有则去创建角色
 */
public class QtldLoginServersLayer extends ServersLayer {

	public QtldLoginServersLayer(int w, int h, LoginScreen screenLogin) {
		super(w, h, screenLogin);
	}

	@Override
	public void onClick() {
		super.onClick();
		if (!isVisible()) { // 选了服
			Game.login();
			if (Game.hasLoginPassport) {
				CommandUtils.operate1CMD((byte) 0);
				if (Game.hasLoginGame) {
					if (Database.me.roleId != 0) {
						Game.synReq(4, new Object[] { Database.me.roleId });
						CommandUtils.operate18CMD((byte) 2);
						Database.toMainScreen();
					} else {
						screenLogin.toCreateRoleLayer();
					}
				}
			}
		}
	}

	static class QtldLoginServerNode extends KkServersSelectNode {

		QtldLoginServerNode(ServerData server) {
			super(server);
		}
	}
}
