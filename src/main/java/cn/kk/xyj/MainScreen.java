package cn.kk.xyj;

import cn.kk.game.core.Screen;
import cn.kk.game.core.graphics.LFont;
import cn.kk.game.core.graphics.component.KkLabel;
import cn.kk.xyj.layer.CreateRoleLayer;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.ImagesPacksack;

/**
 * 主界面：显示进入的角色的名字和职业
 */
public class MainScreen extends Screen {

	public MainScreen() {
		this.image = ImagesPacksack.getInstance().getLoginImage(1);
		KkLabel roleLabel = new KkLabel(400, 30);
		roleLabel.setFont(LFont.getFont(24));
		roleLabel.setLabel(Database.me.name + "  " + CreateRoleLayer.prosNames[Database.me.type]);
		add(roleLabel);
		roleLabel.setLocation(300, 220);
	}

	@Override
	public void onTouchUp(int x, int y) {
	}
}
