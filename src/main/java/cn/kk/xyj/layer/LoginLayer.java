/*
 * Builds the account-and-password login panel and routes each tap to text entry, the save toggle,
 * registration, server choice, one-key registration or login. The constructor cuts caption images
 * from a strip, then init places the widgets and fills the fields from Database statics or shared
 * preferences; initSdk queues platform setup only once per process. The login paths call
 * Game.login or Game.reg and then login(), which uses the resulting Game flags to save credentials
 * and the server and then opens the main screen or role creation. Hiding the layer removes and
 * disposes screenLogin.layerBaseLogin.
 */
package cn.kk.xyj.layer;

import android.os.Handler;
import android.os.Looper;

import cn.kk.game.core.LInput;
import cn.kk.game.core.LSystem;
import cn.kk.game.core.graphics.LBitmap;
import cn.kk.game.core.graphics.LColor;
import cn.kk.game.core.graphics.LFont;
import cn.kk.game.core.graphics.LImage;
import cn.kk.game.core.graphics.component.KkAccountNode;
import cn.kk.game.core.graphics.component.KkBackground;
import cn.kk.game.core.graphics.component.KkButton;
import cn.kk.game.core.graphics.component.KkImageTwoText;
import cn.kk.game.core.graphics.component.KkSaveNode;
import cn.kk.game.core.graphics.component.KkServersSelectNode;
import cn.kk.game.core.graphics.component.KkSprite;
import cn.kk.game.core.graphics.component.KkSysBgNode;
import cn.kk.game.core.graphics.component.ServersLayer;
import cn.kk.xyj.Game;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.utils.CommandUtils;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.GetByCondition;
import cn.kk.xyj.utils.ImagesPacksack;
import cn.kk.xyj.utils.LayerData;
import cn.kk.xyj.utils.PlatformUtils;
import cn.kk.xyj.utils.SystemDefaultWidget;

/**
 * 登录界面
 */
public class LoginLayer extends BaseLoginLayer {

	/**
	 * Static, so the guard in initSdk holds across every LoginLayer built in the process, not just
	 * this one.
	 */
	private static boolean hasInit;
	/**
	 * Added to most y positions in init, so changing it shifts the input rows, save toggle and
	 * server line together; the input background, game name and the three big buttons use fixed
	 * coordinates and do not move.
	 */
	public int offset = 10;

	private LImage imgAccount;
	private LImage imgPassword;
	private LImage imgLogin;
	private LImage imgRegister;
	private LImage imgOneKeyLogin;

	private KkAccountNode inputAccount;

	private LInput.TextListener accountTextListner;

	private KkAccountNode inputPassword;

	private LInput.TextListener passwordTextListner;

	private KkSaveNode saveNode;

	private KkImageTwoText currentServer;

	private KkButton buttonChangeServer;

	private KkButton buttonLogin;

	private KkButton buttonOneKeyLogin;

	private KkButton buttonRegister;

	private LImage imgLoginBg;

	private LImage[] imgLoginBgs;

	public LoginScreen screenLogin;

	/**
	 * Set to 1 just before the overwrite prompt is shown and reset to 0 in onClickType once any
	 * answer is handled.
	 */
	public int confirmType = 0;

	public LoginLayer(int w, int h, LoginScreen screenLogin) {
		super(w, h);
		this.screenLogin = screenLogin;
		LImage imgWenzi = ImagesPacksack.getInstance().getLoginImage(5);

		// 从文字图中切出各个按钮文字
		LBitmap bitmap = new LBitmap(imgWenzi);
		// The strip is read left to right: each x equals the previous x plus its width (0, 53,
		// 106, 162, 218), all 21 pixels tall, so widening one caption means shifting every later
		// x.
		imgAccount = bitmap.createBitmap(0, 0, 53, 21);
		imgPassword = bitmap.createBitmap(53, 0, 53, 21);
		imgLogin = bitmap.createBitmap(106, 0, 56, 21);
		imgRegister = bitmap.createBitmap(162, 0, 56, 21);
		imgOneKeyLogin = bitmap.createBitmap(218, 0, 77, 21);

		imgLoginBg = ImagesPacksack.getInstance().getLoginImage(0);
		imgLoginBgs = ImagesPacksack.getInstance().getLoginImage(0, 2, 1);

		ImagesPacksack.getInstance().setLoginImage(5, null);// 确保资源释放,以后不会再用到

		init();
		initSdk();
	}

