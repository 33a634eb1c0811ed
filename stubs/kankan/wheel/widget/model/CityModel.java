// Replacement for the wheel widget library (not served by any registry): a city read from
// province_data.xml, CityModel.
package kankan.wheel.widget.model;

import java.util.ArrayList;
import java.util.List;

public class CityModel {

	private final String name;
	private final List<DistrictModel> districts = new ArrayList<DistrictModel>();

	public CityModel(String name) {
		this.name = name;
	}

	/** The city's name. */
	public String getName() {
		return name;
	}

	/** Its districts. */
	public List<DistrictModel> getDistrictList() {
		return districts;
	}
}
