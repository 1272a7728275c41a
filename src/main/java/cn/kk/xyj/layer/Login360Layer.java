/*
 * Declares a login layer bound to a LoginScreen, with static ids and flags, server and login
 * buttons, images, and a private access token and user id. The constructor and every method body
 * throw an Error as soon as they run, so no instance can be built and no static member returns. No
 * code in this class assigns any of its fields.
 */
package cn.kk.xyj.layer;

import android.app.Activity;
import android.content.Context;

import cn.kk.game.core.graphics.LImage;
import cn.kk.game.core.graphics.component.KkButton;
import cn.kk.game.core.graphics.component.KkImageTwoText;
import cn.kk.xyj.LoginScreen;

import org.apache.http.HttpHost;

public class Login360Layer extends BaseLoginLayer {

	/**
	 * These static ids are shared across all instances; this class never assigns them.
	 */
	public static int cpId, gameId, serverId;

	/**
	 * Static flags that this class reads and writes nowhere.
	 */
	public static boolean debugMode;

	public static boolean initQihoo;

	private KkButton buttonChangeServer;
	private KkButton buttonLogin;
	private KkButton buttonUserCenter;
	private Activity ctx;
	private KkImageTwoText currentServer;
	private LImage imgChangeServer;
	private LImage imgLoginGame;

	/** 登录token 和用户id */
	private String mAccessToken;
	private String mUserId;

	/**
	 * offset and screenLogin are public, but the constructor throws before it could assign either.
	 */
	public int offset;
	public LoginScreen screenLogin;

	/**
	 * Calls the base constructor with 0 and 0, ignoring width, height and screenLogin, and then
	 * throws.
	 */
	public Login360Layer(int width, int height, LoginScreen screenLogin) {
		super(0, 0);
		throw new Error("Unresolved compilation problems: \n\tThe import com.qihoopay.insdk.matrix.Http cannot be resolved\n\tThe import com.qihoopay.insdk.matrix.Http$HttpCallback cannot be resolved\n\tThe method init(Activity, boolean, IDispatcherCallback) in the type Matrix is not applicable for the arguments (Activity)\n\tThe method getAppkey() is undefined for the type Matrix\n\tThe method getPrivatekey() is undefined for the type Matrix\n\tThe method getAppkey() is undefined for the type Matrix\n\tThe method getPrivatekey() is undefined for the type Matrix\n\tThe method getAppkey() is undefined for the type Matrix\n\tHttp cannot be resolved to a type\n\tHttp cannot be resolved to a type\n\tHttp$HttpCallback cannot be resolved to a type\n\tThe method onload(JSONObject) of type new Http$HttpCallback(){} must override or implement a supertype method\n");
	}

	private void init() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void onClick() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void qihooInit() {
		throw new Error("Unresolved compilation problem: \n\tThe method init(Activity, boolean, IDispatcherCallback) in the type Matrix is not applicable for the arguments (Activity)\n");
	}

	/**
	 * Declared to take a Context and return an Apache HttpHost, but the body throws before any
	 * proxy lookup.
	 */
	public static HttpHost getHttpProxy(Context ctx) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static boolean isNetworkAvailable(Context context) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void loginInActivity() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * These static entry points throw an Error at once, like the instance methods.
	 */
	public static void login() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setVisible(boolean visible) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void dispose() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void onClickType(int type) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void pay() {
		throw new Error("Unresolved compilation problems: \n\tThe method getAppkey() is undefined for the type Matrix\n\tThe method getPrivatekey() is undefined for the type Matrix\n");
	}

	private void recharge() {
		throw new Error("Unresolved compilation problems: \n\tThe method getAppkey() is undefined for the type Matrix\n\tThe method getPrivatekey() is undefined for the type Matrix\n");
	}

	private void qihooSdkLogin() {
		throw new Error("Unresolved compilation problem: \n\tThe method getAppkey() is undefined for the type Matrix\n");
	}

	/**
	 * Takes an authorization code as its only input; the body throws before using it.
	 */
	public static void getAccessToken(String authorizationCode) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private static void getLoginInfo(String accessToken) {
		throw new Error("Unresolved compilation problems: \n\tHttp cannot be resolved to a type\n\tHttp cannot be resolved to a type\n\tHttp$HttpCallback cannot be resolved to a type\n\tThe method onload(JSONObject) of type new Http$HttpCallback(){} must override or implement a supertype method\n");
	}
}
