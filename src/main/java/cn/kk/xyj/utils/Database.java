package cn.kk.xyj.utils;

import cn.kk.game.core.LSystem;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.MainScreen;
import cn.kk.xyj.data.Role;
import cn.kk.xyj.data.ServerData;

/**
 * 全局数据
 */
public class Database {

	public static Role me = new Role();
	public static String username, passwd, platform;
	public static int sessionId;
	public static ServerData selectServerData;
	public static ShareOperate shareOperate;
	public static LoginScreen screenLogin;

	public static void toMainScreen() {
		LSystem.setScreen(new MainScreen());
	}
}
