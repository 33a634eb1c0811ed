package cn.ralderia.shell.cmke.activity.chat;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a touch on the letter index bar into a jump in the list.
 */
final class LetterIndexTouchListener implements View.OnTouchListener {
    final CMChatShareContactListActivity activity;

    LetterIndexTouchListener(CMChatShareContactListActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each letter is indexItemHeight tall, so y 130 with height 40 gives index 3. An index
		// past the last letter is ignored.
		int index = (int) (event.getY() / activity.indexItemHeight);
		if (index >= 0 && index < activity.letters.length) {
			String key = activity.letters[index];
			
			new StringBuilder(String.valueOf(key)).append(" |").toString();
			// A letter with no contacts has no position, so it neither scrolls the list nor shows
			// the hint.
			if (activity.letterPositions.containsKey(key)) {
				int pos = (Integer) activity.letterPositions.get(key);
				activity.listView.setSelectionFromTop(pos, 0);
				activity.hintView.setVisibility(View.VISIBLE);
				activity.hintView.setText(activity.letters[index]);
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			activity.indexLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			activity.hintView.setVisibility(View.GONE);
			break;
		case MotionEvent.ACTION_DOWN:
			activity.indexLayout.setBackgroundColor(Color.parseColor("#606060"));
			break;
		case MotionEvent.ACTION_MOVE:

			break;
		}
		// The event is always consumed so the index keeps receiving the move and up events.
		return true;
	}
}
