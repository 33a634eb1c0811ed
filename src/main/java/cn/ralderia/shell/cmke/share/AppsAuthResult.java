package cn.ralderia.shell.cmke.share;

import org.json.JSONObject;

/**
 * The answer of a sign-in SDK (open id, or the user's profile), read from its JSON text. QQ
 * names the fields nickname/gender/figureurl_qq_2, WeChat nickname/sex/headimgurl, Sina
 * screen_name/gender/avatar_large.
 */
public class AppsAuthResult {

	private String openid = "";
	private String nickname = "";
	private String gender = "";
	private String sex = "";
	private String headimgurl = "";
	private String figureurl_qq_2 = "";
	private String avatar_large = "";
	private String screen_name = "";

	/** Missing fields stay ""; text that is not JSON gives an empty result. */
	public static AppsAuthResult toResult(String json) {
		AppsAuthResult result = new AppsAuthResult();
		try {
			JSONObject o = new JSONObject(json);
			result.openid = o.optString("openid", "");
			result.nickname = o.optString("nickname", "");
			result.gender = o.optString("gender", "");
			result.sex = o.optString("sex", "");
			result.headimgurl = o.optString("headimgurl", "");
			result.figureurl_qq_2 = o.optString("figureurl_qq_2", "");
			result.avatar_large = o.optString("avatar_large", "");
			result.screen_name = o.optString("screen_name", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getOpenid() {
		return openid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getGender() {
		return gender;
	}

	public String getSex() {
		return sex;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public String getFigureurl_qq_2() {
		return figureurl_qq_2;
	}

	public String getAvatar_large() {
		return avatar_large;
	}

	public String getScreen_name() {
		return screen_name;
	}
}
