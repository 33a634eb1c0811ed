/*
 * Maps a touch on the letter index strip to a letter. The touch's Y offset divided by
 * indexItemHeight gives an index into indexLetters. If that letter has an entry in
 * letterPositions, the list jumps to it and the letter is shown in emptyTextView. Lifting the
 * finger hides that view, and the listener always returns true, consuming the whole gesture.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.MotionEvent;
import android.view.View;

final class SchoolIndexTouchListener implements View.OnTouchListener {
    final CMResourceSchoolListActivity activity;

    SchoolIndexTouchListener(CMResourceSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: with indexItemHeight 30, a touch at y = 95 gives 3.17, which truncates to index
        // 3. A touch up to one item height above the strip also truncates to 0.
        int index = (int) (event.getY() / this.activity.indexItemHeight);

        // An index outside the letter array does nothing here, but ACTION_UP below still hides the
        // letter view.
        if ((index >= 0) && (index < this.activity.indexLetters.length)) {
            String key = this.activity.indexLetters[index];
            String keyLabel = "---" + key;
            String matchLabel = String.format("%s : %s", this.activity.letterPositions.containsKey(key), index);
            // A letter with no entry in letterPositions leaves the list position and the letter
            // view as they were.
            if (this.activity.letterPositions.containsKey(key)) {
                int position = ((Integer) this.activity.letterPositions.get(key)).intValue();
                // An offset of 0 places the first row of that letter at the top of the list.
                this.activity.listView.getRefreshableView().setSelectionFromTop(position, 0);
                this.activity.emptyTextView.setVisibility(View.VISIBLE);
                this.activity.emptyTextView.setText(this.activity.indexLetters[index]);
            }
        }


        int action = event.getAction();
        switch (action) {
            default :
                break;
            case MotionEvent.ACTION_UP :
                this.activity.emptyTextView.setVisibility(View.GONE);
        }

        return true;
    }
}
