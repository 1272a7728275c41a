// 替身：小米游戏中心 SDK（不可得），空类，只为外壳 LoginXiaoMiLayer 能编译。
package com.xiaomi.gamecenter.sdk;

import android.app.Application;

public class MiGameSDKApplication extends Application {
}
