/*
 * Connects the game's login, logout and recharge actions to the YayaWan SDK, passing the activity
 * from LSystem on each call. Login results go to a PlatformUtils.LoginCallBack, and recharge
 * builds an Order before starting payment.
 */
package cn.kk.xyj.utils;

import cn.kk.game.core.LSystem;

import com.yayawan.platform.YayaWan;
import com.yayawan.platform.YayaWanCallback;
import com.yayawan.platform.YayaWanPaymentCallback;
import com.yayawan.platform.model.Order;
import com.yayawan.platform.model.User;

public class UtilsYywan {

	public static void login(final PlatformUtils.LoginCallBack callback) {
		YayaWan.login(LSystem.getActivity(), new YayaWanCallback() {

			@Override
			public void onSuccess(User user, int state) {
				if (callback != null) {
					// The uid is turned into a string, and the token is passed as given.
					callback.loginSuccess(user.getUid().toString(), user.getToken());
				}
			}

			@Override
			public void onError(int protocolCode) {
				if (callback != null) {
					// Errors and cancellations both report failure with an empty message, so the
					// caller cannot tell them apart.
					callback.loginFailed("");
				}
			}

			@Override
			public void onCancel() {
				if (callback != null) {
					callback.loginFailed("");
				}
			}
		});
	}

	public static void logout() {
		YayaWan.logout(LSystem.getActivity());
	}

	public static void recharge(long money) {
		// The order id and extra info come from GetByCondition, money is passed through unchanged,
		// and the third argument is always 1.
		Order order = new Order(GetByCondition.getEasyOrderId(), money, 1, GetByCondition.getChargeExtraInfo());
		YayaWan.payment(LSystem.getActivity(), order, new YayaWanPaymentCallback() {

			@Override
			public void onSuccess(User user, Order order, int state) {

			}

			@Override
			public void onError(int code) {

			}

			@Override
			public void onCancel() {

			}
		});
	}

}
