/*
 * Defines a Binder interface that carries no methods of its own. Stub, the service side, registers
 * itself under a fixed descriptor string. Stub's transaction handler answers only the interface
 * query with that string and passes every other code to Binder. Proxy2 only wraps a remote binder
 * and returns it. Default returns no binder at all.
 */
package com.calvatix.market;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICalvatixFileManagerService extends IInterface {
    abstract class Stub extends Binder implements ICalvatixFileManagerService {
        public static final int transactionCode = 0;

        public static final class Proxy2 implements ICalvatixFileManagerService {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code other than the interface query falls through to Binder's default handling,
            // since this interface defines no transactions of its own.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.calvatix.market.ICalvatixFileManagerService");
            return true;
        }

        public Stub() {
            // Attaching under the descriptor lets a caller in the same process get this object
            // back directly from queryLocalInterface, instead of going through a proxy.
            attachInterface(this, "com.calvatix.market.ICalvatixFileManagerService");
        }
    }

    /**
     * Default returns a null binder, so it can stand in for the interface without any remote
     * connection behind it.
     */
    class Default implements ICalvatixFileManagerService {
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
