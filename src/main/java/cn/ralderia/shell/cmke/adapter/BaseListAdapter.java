package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a List of rows; subclasses build the row views from context and list.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	public Context context;
	public List list;

	public BaseListAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
