// Replacement for the wheel widget library (not served by any registry): a province read from
// province_data.xml, ProvinceModel.
package kankan.wheel.widget.model;

import java.util.ArrayList;
import java.util.List;

public class ProvinceModel {

	private final String name;
	private final List<CityModel> cities = new ArrayList<CityModel>();

	public ProvinceModel(String name) {
		this.name = name;
	}

	/** The province's name. */
	public String getName() {
		return name;
	}

	/** Its cities. */
	public List<CityModel> getCityList() {
		return cities;
	}
}
