// Replacement for the wheel widget library (not served by any registry): the SAX handler that
// reads province_data.xml (province, city and district elements with name and zipcode
// attributes), under its shrunk name.
package kankan.wheel.widget.c;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class a extends DefaultHandler {

	private final List<kankan.wheel.widget.b.c> provinces = new ArrayList<kankan.wheel.widget.b.c>();
	private kankan.wheel.widget.b.c province;
	private kankan.wheel.widget.b.a city;

	/** The provinces read so far. */
	public List<kankan.wheel.widget.b.c> a() {
		return provinces;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if ("province".equals(tag)) {
			province = new kankan.wheel.widget.b.c(attributes.getValue("name"));
			provinces.add(province);
		} else if ("city".equals(tag) && province != null) {
			city = new kankan.wheel.widget.b.a(attributes.getValue("name"));
			province.b().add(city);
		} else if ("district".equals(tag) && city != null) {
			city.b().add(new kankan.wheel.widget.b.b(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}
}
