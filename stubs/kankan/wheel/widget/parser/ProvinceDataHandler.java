// Replacement for the wheel widget library (not served by any registry): the SAX handler that
// reads province_data.xml (province, city and district elements with name and zipcode
// attributes), ProvinceDataHandler.
package kankan.wheel.widget.parser;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.model.CityModel;
import kankan.wheel.widget.model.DistrictModel;
import kankan.wheel.widget.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceDataHandler extends DefaultHandler {

	private final List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	private ProvinceModel province;
	private CityModel city;

	/** The provinces read so far. */
	public List<ProvinceModel> getProvinceList() {
		return provinces;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if ("province".equals(tag)) {
			province = new ProvinceModel(attributes.getValue("name"));
			provinces.add(province);
		} else if ("city".equals(tag) && province != null) {
			city = new CityModel(attributes.getValue("name"));
			province.getCityList().add(city);
		} else if ("district".equals(tag) && city != null) {
			city.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}
}
