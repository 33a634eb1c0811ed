package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A pulsing marker: an outer halo around an inner dot, both centred, fading in and out while
 * blinking.
 */
public class AppsBlinkView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int[] outerSize = new int[] { 0, 0 };
	private int[] innerSize = new int[] { 0, 0 };
	private boolean blinking;

	public AppsBlinkView(Context context) {
		super(context);
		initView();
	}

	public AppsBlinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public final void initView() {
		int outer = (int) (30 * getResources().getDisplayMetrics().density);
		setSizes(new int[] { outer, outer }, new int[] { outer / 3, outer / 3 });
	}

	/** Width and height of the halo and of the dot, in pixels. */
	public final void setSizes(int[] outer, int[] inner) {
		this.outerSize = outer;
		this.innerSize = inner;
		invalidate();
	}

	public final void startBlink() {
		if (blinking) return;
		blinking = true;
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
		animation.setDuration(600);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		startAnimation(animation);
	}

	public final void stopBlink() {
		blinking = false;
		clearAnimation();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(outerSize[0], widthMeasureSpec), resolveSize(outerSize[1], heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		paint.setColor(Color.argb(90, 255, 140, 0));
		canvas.drawOval(cx - outerSize[0] / 2f, cy - outerSize[1] / 2f, cx + outerSize[0] / 2f, cy + outerSize[1] / 2f, paint);
		paint.setColor(Color.rgb(255, 140, 0));
		canvas.drawOval(cx - innerSize[0] / 2f, cy - innerSize[1] / 2f, cx + innerSize[0] / 2f, cy + innerSize[1] / 2f, paint);
	}
}
