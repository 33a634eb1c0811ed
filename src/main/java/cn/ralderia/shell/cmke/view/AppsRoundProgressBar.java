/*
 * Draws a circular progress indicator. It paints a background ring, then the whole-number
 * percentage in the centre, then an arc or wedge whose sweep is progress out of max. Colours,
 * sizes, max, text visibility and style come from styled attributes read by their position in
 * StyleableAttrIds.roundProgressBar. Style 0 draws a stroked arc with text, and style 1 draws a
 * filled pie wedge without text.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.ralderia.shell.cmke.StyleableAttrIds;

public class AppsRoundProgressBar extends View {
	private Paint paint = new Paint();
	public int roundColor;
	public int progressColor;
	public int textColor;
	public float textSize;
	public float strokeWidth;// 圆环的宽度
	private int max;
	private int progress;// 默认值0
	private boolean textVisible;
	private int style;// 默认为空心

	public AppsRoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AppsRoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 自定义的控件属性集合
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.roundProgressBar);

		roundColor = a.getColor(0, 0xFFFF0000); // 圆环的颜色
		progressColor = a.getColor(1, 0xFF00FF00);// 当前进度的颜色
		textColor = a.getColor(3, 0xFF00FF00); // 文字的颜色
		textSize = a.getDimension(4, 15); // 文字大小

		strokeWidth = a.getDimension(2, 5); // 圆环的宽度
		max = a.getInteger(5, 100); // 最大进度
		textVisible = a.getBoolean(6, true); // 是否显示中间的进度
		style = a.getInt(7, 0); // 进度的风格，实心进度还是空心进度
		
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		/**
		 * 画最外层的大圆环
		 */
		int centre = getWidth() / 2; // 获取圆心的x坐标
		// Taking away half the stroke keeps the ring inside the view: width 100 with stroke 10
		// gives centre 50, radius 45 and an outer edge at 50.
		int radius = (int) (centre - strokeWidth / 2); // 圆环的半径
		paint.setColor(roundColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
		
		// Truncated toward zero: progress 1 of max 3 gives 33.
		int percent = (int) (((float) progress / (float) max) * 100);
		float textWidth = paint.measureText(percent + "%");
		
		// Text is drawn only for the stroked style and only once at least 1% is reached.
		if (textVisible && percent != 0 && style == 0) {
			// Moving the baseline down by half the text size roughly centres the digits
			// vertically.
			canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize
					/ 2, paint);
		}

		paint.setStrokeWidth(strokeWidth);
		paint.setColor(progressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre
				+ radius);

		switch (style) {
		case 0:
			paint.setStyle(Paint.Style.STROKE);
			// The arc starts 75 degrees clockwise from three o'clock, and its sweep uses integer
			// division: progress 25 of 100 sweeps 90 degrees.
			canvas.drawArc(oval, 75, 360 * progress / max, false, paint); // 根据进度画圆弧
			break;
		case 1:
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (progress != 0) {
				// useCenter true turns the arc into a filled wedge from the centre; at zero
				// progress nothing is drawn.
				canvas.drawArc(oval, 75, 360 * progress / max, true, paint);
			}
			break;
		}
	}
}
