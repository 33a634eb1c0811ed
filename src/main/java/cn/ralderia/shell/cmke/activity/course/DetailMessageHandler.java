package cn.ralderia.shell.cmke.activity.course;

import android.os.Handler;
import android.os.Message;

final class DetailMessageHandler extends Handler {

	DetailMessageHandler(CMCourseDetailActivity a) {
		activity = a;
	}

	@Override
	public final void dispatchMessage(Message message) {
		// Message 1 scrolls to the Integer index in obj, 2 marks the item id in obj as playing and redraws,
		// and 3 shows the Integer page. Any other code is ignored, and an obj of the wrong type
		// throws ClassCastException.
		if (message.what == 1) {
			int i = ((Integer) message.obj).intValue();
			activity.teachListView.getRefreshableView().setSelection(i);
		} else if (message.what == 2) {
			String line = (String) message.obj;
			activity.adapter.setPlayingId(line);
			activity.adapter.notifyDataSetChanged();
		} else if (message.what == 3) {
			int currentPage = ((Integer) message.obj).intValue();
			activity.showPage(currentPage);
		}
	}

	final CMCourseDetailActivity activity;
}
