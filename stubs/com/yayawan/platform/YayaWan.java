// 替身：yayawan 渠道 SDK（不可得）。login 让测试用户登录（没有测试用户则 onCancel），logout 登出，payment 总是答未付。
package com.yayawan.platform;

import android.app.Activity;

import com.yayawan.platform.model.Order;
import com.yayawan.platform.model.User;

public class YayaWan {

	/** 下一次 login 登录的用户，测试可设为 null */
	public static User testUser = new User(10001L, "token-10001");
	/** 当前登录的用户 */
	public static User user;
	/** 最近交给 SDK 的订单 */
	public static Order lastOrder;

	public static void login(Activity activity, YayaWanCallback callback) {
		user = testUser;
		if (user == null) {
			callback.onCancel();
		} else {
			callback.onSuccess(user, 0);
		}
	}

	public static void logout(Activity activity) {
		user = null;
	}

	public static void payment(Activity activity, Order order, YayaWanPaymentCallback callback) {
		lastOrder = order;
		callback.onError(1);
	}
}
