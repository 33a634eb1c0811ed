/*
 * Android Binder holding an AppsUpdateService reference, read by same-package code through its
 * service field.
 */
package cn.ralderia.shell.service;

import android.os.Binder;

public final class UpdateBinder extends Binder {
		
		final AppsUpdateService service;

		public UpdateBinder(AppsUpdateService service) {
			this.service = service;
		}
	}
