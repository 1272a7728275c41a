/*
 * Shows a native Android text prompt for the game: the request is posted to the UI thread of the
 * activity held by LSystem, where an EditText prefilled with the given text is wrapped in an
 * AlertDialog. The confirm button passes the box's text to the listener, and the cancel button
 * calls cancled().
 */
package cn.kk.xyj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import cn.kk.game.core.LInput;
import cn.kk.game.core.LSystem;

/**
 * 系统自带的控件
 */
public class SystemDefaultWidget {

	/** 系统输入框：确定给 input(文字)，取消给 cancled() */
	public static void showAndroidTextInput(final LInput.TextListener listener, final String title, final String text, final boolean isPassword) {
		final Activity activity = LSystem.getActivity();
		// The EditText and the dialog are built on the UI thread, whichever thread calls this
		// method.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final EditText edit = new EditText(activity);
				edit.setText(text);
				// Password mode masks the characters; otherwise the EditText keeps its default
				// input type.
				if (isPassword) {
					edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				new AlertDialog.Builder(activity).setTitle(title).setView(edit)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The text is read when the button is pressed, so the listener
								// gets whatever the user left in the box.
								listener.input(edit.getText().toString());
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.cancled();
							}
						}).show();
			}
		});
	}
}
