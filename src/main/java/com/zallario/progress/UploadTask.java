/*
 * Uploads one file as the multipart field coverImg to uploadUrl. onPreExecute shows a horizontal
 * progress dialog on the UI thread, and doInBackground then calls upload() on a worker thread. As
 * the entity writes its body, TaskProgressListener turns byte totals into percentages via
 * publishUploadProgress, which reach onProgressUpdate on the UI thread. onPostExecute dismisses
 * the dialog and passes the server's reply text, or null, to the listener.
 */
package com.zallario.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 文件上传的后台任务
 */
public final class UploadTask extends AsyncTask<Object, Integer, String> {

	private ProgressDialog progressDialog;//进度条
	private UploadListener listener;//上传监听器
	private Context context;
	private String filePath;//上传的文件实际地址
	/**
	 * Package-private because TaskProgressListener divides by it; it is set in upload() before the
	 * request body is written.
	 */
	long contentLength;//上传内容的数据长度
	/** Where upload() posts; a setting, so that a run can point it at a server of its own. */
	public static String uploadUrl = "http://upload.example/common/upload/fileupload.htm";

	public UploadTask(Context context, String filePath, UploadListener listener) {
		this.context = context;
		this.filePath = filePath;
		this.listener = listener;
	}
	
	/**
	 * 具体执行文件上传的方法
	 */
	private String upload() {
	    String serverResponse = null;
	    
	    HttpClient httpClient = new DefaultHttpClient();
	    HttpContext httpContext = new BasicHttpContext();
	    HttpPost httpPost = new HttpPost(uploadUrl);
	    
	    try {
	      // The listener gets this task, so progress flows back through publishUploadProgress.
	      ProgressMultipartEntity entity = new ProgressMultipartEntity(new TaskProgressListener(this));
	      entity.addPart("coverImg", new FileBody(new File(filePath)));
	      // Must come before execute, since progress reports computed during the send divide by
	      // this length.
	      contentLength = entity.getContentLength();
	      httpPost.setEntity(entity);
	      HttpResponse response = httpClient.execute(httpPost, httpContext);//执行文件上传
	      serverResponse = EntityUtils.toString(response.getEntity());//获取服务器返回内容
	    } catch (Exception e) {
	      e.printStackTrace();
	    } finally {
	      // Runs on success and failure alike, shutting down this one-off client's connection
	      // manager.
	      httpClient.getConnectionManager().shutdown();
	    }
	    return serverResponse;

	  }

	// 供进度监听器发布进度
	void publishUploadProgress(Integer progress) {
		// publishProgress is protected, so this package-private wrapper lets TaskProgressListener
		// publish from the worker thread.
		publishProgress(progress);
	}

	@Override
	protected String doInBackground(Object... params) {
			// The execute arguments are ignored; the file path comes from the constructor.
			return upload();
	}
	
	@Override
	protected void onCancelled() {
	  System.out.println("cancle");
	}

	@Override
	protected void onPostExecute(String result) {
		System.out.println("result: "+result);
	  progressDialog.dismiss();//去掉进度条
	  if(listener!=null){
		  listener.onUploadFinished(result);
	  }
	}
	
	@Override
	protected void onPreExecute() {
	  // Runs before doInBackground, so the dialog exists by the time onProgressUpdate and
	  // onPostExecute touch it; setCancelable(false) keeps the back key from closing it.
	  progressDialog = new ProgressDialog(context);//显示进度条
	  progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	  progressDialog.setMessage("上传中...");
	  progressDialog.setCancelable(false);
	  progressDialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Integer... progress) {
	  // Only the first value is read, since publishUploadProgress sends a single percentage per
	  // call.
	  progressDialog.setProgress(progress[0]);
	  if(listener!=null){
		  listener.onUploadProgress(progress[0].intValue());
	  }
	}
}
