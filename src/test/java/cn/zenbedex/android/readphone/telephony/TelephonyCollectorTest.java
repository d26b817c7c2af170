package cn.zenbedex.android.readphone.telephony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class TelephonyCollectorTest {

    @Test
    public void gathersTheReadersValuesWithTheSimsOwnCountry() throws JSONException {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager shadow = shadowOf(manager);
        // Network and SIM countries differ so each slot shows which one it took.
        shadow.setNetworkOperator("26201");
        shadow.setNetworkOperatorName("Net One");
        shadow.setNetworkCountryIso("fr");
        shadow.setSimCountryIso("de");
        shadow.setSimOperatorName("Sim One");
        shadow.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);

        // a null manager is looked up again from the context
        JSONArray values = new JSONArray(TelephonyCollector.collect(context, null));

        assertEquals("26201", values.get(0));
        assertEquals("Net One", values.get(1));
        assertEquals("fr", values.get(2));
        assertEquals(TelephonyManager.PHONE_TYPE_GSM, values.get(4));
        assertEquals("de", values.get(5));
        assertEquals("Sim One", values.get(6));
        // There are ten slots in all. Slots 3 and 7 to 9 are not checked here.
        assertEquals(10, values.length());
    }
}
