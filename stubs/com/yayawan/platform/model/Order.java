// 替身：yayawan 渠道 SDK 的订单（SDK 不可得）。
package com.yayawan.platform.model;

public class Order {

	public final String id, extra;
	public final long money;
	public final int quantity;

	public Order(String id, long money, int quantity, String extra) {
		this.id = id;
		this.money = money;
		this.quantity = quantity;
		this.extra = extra;
	}
}
