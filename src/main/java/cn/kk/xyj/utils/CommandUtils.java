package cn.kk.xyj.utils;

import cn.kk.xyj.Game;

/**
 * 发给游戏服务器的请求
 */
public class CommandUtils {

	/** 请求角色信息 */
	public static void operate1CMD(byte b) {
		Game.synReq(1, new Object[] { b });
	}

	public static void operate18CMD(byte b) {
		Game.synReq(18, new Object[] { b });
	}

	/** 随机角色名，sex 1 为男 */
	public static void operate79CMD(byte b, byte sex) {
		Game.synReq(79, new Object[] { b, sex });
	}
}
