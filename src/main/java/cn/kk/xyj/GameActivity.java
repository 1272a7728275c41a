package cn.kk.xyj;

import android.app.Activity;
import android.os.Bundle;

import cn.kk.game.core.LSystem;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.ShareOperate;

/**
 * 游戏入口
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Database.shareOperate = new ShareOperate(this);
		LSystem.init(this);
		LSystem.setScreen(new LoginScreen());
	}
}
