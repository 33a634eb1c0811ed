// Stand-in for the MP3 recorder library (a microphone device, not rebuilt): the recorder listener
// (RecorderStateListener) under the names some of the app's classes give its one call.
package com.kubility.demo;

public interface RecordingCallback extends RecorderStateListener {

	default void onRecorderEvent(MP3Recorder recorder) {
	}

	default void onRecordingStateChanged(MP3Recorder recorder) {
	}

	@Override
	default void onStateChanged(MP3Recorder recorder) {
		onRecorderEvent(recorder);
		onRecordingStateChanged(recorder);
	}
}
