package cn.kk.xyj.utils;

import java.util.Random;

public class GetByCondition {

	private static final Random random = new Random();
	private static int orderCount;

	/** 随机账号 */
	public static String getAccount() {
		return "kk" + (10000000 + random.nextInt(90000000));
	}

	/** 随机密码 */
	public static String getPassword() {
		return String.valueOf(100000 + random.nextInt(900000));
	}

	/** 每次一个新的订单号 */
	public static String getEasyOrderId() {
		return System.currentTimeMillis() + "-" + ++orderCount;
	}

	/** 充值附加信息：服 id 和角色 id */
	public static String getChargeExtraInfo() {
		return Database.selectServerData.getServerId() + "," + Database.me.roleId;
	}
}
