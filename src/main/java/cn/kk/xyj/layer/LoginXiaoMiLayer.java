/*
 * Declares the fields of a Xiaomi-platform login layer and a nested SDK application class, but
 * every constructor and method body throws java.lang.Error, so no instance is ever created and any
 * static call fails. The static cpId, gameId, serverId, debugMode and initQihoo fields and the
 * instance widget fields are never written by this code. Switching a screen to this layer makes
 * construction fail at once.
 */
package cn.kk.xyj.layer;

import android.app.Activity;
import android.content.Context;

import cn.kk.game.core.graphics.LImage;
import cn.kk.game.core.graphics.component.KkButton;
import cn.kk.game.core.graphics.component.KkImageTwoText;
import cn.kk.xyj.LoginScreen;

import com.xiaomi.gamecenter.sdk.MiGameSDKApplication;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.apache.http.HttpHost;

/**
 * 小米登录界面
 * 
 * 所依赖的 SDK 无法解析，所有方法均直接抛出错误。
 */
public class LoginXiaoMiLayer extends BaseLoginLayer {
	public static int cpId;
	public static boolean debugMode;
	public static int gameId;
	public static boolean initQihoo;
	public static int serverId;
	private KkButton buttonChangeServer;
	private KkButton buttonLogin;
	private KkButton buttonUserCenter;
	private Activity ctx;
	private KkImageTwoText currentServer;
	private LImage imgChangeServer;
	private LImage imgLoginGame;
	private String mAccessToken;
	private String mUserId;
	public int offset;
	public LoginScreen screenLogin;

	/**
	 * Passes 0, 0 to the superclass instead of w and h, then throws; because Error is not an
	 * Exception, catch (Exception) blocks around construction will not stop it.
	 */
	public LoginXiaoMiLayer(int w, int h, LoginScreen screenLogin) {
		super(0, 0);
		throw new Error("Unresolved compilation problems: \n\tThe import com.qihoopay.insdk.matrix.Http cannot be resolved\n\tThe import com.qihoopay.insdk.matrix.Http$HttpCallback cannot be resolved\n");
	}

	private void init() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void onClick() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void qihooInit() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Static helpers throw too, so calling them without an instance fails the same way.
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

	private void qihooSdkLogin() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * A non-static inner class needs an enclosing LoginXiaoMiLayer, which can never be
	 * constructed, and its own constructor also throws.
	 */
	public class MiGameCenterSdkDemoApplication extends MiGameSDKApplication {
		public MiGameCenterSdkDemoApplication() {
			throw new Error("Unresolved compilation problems: \n\tThe import com.qihoopay.insdk.matrix.Http cannot be resolved\n\tThe import com.qihoopay.insdk.matrix.Http$HttpCallback cannot be resolved\n");
		}

		@Override
		public void onCreate() {
			throw new Error("Unresolved compilation problem: \n");
		}

		public MiAppInfo SDK_Init() {
			throw new Error("Unresolved compilation problem: \n");
		}
	}
}
