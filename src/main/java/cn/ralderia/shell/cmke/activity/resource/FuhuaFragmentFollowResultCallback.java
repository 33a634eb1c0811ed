/*
 * Applies the parsed follow or unfollow response on the fragment. A status of 1 shows a success
 * toast, flips the collect label and reloads the member quietly. Any other status, or a null parse
 * result, shows a retry toast. The loading indicator is dismissed afterwards on every path.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultCallback that handles follow/unfollow completion.
 */
final class FuhuaFragmentFollowResultCallback implements
		ResultCallback {
	private final boolean following;
	final FuhuaFragmentFollowRequestCallback followRequest;

	FuhuaFragmentFollowResultCallback(
			FuhuaFragmentFollowRequestCallback followRequest_,
			boolean following_) {
		followRequest = followRequest_;
		following = following_;
	}

	@Override
	public void callback(Object obj) {
		try {
			// A null object here means FuhuaArticleParseTask produced no article.
			if (obj != null) {
				AppsArticle article = (AppsArticle) obj;

				if (AppUtils.toInteger(article.getStatus()).intValue() == 1) {
					ToastHelper
							.showMessage(
									followRequest.fragment.getActivity(),
									following ? "取消关注"
											: "关注成功");

					if (!following) {
						followRequest.fragment.collectTextView
								.setText("已为好友");
					} else {
						followRequest.fragment.collectTextView
								.setText("加为好友");
					}

					// Reloads with false and 0, whereas the no-data retry passes true after
					// showing the loading view.
					followRequest.fragment.loadMember(false, 0);
				} else {
					ToastHelper.showMessage(
							followRequest.fragment.getActivity(), "操作失败，请重试");
				}
			} else {

				ToastHelper.showMessage(followRequest.fragment.getActivity(),
						"操作失败，请重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Kept outside the try, so the indicator is dismissed even when the cast or status
		// conversion throws.
		followRequest.fragment.dismissLoading();
	}
}
