/*
 * Every callback has an empty body, so a subclass can override only the callbacks it needs.
 */
package cn.ralderia.shell.cmke.util;

public class EmptyHttpListener {

	public void onStart() {
	}

	public void onProgress(int progress) {
	}

	public void onFinish() {
	}

	public void onResult(String responseJson) {
	}

}
