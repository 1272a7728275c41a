// 替身：游戏服务器（不可得），跑在同一进程里：保存账号、各账号在各服的角色、已用的名字和会话。
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameServer {

	/** 服务器拒绝，带着给玩家看的话 */
	public static class Refused extends Exception {
		Refused(String words) {
			super(words);
		}
	}

	private static final String[] SERVERS = { "1,花果山", "2,水帘洞", "3,流沙河" };
	private static final String[] SURNAMES = { "李", "王", "张", "赵", "孙", "周", "吴", "郑" };
	/** 名，女在前，男（性别 1）在后 */
	private static final String[][] GIVEN_NAMES = { { "婉儿", "灵儿", "月如", "紫萱", "雪见", "梦璃", "青鸾", "素素" },
			{ "逍遥", "天河", "长卿", "紫英", "云飞", "子轩", "破军", "惊风" } };
	private static final Map<String, String> accounts = new HashMap<String, String>();
	/** 账号@服务器 id -> 角色 id */
	private static final Map<String, Integer> roleIds = new HashMap<String, Integer>();
	/** 角色 id - 1 -> { 名字, 职业 } */
	private static final List<Object[]> roles = new ArrayList<Object[]>();
	/** 会话 id - 2 -> 账号@服务器 id */
	private static final List<String> sessions = new ArrayList<String>();
	private static final Random random = new Random();

	/** 服务器列表，每项 "id,名字" */
	public static String[] getServers() {
		return SERVERS.clone();
	}

	public static void register(String account, String password, String phone) throws Refused {
		checkAccount(account, password);
		if (accounts.containsKey(account)) {
			throw new Refused("该账号已被注册");
		}
		accounts.put(account, password);
	}

	/** 未知账号在第一次登录时建立（渠道 SDK 的用户没有注册这一步）；返回会话 id */
	public static int login(String account, String password, String platform, int serverId) throws Refused {
		checkAccount(account, password);
		String known = accounts.get(account);
		if (known == null) {
			accounts.put(account, password);
		} else if (!known.equals(password)) {
			throw new Refused("密码错误");
		}
		sessions.add(account + "@" + serverId);
		return sessions.size() + 1;
	}

	public static Object[] request(int session, int cmd, Object[] args) throws Refused {
		if (session < 2 || session > sessions.size() + 1) {
			throw new Refused("请先登录");
		}
		String key = sessions.get(session - 2);
		switch (cmd) {
		case 1: // 本服角色 id，没有为 0
			Integer id = roleIds.get(key);
			return new Object[] { id == null ? 0 : id };
		case 5: // 建角色
			String name = (String) args[0];
			byte type = (Byte) args[1];
			if (name.length() < 1 || name.length() > 5) {
				throw new Refused("角色名须为一到五个字");
			}
			if (isTaken(name)) {
				throw new Refused("该名字已被使用");
			}
			if (type < 0 || type > 3) {
				throw new Refused("没有这个职业");
			}
			roles.add(new Object[] { name, type });
			roleIds.put(key, roles.size());
			return new Object[] { roles.size() };
		case 4: // 角色的名字和职业
			int roleId = (Integer) args[0];
			if (roleId < 1 || roleId > roles.size()) {
				throw new Refused("没有这个角色");
			}
			return roles.get(roleId - 1).clone();
		case 79: // 随机一个没人用的名字，性别 1 为男
			String[] given = GIVEN_NAMES[(Byte) args[1] == 1 ? 1 : 0];
			String randomName;
			do {
				randomName = SURNAMES[random.nextInt(SURNAMES.length)] + given[random.nextInt(given.length)];
			} while (isTaken(randomName));
			return new Object[] { randomName };
		case 18:
			return new Object[0];
		}
		throw new Refused("未知的请求");
	}

	private static void checkAccount(String account, String password) throws Refused {
		if (account == null || account.length() == 0 || password == null || password.length() == 0) {
			throw new Refused("账号和密码不能为空");
		}
	}

	private static boolean isTaken(String name) {
		for (Object[] role : roles) {
			if (role[0].equals(name)) {
				return true;
			}
		}
		return false;
	}
}
