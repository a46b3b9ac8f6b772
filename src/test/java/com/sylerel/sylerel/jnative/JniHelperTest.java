/*
 * Checks that JniHelper.shareToAndroid ends in a chooser wrapping a JPEG send intent built from
 * its arguments, by way of the handler AppActivity installs. One test writes a large, noisy JPEG
 * and expects the file to be rewritten smaller, with the same format and size in pixels. The other
 * passes a path that doesn't exist and still expects the chooser. NATIVE graphics mode gives real
 * bitmap encoding and decoding, so the file sizes compared are meaningful.
 */
package com.sylerel.sylerel.jnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JniHelperTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own activity.
	 */
	private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);

	private void shareAndAssertChooser(File image) {
		JniHelper.shareToAndroid(image.getPath(), "My score", "I scored 900", "http://example.com/game", "1");
		// The share travels as a message to the main-looper handler; idling runs AppActivity.share
		// before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("My score", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("My score", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I scored 900 http://example.com/game", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharesTheRecompressedImage() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
		Random noise = new Random(1);
		for (int i = 0; i < 1000 * 1000; i++) {
			// Red rises with the column (0 to 249), green with the row (0 to 249), and blue is
			// random in 0 to 63. The seeded noise keeps JPEG from compressing well, so quality 100
			// yields over 300 KB.
			bitmap.setPixel(i % 1000, i / 1000, 0xff000000 | i % 1000 / 4 << 16 | i / 4000 << 8 | noise.nextInt(64));
		}
		File image = new File(activity.getCacheDir(), "score.jpg");
		try (FileOutputStream out = new FileOutputStream(image)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		long before = image.length();
		// Precondition: the source must be large enough that recompression has room to shrink it.
		assertTrue(before > 300 * 1024);

		shareAndAssertChooser(image);

		// A smaller file afterwards shows it was recompressed in place, while the decode below
		// shows it stayed a 1000x1000 JPEG.
		assertTrue(image.length() < before);
		BitmapFactory.Options shared = new BitmapFactory.Options();
		// Decodes into the options only to read the reported MIME type and dimensions.
		BitmapFactory.decodeByteArray(java.nio.file.Files.readAllBytes(image.toPath()), 0, (int) image.length(), shared);
		assertEquals("image/jpeg", shared.outMimeType);
		assertEquals(1000, shared.outWidth);
		assertEquals(1000, shared.outHeight);
	}

	@Test
	public void sharesEvenWhenThereIsNoImage() {
		// The missing directory guarantees no file exists; the chooser must still be started with
		// that file's Uri.
		shareAndAssertChooser(new File(activity.getCacheDir(), "missing/score.jpg"));
	}
}
