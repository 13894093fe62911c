package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Test stand-in for Android's wallpaper host, which Robolectric does not have: it creates BI and
 * its engine, gives the engine's holder a surface that draws into a Bitmap of the screen's size,
 * shows the engine, hands it touches as Android does and runs the main looper. No more.
 */
public class WallpaperHost {
	public final BI service = Robolectric.setupService(BI.class);
	public final BI.WallpaperEngine engine = (BI.WallpaperEngine) service.onCreateEngine();
	/** The last posted frame, and how many were posted. */
	public Bitmap frame;
	public int frames;

	public WallpaperHost() throws Exception {
		engine.onCreate(engine.getSurfaceHolder());
		Display display = ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		holder.mSurface = new Surface() {
			private Bitmap bitmap;

			@Override
			public Canvas lockCanvas(Rect dirty) {
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				return new Canvas(bitmap);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				frame = bitmap;
				frames++;
			}
		};
		holder.setSurfaceFrameSize(width, height);
		engineField("mDrawingAllowed").setBoolean(engine, true);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}

	/** Runs the main looper for this much of its time. */
	public void run(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A tap, handed on only while the engine's window takes touches. */
	public void tap(float x, float y) throws Exception {
		if ((engineField("mWindowFlags").getInt(engine) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			engine.onTouchEvent(event);
			event.recycle();
		}
	}

	private static Field engineField(String name) throws Exception {
		Field field = WallpaperService.Engine.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
