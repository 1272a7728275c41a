package cn.kk.xyj;

import cn.kk.xyj.utils.Database;
import server.GameServer;

/**
 * 与游戏服务器的往来；服务器的回应在 synReq 里落到 Database 上
 */
public class Game {

	public static boolean hasLoginPassport, hasLoginGame;

	/** 通行证和游戏服登录 */
	public static void login() {
		hasLoginPassport = false;
		try {
			Database.sessionId = GameServer.login(Database.username, Database.passwd, Database.platform,
					Database.selectServerData.getServerId());
			hasLoginPassport = true;
		} catch (GameServer.Refused e) {
			refused(e);
		}
	}

	/** 注册，成功后像 login() 一样登录 */
	public static void reg(String username, String password, String phone) {
		try {
			GameServer.register(username, password, phone);
			Database.username = username;
			Database.passwd = password;
			login();
		} catch (GameServer.Refused e) {
			hasLoginPassport = false;
			refused(e);
		}
	}

	public static void synReq(int cmd, Object[] args) {
		try {
			Object[] reply = GameServer.request(Database.sessionId, cmd, args);
			hasLoginGame = true;
			if (cmd == 1 || cmd == 5) {
				Database.me.roleId = (Integer) reply[0];
			} else if (cmd == 4) {
				Database.me.name = (String) reply[0];
				Database.me.type = (Byte) reply[1];
			} else if (cmd == 79) {
				Database.screenLogin.layerCreateRole.changeNickname((String) reply[0]);
			}
		} catch (GameServer.Refused e) {
			hasLoginGame = false;
			refused(e);
		}
	}

	private static void refused(GameServer.Refused e) {
		Database.screenLogin.showConfirm(null, e.getMessage());
	}
}
