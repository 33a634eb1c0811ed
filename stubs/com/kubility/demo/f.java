// Stand-in for the MP3 recorder library (a microphone device, not rebuilt): told when the recorder
// starts or stops recording or playing, under its shrunk name.
package com.kubility.demo;

public interface f {

	void a(MP3Recorder recorder);
}
