package cn.kk.xyj.data;

import java.util.ArrayList;
import java.util.List;

import cn.kk.game.core.graphics.LColor;

/**
 * 多段有颜色的文字，第一段是构造时给的文字
 */
public class StringDraw {

	public List<ColorText> textList = new ArrayList<ColorText>();

	public StringDraw(String text) {
		textList.add(new ColorText(text, LColor.white));
	}
}
