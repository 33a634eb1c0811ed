/*
 * Scrolls the friend list from the letter index strip. The touch's y offset is divided by
 * indexItemHeight to select a letter. The list then jumps to that letter's row from
 * letterPositions, the letter is shown as an overlay, and the overlay is hidden when the finger
 * lifts.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 根据右侧首字母快速搜索到对应的item
 */
final class FriendListIndexTouchListener implements View.OnTouchListener {
    final CMFriendListActivity activity;

    FriendListIndexTouchListener(CMFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Example: with indexItemHeight 40, a touch at y = 130 gives index 3. A y above the strip
        // yields a negative index, and one below it an index past the end; both are rejected by
        // the bounds check.
        int position = (int) (event.getY() / activity.indexItemHeight);
        if (position >= 0 && position < activity.letters.length) {
            String letter = activity.letters[position];
            String tag = "---" + letter;
            String message = activity.letterPositions.containsKey(letter) + " : " + position;
            // Letters with no contacts have no entry in letterPositions, so touching them neither
            // scrolls nor shows the overlay.
            if (activity.letterPositions.containsKey(letter)) {
                int sectionPosition = (Integer) activity.letterPositions.get(letter);
                ListView listView = activity.listView.getRefreshableView();
                listView.setSelectionFromTop(sectionPosition, 0);
                activity.emptyTextView.setVisibility(View.VISIBLE);
                activity.emptyTextView.setText(activity.letters[position]);
            }
        }
        switch (event.getAction()) {
            // Only ACTION_UP hides the overlay, so it stays up while the finger slides along the
            // strip.
            case MotionEvent.ACTION_UP:
                activity.emptyTextView.setVisibility(View.GONE);
                break;
        }
        // Consumes every event so the listener keeps receiving the move and up events of the same
        // gesture.
        return true;
    }
}
