// Stand-in for the MP3 recorder library (a microphone device, not rebuilt): the recorder listener
// (f) under the names some of the app's classes give its one call.
package com.kubility.demo;

public interface RecordingCallback extends f {

	default void onRecorderEvent(MP3Recorder recorder) {
	}

	default void onRecordingStateChanged(MP3Recorder recorder) {
	}

	@Override
	default void a(MP3Recorder recorder) {
		onRecorderEvent(recorder);
		onRecordingStateChanged(recorder);
	}
}
