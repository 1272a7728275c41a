/*
 * Runs login through the platform SDK with one button on a shared background node. Tapping it
 * queues PlatformUtils.login with mLoginListener onto the main thread; on success the callback
 * stores the credentials, calls Game.login and, if the passport step passed, shows a lazily
 * created QtldLoginServersLayer and hides this layer. Hiding removes and disposes
 * screenLogin.layerBaseLogin. Platform setup is queued once per process through the static
 * hasInit, and the server list is reset only while no server is selected.
 */
package cn.kk.xyj.layer;

import android.os.Handler;
import android.os.Looper;

import cn.kk.game.core.LSystem;
import cn.kk.game.core.graphics.LImage;
import cn.kk.game.core.graphics.component.KkButton;
import cn.kk.game.utils.GraphicsUtils;
import cn.kk.xyj.Game;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.ImagesPacksack;
import cn.kk.xyj.utils.PlatformUtils;

/**
 * 登录界面（Qtld 平台）
 */
public class QtldLoginLayer extends BaseLoginLayer {

	public LoginScreen screenLogin;
	/**
	 * Separate from LoginLayer's flag, so each layer type queues its own initPlatform once.
	 */
	public static boolean hasInit;
	private KkButton mBtn_login;

	public QtldLoginLayer(int w, int h, LoginScreen screenLogin) {
		super(w,h);
		this.screenLogin = screenLogin;
		init();
	}

	private void init(){
		QtldLoginBgNode bgNode = QtldLoginBgNode.getInstance();
		bgNode.setShowContent(true);
		add(bgNode);
		
		final LImage defaultServerImg = ImagesPacksack.getInstance().getQtldLoginImage(2);
		// If the image is absent no button is created or added and mBtn_login stays null.
		if(defaultServerImg != null ){
			// The image is split into 2 by 1 frames for the button states.
			mBtn_login = new KkButton(GraphicsUtils.getSplitImagesByIndex(defaultServerImg, 2, 1), "", 2, 1, 424, 320);
			add(mBtn_login);
		}
		
		if (Database.selectServerData == null) { // 第一次进入登录界面获得最新的服务器数据
			QtldLoginServersLayer.QtldLoginServerNode.resetServerList();
			Database.selectServerData = QtldLoginServersLayer.QtldLoginServerNode.getCurrServerData();
		}

		if(!hasInit){
			sdkInit();
		}
	}

	private void sdkInit() {
		// Set before posting, so a second layer built before the runnable runs does not queue
		// another init.
		hasInit = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				PlatformUtils.initPlatform();
			}
		});
	}

	private void sdkLogin() {
		PlatformUtils.login(mLoginListener);
	}

	@Override
	public void onClick() {
		if (screenLogin.onClick(mBtn_login)) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					sdkLogin();
				}
			});
		}else{
			if(screenLogin.layerSevers != null && screenLogin.layerSevers.isVisible()){
				screenLogin.layerSevers.setVisible(false);
			}
			super.onClick();
		}
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible) {
			if (screenLogin.layerBaseLogin != null) {
				screenLogin.remove(screenLogin.layerBaseLogin);
				screenLogin.layerBaseLogin.dispose();
				screenLogin.layerBaseLogin = null;
				System.gc();
			}
		}
	}
	
	@Override
	public void dispose() {
		screenLogin.layerBaseLogin = null;
		super.dispose();
	}
	
	/**
	 * Field initializer, so the listener exists before the constructor body and any tap use it.
	 */
	private PlatformUtils.LoginCallBack mLoginListener = new PlatformUtils.LoginCallBack() {

		@Override
		public void loginSuccess(String username, String password) {
			Database.username= username;
			Database.passwd = password;
			Database.platform = LSystem.getPackageName();

			Game.login();
			// Only the passport flag is checked; a failed login leaves this layer showing.
			if (Game.hasLoginPassport) {
				if (screenLogin.layerSevers == null) {
					screenLogin.layerSevers = new QtldLoginServersLayer(screenLogin.getWidth(), screenLogin.getHeight(), screenLogin);
					screenLogin.add(screenLogin.layerSevers);
					screenLogin.layerSevers.setLocation(0, 0);
				}
				screenLogin.layerSevers.setVisible(true);
				// Qualified with QtldLoginLayer.this because a bare setVisible here would not
				// resolve to the layer.
				QtldLoginLayer.this.setVisible(false);
			}
		}

		@Override
		public void loginFailed(String errorMsg) {
		}
	};

	/**
	 * Exposes the same callback instance so code outside this layer can hand it to the platform.
	 */
	public PlatformUtils.LoginCallBack getLoginListener() {
		return mLoginListener;
	}

}
