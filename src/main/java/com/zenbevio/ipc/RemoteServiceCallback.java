package com.zenbevio.ipc;

/**
 * Where the pay service reports to the merchant: onCallback with the payment's key, the method
 * ("pay"), 0 for success or 1 otherwise, and a bundle whose "result" is the result JSON.
 */
public interface RemoteServiceCallback extends android.os.IInterface {
    void onCallback(String resultId, String method, int resultCode, android.os.Bundle resultBundle)
            throws android.os.RemoteException;

    void onStatusChanged(boolean isActive, String packageName) throws android.os.RemoteException;

    boolean isActive() throws android.os.RemoteException;
}
