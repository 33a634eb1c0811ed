/*
 * Plays an animated image decoded once from a raw resource and keeps redrawing it. Each
 * constructor decodes the stream into movie and then closes it. onDraw picks a playback time from
 * the uptime elapsed since the first draw, draws that frame at the top-left and calls invalidate
 * so another draw follows. The time wraps every twice the movie length for the first frameLimit
 * draws, and over a period a thousand times longer after that.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import cn.ralderia.shell.cmke.R;

@SuppressWarnings("deprecation")
public class AppsCustomGifView extends View {

    /**
     * Stays null if decoding fails, and onDraw then draws nothing.
     */
    private Movie movie;
    private int frameLimit = 45;
    private int frameCount = 0;
    private ViewMarker frameListener;
    /**
     * Zero until the first onDraw stores the current uptime here.
     */
    private long startTime;

    public AppsCustomGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputStream is = getResources().openRawResource(R.drawable.ic_launcher);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            closeQuietly(is);
        }
    }

    public AppsCustomGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        InputStream is = getResources().openRawResource(R.drawable.ic_launcher);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Close errors are swallowed so a failed close does not escape the constructor.
     */
    private static void closeQuietly(InputStream is) {
        try {
            is.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        long curTime = SystemClock
                .uptimeMillis(); // 获取系统开机到现在的毫秒位.注意它与现实中时间时区的设置无关  
        if (startTime == 0) {
            startTime = curTime;
        }

        if (movie != null) {
            int duration = movie.duration();
            // The wrap period is twice the movie length, so 800 ms becomes 1600 ms; a zero length
            // falls back to 2000 ms so the modulo below does not divide by zero.
            duration = duration << 1;
            if (duration == 0) {
                duration = 2000;
            }

            this.frameCount += 1;

            StringBuilder sb = new StringBuilder();
            sb.append(frameCount).append(" |");
            if (this.frameCount >= this.frameLimit) {
                // after frameLimit frames the play time wraps over a 1000 times longer period
                int relTime = (int) ((curTime - startTime) % (duration * 1000));
                if (movie != null) {
                    movie.setTime(relTime);
                    movie.draw(canvas, 0, 0);

                    invalidate();
                }

                if (this.frameListener != null) {
                    ViewMarker listener = this.frameListener;
                }

            } else {
                // Example: 2500 ms since the first draw with a 1600 ms period sets the movie time
                // to 900 ms.
                int relTime = (int) ((curTime - startTime) % duration);
                movie.setTime(relTime);
                this.movie.draw(canvas, 0, 0);
                // Requesting another draw from inside onDraw keeps the animation running without a
                // timer.
                invalidate();
            }
        }
    }
}
