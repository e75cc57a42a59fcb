// Stand-in for UMP's UserMessagingPlatform (a = getConsentInformation, b = loadConsentForm).
// There is never a form to load, so loading reports a FormError.
package z5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands out one shared consent-information object, ignoring the context, and always fails form
 * loads, where the real library loads an available form.
 */
public final class f_2 {
    private static c_2 consentInformation;

    private f_2() {
    }

    public static c_2 a(Context context) {
        if (consentInformation == null) {
            consentInformation = new c_2();
        }
        return consentInformation;
    }

    public static void b(Activity activity, OnConsentFormLoadSuccessListener success,
                         OnConsentFormLoadFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() ->
                failure.onConsentFormLoadFailure(new FormError(3, "No consent form available")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
