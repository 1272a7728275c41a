package cn.kk.xyj.utils;

import android.util.Log;

/**
 * 渠道：自有账号（默认）、yayawan、37wan ex
 */
public class PlatformUtils {

	public static final String OWN = "own", YAYAWAN = "yayawan", WAN37_EX = "37wanex";

	/** 本包的渠道，每个包设一个；运行时可用 -Dxyj.channel= 指定 */
	public static String platform = System.getProperty("xyj.channel", OWN);

	public interface LoginCallBack {
		void loginSuccess(String username, String password);

		void loginFailed(String errorMsg);
	}

	public static boolean is37wanExPlatform() {
		return WAN37_EX.equals(platform);
	}

	/** 渠道 SDK 的准备 */
	public static void initPlatform() {
		Log.i("PlatformUtils", "initPlatform " + platform);
	}

	/** 渠道 SDK 登录 */
	public static void login(LoginCallBack callback) {
		if (YAYAWAN.equals(platform)) {
			UtilsYywan.login(callback);
		}
	}

	/** 渠道的建角统计 */
	public static void statPlatformCreateRole() {
		Log.i("PlatformUtils", "createRole " + platform + " " + Database.me.roleId);
	}
}
