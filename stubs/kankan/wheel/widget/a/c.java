// Replacement for the wheel widget library (not served by any registry): the adapter over an array
// of texts, under its shrunk name.
package kankan.wheel.widget.a;

import android.content.Context;

public class c {

	private final String[] items;

	public c(Context context, String[] items) {
		this.items = items == null ? new String[0] : items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return index >= 0 && index < items.length ? items[index] : "";
	}
}
