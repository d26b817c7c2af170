/*
 * Declares a binder interface and the client-side plumbing for a remote device service.
 * Stub.asInterface turns an IBinder into an IDeviceService: it returns the in-process object when
 * the binder has one registered under the decoded descriptor, and otherwise wraps the binder in
 * Proxy. Proxy.query marshals three strings into a Parcel, sends them as the first call
 * transaction and reads one string back.
 */
package cn.zenbedex.android.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceService extends IInterface {
    abstract class Stub extends Binder implements IDeviceService {
        public static IDeviceService asInterface(IBinder binder) {
            // A null binder maps to null rather than to a Proxy.
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.
                        queryLocalInterface(decode("0a121c5d581302130b0f405f010b151913547918210b153913", 9));
                // The local lookup succeeds only when service and caller share a process;
                // otherwise calls cross the binder through Proxy.
                return (local != null && local instanceof IDeviceService ? (IDeviceService) local : new Proxy(binder));
            }
        }

        // Turns an encoded hex string back into text
        private static String decode(String encoded, int key) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];

                for (int index = 0; index < length; ++index) {
                    int pos = index << 1;
                    bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | "0123456789abcdef".indexOf(chars[pos + 1]));
                }

                bytes[0] = (byte) (bytes[0] ^ 105);
                byte previous = bytes[0];

                for (int index = 1; index < length; ++index) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ 30);
                    previous = bytes[index];
                }

                return new String(bytes, "UTF-8");
            } catch (Exception error) {
                error.printStackTrace();
                return "";
            }
        }

        public static final class Proxy implements IDeviceService {

            /**
             * The binder received from asInterface; every call is sent through it, and asBinder
             * returns it.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            // Turns an encoded hex string back into text
            private static String decode(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];

                    for (int index = 0; index < length; ++index) {
                        int pos = index << 1;
                        bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | "0123456789abcdef".indexOf(chars[pos + 1]));
                    }

                    bytes[0] = (byte) (bytes[0] ^ 107);
                    byte previous = bytes[0];

                    for (int index = 1; index < length; ++index) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ 61);
                        previous = bytes[index];
                    }

                    return new String(bytes, "UTF-8");
                } catch (Exception error) {
                    error.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            public final String query(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    // The receiving side can check this token against the descriptor it expects
                    // before reading the three strings in this order.
                    data.writeInterfaceToken(decode("08313f7e7b302130282c637c2228363a30775a3b0228361a30", 14));
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    // Flags 0 make this a blocking call that waits for the reply.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result string is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
