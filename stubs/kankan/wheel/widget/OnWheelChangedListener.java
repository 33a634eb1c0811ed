// Replacement for the wheel widget library (not served by any registry): the listener told when a
// wheel's current item changes, OnWheelChangedListener.
package kankan.wheel.widget;

public interface OnWheelChangedListener {

	/** The wheel's current item is now the given index. */
	void onChanged(WheelView wheel, int currentItem);
}
