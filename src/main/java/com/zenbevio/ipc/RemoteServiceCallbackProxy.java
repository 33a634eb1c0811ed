package com.zenbevio.ipc;

/**
 * A merchant's callback living in another process: each call is sent to it through its binder,
 * in the form RemoteServiceCallbackStub reads.
 */
final class RemoteServiceCallbackProxy implements RemoteServiceCallback {
    private static final String DESCRIPTOR = "com.zenbevio.android.app.IRemoteServiceCallback";
    private final android.os.IBinder remote;

    RemoteServiceCallbackProxy(android.os.IBinder remote) {
        this.remote = remote;
    }

    public android.os.IBinder asBinder() {
        return remote;
    }

    public void onCallback(String resultId, String method, int resultCode, android.os.Bundle resultBundle)
            throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(resultId);
            data.writeString(method);
            data.writeInt(resultCode);
            if (resultBundle != null) {
                data.writeInt(1);
                resultBundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public void onStatusChanged(boolean isActive, String packageName) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(isActive ? 1 : 0);
            data.writeString(packageName);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean isActive() throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
