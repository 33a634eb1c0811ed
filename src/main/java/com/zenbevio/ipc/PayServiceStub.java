/*
 * Server-side Binder stub that turns incoming transactions into calls on the abstract pay-service
 * methods a subclass supplies. The constructor registers the interface descriptor, and onTransact
 * then dispatches by transaction code. Each handled code checks the caller's descriptor, reads
 * arguments in the order the caller wrote them, invokes the method, and writes a no-exception
 * marker before any result.
 */
package com.zenbevio.ipc;

public abstract class PayServiceStub
        extends android.os.Binder
        implements IPayService{

    /**
     * Attaching this object under the descriptor lets queryLocalInterface on this Binder hand back
     * the object itself to callers in the same process.
     */
    public PayServiceStub() {
        attachInterface(this, "com.zenbevio.android.app.IPayService");
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.zenbevio.android.app.IPayService");
                return true;
            }
            case 1: {
                // no implementation behind this call, the reply is always null
                data.enforceInterface("com.zenbevio.android.app.IPayService");
                reply.writeNoException();
                reply.writeString(null);
                return true;
            }
            case 2: {
                // the argument is read and ignored, the reply is always null
                data.enforceInterface("com.zenbevio.android.app.IPayService");
                data.readString();
                reply.writeNoException();
                reply.writeString(null);
                return true;
            }
            case 3: {
                data.enforceInterface("com.zenbevio.android.app.IPayService");
                String reqData = data.readString();
                // The string the subclass returns is written after the no-exception marker, so a
                // caller must read the marker first.
                String result = this.requestPayData(reqData);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 4: {
                data.enforceInterface("com.zenbevio.android.app.IPayService");
                // The incoming binder is wrapped by RemoteServiceCallbackStub.asInterface, which
                // yields null for a null binder, so registerCallback may receive null.
                RemoteServiceCallback callbackProxy = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
                this.registerCallback(callbackProxy);
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface("com.zenbevio.android.app.IPayService");
                // The callback binder is read so the parcel is consumed, but the wrapper is
                // discarded because cancel takes no argument.
                RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
                this.cancel();
                reply.writeNoException();
                return true;
            }
        }
        // Codes not handled above fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
