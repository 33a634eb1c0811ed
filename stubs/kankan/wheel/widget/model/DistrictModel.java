// Replacement for the wheel widget library (not served by any registry): a district read from
// province_data.xml, DistrictModel.
package kankan.wheel.widget.model;

public class DistrictModel {

	private final String name;
	private final String zipCode;

	public DistrictModel(String name, String zipCode) {
		this.name = name;
		this.zipCode = zipCode;
	}

	/** The district's name. */
	public String getName() {
		return name;
	}

	/** Its zip code. */
	public String getZipCode() {
		return zipCode;
	}
}
