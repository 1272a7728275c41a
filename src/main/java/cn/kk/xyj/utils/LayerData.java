package cn.kk.xyj.utils;

import cn.kk.game.core.graphics.component.KkSysBgNode;

public class LayerData {

	private static KkSysBgNode sysbg;

	/** 全局共用的系统背景 */
	public static KkSysBgNode getSysbg() {
		if (sysbg == null) {
			sysbg = new KkSysBgNode();
		}
		return sysbg;
	}
}
