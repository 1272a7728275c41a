package cn.kk.game.core.graphics.component;

import android.graphics.Canvas;

import cn.kk.game.core.graphics.LColor;
import cn.kk.game.core.graphics.LImage;
import cn.kk.game.utils.GraphicsUtils;
import cn.kk.xyj.utils.ImagesPacksack;

/**
 * 按钮：画第 0 帧，前景图居中加偏移，再画文字
 */
public class KkButton extends LComponent {

	private final LImage[] frames;
	private final String text;
	private LImage foreImg;
	private int foreOffsetX, foreOffsetY;

	public KkButton(LImage sheet, LImage[] frames, String text, int cols, int rows, int x, int y, boolean b) {
		this(frames, text, cols, rows, x, y);
	}

	public KkButton(int ectypeImage, String text, int cols, int rows, int x, int y, boolean b) {
		this(GraphicsUtils.getSplitImagesByIndex(ImagesPacksack.getInstance().getEctypeImage(ectypeImage), cols, rows), text, cols, rows, x, y);
	}

	public KkButton(LImage[] frames, String text, int cols, int rows, int x, int y) {
		super(frames[0].getWidth(), frames[0].getHeight());
		this.frames = frames;
		this.text = text;
		setLocation(x, y);
	}

	public void setForeImg(LImage foreImg) {
		this.foreImg = foreImg;
	}

	public void setForeOffsetX(int foreOffsetX) {
		this.foreOffsetX = foreOffsetX;
	}

	public void setForeOffsetY(int foreOffsetY) {
		this.foreOffsetY = foreOffsetY;
	}

	@Override
	protected void draw(Canvas g) {
		drawImage(g, frames[0], 0, 0);
		if (foreImg != null) {
			drawImage(g, foreImg, (getWidth() - foreImg.getWidth()) / 2 + foreOffsetX, (getHeight() - foreImg.getHeight()) / 2 + foreOffsetY);
		}
		paint.setTextSize(20);
		drawText(g, text, (getWidth() - paint.measureText(text)) / 2, (getHeight() - 24) / 2, 20, LColor.white.argb);
	}
}
