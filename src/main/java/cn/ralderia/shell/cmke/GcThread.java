/*
 * Thread whose run method calls System.gc() once.
 */
package cn.ralderia.shell.cmke;

final class GcThread extends Thread {

	final CMRootActivityGroup group;
	
	GcThread(CMRootActivityGroup group) 
	{
		this.group = group;
	}

	@Override
	public final void run() {
		System.gc();
	}
}
