package cn.kk.game.core.graphics.component;

import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.data.ServerData;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.ImagesPacksack;

/**
 * 选服：每个服一个节点，点中即选定并隐藏；type 0 时回到登录界面
 */
public class ServersLayer extends LLayer {

	protected final LoginScreen screenLogin;
	private byte type = -1;

	public ServersLayer(int w, int h, LoginScreen screenLogin) {
		super(w, h);
		this.screenLogin = screenLogin;
		this.image = ImagesPacksack.getInstance().getLoginImage(1);
		for (ServerData server : KkServersSelectNode.serverList) {
			KkServersSelectNode node = new KkServersSelectNode(server);
			node.setLocation((w - node.getWidth()) / 2, 120 + 40 * children.size());
			add(node);
		}
	}

	public void setType(byte type) {
		this.type = type;
	}

	@Override
	public void onClick() {
		for (LComponent node : children) {
			if (screenLogin.onClick(node)) {
				Database.selectServerData = ((KkServersSelectNode) node).serverData;
				setVisible(false);
				if (type == 0) {
					screenLogin.toLoginLayer();
				}
				return;
			}
		}
	}
}
