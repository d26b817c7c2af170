package cn.zenbedex.android.readphone.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONArray;

/**
 * Gathers the telephony readers' values into one JSON array string, in a fixed order. A reader
 * that throws, as without the phone-state permission, gives "".
 */
public final class TelephonyCollector {

	interface ValueReader {
		Object read();
	}

	private TelephonyCollector() {
	}

	public static String collect(Context context, TelephonyManager manager) {
		// The manager may be null when DeviceInfo's service lookup failed; look it up once more.
		if (manager == null) {
			manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		if (manager == null) {
			// With no manager at all the result is "" rather than an array.
			return "";
		}
		// A value's meaning is its position, so the result always has ten entries in this order.
		ValueReader[] readers = new ValueReader[] {
				new NetworkOperatorReader(manager),
				new NetworkOperatorNameReader(manager),
				new NetworkCountryIsoReader(manager),
				new NetworkTypeReader(manager),
				new PhoneTypeReader(manager),
				new SimCountryIsoReader(manager),
				new SimOperatorNameReader(manager),
				new SimCarrierNameReader(manager),
				new NetworkOperatorCodeReader(manager),
				new NetworkOperatorLabelReader(manager),
		};
		JSONArray values = new JSONArray();
		for (ValueReader reader : readers) {
			Object value;
			try {
				value = reader.read();
			} catch (RuntimeException e) {
				value = null;
			}
			values.put(value == null ? "" : value);
		}
		return values.toString();
	}
}
