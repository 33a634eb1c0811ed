/*
 * Base ArrayAdapter for article lists. It keeps the context, the backing list and an image loader,
 * which subclasses read directly when building rows. It also holds an optional selected article
 * and a loading dialog.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.view.LoadingCancelListener;
import cn.ralderia.shell.cmke.view.LoadingTextDialog;
import cn.ralderia.shell.cmke.vo.AppsMapArticle;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends ArrayAdapter implements
		LoadingCancelListener {

	protected int cellType = 2;
	protected AppsMapArticle article = null;
	protected List list = null;
	protected List items = new ArrayList();
	protected ImageLoader cache = null;
	public Context context = null;
	/**
	 * dismissDialog reads this without a null check, so it must be set before that method is
	 * called.
	 */
	LoadingTextDialog dialog;

	public ArticleListAdapter(Context context, List list) {
		super(context, 0, 0, list);
		this.context = context;
		this.list = list;
		this.cache = new ImageLoader();
	}

	public final void setArticle(AppsMapArticle article) {
		this.article = article;
	}

	public final AppsMapArticle getArticle() {
		return this.article;
	}

	/**
	 * Required by LoadingCancelListener; cancelling the loading dialog triggers nothing in this
	 * class.
	 */
	@Override
	public void onCancelLoadingDialog2() {
	}

	public void dismissDialog() {
		if (this.dialog.isShowing()) {
			this.dialog.cancel();
		}
	}

}
