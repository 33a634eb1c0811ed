/*
 * Supplies the guide gallery's pages from one inflated layout that holds four sections, and each
 * position shows one of them. Views are reused when given, so every call hides all four sections
 * before revealing the one for its position.
 */
package cn.ralderia.shell.cmke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;

import java.util.List;

public final class SplashPageAdapter extends ArticleListAdapter {

	public SplashPageAdapter(Context context, List<?> items) {
		super(context, items);
	}

	private SplashAdapterListener listener;

	public final void setListener(SplashAdapterListener listener) {
		this.listener = listener;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			view = layoutInflater.inflate(R.layout.adapter_splash, null);
		}

		final LinearLayout layout1 = (LinearLayout) view
				.findViewById(R.id.layout1);
		final LinearLayout layout2 = (LinearLayout) view
				.findViewById(R.id.layout2);
		final LinearLayout layout3 = (LinearLayout) view
				.findViewById(R.id.layout3);
		final LinearLayout layout4 = (LinearLayout) view
				.findViewById(R.id.layout4);

		// Resetting all four sections is needed because a recycled view would still show the
		// section left visible by its previous position.
		layout1.setVisibility(View.GONE);
		layout2.setVisibility(View.GONE);
		layout3.setVisibility(View.GONE);
		layout4.setVisibility(View.GONE);

		// For example, position 2 shows layout3, while a position above 3 leaves all four hidden
		// and gives an empty page.
		if (position == 0) {
			layout1.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			layout2.setVisibility(View.VISIBLE);
		} else if (position == 2) {
			layout3.setVisibility(View.VISIBLE);
		} else if (position == 3) {
			layout4.setVisibility(View.VISIBLE);
		}

		return view;
	}
}
