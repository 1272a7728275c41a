/*
 * Starts the game on the own channel and checks that the login screen is current, shows a visible
 * LoginLayer naming the selected server, and draws one frame without failing.
 */
package cn.kk.xyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.kk.xyj.layer.LoginLayer;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.PlatformUtils;

/** README 的启动命令：开游戏，看到账号登录界面和当前服务器 */
public class StartTest extends GameTest {

	@Test
	public void startShowsLoginPanelWithCurrentServer() {
		LoginScreen screen = start(PlatformUtils.OWN);
		assertSame(screen, screen());
		assertTrue(screen.layerBaseLogin instanceof LoginLayer);
		assertTrue(screen.layerBaseLogin.isVisible());
		assertEquals(Database.selectServerData.getServerName(), text(get(get(screen.layerBaseLogin, "currentServer"), "afterLabel")));
		frames(1);
	}
}
