/*
 * Client side of a one-way binder call that hands a TelemetryRequest to the telemetry service
 * behind the given IBinder.
 */
package telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import service.TelemetryRequest;

public final class TelemetryServiceProxy implements IInterface {
	public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
	public static final int TRANSACTION_SEND_TELEMETRY = 1;
	private final IBinder remote;

	public TelemetryServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	public final void sendTelemetry(TelemetryRequest request) {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			// The receiver reads this 0/1 presence flag before the parcelable, so these writes
			// must stay in this order.
			if (request == null) {
				data.writeInt(0);
			} else {
				data.writeInt(1);
				request.writeToParcel(data, 0);
			}
			// FLAG_ONEWAY returns without waiting for the service, so no reply parcel is passed; a
			// RemoteException surfaces as an unchecked RuntimeException.
			remote.transact(TRANSACTION_SEND_TELEMETRY, data, null, IBinder.FLAG_ONEWAY);
		} catch (RemoteException e) {
			throw new RuntimeException("sendTelemetry failed", e);
		} finally {
			data.recycle();
		}
	}
}
