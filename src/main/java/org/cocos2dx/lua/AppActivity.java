/*
 * Starts the game activity and registers it with Statistics and TestFragment. It also hands
 * JniHelper a main-looper Handler, through which share requests arrive as messages whose what is
 * 10, carrying a Bundle of strings. Such a bundle becomes a JPEG send intent shown through a
 * chooser, and any other message code is left unhandled.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sylerel.sylerel.Statistics;
import com.sylerel.sylerel.TestFragment;
import com.sylerel.sylerel.jnative.JniHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.File;

/**
 * The game's activity: hands itself to the Lua bridges and receives JniHelper's share messages.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Statistics.setActivity(this);
		TestFragment.setActivity(this);
		// Binding the Handler to the main looper makes share() run on the UI thread, whichever
		// thread sends the message.
		JniHelper.init(new Handler(Looper.getMainLooper(), msg -> {
			if (msg.what != 10) {
				// Returning false lets the Handler fall through to its own handleMessage for codes
				// it doesn't own.
				return false;
			}
			share(msg.getData());
			return true;
		}));
	}

	// Shares through the system's share sheet, which lets the person pick the target.
	private void share(Bundle data) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/jpeg");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data.getString("imagePath"))));
		send.putExtra(Intent.EXTRA_SUBJECT, data.getString("shareTitle"));
		send.putExtra(Intent.EXTRA_TEXT, data.getString("shareText") + " " + data.getString("shareUrl"));
		startActivity(Intent.createChooser(send, data.getString("shareTitle")));
	}
}
