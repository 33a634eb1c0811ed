// Replacement for the wheel widget library (not served by any registry): a city read from
// province_data.xml, under its shrunk name.
package kankan.wheel.widget.b;

import java.util.ArrayList;
import java.util.List;

public class a {

	private final String name;
	private final List<b> districts = new ArrayList<b>();

	public a(String name) {
		this.name = name;
	}

	/** The city's name. */
	public String a() {
		return name;
	}

	/** Its districts. */
	public List<b> b() {
		return districts;
	}
}
