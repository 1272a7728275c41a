// 替身：yayawan 渠道 SDK 的支付回调（SDK 不可得）。
package com.yayawan.platform;

import com.yayawan.platform.model.Order;
import com.yayawan.platform.model.User;

public interface YayaWanPaymentCallback {
	void onSuccess(User user, Order order, int state);

	void onError(int code);

	void onCancel();
}
