package cn.kk.game.core.graphics.component;

import cn.kk.game.core.graphics.LFont;
import cn.kk.game.core.graphics.LImage;

/**
 * 底图上并排两段文字
 */
public class KkImageTwoText extends LContainer {

	public KkLabel preLabel, afterLabel;

	public KkImageTwoText(int w, int h, LImage bg) {
		super(w, h);
		this.image = bg;
		preLabel = new KkLabel(100, h);
		afterLabel = new KkLabel(w - 104, h);
		add(preLabel);
		add(afterLabel);
		preLabel.setLocation(4, 6);
		afterLabel.setLocation(104, 6);
	}

	public void setFont(LFont font) {
		preLabel.setFont(font);
		afterLabel.setFont(font);
	}
}
