/*
 * Covers the yayawan channel. The YayaWan SDK class logs in whatever User testUser holds, or
 * cancels when it is null, so each test picks the login outcome before start. After SDK login the
 * server list opens, and picking an entry logs in to that server. UtilsYywan's logout and recharge
 * are checked through what the SDK class recorded.
 */
package cn.kk.xyj.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import com.yayawan.platform.YayaWan;
import com.yayawan.platform.model.Order;
import com.yayawan.platform.model.User;

import cn.kk.game.core.graphics.component.LComponent;
import cn.kk.xyj.GameTest;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.MainScreen;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.PlatformUtils;
import cn.kk.xyj.utils.UtilsYywan;

/** yayawan 渠道：SDK 登录、选服，以及 UtilsYywan */
public class QtldLoginLayerTest extends GameTest {

	private LoginScreen startYayawan(User user) {
		YayaWan.testUser = user;
		return start(PlatformUtils.YAYAWAN);
	}

	private void pickServer(LoginScreen screen, int index) {
		assertTrue(screen.layerSevers instanceof QtldLoginServersLayer);
		assertTrue(screen.layerSevers.isVisible());
		tap(((List<LComponent>) get(screen.layerSevers, "children")).get(index));
	}

	@Test
	public void startShowsQtldPanelAndSetsUpPlatformOnce() {
		// With the static flag reset, starting twice must log exactly one PlatformUtils line, so
		// platform setup runs only once per process.
		QtldLoginLayer.hasInit = false;
		LoginScreen screen = startYayawan(null);
		assertTrue(screen.layerBaseLogin instanceof QtldLoginLayer);
		// The panel's first child is the shared background instance.
		assertSame(QtldLoginBgNode.getInstance(), ((List<LComponent>) get(screen.layerBaseLogin, "children")).get(0));
		startYayawan(null);
		assertEquals(1, ShadowLog.getLogsForTag("PlatformUtils").size());
	}

	@Test
	public void sdkLoginThenServerPickOpensCreateRoleOrMainScreen() {
		// nanoTime gives a new uid on each run, so the first login finds no role.
		User user = new User(System.nanoTime(), "tok");
		LoginScreen screen = startYayawan(user);
		tap(screen.layerBaseLogin, "mBtn_login");
		assertSame(user, YayaWan.user);
		// The SDK uid becomes the game username, and its token becomes the password.
		assertEquals(user.getUid().toString(), Database.username);
		assertEquals("tok", Database.passwd);
		// List entry index 2 is the server with id 3.
		pickServer(screen, 2);
		assertEquals(3, Database.selectServerData.getServerId());
		assertNotNull(screen.layerCreateRole);
		tap(screen.layerCreateRole, "buttonConfirm");

		screen = startYayawan(user);
		tap(screen.layerBaseLogin, "mBtn_login");
		pickServer(screen, 2);
		// With the same user and server again, the role made above sends the game straight to the
		// main screen.
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void cancelledSdkLoginKeepsPanel() {
		LoginScreen screen = startYayawan(null);
		tap(screen.layerBaseLogin, "mBtn_login");
		// A cancelled SDK login creates no server list.
		assertNull(screen.layerSevers);
		assertTrue(screen.layerBaseLogin.isVisible());
	}

	@Test
	public void logoutAndRechargeGoToSdk() {
		startYayawan(new User(System.nanoTime(), "tok"));
		UtilsYywan.logout();
		assertNull(YayaWan.user);
		// roleId 7 should appear in the order's extra field as "serverId,7".
		Database.me.roleId = 7;
		UtilsYywan.recharge(600);
		Order first = YayaWan.lastOrder;
		assertEquals(600, first.money);
		assertEquals(1, first.quantity);
		assertEquals(Database.selectServerData.getServerId() + ",7", first.extra);
		UtilsYywan.recharge(600);
		// Each recharge creates an order with a new id.
		assertFalse(first.id.equals(YayaWan.lastOrder.id));
	}
}
