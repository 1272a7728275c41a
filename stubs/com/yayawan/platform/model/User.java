// 替身：yayawan 渠道 SDK 的用户（SDK 不可得）。
package com.yayawan.platform.model;

public class User {

	private final Long uid;
	private final String token;

	public User(Long uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public Long getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
