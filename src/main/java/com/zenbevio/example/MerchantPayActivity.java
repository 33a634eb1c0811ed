package com.zenbevio.example;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.TextView;

import com.zenbevio.ipc.IPayService;
import com.zenbevio.ipc.PayService;
import com.zenbevio.ipc.RemoteServiceCallbackStub;

/**
 * Example of the merchant's part: binds the library's pay service, hands it an order, and prints
 * (and shows) the result the library calls back with.
 */
public class MerchantPayActivity extends Activity implements ServiceConnection {
    static final String ORDER = "{\"oid_partner\":\"201408071000001543\",\"no_order\":\"20260101001\","
            + "\"name_goods\":\"会员服务\",\"money_order\":\"0.01\",\"user_id\":\"u1\","
            + "\"acct_name\":\"张三\",\"id_no\":\"11010519491231002X\"}";

    private TextView resultView;

    private final RemoteServiceCallbackStub callback = new RemoteServiceCallbackStub() {
        public void onCallback(String resultId, String method, int resultCode, Bundle resultBundle) {
            final String result = resultBundle.getString("result");
            System.out.println("pay result: " + result);
            runOnUiThread(new Runnable() {
                public void run() {
                    resultView.setText(result);
                }
            });
        }

        public void onStatusChanged(boolean isActive, String packageName) {
        }

        public boolean isActive() {
            return true;
        }

        public IBinder asBinder() {
            return this;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultView = new TextView(this);
        resultView.setText("支付中...");
        setContentView(resultView);
        bindService(new Intent(this, PayService.class), this, BIND_AUTO_CREATE);
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        IPayService pay = (IPayService) binder.queryLocalInterface("com.zenbevio.android.app.IPayService");
        pay.registerCallback(callback);
        try {
            System.out.println("pay started: " + pay.requestPayData(ORDER));
        } catch (RemoteException e) {
            resultView.setText(e.toString());
        }
    }

    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    protected void onDestroy() {
        unbindService(this);
        super.onDestroy();
    }
}
