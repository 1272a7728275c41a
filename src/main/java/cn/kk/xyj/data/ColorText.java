package cn.kk.xyj.data;

import cn.kk.game.core.graphics.LColor;

/**
 * 一段有颜色的文字
 */
public class ColorText {

	public String text;
	public LColor color;

	public ColorText(String text, LColor color) {
		this.text = text;
		this.color = color;
	}

	public void setText(String text) {
		this.text = text;
	}
}