	private void init() {
		KkSysBgNode sysbg = LayerData.getSysbg();
		sysbg.setShowBg(true);
		sysbg.setShowName(true);
		add(sysbg);

		// Never added to the layer and used only as a coordinate anchor: with offset 10 it sits at
		// (255, 251), which puts the account caption at (265, 286) and its input at (320, 279).
		KkBackground bg = new KkBackground(265, offset + 167, 1);// 站位
		bg.setLocation(255, offset + 191 + 50);

		// 输入框背景
		KkSprite bgSp = new KkSprite(ImagesPacksack.getInstance().getLoginImage(25));
		add(bgSp);
		bgSp.setLocation(216, 231);

		// 游戏名称
		KkSprite gameName = new KkSprite(ImagesPacksack.getInstance().getLoginImage(26));
		add(gameName);
		gameName.setLocation(267, 150);

		// 账号
		KkSprite accoutSp = new KkSprite(imgAccount);
		add(accoutSp);
		accoutSp.setLocation(bg.getX() + 10, bg.getY() + 25 + offset);

		// A non-empty in-memory Database.username wins over the saved value; otherwise the saved
		// one is copied back so Database and the field agree.
		String userName = Database.shareOperate.getStringFormShare("username", "");
		if (Database.username != null && Database.username.length() > 0)
			userName = Database.username;
		else
			Database.username = userName;

		inputAccount = new KkAccountNode(false);
		inputAccount.setDrawText(userName);
		add(inputAccount);
		inputAccount.setLocation(bg.getX() + 65, bg.getY() + 18 + offset);

		// Confirmed text replaces the field; cancelling leaves the previous text in place.
		accountTextListner = new LInput.TextListener() {

			@Override
			public void input(String text) {
				inputAccount.setDrawText(text);
			}

			@Override
			public void cancled() {

			}
		};

		// 密码
		KkSprite passwordSp = new KkSprite(imgPassword);
		add(passwordSp);
		passwordSp.setLocation(bg.getX() + 10, bg.getY() + 76 + offset);

		// Read through the secret accessor and resolved with the same precedence as the user name.
		String password = Database.shareOperate.getSecretFormShare("password", "");
		if (Database.passwd != null && Database.passwd.length() > 0)
			password = Database.passwd;
		else
			Database.passwd = password;
		inputPassword = new KkAccountNode(true);
		inputPassword.setDrawText(password);
		add(inputPassword);
		inputPassword.setLocation(bg.getX() + 65, bg.getY() + 69 + offset);

		passwordTextListner = new LInput.TextListener() {

			@Override
			public void input(String text) {
				inputPassword.setDrawText(text);
			}

			@Override
			public void cancled() {

			}
		};

		// Defaults to true when the key has never been written.
		boolean isSave = Database.shareOperate.getBooleanFormShare("isSave", true);
		saveNode = new KkSaveNode(166, 23);
		add(saveNode);

		saveNode.setLocation(bg.getX() + 10, bg.getY() + 109 + offset);
		saveNode.setSelect(isSave);

		// Later instances skip this and keep whatever server was chosen in the servers layer.
		if (Database.selectServerData == null) { // 第一次进入登录界面获得最新的服务器数据
			KkServersSelectNode.resetServerList();
			Database.selectServerData = KkServersSelectNode.getCurrServerData();
		}
		currentServer = new KkImageTwoText(171, 30, ImagesPacksack.getInstance().getEctypeImage(53));
		add(currentServer);
		currentServer.setLocation(bg.getX() + 5, bg.getY() + 138 + offset);
		currentServer.setFont(LFont.getFont(16));
		currentServer.preLabel.setLabel("当前服务器：");
		currentServer.preLabel.setColor(LColor.darkColor);
		currentServer.afterLabel.setLabel(Database.selectServerData == null ? "" : Database.selectServerData.getServerName());
		currentServer.afterLabel.setColor(LColor.red);

		buttonChangeServer = new KkButton(ImagesPacksack.getInstance().getLoginImage(2), ImagesPacksack.getInstance().getLoginImage(2, 2, 1), "", 2, 1,
				bg.getX() + 185, bg.getY() + 135 + offset, true);
		add(buttonChangeServer);

		// Login, one-key and register share one background image and frame set; only the caption
		// image and fixed position differ.
		buttonLogin = new KkButton(imgLoginBg, imgLoginBgs, "", 2, 1, 547, 296, true);
		add(buttonLogin);
		buttonLogin.setForeImg(imgLogin);
		buttonLogin.setForeOffsetX(-3);
		buttonLogin.setForeOffsetY(-3);

		buttonOneKeyLogin = new KkButton(imgLoginBg, imgLoginBgs, "", 2, 1, 556, 347, true);
		add(buttonOneKeyLogin);
		buttonOneKeyLogin.setForeImg(imgOneKeyLogin);
		buttonOneKeyLogin.setForeOffsetY(-5);

		buttonRegister = new KkButton(imgLoginBg, imgLoginBgs, "", 2, 1, 507, 388, true);
		add(buttonRegister);
		buttonRegister.setForeImg(imgRegister);
		buttonRegister.setForeOffsetX(-3);
		buttonRegister.setForeOffsetY(-3);
	}

