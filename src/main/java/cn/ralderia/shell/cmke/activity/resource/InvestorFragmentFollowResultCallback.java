/*
 * Applies a parsed follow-toggle response. Status 1 shows the success toast, flips the collect
 * label and reloads the detail with loadNeighbor(false, 0); any other status, or a null result,
 * shows a retry toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InvestorFragmentFollowResultCallback implements ResultCallback {

	private final boolean isFollowed;
	final InvestorFragmentFollowListener owner;

	InvestorFragmentFollowResultCallback(InvestorFragmentFollowListener owner, boolean isFollowed) {
		this.owner = owner;
		this.isFollowed = isFollowed;
	}

	@Override
	public void callback(Object result) {
		try {
			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				if (AppUtils.toInteger(article.getStatus()) == 1) {
					ToastHelper.showMessage(owner.fragment.getActivity(),
							isFollowed ? "取消关注" : "关注成功");
					// isFollowed is the state before the request, so true means the follow was
					// just removed and the label returns to the add form.
					if (isFollowed)
						owner.fragment.collectTextView.setText("加为好友");
					else
						owner.fragment.collectTextView.setText("已为好友");
					owner.fragment.loadNeighbor(false, 0);
				} else
					ToastHelper.showMessage(owner.fragment.getActivity(), "操作失败，请重试");
			} else
				ToastHelper.showMessage(owner.fragment.getActivity(), "操作失败，请重试");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits outside the try so the loading indicator is dismissed even when handling the
		// result throws.
		owner.fragment.dismissLoading();
	}
}
