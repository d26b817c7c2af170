// Stand-in for the Facebook SDK's app events logger (as the app names it): app activation and purchases.
package g2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class o_2 {

    private o_2() {
    }

    public static o_2 e(Context context) {
        return new o_2();
    }

    public static void a(Application application) {
        Log.i("AppEvents", "activate " + application.getPackageName());
    }

    public void d(BigDecimal purchaseAmount, Currency currency) {
        // Logged only; no event reaches Facebook.
        Log.i("AppEvents", "purchase " + purchaseAmount + " " + currency.getCurrencyCode());
    }
}
