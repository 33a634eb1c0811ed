package com.zenbevio.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.PaySessionFactory;

/**
 * The library's pay service. A merchant binds it, registers its callback, and hands an order
 * (JSON) to requestPayData: the pay pages open and the result comes back through the callback.
 * requestPayData answers at once with the payment's key, or with the error result when the order
 * cannot be read.
 */
public final class PayService extends Service {
    private RemoteServiceCallback callback;
    private PayContext current;

    private final PayServiceStub binder = new PayServiceStub() {
        public String requestPayData(String reqData) {
            PayConfig config;
            try {
                config = PayConfig.from(reqData);
            } catch (Exception e) {
                return new PayResult("{'ret_code':'1004','ret_msg':'订单参数错误'}").toString();
            }
            current = PaySessionFactory.create(config, callback);
            Intent intent = new Intent(PayService.this, BaseActivity.class);
            intent.putExtra("session_key", current.sessionKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return current.sessionKey;
        }

        public void registerCallback(RemoteServiceCallback callbackProxy) {
            callback = callbackProxy;
        }

        /** Ends the payment in progress as cancelled. */
        public void cancel() {
            if (current != null && PaySessionFactory.get(current.sessionKey) != null) {
                current.returnResult(new PayResult("{'ret_code':'1006','ret_msg':'用户取消'}"));
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
