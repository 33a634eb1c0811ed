package com.zenbevio.secure.layout;

import java.util.HashMap;
import java.util.Map;

/**
 * The look the merchant may set (config) over the library's defaults.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public final Map<String, Object> defaultValues = new HashMap<String, Object>();
    public final Map<String, Object> config = new HashMap<String, Object>();

    private ConfigHolder() {
        defaultValues.put("ll_title_text_size", Integer.valueOf(18));
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }
}
