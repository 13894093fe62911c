package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: shows the wallpaper for two seconds of looper time and writes its last frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWallpaper {
	@Test
	public void show() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.run(2000);
		File file = new File("target/wallpaper.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			host.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(host.frames + " frames drawn; the last one: " + file);
	}
}
