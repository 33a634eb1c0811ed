/*
 * Receiving side of a callback channel. asInterface turns a binder into a RemoteServiceCallback,
 * and onTransact unpacks parcels into calls on onCallback, onStatusChanged and isActive, which a
 * subclass implements. Each handled code checks the descriptor and reads fields in the exact order
 * the sending side wrote them, so both sides must change together.
 */
package com.zenbevio.ipc;

public abstract class RemoteServiceCallbackStub
        extends android.os.Binder
        implements RemoteServiceCallback{
    public static RemoteServiceCallback asInterface(android.os.IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // A binder in this process that is registered under the callback descriptor is used
        // directly; any other binder is wrapped in RemoteServiceCallbackProxy.
        android.os.IInterface iin = obj.queryLocalInterface("com.zenbevio.android.app.IRemoteServiceCallback");
        if (((iin != null) && (iin instanceof RemoteServiceCallback))) {
            return ((RemoteServiceCallback) iin);
        }
        return new RemoteServiceCallbackProxy(obj);
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.zenbevio.android.app.IRemoteServiceCallback");
                return true;
            }
            case 1: {
                data.enforceInterface("com.zenbevio.android.app.IRemoteServiceCallback");
                String resultId = data.readString();
                String method = data.readString();
                int resultCode = data.readInt();
                android.os.Bundle resultBundle;
                // A leading int flags whether a Bundle follows: 0 means null, and any other value
                // means a parcelled Bundle comes next.
                if (0 != data.readInt()) {
                    resultBundle = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    resultBundle = null;
                }
                this.onCallback(resultId, method, resultCode, resultBundle);
                reply.writeNoException();
                return true;
            }
            case 2: {
                data.enforceInterface("com.zenbevio.android.app.IRemoteServiceCallback");
                boolean isActive;
                // Booleans travel as ints, and any non-zero value is read as true.
                if (data.readInt() != 0) {
                    isActive = true;
                } else {
                    isActive = false;
                }
                String packageName = data.readString();
                this.onStatusChanged(isActive, packageName);
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("com.zenbevio.android.app.IRemoteServiceCallback");
                boolean isActive = this.isActive();
                reply.writeNoException();
                // The answer goes back as 1 or 0 after the no-exception marker.
                reply.writeInt((isActive ? 1 : 0));
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
