/*
 * Runs the wallpaper through WallpaperHost and checks its frames by exact pixel colours sampled
 * from drawables, and its saved state through the shared-preferences file. Tests seed preferences
 * before building a host, advance the main looper with run, and sleep for real wherever wall-clock
 * time must pass.
 */
package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.baidu.borui.liuyisan.tfboysbizhidaquan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BITest {
	/**
	 * Same file the settings screen is bound to, so tests can seed and read settings without the
	 * UI.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(BI.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** The colour of a placeholder image at this point. */
	static int colour(int drawable, int x, int y) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(x, y);
	}

	/**
	 * Counts each pixel once for every listed colour it equals, over the whole frame.
	 */
	static int count(Bitmap frame, int... colours) {
		int count = 0;
		for (int y = 0; y < frame.getHeight(); y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				for (int colour : colours) {
					count += frame.getPixel(x, y) == colour ? 1 : 0;
				}
			}
		}
		return count;
	}

	@Test
	public void drawsSavedBackgroundUnderMovingBubblesWhileVisible() throws Exception {
		prefs().edit().putInt("background", R.drawable.c).commit();
		WallpaperHost host = new WallpaperHost();
		int background = colour(R.drawable.c, 0, 0);
		int size = host.frame.getWidth() * host.frame.getHeight();
		host.run(300);
		assertTrue(host.frames > 100);
		Bitmap frame = host.frame;
		// Pixels unlike the background's corner colour, that is, covered by something drawn on
		// top: some, but under a quarter of the screen.
		int covered = size - count(frame, background);
		assertTrue(covered > 0 && covered < size / 4);
		host.run(20);
		// frame still holds the earlier Bitmap, since the host makes a new one on each lock, so 20
		// ms later the picture must differ.
		assertFalse(frame.sameAs(host.frame));

		// While hidden, nothing is posted however long the looper runs; becoming visible posts
		// exactly one frame, which is expected to be pure background.
		host.engine.onVisibilityChanged(false);
		int frames = host.frames;
		host.run(300);
		assertEquals(frames, host.frames);
		host.engine.onVisibilityChanged(true);
		assertEquals(frames + 1, host.frames);
		assertEquals("bubbles back at their start, below the screen", size, count(host.frame, background));
	}

	@Test
	public void doubleTapDrawsFadingRedRingOverNewRandomBackground() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.tap(100, 200);
		host.tap(100, 200);
		assertTrue(host.service.isRingShown);
		int saved = prefs().getInt("background", 0);
		assertTrue(Arrays.stream(host.engine.backgroundIds).anyMatch(id -> id == saved));
		int background = colour(saved, 0, 0);
		// The tap point shows the background, while a pixel 50 to the right is redder and no
		// greener, so it lies on the ring.
		assertEquals(background, host.frame.getPixel(100, 200));
		int ring = host.frame.getPixel(150, 200);
		assertTrue(Color.red(ring) > Color.red(background) && Color.green(ring) <= Color.green(background));
		host.run(500);
		assertFalse(host.service.isRingShown);
	}

	@Test
	public void tapsOver500msApartMakeNoDoubleTap() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.tap(100, 200);
		// A real sleep rather than run, so wall-clock time passes between the two taps.
		Thread.sleep(600);
		host.tap(100, 200);
		assertFalse(host.service.isRingShown);
		assertFalse(prefs().contains("background"));
	}

	@Test
	public void autoSwitchShowsOneOfFirstFourBackgroundsAndStopsWithEngine() throws Exception {
		prefs().edit().putBoolean("zidong", true).commit();
		WallpaperHost host = new WallpaperHost();
		Thread.sleep(4500);
		host.run(0);
		int saved = prefs().getInt("background", 0);
		assertTrue(Arrays.stream(host.engine.backgroundIds).limit(4).anyMatch(id -> id == saved));
		assertEquals(colour(saved, 0, 0), host.frame.getPixel(0, 0));

		host.engine.onVisibilityChanged(false);
		int frames = host.frames;
		Thread.sleep(4000);
		host.run(300);
		assertEquals("a tick while hidden draws nothing", frames, host.frames);

		host.engine.onDestroy();
		prefs().edit().remove("background").commit();
		// After onDestroy, a wait past another tick must neither save a background nor post a
		// frame.
		Thread.sleep(4300);
		host.run(0);
		assertFalse(prefs().contains("background"));
		assertEquals(frames, host.frames);
	}

	@Test
	@Config(qualifiers = "w90dp-h160dp-mdpi")
	public void drawsBackgroundThatIsAlreadyScreenSized() throws Exception {
		// A 90 by 160 dp mdpi screen is 90 by 160 pixels, the size this test expects drawable c to
		// have.
		prefs().edit().putInt("background", R.drawable.c).commit();
		WallpaperHost host = new WallpaperHost();
		host.run(100);
		assertEquals(colour(R.drawable.c, 0, 0), host.frame.getPixel(0, 0));
	}

	@Test
	public void clearedNumbersFallBackAndAlphasAreClamped() throws Exception {
		BI.WallpaperEngine engine = new WallpaperHost().engine;
		// Each commit is checked straight through the engine's private fields: empty numbers give
		// 8 bubbles and speed 1, abc and 300 give 255, and -5 gives 0.
		prefs().edit().putString("count", "").putString("speed", "").commit();
		assertEquals(8, field(engine, "bubbleCountTmp"));
		assertEquals(1, field(engine, "speed"));
		prefs().edit().putString("alpha", "abc").putString("bgalpha", "300").commit();
		assertEquals(255, field(engine, "alpha"));
		assertEquals(255, field(engine, "bgalpha"));
		prefs().edit().putString("alpha", "-5").putString("bgalpha", "-5").commit();
		assertEquals(0, field(engine, "alpha"));
		assertEquals(0, field(engine, "bgalpha"));
	}

	/**
	 * getDeclaredField looks only at the owner's own class, not at its superclasses.
	 */
	private static int field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(owner);
	}
}
