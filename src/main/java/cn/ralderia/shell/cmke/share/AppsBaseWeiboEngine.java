/*
 * Keeps the state shared by the login and share engines: an engine-type code (-1 until set), an
 * openID and an access token. Login, exit and user-info calls do nothing here, and getOpenID only
 * returns the stored field, so subclasses override them. getImageFromLocal reads a cached image
 * back from a directory that ImageCache builds from the app's package name and a sub-folder name.
 */
package cn.ralderia.shell.cmke.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.ralderia.shell.cmke.util.ImageCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class AppsBaseWeiboEngine {

	private int engineType = -1;

	public static final int WECHAT_TYPE = 1;//微信 
	public static final int TENCENT_TYPE = 2;//腾讯微博
	public static final int SINA_TYPE = 3;//新浪微博
	public static final int QQ_TYPE=4;//qq
	
	
	public String openID=""; // openID
    public String accessToken=""; //accessToken
	
	public void exit(){}
	
	public void doLogin() {
	}


	public int getEngineType() {
		return engineType;
	}

	/**
	 * Both arguments are ignored; the result is whatever openID holds, which is "" unless a caller
	 * has set it.
	 */
	public String getOpenID(AppsWeiboEngine.AppsLoginEngineListener listener, Context context) {

		return openID;
	}
	public void getUserInfo(AppsWeiboEngine.AppsLoginEngineListener apps){

	}
	public void setEngineType(int engineType) {
		this.engineType = engineType;
	}

	/**
	 * Returns null when key is null, when no cached file exists, or when opening or decoding
	 * throws; exceptions are printed and not rethrown.
	 */
	public Bitmap getImageFromLocal(Context context, String key, String packageName) {
		Bitmap bitmap = null;
		if (key != null) {
			ImageCache imageCache=ImageCache.getInstance();
			String path = imageCache.ensureDir(context, context.getPackageName()
					+ "/" + packageName);
			// Only the part of key after its last slash names the file, so "a/b/c.png" gives
			// "c.png"; a key with no slash is used whole, since lastIndexOf gives -1 and -1 + 1 is
			// 0.
			File file = new File(path + "/"
					+ key.substring(key.lastIndexOf("/") + 1));// 通过key去拿到文件对象
			if (file.exists()) {// 判断本地是否存在
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				opts.inPurgeable = true;
				opts.inInputShareable = true;
				try {
					InputStream open = new FileInputStream(file);
					bitmap = BitmapFactory
							.decodeStream(open, null, opts);
					open.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	
}
