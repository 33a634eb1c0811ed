// Replacement for the ImageViewTouch library (not served by any registry as a jar): an image view
// that fits its bitmap to the view, zooms with a pinch or a double tap (1x / 2x), pans a zoomed
// image with a drag and reports single taps.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {

	private static final float MAX_ZOOM = 4f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private Bitmap bitmap;
	private int rotation;
	private OnClickListener singleTapListener;

	public ImageViewTouch(Context context) {
		this(context, null);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (getScale() > 1.01f) {
					zoomMatrix.reset();
					applyMatrix();
				} else {
					zoomBy(2f, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (singleTapListener != null) {
					singleTapListener.onClick(ImageViewTouch.this);
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (getScale() <= 1.01f) {
					return false;
				}
				zoomMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				return true;
			}
		});
	}

	/** Shows the bitmap turned by rotation degrees; reset also drops the zoom. */
	public void showBitmap(Bitmap bitmap, int rotation, boolean reset) {
		this.bitmap = bitmap;
		this.rotation = rotation;
		setImageBitmap(bitmap);
		if (reset) {
			zoomMatrix.reset();
		}
		fitBase();
	}

	/** Told about single taps (double taps zoom instead). */
	public void setSingleTapListener(OnClickListener listener) {
		singleTapListener = listener;
	}

	public float getScale() {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			fitBase();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		if (getParent() != null) {
			// A zoomed image keeps the drag; at 1x a parent pager may take it.
			getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
		}
		return true;
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float scale = getScale();
		float target = Math.max(1f, Math.min(MAX_ZOOM, scale * factor));
		zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
		applyMatrix();
	}

	/** The base matrix turns the bitmap and fits it, centred, inside the view. */
	private void fitBase() {
		baseMatrix.reset();
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			baseMatrix.postRotate(rotation, bounds.centerX(), bounds.centerY());
			baseMatrix.mapRect(bounds);
			baseMatrix.postTranslate(-bounds.left, -bounds.top);
			float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((getWidth() - bounds.width() * scale) / 2f,
					(getHeight() - bounds.height() * scale) / 2f);
		}
		applyMatrix();
	}

	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		setImageMatrix(drawMatrix);
	}
}
