/*
 * Runs a live wallpaper whose engine paints a screen-sized background at a set alpha and moves a
 * set of bitmaps across it, bouncing them off the edges and off each other. Drawing is a
 * self-reposting loop: drawBubble draws one frame and posts itself again after speed milliseconds
 * while the engine is visible, and visibility or surface changes stop it. Every settings change is
 * reread through onSharedPreferenceChanged and marks the bitmaps for rebuilding on the next frame.
 * A quick double tap draws a fading red ring and saves a random background, and an optional timer
 * saves one of four backgrounds every four seconds; both are shown by reloading the background.
 */
package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.baidu.borui.liuyisan.tfboysbizhidaquan.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ResourceAsColor")
public class BI extends WallpaperService
{
	public static final String SHARED_PREFS_NAME = "com.baidu.borui.liuyisan.tfboysbizhidaquan";
	/**
	 * Holds only the engine from the latest onCreateEngine call; each call replaces it.
	 */
	public WallpaperEngine engine;
/**
 * Kept on the service, so every engine it creates reads and changes the same flag; a double tap
 * sets it and messageHandler clears it once the ring has faded out.
 */
public boolean isRingShown=false;//控制光晕是否显示
    @Override
    public void onCreate()
    {
        Log.d("Main.onCreate", "Main.onCreate");
         super.onCreate();
    }
     
    @Override
    public void onDestroy()
    {
    	
            Log.d("Main.onDestroy", "Main.onDestroy");
            super.onDestroy();
          
            if (engine != null)
                    engine=null;
    }
     
    @Override
    public Engine onCreateEngine()
    {	
            Log.d("Main.onCreateEngine", "Main.onCreateEngine");
          
            if (engine!=null)
            	engine=null;
            engine=new WallpaperEngine();  
           
                return engine;
    }
     
