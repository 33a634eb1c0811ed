/*
 * A side menu laid out behind an activity's content. attachToActivity moves the decor view's first
 * child into a TouchDisableView container held by this layout, then puts this layout into the
 * decor view in its place. open() shrinks the container to mOpenScale around a pivot to the right
 * of the screen, and close() scales it back to 1; both take 250 ms and share MenuAnimatorListener.
 * dispatchTouchEvent turns horizontal drags into direct scaling and, on release, snaps open or
 * closed by thresholds. Entry clicks go to MenuItemClickListener, and broadcasts to MenuReceiver.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResideMenu extends RelativeLayout{

  /* Menu Direction */

  public static final int DIRECTION_LEFT = 0;
  /**
   * Direction changes only the sign of the drag scaling and the disabled-direction check. The
   * pivot is the same for both directions.
   */
  public static final int DIRECTION_RIGHT = 1;

  /* Menu Actions */
  private static final int ACTION_DOWN = 3;
  /**
   * Internal drag states held in the field action. They are compared only with each other, never
   * with MotionEvent action codes.
   */
  private static final int ACTION_MOVE = 2;
  private static final int ACTION_UP = 4;
  private static final int ACTION_BREAK = 5;

  /**
   * Vertical travel in pixels, before a horizontal drag starts, that gives the gesture up as a
   * vertical scroll.
   */
  private static final float ACTION_MOVE_LIMIT = 25f;


  /* The activity that the ResideMenu was attached to */
  private Activity activity;

  /* The DecorView of the passed activity,
   * this could be a FrameLayout, or other Layout type */
  private ViewGroup decorView;

  /* The container of the activity's content view */
  TouchDisableView contentContainer;
  /**
   * Stays null until attachToActivity, so adding, removing or clearing ignored views earlier
   * throws NullPointerException.
   */
  public List ignoredViews;
  /**
   * Shared buffer, refilled from the default display whenever width or height is needed.
   */
  private DisplayMetrics displayMetrics = new DisplayMetrics();

  private float touchDownX;
  private float touchDownY;
  /**
   * Set on ACTION_DOWN when the touch starts inside an ignored view while the menu is closed.
   * Every later move and up of that gesture then skips the drag logic.
   */
  private boolean touchBlocked = false;
  
  
  /* Scale offsets chosen by the screen orientation */
  private float scaleOffsetX;
  private float scaleOffsetY;

  /* The flag of menu opening status */
  private boolean isOpen;

  private int menuDirection = DIRECTION_LEFT;

  /**
   * Drag state machine. It is DOWN at touch start and becomes MOVE once horizontal travel exceeds
   * 50 px. Vertical travel past the limit makes it BREAK, and a release after MOVE makes it UP.
   * From BREAK or UP, only the next down resets it.
   */
  private int action = ACTION_DOWN;

  /**
   * Raw x of the previous event. It chooses the direction while closed and gives the per-event
   * delta while dragging.
   */
  private float lastRawX;

  /* The visible scale of the content view when the menu is open */
  private float mOpenScale = 0.7f;

  MenuCallback menuCallback;
  /* On open state change listener */
  private OnOpenStateChangeListener openStateListener;
  /**
   * A single listener instance is attached to every open and close animation.
   */
  private Animator.AnimatorListener animatorListener = new MenuAnimatorListener(this);

  private BroadcastReceiver notificationReceiver = new MenuReceiver(this);
  
  private ImageView backgroundImageView;
  private ImageView blinkImageView;
  AppsCacheImageView photoImageView;
  ImageView handImageView;
  
  LinearLayout splashLayout;
  
  LinearLayout photoLayout;
  LinearLayout infoLayout;
  LinearLayout dynamicLayout;
  LinearLayout cardLayout;
  LinearLayout projectLayout;
  LinearLayout favouriteLayout;
  LinearLayout settingLayout;
  
  TextView tellOutTextView;
  TextView browseSelfTextView;
  TextView nameTextView;
  
  /**
   * Both the blink and hand backgrounds must be AnimationDrawable, or the casts below throw. A
   * single click listener instance serves every menu entry.
   */
  public ResideMenu(Context context) {
    super(context);

    LayoutInflater menuInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    menuInflater.inflate(R.layout.fragment_menu, this);
    
    photoImageView = (AppsCacheImageView)findViewById(R.id.photoImageView);
    backgroundImageView = (ImageView)findViewById(R.id.backgroundImageView);
    blinkImageView = (ImageView)findViewById(R.id.blinkImageView);
    handImageView = (ImageView)findViewById(R.id.handImageView);
    
    splashLayout = (LinearLayout)findViewById(R.id.splashLayout);
    
    photoLayout = (LinearLayout)findViewById(R.id.photoLayout);
    infoLayout = (LinearLayout)findViewById(R.id.infoLayout);
    dynamicLayout = (LinearLayout)findViewById(R.id.dynamicLayout);
    cardLayout = (LinearLayout)findViewById(R.id.cardLayout);
    projectLayout = (LinearLayout)findViewById(R.id.projectLayout);
    favouriteLayout = (LinearLayout)findViewById(R.id.favouriteLayout);
    settingLayout = (LinearLayout)findViewById(R.id.settingLayout);
    
    tellOutTextView = (TextView)findViewById(R.id.tellOutTextView);
    browseSelfTextView = (TextView)findViewById(R.id.browseSelfTextView);
    nameTextView = (TextView)findViewById(R.id.nameTextView);
    
    AnimationDrawable anim = (AnimationDrawable)blinkImageView.getBackground();
    anim.start();
    anim = (AnimationDrawable)handImageView.getBackground();
    anim.start();
    
    // pair[0] is used as the width and pair[1] as the height of the background image.
    int[] pair = AppUtils.computeSize(getContext(), 320f, 150f);
    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)backgroundImageView.getLayoutParams();
    param.width = pair[0];
    param.height = pair[1];
    backgroundImageView.setLayoutParams(param);
    
    MenuItemClickListener menuItemClickListener = new MenuItemClickListener(this);
    splashLayout.setOnClickListener(menuItemClickListener);
    
    photoLayout.setOnClickListener(menuItemClickListener);
    infoLayout.setOnClickListener(menuItemClickListener);
    dynamicLayout.setOnClickListener(menuItemClickListener);
    cardLayout.setOnClickListener(menuItemClickListener);
    projectLayout.setOnClickListener(menuItemClickListener);
    favouriteLayout.setOnClickListener(menuItemClickListener);
    settingLayout.setOnClickListener(menuItemClickListener);
    
    tellOutTextView.setOnClickListener(menuItemClickListener);
    browseSelfTextView.setOnClickListener(menuItemClickListener);
  }

  /**
   * Set the direction of the menu, only be DIRECTION_LEFT or DIRECTION_RIGHT
   * @param direction
   */
  private void setMenuDirection(int direction) {
	  // Needs activity, so attachToActivity must have run first. The pivot is 1.5 × screen width
	  // and half the screen height. For example, 1080×1920 gives (1620, 960), so shrinking pulls
	  // the content toward a point off the right edge.
	  int width = getScreenWidth();
	  Display display = activity.getWindowManager().getDefaultDisplay();
	  display.getMetrics(displayMetrics);
	  float pivotY = displayMetrics.heightPixels * 0.5f;
	  float pivotX = width * 1.5f;
	  View view = contentContainer;
	  // When AnimatorProxy.NEEDS_PROXY is true, pivot and scale are set through the
	  // nineoldandroids proxy wrapper instead of View's own setters.
	  if (AnimatorProxy.NEEDS_PROXY)
	  {
		  AnimatorProxy.wrap(view).setPivotX(pivotX);
	  }
	  else
	  {
		  view.setPivotX(pivotX);
	  }
	  view = contentContainer;
	  if (AnimatorProxy.NEEDS_PROXY)
	  {
		  AnimatorProxy.wrap(view).setPivotY(pivotY);
	  }
	  else
	  {
		  view.setPivotY(pivotY);
	  }  
	  menuDirection = direction;

  }

  /**
   * Refreshes displayMetrics on every call, so rotation is picked up.
   */
  private int getScreenWidth() {
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  /**
   * close a opening menu
   */
  public final void close() {
    // isOpen is cleared before the animation, so the end callback sees the menu as closed. The
    // state listener is told immediately, not when the animation ends. Unlike open(), no
    // interpolator is set here.
    this.isOpen = false;
    TouchDisableView targetView = contentContainer;
    float scaleTo = 1f;
    AnimatorSet mObjectAnimator = new AnimatorSet();
    mObjectAnimator.playTogether(ObjectAnimator.ofFloat(targetView, "scaleX", new float[]{scaleTo}), ObjectAnimator.ofFloat(targetView, "scaleY", new float[]{scaleTo}));
    mObjectAnimator.setDuration(250L);
    mObjectAnimator.addListener(this.animatorListener);
    mObjectAnimator.start();
    if (openStateListener != null)
      openStateListener.onStateChanged(isOpen);
  }

  /**
   * open a closing menu
   * @param direction  the direction of the menu need to be opened
   */
  public final void open(int direction) {
    // The pivot is reset first so the shrink always uses the current screen size.
    setMenuDirection(direction);

    this.isOpen = true;
    final TouchDisableView targetView = contentContainer;
    float menuScale = this.mOpenScale;
    float scaleTo = menuScale;
    final AnimatorSet mObjectAnimator = new AnimatorSet();
    mObjectAnimator.playTogether(ObjectAnimator.ofFloat(targetView, "scaleX", new float[]{menuScale}), ObjectAnimator.ofFloat(targetView, "scaleY", new float[]{scaleTo}));
    Interpolator mAccelerateInterpolator = AnimationUtils.loadInterpolator(this.activity, android.R.anim.decelerate_interpolator);;
    mObjectAnimator.setInterpolator(mAccelerateInterpolator);
    mObjectAnimator.setDuration(250L);
    mObjectAnimator.addListener(this.animatorListener);
    mObjectAnimator.start();
    
    if (openStateListener != null)
      openStateListener.onStateChanged(isOpen);
  }

  /**
   * attachment to the activity
   * @param activity
   */
  public final void attachToActivity(Activity activity) {
    // Must be called exactly once before open, close or any touch handling. All of these use
    // activity and contentContainer.
    this.activity = activity;
    initViews(activity);
  }

  private void initViews(Activity activity){
    ignoredViews = new ArrayList();
    decorView = (ViewGroup)activity.getWindow().getDecorView();
    contentContainer = new TouchDisableView(this.activity);
    // The content root is removed from the decor view before being handed to the container,
    // because a view can have only one parent.
    View mContent = decorView.getChildAt(0);
    decorView.removeViewAt(0);
    contentContainer.setContent(mContent);
    this.addView(contentContainer);

    Configuration config = getResources().getConfiguration();
    if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      scaleOffsetX = 0.034f;
      scaleOffsetY = 0.12f;
    }else if (config.orientation == Configuration.ORIENTATION_PORTRAIT){
      scaleOffsetX = 0.06f;
      scaleOffsetY = 0.07f;
    }
    
    // Index 0 puts this layout where the removed content root was. Its padding is then copied from
    // the container.
    decorView.addView(this, 0);
    setPadding(contentContainer.getPaddingLeft(), contentContainer.getPaddingTop(),
            contentContainer.getPaddingRight(), contentContainer.getPaddingBottom());
  }

  /**
   * add the view which does not want to be intercepted
   * @param ignoredView
   */
  public final void addIgnoredView(View ignoredView) {
    // Checks by identity, so the same view is stored at most once.
    boolean viewExists = false;
    for (int index=0; index<ignoredViews.size(); index++){
      if ((View)ignoredViews.get(index) == ignoredView){
        viewExists = true;
        break;
      }
    }
    if (!viewExists){
      ignoredViews.add(ignoredView);
    }
  }

  /**
   * remove the view from ignored view list
   * @param ignoredView
   */
  public final void removeIgnoredView(View ignoredView) {
    // Removes only the first element equal to the view; no error if it is absent.
    ignoredViews.remove(ignoredView);
  }

  public final void setMenuCallback(MenuCallback menuCallback)
  {
	  this.menuCallback = menuCallback;
  }
  
  /* Set the listener of the open state changes */
  public final void setOpenStateListener(OnOpenStateChangeListener listener) {
    this.openStateListener = listener;
  }

  public final void showMessage(String message)
  {
	  CustomDialogBuilder builder = new CustomDialogBuilder(getContext());
	  builder.setDefaultTitle();
	  builder.setMessage(message);
	  builder.setConfirmButton("确定", new DismissDialogListener(this));
	  builder.create().show();
  }
  
  /* Set the open scale of the ResideMenu */
  public final void setOpenScaleSmall() {
    // Only later open() calls use 0.6. Dragging still clamps the scale to 0.5–1.
    this.mOpenScale = 0.6f;
  }

  OnClickListener closeOnClickListener = new CloseOnClickListener(this);

  /**
   * The same receiver is registered five times, once per action. A single unregisterReceiver call
   * removes every registration. Exceptions, such as unregistering a receiver that was never
   * registered, are caught and printed.
   */
  public final void registerReceivers(boolean register){
	  try
	  {
		  if(register){
			  IntentFilter filter = new IntentFilter();
			  filter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
			  getContext().registerReceiver(notificationReceiver, filter);
	
			  filter = new IntentFilter();
			  filter.addAction("RECEIVE_LOGIN_NOTIFICATION");
			  getContext().registerReceiver(notificationReceiver, filter);
	  		  
			  filter = new IntentFilter();
			  filter.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
			  getContext().registerReceiver(notificationReceiver, filter);
			  
			  filter = new IntentFilter();
			  filter.addAction("RECEIVE_REFRESH_OPEN_MENU");
			  getContext().registerReceiver(notificationReceiver, filter);
			  
			  filter = new IntentFilter();
			  filter.addAction("RECEIVE_RELOAD_CHAT_BADGE_NOTIFICATION");
			  getContext().registerReceiver(notificationReceiver, filter);
		  } else
		  {
			  getContext().unregisterReceiver(notificationReceiver);
		  }
	  }
	  catch (Exception e)
	  {
		  e.printStackTrace();
	  }
  }
  /**
   * clear the ignored view list
   */

  public final void clearIgnoredViews() {
    ignoredViews.clear();
  }

  /**
   * If the motion event was relative to the view
   * which in ignored view list, return true.
   * @param ev MotionEvent
   * @return boolean
   */
  private boolean isInIgnoredView(MotionEvent ev) {
    // Tests the event's getX/getY values against each ignored view's global visible rect. The
    // first hit returns true.
    Rect rect = new Rect();
    for (Iterator it=ignoredViews.iterator(); it.hasNext();){
      View v = (View)it.next();
      v.getGlobalVisibleRect(rect);
      if (rect.contains((int)ev.getX(), (int)ev.getY()))
        return true;
    }
    return false;
  }

  /**
   * Holds boxed Integer directions. contains() uses equals, so the autoboxed menuDirection matches
   * them.
   */
  private List disabledDirections = new ArrayList();

  public final void clearDisabledDirections(){
    this.disabledDirections.clear();
  }

  public final void disableDirection(int direction) {
       disabledDirections.add(direction);
  }

  @Override public
  final boolean dispatchTouchEvent(MotionEvent ev) {
    // The scale is read once, before this event changes it. ACTION_UP decides open or closed from
    // this value.
    final float scale1 = ViewHelper.getScaleX(contentContainer);
    final float scale = scale1;
    
    
    
    // Only while fully closed does the direction follow movement. For example, lastRawX 300 and
    // rawX 280 mean a leftward move, giving DIRECTION_RIGHT.
    if(scale == 1f){
        if(ev.getRawX() < lastRawX)
            setMenuDirection(DIRECTION_RIGHT);
        else
            setMenuDirection(DIRECTION_LEFT);
    }
    
    switch (ev.getAction()){
      case MotionEvent.ACTION_DOWN:
          touchDownX = ev.getX();
          touchDownY = ev.getY();
          touchBlocked = isInIgnoredView(ev) && !isOpen;
          action = ACTION_DOWN;
          break;

      case MotionEvent.ACTION_MOVE:
        
        if (touchBlocked) {
          break;
        }

        if (disabledDirections.contains(menuDirection))
            break;
          
          if (action != ACTION_DOWN && action != ACTION_MOVE)
            break;
          
          int offsetX = (int)(ev.getX() - touchDownX);
          int offsetY = (int)(ev.getY() - touchDownY);
          
          if (action == ACTION_DOWN) {
              // Vertical travel beyond 25 px before any horizontal start drops the gesture,
              // leaving vertical scrolls to the children.
              if (offsetY > ACTION_MOVE_LIMIT || offsetY < -ACTION_MOVE_LIMIT) {
                action = ACTION_BREAK;
                break;
              }
              
              // a horizontal swipe starts the menu drag and cancels the touch for the children
              if (offsetX < -50 || offsetX > 50) {
                action = ACTION_MOVE;
                ev.setAction(MotionEvent.ACTION_CANCEL);
              }
              break;
          }

          if (action == ACTION_MOVE) {
            // Example: on a 1080 px screen, a 108 px move right gives 0.1 × 0.75 = 0.075. With
            // DIRECTION_LEFT the scale goes from 1.0 to 0.925. The result is clamped to 0.5–1.0.
            float scaleFactor = (ev.getRawX() - lastRawX) / getScreenWidth();
            scaleFactor *= 0.75f;
            if (menuDirection == DIRECTION_RIGHT) {
              scaleFactor = -scaleFactor;
            }
            float currentScale = ViewHelper.getScaleX(contentContainer);
            currentScale -= scaleFactor;
            if (currentScale > 1.0f)
              currentScale = 1.0f;
            if (currentScale < 0.5f)
              currentScale = 0.5f;
            float scale2 = currentScale;
            
            TouchDisableView targetView = contentContainer;
            if (AnimatorProxy.NEEDS_PROXY)
            {
            	AnimatorProxy.wrap(targetView).setScaleX(scale2);
            }
            else
            {
            	targetView.setScaleX(scale2);
            }

            targetView = contentContainer;
            if (AnimatorProxy.NEEDS_PROXY)
            {
            	AnimatorProxy.wrap(targetView).setScaleY(scale2);
            }
            else
            {
            	targetView.setScaleY(scale2);
            }

            lastRawX = ev.getRawX();
            // Returning without calling super keeps drag moves away from the children. lastRawX is
            // updated here because the update at the end of the method is skipped.
            return true;
          }
        
        break;

      case MotionEvent.ACTION_UP:
          if (touchBlocked) {
            break;
          }
          
          // Only a release that ends a drag snaps the menu. Taps and broken gestures pass straight
          // to the children.
          if (action != ACTION_MOVE)
            break;
          
          action = ACTION_UP;
          // An open menu closes when released above 0.56 and otherwise reopens. A closed menu
          // opens when released below 0.94. For example, releasing a closed menu at 0.9 opens it.
          if (isOpen) {
            if (scale > 0.56f)
              close();
            else
              open(menuDirection);
          } else {
            if (scale < 0.94f)
              open(menuDirection);
            else
              close();
          }
          break;
    }
    
    lastRawX = ev.getRawX();
    
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Reflects the requested state, which is set when an animation starts rather than when it ends.
   */
  public final boolean isOpened() {
    return isOpen;
  }

  /* The menu button: closes an open menu, opens a closed one. */
  public final void handleClick() {
    if (isOpen)
      close();
    else
      open(menuDirection);
  }
}
