package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import cn.kk.game.core.graphics.LColor;
import cn.kk.xyj.data.ServerData;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.ImagesPacksack;
import server.GameServer;

/**
 * 服务器列表里的一个服，选中的服名字为红色；静态部分是服务器列表
 */
public class KkServersSelectNode extends LComponent {

	static final List<ServerData> serverList = new ArrayList<ServerData>();

	public final ServerData serverData;

	public KkServersSelectNode(ServerData serverData) {
		super(171, 30);
		this.serverData = serverData;
		this.image = ImagesPacksack.getInstance().getEctypeImage(53);
	}

	@Override
	protected void draw(Canvas g) {
		super.draw(g);
		drawText(g, serverData.getServerName(), 12, 5, 18, (serverData == Database.selectServerData ? LColor.red : LColor.darkColor).argb);
	}

	/** 从游戏服务器取最新的服务器列表 */
	public static void resetServerList() {
		serverList.clear();
		for (String server : GameServer.getServers()) {
			String[] idName = server.split(",", 2);
			serverList.add(new ServerData(Integer.parseInt(idName[0]), idName[1]));
		}
	}

	/** 上次进入的服（lastAccessServer，"id,名字"）还在列表里就是它，否则是第一个 */
	public static ServerData getCurrServerData() {
		String last = Database.shareOperate.getStringFormShare("lastAccessServer", "");
		for (ServerData server : serverList) {
			if (last.startsWith(server.getServerId() + ",")) {
				return server;
			}
		}
		return serverList.isEmpty() ? null : serverList.get(0);
	}
}