    /**
     * Each engine keeps its own preference listener, draw loop, timer and touch state; the
     * settings and the saved background are shared through one preferences file.
     */
    public class WallpaperEngine extends Engine implements
                    SharedPreferences.OnSharedPreferenceChangeListener
    {
    	/**
    	 * Key under which a drawable resource ID is saved; setBackground reads it, and the double
    	 * tap and timer paths write it.
    	 */
    	private  final String BACKGROUND="background";//保存背景图片资源的键

   	 /**
   	  * Runs the drawThread frame loop; built with no Looper argument, it posts to the thread that
   	  * constructs the engine.
   	  */
   	 private Handler handler = new Handler();
	/*声明一个Bmp，用于保存气泡Bmp*/
	private Bitmap bmp = null;
	/*声明一个int变量，用于保存屏幕的高度*/
	private int screenHeight;
	/*声明一个int变量，用于保存屏幕的宽度*/
	private int screenWidth;
	/*声明一个Bmp，用于保存缩放到屏幕尺寸的背景*/
	private Bitmap background;
	/*声明一个布尔类型变量，判断是否初始化气泡类*/
	private boolean rebuildBubbles = false;
	/*声明一个int变量，用于后续设置气泡Alpha*/
	private int alpha = 150;
	/*声明一个int变量，用于后续设置背景Alpha*/
	private int bgalpha = 100;
	/*声明一个int变量，用于记录气泡的总数*/
	private int bubbleCount;
	/*声明一个int变量，用于保存气泡的刷新间隔*/
	private int speed;
	/*声明一个Paint，保证所有BMP的Alpha一致*/
	private Paint paint;
	 private boolean canStartTimer=true;
	 private boolean iszidong;
	 private boolean issxia;
	 private boolean isdanji;
	 /**
	  * The task runs on the timer thread, so it only posts message 1. The preference write and
	  * redraw then run on the thread that created messageHandler.
	  */
	 Timer timer =new Timer();
	 final TimerTask task =new TimerTask() {		
		@Override
		public void run() {
			messageHandler.sendEmptyMessage(1);
		}
	};
	/**
	 * Built by initBubble with bubbleCount entries; null before the first rebuild and after
	 * cleanBubble.
	 */
	private Bubble[] bubble;//保存生成的Bubble
	private Bitmap[] bmpList;//当前选择的气泡图片
	Paint ringPaint=new Paint();//ripple
	/**
	 * Count read from settings; it only becomes bubbleCount when initBubble runs, so the draw
	 * loops keep matching the size of the current array.
	 */
	private int bubbleCountTmp;//显示气泡的个数
	private int ringAlpha=150;//ripple透明度
	/**
	 * Grows by 5 on each ring step; a double tap resets it to 50.
	 */
	private int radius=40;//ripple 圆半径
	private int width;//ripple 圆环宽度
	private int bubbleToDisplay;//记录要显示气泡
	SharedPreferences prefs;//保存偏好设置对象
	private Bitmap bg;
    
	private final Runnable drawThread = new Runnable()
{
	public void run()
	{
	       drawBubble();
	}
}; 
	/**
	 * Created with no Looper, so it handles messages on the thread that constructs the engine;
	 * message 0 advances the ring fade and message 1 comes from the auto-switch timer.
	 */
	private Handler messageHandler=new Handler()   
	{
		 public void handleMessage(Message msg) { // handle message
				super.handleMessage(msg);
				switch (msg.what) 
				{
				// Each drawn frame of the ring sends one message 0. From alpha 150 it takes 15
				// steps of 10 to reach 0, when isRingShown turns off and the ring is no longer drawn.
				case 0:
					flushState();
					if (ringAlpha!=0) 
					{
						handler.sendEmptyMessageDelayed(0, 50);
					}
					else 
					{
						isRingShown=false;
					}
					break;
				// Picks one of the first four backgroundIds entries and commits it. A changed value also
				// fires onSharedPreferenceChanged, which sets rebuildBubbles so the bubbles are rebuilt on
				// the next frame. Only a visible engine redraws; a hidden one shows it when shown.
				case 1:
					if (iszidong) {
						Random random=new Random();
		                int randNums=random.nextInt(4);
		                SharedPreferences user=getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		                SharedPreferences.Editor editors=user.edit();
		                editors.putInt(BACKGROUND, backgroundIds[randNums]);
		                editors.commit();
		                if (visible)
		                	onVisibilityChanged(true);
					}
					break;
				default:
					break;
				}
		}
	 	// One fade step: right after a double tap (radius 50, alpha 150) it gives radius 55, alpha
	 	// 140 and stroke width 55/4 = 13. Alpha is clamped at 0 so the equality test in case 0 can
	 	// end the ring.
	 	private void flushState()
		{
			radius= radius+5;
			ringAlpha=ringAlpha-10;
			if (ringAlpha<0) {
				ringAlpha=0;
			}
			width=radius/4;
			ringPaint.setAlpha(ringAlpha);
			
			ringPaint.setStrokeWidth(width);
		}
	};
	/**
	 * Centre of the ring, taken from the touch position of the double tap.
	 */
	int x;//记录屏幕X坐标
	int y;//记录屏幕Y坐标
           /**
            * onSharedPreferenceChanged is called with a null key to load every setting, and sets
            * rebuildBubbles so the first frame builds the bubbles. setBackground needs prefs and the screen
            * size, so it runs last.
            */
           public WallpaperEngine()
        {
        	
                    Log.d("engine()", "engine()");
                  
                   //获取Preferences对象，用于读取设置信息
                    prefs= getSharedPreferences(BI.SHARED_PREFS_NAME, MODE_PRIVATE);
                    prefs.registerOnSharedPreferenceChangeListener(WallpaperEngine.this);
                  onSharedPreferenceChanged(prefs,null);
                    //获取WindowManager对象
                    WindowManager wm = (WindowManager) BI.this.getSystemService(Context.WINDOW_SERVICE);
                    //保存屏幕宽度
                    screenWidth = wm.getDefaultDisplay().getWidth();
                    //保存屏幕高度
                    screenHeight = wm.getDefaultDisplay().getHeight();
                   //声明一个Paint对象，用于绘图
                    paint = new Paint();
                    //加载背景图片
                    
                    setBackground();
            }
           
			/**
			 * Drawable IDs a double tap picks from (any entry) and the timer picks from (first
			 * four only).
			 */
			int[] backgroundIds={ //静态背景图片
					R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,R.drawable.e,R.drawable.f,
			R.drawable.h,R.drawable.i,R.drawable.j,R.drawable.k,R.drawable.l,R.drawable.j,
			R.drawable.m,R.drawable.n
			};
           /**
            * With no saved choice, R.drawable.h is used. The unscaled decode is recycled right
            * after scaling, unless it already had the screen's size and is itself the copy kept.
            */
           private void setBackground()
           {
   				
           	bg = BitmapFactory.decodeResource(getResources(),prefs.getInt(BACKGROUND, R.drawable.h));
				
					// Stretches to the exact screen size without keeping the aspect ratio; the
					// false argument turns off filtering.
					background=Bitmap.createScaledBitmap(bg, screenWidth,screenHeight, false);
						
					if (bg != background)
						bg.recycle();
					bg=null;
           	}
		 @Override
         public void onCreate(SurfaceHolder surfaceHolder)
        {
                 super.onCreate(surfaceHolder);
                 // Touch delivery must be enabled for onTouchEvent to be called.
                 setTouchEventsEnabled(true);
                    Log.d("engine.onCreate", "engine.onCreate");
         }
    
    @Override
    public void onDestroy()
    {
            super.onDestroy();
            
            Log.d("engine.onDestroy", "engine.onDestroy");
            // Frames and the timer are stopped first so neither runs against the bitmaps freed
            // below.
            handler.removeCallbacks(drawThread);
            handler = null;
            timer.cancel();
            
            // Any exception in this block is swallowed, and the steps after the one that threw are
            // skipped.
            try
            {
                    /*清除回调监听器*/
                    prefs.unregisterOnSharedPreferenceChangeListener(this);
                    paint = null;
                    background.recycle();
                    background = null;
                    cleanBubble();
            }
            catch(Exception e){}
    }
    
    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width,int height)
    {
    		super.onSurfaceChanged(holder, format, width, height);
            
            Log.d("engine.onSurfaceChanged", "engine.onSurfaceChanged");
    }
    
