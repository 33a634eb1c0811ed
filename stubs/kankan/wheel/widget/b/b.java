// Replacement for the wheel widget library (not served by any registry): a district read from
// province_data.xml, under its shrunk name.
package kankan.wheel.widget.b;

public class b {

	private final String name;
	private final String zipCode;

	public b(String name, String zipCode) {
		this.name = name;
		this.zipCode = zipCode;
	}

	/** The district's name. */
	public String a() {
		return name;
	}

	/** Its zip code. */
	public String b() {
		return zipCode;
	}
}
