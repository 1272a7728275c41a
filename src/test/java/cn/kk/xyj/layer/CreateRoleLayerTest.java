/*
 * Reaches role creation by logging in with a fresh account and password pw, then checks each
 * control. assertShows links the four head buttons, the portrait, the figure, the description and
 * the four attribute bars to one role index from 0 to 3, reading private fields by name.
 * Server-side refusals are set up by calling GameServer directly before the game starts.
 */
package cn.kk.xyj.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import cn.kk.game.core.graphics.component.KkAccountNode;
import cn.kk.game.core.graphics.component.KkMengBanNode;
import cn.kk.game.core.graphics.component.LComponent;
import cn.kk.xyj.data.StringDraw;
import cn.kk.xyj.GameTest;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.MainScreen;
import cn.kk.xyj.utils.PlatformUtils;
import server.GameServer;

/** 创建角色界面的每个控件，像玩家一样用新账号登录后到达 */
public class CreateRoleLayerTest extends GameTest {

	private LoginScreen screen;
	private String account;

	/**
	 * Each call makes a new account, so role creation opens every time; start also sets the
	 * channel, so open can switch channels.
	 */
	private CreateRoleLayer open(String channel) {
		account = unique();
		screen = start(channel);
		fill(screen.layerBaseLogin, "inputAccount", account);
		fill(screen.layerBaseLogin, "inputPassword", "pw");
		tap(screen.layerBaseLogin, "buttonLogin");
		assertNotNull(screen.layerCreateRole);
		return screen.layerCreateRole;
	}

	private String name() {
		return ((KkAccountNode) get(screen.layerCreateRole, "inputNickname")).getDrawText();
	}

	/** 只有 role 被选中，立绘、形象、说明跟着它；画够帧后属性条到位 */
	private void assertShows(CreateRoleLayer layer, int role) {
		for (int i = 0; i < 4; i++) {
			// Exactly one head is selected: the one at index role.
			assertEquals(i == role, layer.roleHeads[i].isSelect());
		}
		assertEquals(role, (int) get(layer.roleCgNode, "type"));
		assertEquals(role, (int) get(get(layer, "roleNode"), "type"));
		StringDraw detail = get(layer, "stringDraw");
		// The first description line is the role name, a full-width colon and a newline; the
		// second line is that role's detail text.
		assertEquals(CreateRoleLayer.prosNames[role] + "：\n", detail.textList.get(0).text);
		assertEquals(CreateRoleLayer.pros[role].detail, detail.textList.get(1).text);
		// A bar reads 1 after a single frame (see the first test), so ten frames are drawn before
		// the bars are compared with liLiang, faShu, jueJi and tiZhi.
		frames(10);
		int[] values = { CreateRoleLayer.pros[role].liLiang, CreateRoleLayer.pros[role].faShu, CreateRoleLayer.pros[role].jueJi, CreateRoleLayer.pros[role].tiZhi };
		for (int i = 0; i < 4; i++) {
			assertEquals(values[i], (int) get(layer.roleDetails[i], "value"));
		}
	}

	@Test
	public void opensWithRandomRoleAndRandomName() {
		CreateRoleLayer layer = open(PlatformUtils.OWN);
		frames(1);
		assertEquals(1, (int) get(layer.roleDetails[3], "value"));
		assertShows(layer, layer.getSelectRole());
		// The random name has at least two characters and is not the hint text.
		assertTrue(name().length() >= 2 && !name().equals("请输入角色名称"));
	}

	@Test
	public void tappedHeadIsSelectedAlone() {
		CreateRoleLayer layer = open(PlatformUtils.OWN);
		// Heads are tapped out of order, so the selection moves away from a different head each
		// time.
		for (int i : new int[] { 3, 0, 2, 1 }) {
			tap(layer.roleHeads[i]);
			assertShows(layer, i);
		}
	}

	@Test
	public void nameBoxOpensEmptyOnHintAndKeepsNameOnCancel() {
		CreateRoleLayer layer = open(PlatformUtils.OWN);
		tap(layer, "inputNickname");
		assertEquals(name(), type("悟空"));
		assertEquals("悟空", name());
		tap(layer, "inputNickname");
		type(null);
		assertEquals("悟空", name());
		// When the box holds the hint text, the prompt opens empty instead of showing the hint.
		layer.changeNickname("请输入角色名称");
		tap(layer, "inputNickname");
		assertEquals("", type(null));
	}

	@Test
	public void randomNameButtonFillsNewNames() {
		CreateRoleLayer layer = open(PlatformUtils.OWN);
		Set<String> names = new HashSet<String>();
		// Five taps must give at least two distinct names, so one repeated name does not fail the
		// test.
		for (int i = 0; i < 5; i++) {
			tap(layer, "buttonRandomName");
			names.add(name());
		}
		assertTrue(names.size() > 1);
	}

	@Test
	public void confirmMakesRoleAndLaterLoginGoesStraightToMainScreen() {
		CreateRoleLayer layer = open(PlatformUtils.OWN);
		tap(layer.roleHeads[2]);
		String name = name();
		tap(layer, "buttonConfirm");
		// The main screen's first child shows the name, two spaces, then the role's name.
		String shown = name + "  " + CreateRoleLayer.prosNames[2];
		assertEquals(shown, text(((List<LComponent>) get(screen(), "children")).get(0)));

		screen = start(PlatformUtils.OWN);
		// The remembered boxes are used unchanged, and an account that already has a role skips
		// role creation.
		tap(screen.layerBaseLogin, "buttonLogin");
		assertTrue(screen() instanceof MainScreen);
		assertEquals(shown, text(((List<LComponent>) get(screen(), "children")).get(0)));
	}

	@Test
	public void emptyLongOrTakenNameShowsServerWordsAndStays() throws Exception {
		// A second account logs in to server 1 through GameServer; the string returned by request
		// 79 is passed to request 5, and after that role creation refuses it as taken.
		int session = GameServer.login(unique(), "pw", "", 1);
		String taken = (String) GameServer.request(session, 79, new Object[] { (byte) 2, (byte) 1 })[0];
		GameServer.request(session, 5, new Object[] { taken, (byte) 0 });
		CreateRoleLayer layer = open(PlatformUtils.OWN);
		// The empty name and the six-character name get the length message, and the taken name
		// gets the in-use message; after each one, the layer and the screen stay the same.
		String[][] refused = { { "", "角色名须为一到五个字" }, { "齐天大圣孙悟", "角色名须为一到五个字" }, { taken, "该名字已被使用" } };
		for (String[] name : refused) {
			layer.changeNickname(name[0]);
			tap(layer, "buttonConfirm");
			assertEquals(name[1], confirmShown());
			tap(screen.layerCustomConfirm, "buttonOk");
			assertSame(layer, screen.layerCreateRole);
			assertSame(screen, screen());
		}
	}

	@Test
	public void coverOnlyOn37wanEx() {
		// start sets the channel, so one test can open role creation on two channels; only
		// WAN37_EX adds a KkMengBanNode child.
		assertTrue(hasCover(open(PlatformUtils.WAN37_EX)));
		assertFalse(hasCover(open(PlatformUtils.OWN)));
	}

	private static boolean hasCover(CreateRoleLayer layer) {
		for (LComponent c : (List<LComponent>) get(layer, "children")) {
			if (c instanceof KkMengBanNode) {
				return true;
			}
		}
		return false;
	}
}