    @Override
    public void onSurfaceCreated(SurfaceHolder holder)
    {
            super.onSurfaceCreated(holder);
       
            Log.d("engine.onSurfaceCreated", "engine.onSurfaceCreated");
    }
    
    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder)
    {
            super.onSurfaceDestroyed(holder);
            
            // Stops the loop: drawBubble reposts itself only while visible, and the pending frame
            // is removed here.
            this.visible = false;
            handler.removeCallbacks(drawThread);        
            Log.d("engine.onSurfaceDestroyed", "engine.onSurfaceDestroyed");
    }    

    private boolean visible;
    boolean isMove;
    @Override
    public void onVisibilityChanged(boolean visible)
    {
    		Log.d("onVisibilityChanged", "onVisibilityChanged");
            
            this.visible = visible;
            if (visible)

            {
            	// Reloading the background here is how a newly saved choice from a tap or the
            	// timer gets shown; the immediate drawBubble also restarts the loop.
            	setBackground();
                    drawBubble();
                    } else {
                            // Hidden: the loop stops and each bubble goes back to its start point
                            // below the screen, so they launch again one by one when shown.
                            handler.removeCallbacks(drawThread);
                            for (int j = 0; j < bubbleCount; j++) {
                    			if (bubble[j] != null) {
                    				bubble[j].reset();
                    			}
                    		}
            }
    }
     
    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xStep,float yStep, int xPixels, int yPixels)
    {
    }
    
    /*定义一个drawBubble()方法来绘制气泡*/
	public void drawBubble() {
		/* 设置变化后重新生成气泡 */
		if (rebuildBubbles) {
			/* 清空气泡数组内容，在重新生成bubble数组 */
			cleanBubble();
			// The flag is set by every settings change and by the constructor, so the first frame
			// builds the array.
			initBubble();
			rebuildBubbles = false;
		}
		SurfaceHolder sh = getSurfaceHolder();
		Canvas canvas = null;
		try {
			canvas = sh.lockCanvas();
			if (canvas != null) {
				// Background and bubbles share one Paint, so its alpha is switched between the two
				// draws.
				paint.setAlpha(bgalpha);
				canvas.drawBitmap(background, 0, 0, paint);
				paint.setAlpha(alpha);
				
				/*逐个刷新气泡*/
				for (int i = 0; i < bubbleCount; i++) {
					// A bubble that has not started is launched only when it overlaps no
					// lower-indexed bubble. Since all start from the same point, they leave one at
					// a time as the one before moves away; with 60-pixel bitmaps, bubble 1 waits
					// until bubble 0's corner is more than 60 pixels off.
					if (!bubble[i].moving) {
						boolean goFlag = true;
						for (int j = 0; j < i; j++) {
							if (bubble[i].overlaps(bubble[j])) {
								goFlag = false;
							}
						}
						if (goFlag) {
							bubble[i].moving = true;
							canvas.drawBitmap(bubble[i].bmp,
									(int) bubble[i].x, (int) bubble[i].y, paint);
							bubble[i].bubbleMove();
						}
					} else {
						canvas.drawBitmap(bubble[i].bmp, (int) bubble[i].x,
								(int) bubble[i].y, paint);
						bubble[i].bubbleMove();
					}
				}
				// canStartTimer makes sure the timer is scheduled at most once per engine. Scheduling
				// the same TimerTask a second time throws IllegalStateException.
				if (iszidong) {//自动切换背景，只启动一次定时器
							if (canStartTimer) {
							// First run after 4000 ms, then every 4000 ms.
							timer.schedule(task,4000,4000);
							canStartTimer=false;
							}
				}
				// Each frame draws the ring at its current alpha and then queues one fade step, so
				// the ring fades by frame count, not by elapsed time.
				if (isRingShown) {
					//画笔
					ringPaint.setAntiAlias(true);
					ringPaint.setStrokeWidth(width);
					ringPaint.setStyle(Paint.Style.STROKE);
					ringPaint.setAlpha(ringAlpha);
					ringPaint.setColor(Color.RED);
					//画圆
					canvas.drawCircle(x, y, radius, ringPaint);
					messageHandler.sendEmptyMessage(0);
				}
				
			}
		} finally {
			if (canvas != null) {
				// Posting in finally releases the canvas even when a draw throws.
				sh.unlockCanvasAndPost(canvas);
			}
		}
		/*处理相撞气泡的速度*/
		for (int i = 0; i < bubbleCount; i++) {
			for (int j = i + 1; j < bubbleCount; j++) {
				// Overlapping pairs whose lower-indexed bubble is moving swap velocities as in an
				// equal-mass elastic collision: angle is the direction of the line between the
				// corners, each velocity is split into a part along that line (v1x1, v2x1) and a
				// part across it (v1y1, v2y1), and each bubble keeps its own across part but takes
				// the other's along part. At angle 0, v1=(2,1) and v2=(-1,0) become v1=(-1,1) and
				// v2=(2,0).
				if (bubble[i].moving
						&& bubble[i].overlaps(bubble[j])) {
					double angle = Math
							.atan((bubble[i].y - bubble[j].y)
									/ (bubble[i].x - bubble[j].x));
					double v1x = bubble[i].vx;
					double v1y = bubble[i].vy;
					double v2x = bubble[j].vx;
					double v2y = bubble[j].vy;
					double v1x1 = Math.cos(angle) * v1x + Math.sin(angle)
							* v1y;
					double v1y1 = Math.sin(angle) * v1x - Math.cos(angle)
							* v1y;
					double v2x1 = Math.cos(angle) * v2x + Math.sin(angle)
							* v2y;
					double v2y1 = Math.sin(angle) * v2x - Math.cos(angle)
							* v2y;
					v1x = Math.sin(angle) * v1y1 + Math.cos(angle) * v2x1;
					v1y = Math.sin(angle) * v2x1 - Math.cos(angle) * v1y1;
					
					v2x = Math.sin(angle) * v2y1 + Math.cos(angle) * v1x1;
					v2y = Math.sin(angle) * v1x1 - Math.cos(angle) * v2y1;
					bubble[i].vx = v1x;
					bubble[i].vy = v1y;
					bubble[j].vx = v2x;
					bubble[j].vy = v2y;
				}
			}
		}
		// Removing first keeps at most one frame queued, even when drawBubble is also called from
		// onVisibilityChanged or a tap.
		handler.removeCallbacks(drawThread);
		if (visible) {
			handler.postDelayed(drawThread, speed);
		}
	}
	 
	/*定义一个cleanBubble()方法来清理气泡*/
	public void cleanBubble() {
		// Recycles only the bitmap last held in bmp; the bubbles' own copies are just dereferenced
		// with the array.
		if (bmp != null && !bmp.isRecycled()) {
			bmp.recycle();
			bmp = null;
		}
		if (bubble != null) {
			for (int i = 0; i < bubbleCount; i++) {
				if (bubble[i] != null) {
					bubble[i] = null;
				}
			}
			bubble = null;
		}
	}
     
	/*定义一个initBubble()方法来初始化气泡*/
	@SuppressLint("NewApi")
	public void initBubble() {
		// Setting 1, 2 or 3 picks an image set; any other value leaves bmpList as it was.
		switch (bubbleToDisplay) {
		case 1:
			bmpList = new Bitmap[] {
					BitmapFactory.decodeResource(getResources(),
							R.drawable.flower1),//加载花
					BitmapFactory.decodeResource(getResources(),
							R.drawable.flower2),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.flower3),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.flower5),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.flower6),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.flower7) };
			break;
		case 2:
			bmpList = new Bitmap[] {
					BitmapFactory.decodeResource(getResources(),
							R.drawable.bubble2),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.bubble3),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.bubble4),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.bubble5),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.bubble6),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.bubble7) };
			break;
		case 3:
			bmpList = new Bitmap[] {
					BitmapFactory.decodeResource(getResources(),
							R.drawable.s1),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.s2),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.s3),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.s4),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.s5),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.s6) };
			bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.bubble3);
			break;

		default:
			break;
		}
		
		Log.d("initBubble", "initBubble");
		
		bubbleCount = bubbleCountTmp;
		bubble = new Bubble[bubbleCount];
		for (int i = 0; i < bubbleCount; i++) {					
			/*通过random方法生成气泡*/ 
			Random rand = new Random();
			// nextInt(5) gives an index from 0 to 4 into the six-image list.
			int randNum = rand.nextInt(5);
			bmp = bmpList[randNum];
			// Each bubble gets its own Bitmap.createBitmap of the chosen image and starts at its
			// reset position.
			bubble[i] = new Bubble(bmp, screenWidth, screenHeight);
		}
	}
	 
      
    
    /**
     * Rereads every setting whatever the key, and always sets rebuildBubbles so the next frame rebuilds the
     * bubbles. A non-numeric speed or count falls back to its default, and an alpha to 255.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                    String key)
    {
    		// Values are read from the prefs field; the sharedPreferences argument is not used.
    		try {
    			// Speed is the delay passed to postDelayed between frames, in milliseconds.
    			speed = Integer.parseInt(prefs.getString(
    					getResources().getString(R.string.speed_key), "1"));
    		} catch (NumberFormatException e) {
    			speed = 1;
    		}
    		try {
    			bubbleCountTmp = Integer.parseInt(prefs.getString(
    					getResources().getString(R.string.count_key), "8"));
    		} catch (NumberFormatException e) {
    			bubbleCountTmp = 8;
    		}
    		rebuildBubbles = true;
    		try {
    			alpha = Integer.parseInt(prefs.getString(
    					getResources().getString(R.string.alpha_key), "125"));
    		} catch (Exception e) {
    			alpha = 255;
    		}

    		try {
    			bgalpha = Integer
    					.parseInt(prefs.getString(
    							getResources()
    									.getString(R.string.bgalpha_key),
    							"255"));
    		} catch (Exception e) {
    			bgalpha = 255;
    		}
    		
    		try {
				isdanji=prefs.getBoolean(
                        getResources().getString(R.string.danji), false);
				issxia=prefs.getBoolean(
                        getResources().getString(R.string.sxia), false);
				iszidong=prefs.getBoolean(
                        getResources().getString(R.string.zidong), false);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}


    		// Both alphas are clamped to 0–255 for Paint.setAlpha; 300 becomes 255 and -5 becomes
    		// 0.
    		alpha = alpha < 255 ? alpha : 255;
    		alpha = alpha > 0 ? alpha : 0;
    		bgalpha = bgalpha < 255 ? bgalpha : 255;
    		bgalpha = bgalpha > 0 ? bgalpha : 0;

    		// This parse has no catch, so a non-numeric value throws from here.
    		bubbleToDisplay = Integer.parseInt(prefs.getString(
    					getResources().getString(R.string.bubble_key), "1"));
    }
    
    
     public void onDesiredSizeChanged(int desiredWidth, int desiredHeight)
     {
    	 super.onDesiredSizeChanged(desiredWidth, desiredHeight);
     }
    
     	private int count=0; //记录点击次数
     	private long firstClick=0; //第一次点击时间
     	private long lastClick=0; //第二次点击时间
     
     /**
      * Counts ACTION_DOWN events: a second one within 500 ms of the first is a double tap. Taps at
      * 1000 and 1300 ms give count 2 with a 300 ms gap, so the ring starts; had the second come at
      * 1700 ms, the 700 ms gap resets count and that tap becomes a new first tap.
      */
     public void onTouchEvent(MotionEvent event)
     {
    	 if(event.getAction()==MotionEvent.ACTION_DOWN){	//如果屏幕被点击
    		 if(firstClick!=0&&System.currentTimeMillis()-firstClick>500)//如果间隔大于500毫秒
    		 {
    			 count = 0;  
    		 } 
    		 count++;if(count==1){  	//如果是第一次点击
    			 firstClick=System.currentTimeMillis();	//记录第一次点击时间
    		 }else if(count==2)  {	//如果是第二次点击 
    			 lastClick=System.currentTimeMillis();	//记录第二次点击时间
                 if(lastClick-firstClick<500)  {
                	  	switch (event.getAction())
                	  	{
                	  	case MotionEvent. ACTION_DOWN:
                			// Starts the ring at the tap point with alpha 150, radius 50 and width
                			// 0 (a hairline stroke), then saves a random background from the full
                			// list and redraws at once so it shows.
                			isRingShown=true;
                			x=(int)event.getX();
               				y=(int)event.getY();
               				 ringAlpha=150;
               					 radius=50;
               				width=0;
                				Random random=new Random();
                                int randNums=random.nextInt(backgroundIds.length);
                                SharedPreferences user=getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
                                SharedPreferences.Editor editor=user.edit();
                                editor.putInt(BACKGROUND, backgroundIds[randNums]);
                                editor.commit();
                                onVisibilityChanged(true);
                                isMove=true;	
                	  		break;
                	  	case MotionEvent. ACTION_UP:

                			isMove=false;
                			
                	  	
                	  		
                	  		if (!isMove) {
                	  		
                	  
                	  		if (Math.abs((int)event.getY() -y)>300) {
                	  			Random random1=new Random();
                	                int randNums1=random1.nextInt(4);
                	                SharedPreferences user1=getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
                	                SharedPreferences.Editor editor1=user1.edit();
                	                editor1.putInt(BACKGROUND, backgroundIds[randNums1]);
                	                editor1.commit();
                	                onVisibilityChanged(true);
                	                isMove=true;
								
							}
						}
                	  		
                	  		break;
                	  	default:
                	  		break;
						}
                  }
                   
                 // Runs after any second tap, fast or slow, so a third tap starts a new pair.
                 clear();
               }
    	 }
             super.onTouchEvent(event);
     }
     private void clear(){ 

    	 count=0;
		 firstClick=0; 
    	 lastClick=0;

     }
 } 
    
}
