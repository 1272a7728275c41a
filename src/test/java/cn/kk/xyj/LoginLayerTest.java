/*
 * Exercises each control of the own channel's account login panel with taps and prompt answers,
 * and starts the game again wherever saved state must be reread. panel also asserts that the panel
 * is the visible LoginLayer, box reads the text an input box shows, and login fills both boxes and
 * taps login. Accounts come from unique() or are registered directly on GameServer beforehand, so
 * the server's replies decide which confirm message appears.
 */
package cn.kk.xyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.kk.game.core.graphics.component.KkAccountNode;
import cn.kk.game.core.graphics.component.KkSaveNode;
import cn.kk.game.core.graphics.component.LComponent;
import cn.kk.xyj.layer.LoginLayer;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.PlatformUtils;
import server.GameServer;

/** 账号登录界面的每个控件，从开游戏起以点按操作 */
public class LoginLayerTest extends GameTest {

	private LoginScreen screen;

	private LoginLayer panel() {
		assertTrue(screen.layerBaseLogin instanceof LoginLayer);
		assertTrue(screen.layerBaseLogin.isVisible());
		return (LoginLayer) screen.layerBaseLogin;
	}

	private String box(String input) {
		return ((KkAccountNode) get(panel(), input)).getDrawText();
	}

	private void login(String account, String password) {
		fill(panel(), "inputAccount", account);
		fill(panel(), "inputPassword", password);
		tap(panel(), "buttonLogin");
	}