	private void initSdk() {
		if (!hasInit) {
			hasInit = true;

			// Queues initPlatform on the Android main thread's loop instead of running it inline,
			// whatever thread builds the layer.
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				@Override
				public void run() {
					PlatformUtils.initPlatform();
				}
			});
		}
	}

	@Override
	public void onClick() {
		// Hit tests run in this order and only the first match is handled per tap.
		if (screenLogin.onClick(inputAccount)) {// 账号
			SystemDefaultWidget.showAndroidTextInput(accountTextListner, "请输入用户名", inputAccount.getDrawText(), false);
		} else if (screenLogin.onClick(inputPassword)) {// 密码
			SystemDefaultWidget.showAndroidTextInput(passwordTextListner, "请输入密码", inputPassword.getDrawText(), true);
		} else if (screenLogin.onClick(saveNode)) {// 是否保存帐号密码
			saveNode.setSelect(!saveNode.isSelect);
			Database.shareOperate.submitBooleanToShare("isSave", saveNode.isSelect);
		} else if (screenLogin.onClick(buttonRegister)) {
			// Copies the field text into Database before switching layers, so a rebuilt login
			// layer shows it again, since init prefers Database values.
			saveTmpUserAndPassword();

			// Created once and reused on later taps; this layer hides itself after showing it.
			if (screenLogin.layerRegister == null) {
				screenLogin.layerRegister = new RegisterLayer(screenLogin.getWidth(), screenLogin.getHeight(), screenLogin);
				screenLogin.add(screenLogin.layerRegister);
				screenLogin.layerRegister.setLocation(0, 0);
			}
			screenLogin.layerRegister.setVisible(true);
			setVisible(false);
		} else if (screenLogin.onClick(buttonChangeServer)) {
			saveTmpUserAndPassword();

			if (screenLogin.layerSevers == null) {
				screenLogin.layerSevers = new ServersLayer(screenLogin.getWidth(), screenLogin.getHeight(), screenLogin);
				screenLogin.add(screenLogin.layerSevers);
				screenLogin.layerSevers.setLocation(0, 0);
			}
			screenLogin.layerSevers.setType((byte) 0);
			screenLogin.layerSevers.setVisible(true);
			setVisible(false);
		} else if (screenLogin.onClick(buttonOneKeyLogin)) {
			saveTmpUserAndPassword();
			// With either credential empty, a generated account is registered and logged in and
			// shown in a dialog if the passport step succeeded; otherwise the user is asked before
			// overwriting, and the answer returns through onClickType.
			if (Database.username == null || Database.username.length() == 0 || Database.passwd == null || Database.passwd.length() == 0) {
				Database.username = GetByCondition.getAccount();
				Database.passwd = GetByCondition.getPassword();
				Game.reg(Database.username, Database.passwd, "13888888888");
				this.login();
				if (Game.hasLoginPassport) {
					Database.screenLogin.showConfirm(null, "您的账号：" + Database.username + "\n您的密码：" + Database.passwd);
				}
			} else {
				// With no Database.screenLogin the tap does nothing.
				if (Database.screenLogin != null) {
					confirmType = 1;
					if (Database.screenLogin.layerCustomConfirm == null) {
						Database.screenLogin.layerCustomConfirm = new CustomConfirmLayer(361, 150, Database.screenLogin);
					}
					Database.screenLogin.centerOn(Database.screenLogin.layerCustomConfirm);
					Database.screenLogin.layerCustomConfirm.setVisible(true);
					// Makes this layer the receiver of the confirm result, which arrives in
					// onClickType with type 1.
					Database.screenLogin.layerCustomConfirm.setActionComponent(this);
					Database.screenLogin.layerCustomConfirm.setMessage("当前已存在帐号和密码,是否覆盖?");
				}
			}
		} else if (screenLogin.onClick(buttonLogin)) {
			// Trimmed here, whereas saveTmpUserAndPassword stores the text untrimmed.
			Database.username = inputAccount.getDrawText().trim();
			Database.passwd = inputPassword.getDrawText().trim();
			Database.platform = LSystem.getPackageName();
			Game.login();
			this.login();
		}
	}

	/**
	 * Depends on flags set by a preceding Game.login or Game.reg; with no passport it does nothing
	 * at all.
	 */
	public void login() {
		if (Game.hasLoginPassport) {

			// Sent whenever the passport step succeeded, before the game-login and session checks
			// below.
			CommandUtils.operate1CMD((byte) 0);// 请求角色信息

			// 登陆成功后
			if (Game.hasLoginGame && Database.sessionId != 1) {
				boolean isSave = Database.shareOperate.getBooleanFormShare("isSave", true);

				// With saving off, both keys are overwritten with empty strings so the next launch
				// starts blank.
				if (isSave) {
					Database.shareOperate.submitStringToShare("username", Database.username);
					Database.shareOperate.submitSecretToShare("password", Database.passwd);
				} else {
					Database.shareOperate.submitStringToShare("username", "");
					Database.shareOperate.submitStringToShare("password", "");
				}
				if (Database.selectServerData != null) {
					// Stored as id and name joined by a comma, e.g. id 3 and name S3 give "3,S3".
					String lastAccessServerStr = Database.selectServerData.getServerId() + "," + Database.selectServerData.getServerName();
					Database.shareOperate.submitStringToShare("lastAccessServer", lastAccessServerStr);
				}

				// A zero roleId routes to role creation; any other value requests with it and
				// enters the main screen.
				if (Database.me.roleId != 0) {
					Game.synReq(4, new Object[] { Database.me.roleId });
					CommandUtils.operate18CMD((byte) 2);
					Database.toMainScreen();
				} else {
					screenLogin.toCreateRoleLayer();
				}
			}

		}
	}

	@Override
	public void setVisible(boolean visible) {
		// Refreshes the server label on show so a choice made in the servers layer appears.
		if (visible) {
			currentServer.afterLabel.setLabel(Database.selectServerData == null ? "" : Database.selectServerData.getServerName());
		}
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

	/**
	 * Keeps the raw text, spaces included.
	 */
	public void saveTmpUserAndPassword() {
		// 保存账号密码
		Database.username = inputAccount.getDrawText();
		Database.passwd = inputPassword.getDrawText();
	}

	@Override
	public void dispose() {
		screenLogin.layerBaseLogin = null;

		// Only the five sliced captions are disposed; the background image and frames from the
		// pack are just dereferenced.
		imgAccount.dispose();
		imgPassword.dispose();
		imgLogin.dispose();
		imgRegister.dispose();
		imgOneKeyLogin.dispose();

		imgAccount = null;
		imgPassword = null;
		imgLogin = null;
		imgRegister = null;
		imgOneKeyLogin = null;
		imgLoginBg = null;
		imgLoginBgs = null;
		super.dispose();
	}

	@Override
	public void onClickType(int type) {
		// Type 1 repeats the one-key flow after the overwrite prompt was confirmed; confirmType is
		// reset whatever the type.
		super.onClickType(type);
		if (type == 1) {
			Database.username = GetByCondition.getAccount();
			Database.passwd = GetByCondition.getPassword();
			Game.reg(Database.username, Database.passwd, "13888888888");
			this.login();
			if (Game.hasLoginPassport) {
				Database.screenLogin.showConfirm(null, "您的账号：" + Database.username + "\n您的密码：" + Database.passwd);
			}
		}
		confirmType = 0;
	}
}
