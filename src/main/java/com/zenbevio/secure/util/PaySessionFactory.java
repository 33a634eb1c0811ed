package com.zenbevio.secure.util;

import com.zenbevio.ipc.RemoteServiceCallback;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The payments in progress, by the session key their pages carry.
 */
public final class PaySessionFactory {
    private static final Map<String, PayContext> SESSIONS = new HashMap<String, PayContext>();
    private static int next = 0;

    private PaySessionFactory() {
    }

    public static synchronized PayContext create(PayConfig config, RemoteServiceCallback callback) {
        String key = "pay" + (++next) + "_" + config.orderNo;
        PayContext session = new PayContext(key, config, callback);
        SESSIONS.put(key, session);
        return session;
    }

    public static synchronized PayContext get(String key) {
        return key == null ? null : SESSIONS.get(key);
    }

    public static PayContext getSession(String key) {
        return get(key);
    }

    public static PayContext getPayContext(String key) {
        return get(key);
    }

    public static synchronized void remove(String key) {
        SESSIONS.remove(key);
    }
}
