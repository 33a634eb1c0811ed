package cn.ralderia.shell.cmke.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a server answer such as {"status":1,"message":"...","uploadPath":"..."} into a map of its
 * top-level values; an array (such as the visit answer's advert list "mlist") becomes a list of
 * AppsArticle, a nested object stays as its JSON text.
 */
public class AppsBaseDTO {

	/** null when the text is not a JSON object. */
	public static Map filterStatusResponse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			Map map = new HashMap();
			for (Iterator keys = object.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				Object value = object.get(key);
				if (value == JSONObject.NULL) value = null;
				else if (value instanceof JSONArray) value = AppsArticle.toArray(value.toString());
				else if (value instanceof JSONObject) value = value.toString();
				map.put(key, value);
			}
			return map;
		} catch (Exception e) {
			return null;
		}
	}
}
