package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the registered network operator string from TelephonyManager.
 */
final class NetworkOperatorReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	NetworkOperatorReader(TelephonyManager     telephonyManager) {
		this.manager = telephonyManager;
	}

	@Override
	public final Object read() {
		return this.manager.getNetworkOperator();
	}
}
