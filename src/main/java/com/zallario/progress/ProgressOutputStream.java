/*
 * Output filter that forwards each write to the wrapped stream, then adds its byte count to a
 * running total and reports that total.
 */
package com.zallario.progress;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 记录已写出字节数的输出流
 */
public final class ProgressOutputStream extends FilterOutputStream {

  private final ProgressListener listener;
  private long transferred;

  public ProgressOutputStream(OutputStream out, ProgressListener listener) {
    super(out);
    this.listener = listener;
    this.transferred = 0;
  }

  @Override
  public void write(int b) throws IOException {
	out.write(b);
	this.transferred++;
	// Reached only after the underlying write returns, so bytes from a write that throws are never
	// counted.
	this.listener.onProgress(transferred);
  }

  @Override
  public void write(byte[] b, int offset, int len) throws IOException {
	// Writes the whole slice at once instead of byte by byte as FilterOutputStream would, so the
	// listener fires once per slice.
	out.write(b, offset, len);
	this.transferred += len;
	this.listener.onProgress(transferred);
  }
}
