// Stand-in for the Play in-app billing client: it answers unpaid, a purchase ending in the store's
// user-cancelled code. Only a test switches it to paid.
package c.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public static final int USER_CANCELED = 1;
    private static boolean paid = false;

    private final SharedPreferences records;
    private c_3 handler;

    public interface c_3 {
        void a();

        void b();

        void c(String productId, g details);

        void d(int code, Throwable error);
    }

    public c_2(Context context, String licenseKey, String merchantId, c_3 handler) {
        this.handler = handler;
        records = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (this.handler != null) this.handler.b();
        });
        main.post(() -> {
            if (this.handler != null) this.handler.a();
        });
    }

    /**
     * Reports billing as available for any context without checking for a billing service.
     */
    public static boolean r(Context context) {
        return true;
    }

    /**
     * The activity is ignored and no store screen opens, unlike the real client's purchase flow.
     */
    public void A(Activity activity, String productId) {
        if (!paid) {
            handler.d(USER_CANCELED, null);
            return;
        }
        Set<String> owned = new HashSet<>(w());
        owned.add(productId);
        records.edit().putStringSet("products", owned).apply();
        handler.c(productId, new g());
    }

    public Set<String> w() {
        return records.getStringSet("products", new HashSet<>());
    }

    public Set<String> x() {
        return records.getStringSet("subscriptions", new HashSet<>());
    }

    public void D() {
        handler = null;
    }
}
