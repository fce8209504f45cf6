/*
 * Stand-in for the wangxiaobao call-recording phone's AIDL interface (com.wangxiaobao.aidl.ITelephone),
 * written from the project's calls in the shape the AIDL compiler gives: the interface, a Stub the phone's
 * service extends, and a Proxy that sends the call over the Binder to it. The phone's service (package
 * com.wangxiaobao.realty.core) is not on this machine.
 */
package com.wangxiaobao.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITelephone extends IInterface {

    /** Dials a number on the phone line; the flag is passed through to the device. */
    void callNumber(String number, boolean flag) throws RemoteException;

    abstract class Stub extends Binder implements ITelephone {
        private static final String DESCRIPTOR = "com.wangxiaobao.aidl.ITelephone";
        static final int TRANSACTION_callNumber = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITelephone asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITelephone) {
                return (ITelephone) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_callNumber:
                    data.enforceInterface(DESCRIPTOR);
                    String number = data.readString();
                    boolean flag = data.readInt() != 0;
                    callNumber(number, flag);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITelephone {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callNumber(String number, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(number);
                    data.writeInt(flag ? 1 : 0);
                    remote.transact(TRANSACTION_callNumber, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