	@Test
	public void boxesTakeTypedTextAndKeepItOnCancel() {
		screen = start(PlatformUtils.OWN);
		tap(panel(), "inputAccount");
		// The account prompt opens with the box's current text, which is empty at first.
		assertEquals("", type("alice"));
		tap(panel(), "inputAccount");
		// On reopening, the prompt shows the typed text, and cancelling leaves that text in the
		// box.
		assertEquals("alice", type(null));
		assertEquals("alice", box("inputAccount"));
		tap(panel(), "inputPassword");
		EditText edit = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// The password prompt masks input: its variation bits equal the password variation.
		assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.getInputType() & InputType.TYPE_MASK_VARIATION);
		type("secret");
		assertEquals("secret", box("inputPassword"));
	}

	@Test
	public void saveBoxFlipsAndIsStored() {
		screen = start(PlatformUtils.OWN);
		// The remember box starts ticked; one tap clears it, and the cleared state survives a
		// restart.
		tap(panel(), "saveNode");
		assertFalse(((KkSaveNode) get(panel(), "saveNode")).isSelect);
		screen = start(PlatformUtils.OWN);
		assertFalse(((KkSaveNode) get(panel(), "saveNode")).isSelect);
	}

	@Test
	public void newAccountOpensCreateRoleAndIsRememberedOnlyWhenAsked() {
		String account = unique();
		screen = start(PlatformUtils.OWN);
		login(account, "pw1");
		// A brand-new account logs straight in, and role creation replaces the login panel.
		assertNotNull(screen.layerCreateRole);
		assertNull(screen.layerBaseLogin);
		// The chosen server is saved as "id,name" for the next start.
		assertEquals(Database.selectServerData.getServerId() + "," + Database.selectServerData.getServerName(),
				Database.shareOperate.getStringFormShare("lastAccessServer", ""));
		// The stored password setting must not contain the typed password in plain form.
		assertFalse(Database.shareOperate.getStringFormShare("password", "").contains("pw1"));
		screen = start(PlatformUtils.OWN);
		// With remembering on, a restart refills both boxes.
		assertEquals(account, box("inputAccount"));
		assertEquals("pw1", box("inputPassword"));

		// Clearing the remember box before logging in means the next start shows both boxes empty.
		tap(panel(), "saveNode");
		login(account, "pw1");
		assertNotNull(screen.layerCreateRole);
		screen = start(PlatformUtils.OWN);
		assertEquals("", box("inputAccount"));
		assertEquals("", box("inputPassword"));
	}

	@Test
	public void wrongPasswordOrEmptyBoxShowsServerWordsAndStays() throws Exception {
		String account = unique();
		GameServer.register(account, "right", "");
		screen = start(PlatformUtils.OWN);
		login(account, "wrong");
		// The server's wrong-password message appears in the confirm layer, and OK hides it again.
		assertEquals("密码错误", confirmShown());
		tap(screen.layerCustomConfirm, "buttonOk");
		assertNull(confirmShown());
		// An empty account is refused with the empty-fields message, and role creation never
		// opens.
		login("", "wrong");
		assertEquals("账号和密码不能为空", confirmShown());
		assertNull(screen.layerCreateRole);
	}

	@Test
	public void oneKeyLoginWithEmptyBoxesMakesAccount() {
		screen = start(PlatformUtils.OWN);
		// With both boxes empty, one-key login makes a new account and shows the generated account
		// and password.
		tap(panel(), "buttonOneKeyLogin");
		assertNotNull(screen.layerCreateRole);
		assertEquals("您的账号：" + Database.username + "\n您的密码：" + Database.passwd, confirmShown());
	}

	@Test
	public void oneKeyLoginWithFilledBoxesAsksBeforeOverwriting() {
		screen = start(PlatformUtils.OWN);
		fill(panel(), "inputAccount", "mine");
		fill(panel(), "inputPassword", "minepw");
		tap(panel(), "buttonOneKeyLogin");
		// Filled boxes trigger an overwrite question; cancelling keeps the typed account and stays
		// on the panel.
		assertEquals("当前已存在帐号和密码,是否覆盖?", confirmShown());
		tap(screen.layerCustomConfirm, "buttonCancel");
		assertNull(confirmShown());
		assertEquals("mine", box("inputAccount"));
		assertNull(screen.layerCreateRole);

		tap(panel(), "buttonOneKeyLogin");
		// Confirming the overwrite logs in with a newly generated account, not the typed one.
		tap(screen.layerCustomConfirm, "buttonOk");
		assertNotNull(screen.layerCreateRole);
		assertEquals("您的账号：" + Database.username + "\n您的密码：" + Database.passwd, confirmShown());
		assertFalse("mine".equals(Database.username));
	}

	@Test
	public void registerGoesBackFilledInOrShowsRefusal() throws Exception {
		String account = unique(), taken = unique();
		GameServer.register(taken, "pw", "");
		screen = start(PlatformUtils.OWN);
		// A name already registered gets the taken message, an emptied account gets the
		// empty-fields message, and back returns to the visible login panel.
		tap(panel(), "buttonRegister");
		assertTrue(screen.layerRegister.isVisible());
		fill(screen.layerRegister, "inputAccount", taken);
		fill(screen.layerRegister, "inputPassword", "pw2");
		tap(screen.layerRegister, "buttonRegister");
		assertEquals("该账号已被注册", confirmShown());
		tap(screen.layerCustomConfirm, "buttonOk");
		// Only the account box is emptied; the password pw2 stays for the successful registration
		// later on.
		fill(screen.layerRegister, "inputAccount", "");
		tap(screen.layerRegister, "buttonRegister");
		assertEquals("账号和密码不能为空", confirmShown());
		tap(screen.layerCustomConfirm, "buttonOk");
		tap(screen.layerRegister, "buttonBack");
		assertFalse(screen.layerRegister.isVisible());
		panel();

		tap(panel(), "buttonRegister");
		// A successful registration returns to the panel with the new account and its password
		// filled in, so login works straight away.
		fill(screen.layerRegister, "inputAccount", account);
		tap(screen.layerRegister, "buttonRegister");
		assertEquals(account, box("inputAccount"));
		assertEquals("pw2", box("inputPassword"));
		tap(panel(), "buttonLogin");
		assertNotNull(screen.layerCreateRole);
	}

	@Test
	public void changedServerIsShownAndUsedForLogin() {
		String account = unique();
		screen = start(PlatformUtils.OWN);
		// A role is made on the default server first; after switching to the second server, this
		// account has no role there, so role creation opens again.
		login(account, "pw");
		tap(screen.layerCreateRole, "buttonConfirm");
		assertTrue(screen() instanceof MainScreen);

		screen = start(PlatformUtils.OWN);
		tap(panel(), "buttonChangeServer");
		assertTrue(screen.layerSevers.isVisible());
		// children index 1 is the second server entry, which the test expects to have id 2.
		LComponent second = ((java.util.List<LComponent>) get(screen.layerSevers, "children")).get(1);
		tap(second);
		assertEquals("水帘洞", text(get(get(panel(), "currentServer"), "afterLabel")));
		assertEquals(account, box("inputAccount"));
		tap(panel(), "buttonLogin");
		assertEquals(2, Database.selectServerData.getServerId());
		assertNotNull(screen.layerCreateRole);
	}
}
