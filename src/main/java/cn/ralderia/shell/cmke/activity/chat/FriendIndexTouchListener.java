/*
 * Maps a touch on the letter index bar to a list position. The touch y divided by one letter's
 * height gives an index into letters, and that letter's row is looked up in letterPositions. The
 * list scrolls to that row, and the letter appears in emptyText while the finger is down.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

//-- 字母索引栏的触摸事件
final class FriendIndexTouchListener implements View.OnTouchListener {
	final CMChatPagerFriendListFragment fragment;

	FriendIndexTouchListener(CMChatPagerFriendListFragment fragment) {
		this.fragment = fragment;
	}

	//触摸字母索引栏时，列表跳转到对应字母的位置并显示该字母
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float y = event.getY();
		// Example: with letterHeight 20 and y 65, the index is 3, so letters[3] is used. Any index
		// outside the letters array is skipped.
		int index = (int) (y / fragment.letterHeight);

		if (index >= 0 && index < fragment.letters.length) {
			String letter = fragment.letters[index];
			String temp = "---" + letter;
			new StringBuilder(String.valueOf(fragment.letterPositions.containsKey(letter)))
				.append(" : ").append(index).toString();
			
			// A letter with no recorded position leaves both the list and the letter overlay
			// unchanged.
			if (fragment.letterPositions.containsKey(letter)) {
				int position = (Integer) fragment.letterPositions.get(letter);
				ListView listView = this.fragment.listView.getRefreshableView();
				// An offset of 0 puts that row flush with the top of the list.
				listView.setSelectionFromTop(position, 0);
				
				fragment.emptyText.setVisibility(View.VISIBLE);
				fragment.emptyText.setText(fragment.letters[index]);
			}
		}
		
		// The lookup above runs for every action, including moves. Only down and up change the bar
		// background, and up also hides the letter overlay.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			this.fragment.indexLayout.setBackgroundColor(Color
					.parseColor("#606060"));
			break;
		}
		case MotionEvent.ACTION_UP: {
			this.fragment.indexLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			fragment.emptyText.setVisibility(View.GONE);
			break;
		}
		}
		
		// Returning true consumes the gesture, so the move and up events keep arriving at this
		// listener.
		return true;
	}
}
