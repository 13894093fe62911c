/*
 * Holds one moving image: its own bitmap copy, its top-left position and a velocity in pixels per
 * step, bouncing off the screen size given at construction.
 */
package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import android.graphics.Bitmap;

/*声明一个bubble类，用于布置气泡的形状和运动方式*/
public class Bubble {
	/*声明一个Bmp，用于保存气泡图象*/
		public Bitmap bmp;  
		/*声明一个double变量，用于记录气泡的速度（X轴）*/
		double vx;
		/*声明一个double变量，用于记录气泡的速度（Y轴）*/
		double vy;
		/*声明一个double变量，用于保存气泡的具体位置（X轴）*/
		public double x;
		/*声明一个double变量，用于保存气泡的具体位置（Y轴）*/
		public double y;
		/*声明一个布尔类型变量，用于判断气泡当前是否处于运动状态*/    
	    boolean moving;	
		/*声明一个int变量，用于保存屏幕的高度*/
		int screenHeight;
		/*声明一个int变量，用于保存屏幕的宽度*/
		int screenWidth;
	    public Bubble(Bitmap bmp, int width, int height) {
			this.bmp = Bitmap.createBitmap(bmp); 
			this.screenWidth = width;
	    	this.screenHeight = height;
			reset();
	    }
	     
	    /*定义一个bubbleMove()方法来实现气泡的运动，碰到屏幕边缘时反弹*/ 
	    public void bubbleMove() {
	    	x += vx;
	    	y += vy;
	    	// Velocity flips only when moving toward an edge, so a bubble past one keeps heading
	    	// back in; reset puts it at y = screenHeight, below the screen, rising since vy is
	    	// negative.
	    	if ((vx > 0 && x + bmp.getWidth() >= screenWidth) ||
	    			(vx < 0 && x <= 0)) {
	    		vx = -vx;
	    	}
	    	if ((vy > 0 && y + bmp.getHeight() >= screenHeight ) ||
	    			(vy < 0 && y <= 0)) {
	    		vy = -vy;
	    	}
	    }
	    
	    public boolean overlaps(Bubble bubble) {   
	        double distanceX = x - bubble.x;     
	        double distanceY = y - bubble.y;
	        double distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
	        // Compares top-left corners against this bubble's own width: with width 60, corners 30
	        // and 40 apart are 50 apart and overlap.
	        if (distance <= bmp.getWidth()) {
	            return true;
	        }
	        return false;
	    }
	     
	    /*定义一个reset()方法来重置气泡的状态*/ 
	    public void reset() {
	    	x = screenWidth - bmp.getWidth();
	    	y = screenHeight;
	    	// vx falls in [-3, 3) and vy in [-6, -3), so every bubble starts moving up.
	    	vx = Math.random() * 6 - 3;
	    	vy = Math.random() * 3 - 6;
	    	moving = false;
	    }
}
