// 替身：yayawan 渠道 SDK 的登录回调（SDK 不可得）。
package com.yayawan.platform;

import com.yayawan.platform.model.User;

public interface YayaWanCallback {
	void onSuccess(User user, int state);

	void onError(int protocolCode);

	void onCancel();
}
