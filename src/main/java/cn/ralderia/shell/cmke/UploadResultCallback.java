/*
 * Decides the upload outcome from the parsed map: status 1 is success, and uploadPath is taken
 * from the reply. The loader is stopped in every case before the branch to uploadDidSuccess or
 * uploadAgain.
 */
package cn.ralderia.shell.cmke;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class UploadResultCallback implements ResultCallback {

	final UploadRequestListener listener;
	private final String currentFilePath;
	
	UploadResultCallback(UploadRequestListener listener, String currentFilePath) {
		this.listener = listener;
		this.currentFilePath = currentFilePath;
	}

	@Override
	public final void callback(Object result) {
		boolean success = false;
		
		String filePath = "";
		
		// A null result, a missing status, a status other than 1, or any exception while reading
		// the map all leave success false.
		if (result != null) 
		{
			try 
			{
				Map<String, Object> data = (Map<String, Object>) result;
				
				if (data.get("status") != null) 
				{
					Integer status = AppUtils.toInteger(data.get("status"));
					
					data.get("message");
					
					filePath = AppUtils.castToString(data.get("uploadPath"));
					
					if (status.intValue() == 1) 
					{
						success = true;
					}
					else 
					{
						success = false;
					}
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				success = false;
			}
		}
		
		listener.activity.stopLoading2();
		
		if (success) 
		{
			listener.activity.uploadDidSuccess(filePath, currentFilePath);
		} 
		else 
		{
			// The retry gets the activity's current upload path plus the path this callback was
			// built with.
			listener.activity.uploadAgain(listener.activity.currentUploadFilePath, currentFilePath);
		}
	}

	
}
