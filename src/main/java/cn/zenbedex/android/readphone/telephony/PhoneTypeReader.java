package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the TelephonyManager phone type as a boxed int.
 */
final class PhoneTypeReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	PhoneTypeReader(TelephonyManager telephonyManager) {
		this.manager=telephonyManager;
	}
	@Override
	public final Object read() {
		return this.manager.getPhoneType();
	}

}
