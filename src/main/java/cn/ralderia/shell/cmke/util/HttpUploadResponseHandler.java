/*
 * Adapts async-http-client upload events to an EmptyHttpListener, each library event going to a
 * differently named listener method: failure to onStart, start to onFinish, progress to onProgress
 * as a percentage, and success to onResult with the body text.
 */
package cn.ralderia.shell.cmke.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

final class HttpUploadResponseHandler extends AsyncHttpResponseHandler {
    final HttpUploader uploader;
    private final EmptyHttpListener callback;

    HttpUploadResponseHandler(HttpUploader uploader, EmptyHttpListener callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int paramInt, Header[] paramArrayOfHeader,
                                byte[] paramArrayOfByte, Throwable paramThrowable) {
        try {
            // The failure body is decoded only when present; a decoding error is printed and the
            // listener is still notified.
            if ((paramArrayOfByte != null) && (paramArrayOfByte.length != 0)) {
                new String(paramArrayOfByte, "UTF-8");
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        if (this.callback != null)
            this.callback.onStart();
    }

    @Override
    public final void onProgress(long paramLong1, long paramLong2) {
        super.onProgress(paramLong1, paramLong2);
        // Percentage of bytes written: 512 of 2048 gives 25. A total of 0 makes the double
        // division NaN or infinite, which casts to 0 or Integer.MAX_VALUE.
        int i = (int) (100.0D * (1.0D * paramLong1 / paramLong2));
        if (this.callback != null)
            this.callback.onProgress(i);
    }

    @Override
    public final void onRetry(int paramInt) {
        super.onRetry(paramInt);
    }

    @Override
    public final void onStart() {
        if (this.callback != null)
            this.callback.onFinish();
    }

    @Override
    public final void onSuccess(int paramInt, Header[] paramArrayOfHeader,
                                byte[] paramArrayOfByte) {
        String str;
        try {
            // A null or empty body, or a decoding error, hands the listener an empty string.
            if ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0))
                str = "";
            else
                str = new String(paramArrayOfByte, "UTF-8");
        } catch (Exception localException) {
            localException.printStackTrace();
            str = "";
        }
        if (this.callback != null)
            this.callback.onResult(str);
    }
}
