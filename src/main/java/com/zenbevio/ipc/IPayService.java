/*
 * Declares the three calls a pay service exposes over Binder: request pay data, register a
 * callback, and cancel.
 */
package com.zenbevio.ipc;

public interface IPayService extends android.os.IInterface {
    public String requestPayData(String reqData) throws android.os.RemoteException;

    public void registerCallback(RemoteServiceCallback callbackProxy);

    public void cancel();
}
