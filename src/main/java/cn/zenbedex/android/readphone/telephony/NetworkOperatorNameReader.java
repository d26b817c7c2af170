package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the registered network operator name from TelephonyManager.
 */
final class NetworkOperatorNameReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	NetworkOperatorNameReader(TelephonyManager telephonyManager) {
		this.manager = telephonyManager;
	}

	@Override
	public final Object read() {
		return this.manager.getNetworkOperatorName();
	}


}
