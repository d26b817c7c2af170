package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the TelephonyManager network type as a boxed int.
 */
final class NetworkTypeReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	NetworkTypeReader(TelephonyManager telephonyManager) {
		this.manager=telephonyManager;
	}
	@Override
	public final Object read() {
		return this.manager.getNetworkType();
	}
}
