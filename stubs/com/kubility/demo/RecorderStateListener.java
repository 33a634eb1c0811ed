// Stand-in for the MP3 recorder library (a microphone device, not rebuilt): told when the recorder
// starts or stops recording or playing, RecorderStateListener.
package com.kubility.demo;

public interface RecorderStateListener {

	void onStateChanged(MP3Recorder recorder);
}
