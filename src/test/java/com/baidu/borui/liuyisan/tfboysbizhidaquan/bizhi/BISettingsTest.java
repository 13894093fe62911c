/*
 * Drives the settings screen the way a user would, by setting count, bubble image and alpha, then
 * runs a WallpaperHost for a second of looper time and counts matching pixels in its last frame.
 * Colours come from pixel (16, 16) of each bubble and flower drawable, so only exact colour
 * matches count.
 */
package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import static com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi.BITest.colour;
import static com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi.BITest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import com.baidu.borui.liuyisan.tfboysbizhidaquan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("deprecation")
public class BISettingsTest {
	@Test
	public void changedCountAndSetGiveThatManyBubblesOfThatSet() throws Exception {
		WallpaperHost host = new WallpaperHost();
		// setup() runs onCreate, so findPreference finds the inflated preferences.
		BISettings screen = Robolectric.buildActivity(BISettings.class).setup().get();
		((EditTextPreference) screen.findPreference(screen.getString(R.string.count_key))).setText("3");
		((ListPreference) screen.findPreference(screen.getString(R.string.bubble_key))).setValue("2");
		((EditTextPreference) screen.findPreference(screen.getString(R.string.alpha_key))).setText("255");
		host.run(1000);

		int[] bubbles = colours(R.drawable.bubble2, R.drawable.bubble3, R.drawable.bubble4,
				R.drawable.bubble5, R.drawable.bubble6, R.drawable.bubble7);
		int[] flowers = colours(R.drawable.flower1, R.drawable.flower2, R.drawable.flower3,
				R.drawable.flower5, R.drawable.flower6, R.drawable.flower7);
		// One bubble's footprint, measured as the pixels of bubble2's own sampled colour.
		int area = count(BitmapFactory.decodeResource(screen.getResources(), R.drawable.bubble2), bubbles[0]);
		int shown = count(host.frame, bubbles);
		// Three bubbles, some possibly clipped or overlapping: if area is 300, shown must lie
		// between 601 and 900.
		assertTrue(shown + " pixels of bubbles", shown > 2 * area && shown <= 3 * area);
		assertEquals(0, count(host.frame, flowers));
	}

	private static int[] colours(int... drawables) {
		return Arrays.stream(drawables).map(drawable -> colour(drawable, 16, 16)).toArray();
	}
}
