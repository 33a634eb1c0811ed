package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;

/**
 * A cover image that turns like a record while audio plays: a timer advances the angle and the
 * handler redraws on the UI thread. Pausing keeps the angle; stopping or resetting returns to 0.
 */
public class AppsAutoRotationView extends View {

	private Bitmap bitmap;
	private volatile float angle;
	private Timer timer;
	private final Handler handler = new AutoRotationHandler(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public AppsAutoRotationView(Context context) {
		super(context);
	}

	public AppsAutoRotationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	public final void setCoverImage(Bitmap bitmap) {
		setImage(bitmap);
	}

	/** Called by the timer: one degree further, then a redraw. */
	final synchronized void rotateToNext() {
		if (timer == null) return;
		angle = (angle + 1) % 360;
		handler.sendEmptyMessage(0);
	}

	public final synchronized void startRotation() {
		if (timer != null) return;
		timer = new Timer();
		timer.schedule(new AutoRotationTask(this), 0, 30);
	}

	public final void startRotate() {
		startRotation();
	}

	public final synchronized void pauseRotate() {
		if (timer != null) timer.cancel();
		timer = null;
	}

	public final void stopRotation() {
		pauseRotate();
		resetRotation();
	}

	public final void stopRotate() {
		stopRotation();
	}

	public final synchronized void resetRotation() {
		angle = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) return;
		Matrix matrix = new Matrix();
		matrix.postScale(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
		matrix.postRotate(angle, getWidth() / 2f, getHeight() / 2f);
		canvas.drawBitmap(bitmap, matrix, paint);
	}
}
