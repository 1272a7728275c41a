package cn.kk.xyj.utils;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import cn.kk.game.core.LSystem;
import cn.kk.game.core.graphics.LImage;
import cn.kk.game.utils.GraphicsUtils;

/**
 * 图片缓存，图在 assets 的 login/、ectype/、qtld/ 下
 */
public class ImagesPacksack {

	private static ImagesPacksack instance;

	private final Map<String, LImage> images = new HashMap<String, LImage>();

	public static ImagesPacksack getInstance() {
		if (instance == null) {
			instance = new ImagesPacksack();
		}
		return instance;
	}

	/** 没有这张图时为 null */
	private LImage getImage(String path) {
		LImage image = images.get(path);
		if (image == null) {
			try (InputStream in = LSystem.getActivity().getAssets().open(path)) {
				image = new LImage(BitmapFactory.decodeStream(in));
				images.put(path, image);
			} catch (IOException e) {
				return null;
			}
		}
		return image;
	}

	public LImage getLoginImage(int index) {
		return getImage("login/" + index + ".png");
	}

	public LImage[] getLoginImage(int index, int cols, int rows) {
		return GraphicsUtils.getSplitImagesByIndex(getLoginImage(index), cols, rows);
	}

	/** null 即释放 */
	public void setLoginImage(int index, LImage image) {
		images.put("login/" + index + ".png", image);
	}

	public void setLoginImage(int index) {
		setLoginImage(index, null);
	}

	public LImage getEctypeImage(int index) {
		return getImage("ectype/" + index + ".png");
	}

	public LImage getQtldLoginImage(int index) {
		return getImage("qtld/" + index + ".png");
	}
}
