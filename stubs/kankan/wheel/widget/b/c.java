// Replacement for the wheel widget library (not served by any registry): a province read from
// province_data.xml, under its shrunk name.
package kankan.wheel.widget.b;

import java.util.ArrayList;
import java.util.List;

public class c {

	private final String name;
	private final List<a> cities = new ArrayList<a>();

	public c(String name) {
		this.name = name;
	}

	/** The province's name. */
	public String a() {
		return name;
	}

	/** Its cities. */
	public List<a> b() {
		return cities;
	}
}
