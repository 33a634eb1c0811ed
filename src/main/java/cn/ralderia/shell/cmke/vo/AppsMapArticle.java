package cn.ralderia.shell.cmke.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The request parameters of a list, kept so that a detail page opened from it can ask with the
 * same filters (passed as the "fromListArticle" extra).
 */
public class AppsMapArticle implements Serializable {

	private static final long serialVersionUID = 1L;

	private final HashMap params = new HashMap();

	public final void copyFromParams(Map source) {
		params.clear();
		if (source != null) params.putAll(source);
	}

	public final void copyToParams(Map target) {
		target.putAll(params);
	}
}
