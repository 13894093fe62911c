/*
 * Checks Bubble movement on a blank bitmap inside a 100 by 200 area: edge bounces, restart
 * position and speed, and the overlap test.
 */
package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleTest {
	/**
	 * The last two constructor arguments act as the area's width and height; only the bitmap's
	 * size matters here.
	 */
	private static Bubble bubble(int size) {
		return new Bubble(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888), 100, 200);
	}

	@Test
	public void edgeFlipsDirectionOnlyWhileMovingTowardIt() {
		Bubble bubble = bubble(10);
		// A 10-pixel bubble at 95, 195 reaches past the right edge at 100 and the bottom edge at
		// 200.
		bubble.x = 95;
		bubble.y = 195;
		bubble.vx = 2;
		bubble.vy = 2;
		bubble.bubbleMove();
		assertEquals(-2, bubble.vx, 0);
		assertEquals(-2, bubble.vy, 0);
		bubble.bubbleMove(); // still past the right and bottom edges, moving away
		assertEquals(-2, bubble.vx, 0);
		assertEquals(-2, bubble.vy, 0);

		bubble.x = -5;
		bubble.y = -5;
		bubble.bubbleMove();
		assertEquals(2, bubble.vx, 0);
		assertEquals(2, bubble.vy, 0);
		bubble.bubbleMove(); // still past the left and top edges, moving away
		assertEquals(2, bubble.vx, 0);
		assertEquals(2, bubble.vy, 0);
	}

	@Test
	public void resetBubbleStartsBelowBottomRightCornerMovingUp() {
		Bubble bubble = bubble(10);
		// Repeated because reset picks random speeds, with vy in [-6, -3) and vx in [-3, 3); x
		// becomes 100 - 10 = 90 and y becomes 200, just below the area.
		for (int i = 0; i < 20; i++) {
			bubble.x = 3;
			bubble.moving = true;
			bubble.reset();
			assertEquals(90, bubble.x, 0);
			assertEquals(200, bubble.y, 0);
			assertTrue(bubble.vy < -3 && bubble.vy >= -6);
			assertTrue(bubble.vx >= -3 && bubble.vx < 3);
			assertFalse(bubble.moving);
		}
	}

	@Test
	public void overlapsComparesWithThisBubblesWidth() {
		Bubble big = bubble(32);
		Bubble small = bubble(10);
		big.x = 0;
		big.y = 0;
		small.x = 20;
		small.y = 0;
		// At 20 pixels apart, the gap lies inside big's width of 32 but not small's width of 10,
		// so overlaps is not symmetric.
		assertTrue(big.overlaps(small));
		assertFalse(small.overlaps(big));
	}
}
