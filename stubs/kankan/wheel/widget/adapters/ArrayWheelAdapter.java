// Replacement for the wheel widget library (not served by any registry): the adapter over an array
// of texts, ArrayWheelAdapter.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter {

	private final String[] items;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.items = items == null ? new String[0] : items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return index >= 0 && index < items.length ? items[index] : "";
	}
}
