/*
 * Drives the game the way a player would under Robolectric. start sets the channel, clears the
 * saved login statics, adds the in-memory AndroidKeyStore provider if none is registered, and
 * launches GameActivity. tap, type and fill then turn game-space controls into touch events and
 * answer the latest system dialog. Each action idles the main looper, so work posted to the UI
 * thread, such as the prompt dialog, has run before the next assertion. get reads private fields
 * of game objects by name.
 */
package cn.kk.xyj;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.kk.game.core.LSystem;
import cn.kk.game.core.graphics.component.LComponent;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.PlatformUtils;

/** 以玩家的方式开游戏、点屏幕、填输入框 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/**
	 * First child of the activity's content frame; taps and frames go to it, so start must run
	 * before them.
	 */
	protected View view;

	/** 像重开进程一样开游戏 */
	protected LoginScreen start(String channel) {
		PlatformUtils.platform = channel;
		// Security providers are registered for the whole process, so the provider is added only
		// on the first start.
		if (java.security.Security.getProvider("AndroidKeyStore") == null) {
			java.security.Security.addProvider(new KeyStoreStandIn());
		}
		// These statics would otherwise carry over from the previous start in the same JVM.
		Database.username = Database.passwd = null;
		Database.selectServerData = null;
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		shadowOf(Looper.getMainLooper()).idle();
		return Database.screenLogin;
	}

	protected static String unique() {
		// The letter t plus the first 8 characters of a random UUID, for example t3f9a0c12, so
		// clashes with accounts from earlier runs are unlikely.
		return "t" + UUID.randomUUID().toString().substring(0, 8);
	}

	protected void tap(LComponent c) {
		// Maps the control's centre from 800 x 480 game space to view pixels. For example, a 100 x
		// 40 control at (350, 220) on a 1600 x 960 view is hit at (800, 480).
		float x = (c.getScreenX() + c.getWidth() / 2f) * view.getWidth() / 800, y = (c.getScreenY() + c.getHeight() / 2f) * view.getHeight() / 480;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(Object layer, String control) {
		tap((LComponent) get(layer, control));
	}

	/** 在输入框里填 text 并确定，text 为 null 时取消；返回输入框打开时的文字 */
	protected String type(String text) {
		// Only the most recently shown dialog is answered, so the tap that opens the prompt must
		// come just before this call.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText edit = (EditText) shadowOf(dialog).getView();
		String shown = edit.getText().toString();
		if (text != null) {
			edit.setText(text);
		}
		// A null text presses cancel instead of confirm.
		dialog.getButton(text == null ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	/** 点输入框再填字 */
	protected void fill(Object layer, String input, String text) {
		tap(layer, input);
		type(text);
	}

	/** 确认框显示着的话 */
	protected String confirmShown() {
		Object confirm = Database.screenLogin.layerCustomConfirm;
		// Returns null when the confirm layer was never created or is hidden; otherwise returns
		// its message label's text.
		return confirm != null && ((LComponent) confirm).isVisible() ? text(get(confirm, "message")) : null;
	}

	/** 标签的文字 */
	protected static String text(Object label) {
		return get(label, "label");
	}

	protected static cn.kk.game.core.Screen screen() {
		return LSystem.getScreen();
	}

	/** 画 n 帧 */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Each frame is drawn onto a fresh 800 x 480 bitmap, so the screen's paint runs n
			// times.
			view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(800, 480, android.graphics.Bitmap.Config.ARGB_8888)));
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object o, String name) {
		// The class itself is checked first, then each superclass in turn; a name found nowhere
		// fails with that name.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// 在父类里找
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError(name);
	}
}
