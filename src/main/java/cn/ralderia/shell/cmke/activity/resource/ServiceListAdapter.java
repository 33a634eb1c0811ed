/*
 * Binds the rows of a service-provider list. A normal row shows the photo, company, content and a
 * service flag; an article whose data type is Empty instead shows only an apply button that opens
 * a dialog. Each inflated row's views are found once and kept in a CellViewHolder tag for reuse.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ServiceListAdapter extends cn.ralderia.shell.cmke.adapter.ArticleListAdapter {

	/**
	 * These fields hold the views of whichever row was bound last and are overwritten on every
	 * getView call, so they are valid only during that call.
	 */
	private Button wantButton;
	private ImageView flagView;
	private TextView descView;
	private TextView titleView;
	private RelativeLayout buttonLayout;
	private AppsCacheImageView photoView;
	private RelativeLayout contentLayout;

	public ServiceListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		View itemView = view;
		CellViewHolder holder;
		// A holder is built only for a newly inflated row; a recycled row reuses its tagged holder
		// instead of calling findViewById again.
		if (itemView == null) {
			holder = new CellViewHolder();
			itemView = LayoutInflater.from(context).inflate(
					R.layout.adapter_service_list_cell, null);

			itemView.setTag(holder);
			// The holder names differ from the IDs: gapLayout is contentLayout, rootLayout is
			// buttonLayout, and statusTextView is descTextView.
			holder.gapLayout = (RelativeLayout) itemView
					.findViewById(R.id.contentLayout);
			holder.rootLayout = (RelativeLayout) itemView
					.findViewById(R.id.buttonLayout);
			holder.photoImageView = (AppsCacheImageView) itemView
					.findViewById(R.id.photoImageView);
			holder.titleTextView = (TextView) itemView
					.findViewById(R.id.titleTextView);
			holder.statusTextView = (TextView) itemView
					.findViewById(R.id.descTextView);
			holder.actionButton = (Button) itemView
					.findViewById(R.id.wantButton);
			holder.iconImageView = (ImageView) itemView
					.findViewById(R.id.flagImageView);
		} else {
			holder = (CellViewHolder) itemView.getTag();
		}
		AppsArticle detail = (AppsArticle) list.get(position);
		this.buttonLayout = holder.rootLayout;
		this.contentLayout = holder.gapLayout;
		this.wantButton = holder.actionButton;

		// For a placeholder row, the button layout is shown and the content is hidden, and a new
		// click listener is attached on every bind.
		if (AppUtils.isEqualTrimmed(detail.getDataType(),
				"Empty")) {
			this.buttonLayout.setVisibility(View.VISIBLE);
			this.contentLayout.setVisibility(View.GONE);
			this.wantButton
					.setOnClickListener(new ServiceListWantClickListener(this));
		} else {
			// Both layouts are set on every bind because a recycled row may previously have been a
			// placeholder.
			this.buttonLayout.setVisibility(View.GONE);
			this.contentLayout.setVisibility(View.VISIBLE);

			String photo = detail.getMemberImg();
			String id = detail.getMemberId();
			String title = detail.getCompany();
			String desc = detail.getContent();
			// A missing or non-numeric value becomes 0; only 2 shows the flag, so "2" makes it
			// visible and "1" hides it.
			int serviceType = AppUtils.toInteger(detail.getSerivce(), 0);
			boolean service = false;
			if (serviceType == 2) {
				service = true;
			}

			this.buttonLayout = holder.rootLayout;
			this.titleView = holder.titleTextView;
			this.descView = holder.statusTextView;
			this.photoView = holder.photoImageView;
			this.flagView = holder.iconImageView;
			this.photoView.loadImage(photo,
					R.drawable.project_default_photo, position, 0.08F, id);

			this.titleView.setText(title);
			this.descView.setText(desc);
			this.flagView.setVisibility(service == false ? View.GONE
					: View.VISIBLE);
		}
		return itemView;
	}
}
