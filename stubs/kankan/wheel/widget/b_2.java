// Replacement for the wheel widget library (not served by any registry): the listener told when a
// wheel's current item changes, under its shrunk name (b_2 because the package
// kankan.wheel.widget.b holds the same name).
package kankan.wheel.widget;

public interface b_2 {

	/** The wheel's current item is now the given index. */
	void a(WheelView wheel, int currentItem);
}
