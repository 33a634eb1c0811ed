// Stand-in for the MP3 recorder library (a microphone device, not rebuilt): a "recording" writes
// silence into the file it is given, as MP3 frames as long as the recording lasted; playback and
// durations work on real MP3 files (MediaPlayer, frame headers). The listener hears every start and
// stop.
package com.kubility.demo;

import android.media.MediaPlayer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MP3Recorder {

	/** MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono: 104 bytes, 1152 samples a frame. */
	private static final byte[] SILENT_FRAME_HEADER = { (byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC0 };
	private static final int SILENT_FRAME_SIZE = 104;
	private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

	private static final int[] BITRATES_V1 = { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 };
	private static final int[] BITRATES_V2 = { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 };
	private static final int[] SAMPLE_RATES_V1 = { 44100, 48000, 32000 };

	private RecorderStateListener listener;
	private String filePath;
	private long recordingStart = -1;
	private MediaPlayer player;
	private String playing;

	public void setRecordingCallback(RecorderStateListener listener) {
		this.listener = listener;
	}

	public boolean isRecording() {
		return recordingStart >= 0;
	}

	/** Starts recording into path. */
	public void start(String path) {
		stop();
		filePath = path;
		recordingStart = System.currentTimeMillis();
		notifyListener();
	}

	/** Stops recording and writes the file. */
	public void stop() {
		if (recordingStart < 0) {
			return;
		}
		long millis = System.currentTimeMillis() - recordingStart;
		recordingStart = -1;
		try {
			writeSilence(filePath, millis);
		} catch (IOException e) {
			e.printStackTrace();
		}
		notifyListener();
	}

	/** The file of the last recording. */
	public String getFilePath() {
		return filePath;
	}

	/** What is playing: the name it was started under, or null. */
	public String getPlayingName() {
		return playing;
	}

	public void play(String path) {
		play(path, path);
	}

	/** Plays path, known as name while it plays. */
	public void play(String path, String name) {
		stopPlaying();
		playing = name;
		player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlaying();
			}
		});
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
			notifyListener();
		} catch (Exception e) {
			e.printStackTrace();
			stopPlaying();
		}
	}

	public void stopPlaying() {
		if (player == null) {
			return;
		}
		MediaPlayer stopped = player;
		player = null;
		try {
			stopped.stop();
		} catch (IllegalStateException e) {
			// never started
		}
		stopped.release();
		notifyListener();
		playing = null;
	}

	/** Whether a file is playing. */
	public boolean isPlaying() {
		return player != null;
	}

	public void release() {
		stop();
		stopPlaying();
	}

	private void notifyListener() {
		if (listener != null) {
			listener.onStateChanged(this);
		}
	}

	/** The length of an MP3 file in milliseconds, counted from its frame headers; 0 if unreadable. */
	public static int getDuration(String path) {
		if (path == null) {
			return 0;
		}
		try {
			InputStream in = new BufferedInputStream(new FileInputStream(path));
			try {
				return (int) Math.round(readDuration(in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return 0;
		}
	}

	private static double readDuration(InputStream in) throws IOException {
		byte[] data = readAll(in);
		int pos = 0;
		// An ID3v2 tag at the start holds its size in four 7-bit bytes.
		if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
			pos = 10 + ((data[6] & 0x7F) << 21 | (data[7] & 0x7F) << 14 | (data[8] & 0x7F) << 7 | (data[9] & 0x7F));
		}
		double millis = 0;
		while (pos + 4 <= data.length) {
			int b1 = data[pos + 1] & 0xFF, b2 = data[pos + 2] & 0xFF;
			int version = (b1 >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
			int layer = (b1 >> 1) & 3; // 1 Layer III
			int bitrateIndex = b2 >> 4, rateIndex = (b2 >> 2) & 3, padding = (b2 >> 1) & 1;
			if ((data[pos] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || version == 1 || layer != 1
					|| bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
				pos++;
				continue;
			}
			boolean v1 = version == 3;
			int bitrate = (v1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
			int sampleRate = SAMPLE_RATES_V1[rateIndex] / (v1 ? 1 : version == 2 ? 2 : 4);
			int samples = v1 ? 1152 : 576;
			pos += samples / 8 * bitrate / sampleRate + padding;
			millis += samples * 1000.0 / sampleRate;
		}
		return millis;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void writeSilence(String path, long millis) throws IOException {
		int frames = (int) Math.ceil(millis / FRAME_MILLIS);
		byte[] frame = new byte[SILENT_FRAME_SIZE];
		System.arraycopy(SILENT_FRAME_HEADER, 0, frame, 0, SILENT_FRAME_HEADER.length);
		OutputStream out = new FileOutputStream(path);
		try {
			for (int i = 0; i < frames; i++) {
				out.write(frame);
			}
		} finally {
			out.close();
		}
	}
}
