package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the network operator string from TelephonyManager.
 */
final class NetworkOperatorCodeReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	NetworkOperatorCodeReader(TelephonyManager telephonyManager) {
		this.manager=telephonyManager;
	}
	@Override
	public final Object read() {
		return this.manager.getNetworkOperator();
	}

}
