/*
 * Placeholder that wraps an inflated layout with an image and a message and moves it through
 * display states. The states are animated loading, animated smiling message, not-found, network
 * error, custom empty message, cleared and hidden. The animated states set an animation-list
 * background and start it. The static states first stop any running AnimationDrawable and then put
 * in a fixed image. Only the not-found, network-error and empty-message states make the content
 * clickable, and a click there calls the ActionListener's onAction.
 */
package cn.ralderia.shell.cmke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;

/**
 * 无数据显示的图片带默认显示的文字
 * 
 */
@SuppressLint("NewApi")
public class AppsNoDataView extends LinearLayout implements View.OnClickListener {

	/**
	 * The click target is this inflated child, not the outer LinearLayout.
	 */
	private View contentView;
	private Context context;
	private ActionListener listener;
	private ImageView imageView;
	private TextView messageView;
	
	public AppsNoDataView(Context context) {
		super(context);
		initView(context);
	}
	
	public AppsNoDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AppsNoDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.VERTICAL);
		// Inflated without a parent, so its size comes from the params given to addView below.
		contentView = LayoutInflater.from(context).inflate(R.layout.view_base_no_data_view, null);
		// The inflated layout must contain these two ids; the state methods dereference both views
		// without checks.
		imageView = (ImageView) contentView.findViewById(R.id.showImageView);
		messageView = (TextView) contentView.findViewById(R.id.placeHolderTextView);
		
		@SuppressWarnings("deprecation")
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(contentView, lp);
		
		// setOnClickListener also makes the content clickable; after that, each state method sets
		// clickability again to turn retry taps on or off.
		contentView.setOnClickListener(this);
	}
	
	public final void showLoading(){
		contentView.setClickable(false);
		setVisibility(VISIBLE);
		messageView.setText("主人别急哟，正在努力加载中~");
		imageView.setBackgroundResource(R.anim.animation_cat_no_data);
		// The cast works because the animation resource set just above is read back as an
		// AnimationDrawable; it has to be started by hand.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}
	
	/**
	 * 设置点击监听器
	 * 
	 * @param listener
	 */
	public final void setListener(ActionListener listener) {
		this.listener = listener;
	}
	
	public final void showSmilingMessage(String message){
		contentView.setClickable(false);
		setVisibility(VISIBLE);
		messageView.setText(message);
		imageView.setBackgroundResource(R.anim.animation_cat_smiling);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}
	
	public final void hide(){
		contentView.setClickable(false);
		setVisibility(GONE);
		
	}
	
	public final void showEmptyMessage(String message){
		// Reuses the not-found state, including clickability, and then replaces its default text
		// with the caller's message.
		showNotFound();
		messageView.setText(message);
		
		// Stops the frame animation left by showLoading or showSmilingMessage before the static
		// image replaces it.
		if(imageView.getBackground() != null && imageView.getBackground() instanceof AnimationDrawable){
			((AnimationDrawable)imageView.getBackground()).stop();
			imageView.clearAnimation();
		}
		imageView.setBackgroundResource(R.drawable.tsym_01);
		
		messageView.setVisibility(VISIBLE);
		imageView.setVisibility(VISIBLE);
	}
	
	public final void showNotFound(){
		contentView.setClickable(true);
		setVisibility(VISIBLE);
		messageView.setText("没有找到你要的信息哟~");
		
		if(imageView.getBackground() != null && imageView.getBackground() instanceof AnimationDrawable){
			((AnimationDrawable)imageView.getBackground()).stop();
			imageView.clearAnimation();
		}
		imageView.setBackgroundResource(R.drawable.tsym_01);
		
		messageView.setVisibility(VISIBLE);
		imageView.setVisibility(VISIBLE);
	}
	
	public final void showNetworkError(){
		contentView.setClickable(true);
		setVisibility(VISIBLE);
		messageView.setText("网络不给力，确保网络顺畅后再点我吧~");
		
		if (imageView.getBackground() != null && imageView.getBackground() instanceof AnimationDrawable) {
			((AnimationDrawable) imageView.getBackground()).stop();
			imageView.clearAnimation();
		}
		imageView.setBackgroundResource(R.drawable.tsym_01);
		
		messageView.setVisibility(VISIBLE);
		imageView.setVisibility(VISIBLE);
	}
	
	/**
	 * Unlike hide, the container stays visible and keeps its space, while both children are hidden
	 * and the background is dropped.
	 */
	public final void clearContent(){
		contentView.setClickable(false);
		setVisibility(VISIBLE);
		imageView.setVisibility(GONE);
		messageView.setVisibility(GONE);
		imageView.setBackgroundDrawable(null);
	}

	@Override
	public void onClick(View v) {
		// With no listener set, taps are ignored.
		if(listener != null){
			listener.onAction();
		}
	}
}
