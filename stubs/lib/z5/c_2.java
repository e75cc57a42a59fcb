// Stand-in for UMP's ConsentInformation (a = getConsentStatus, b = isConsentFormAvailable,
// c = requestConsentInfoUpdate). An update always succeeds with status 1 (NOT_REQUIRED) and no form.
package z5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    private int consentStatus;

    c_2() {
    }

    public int a() {
        return consentStatus;
    }

    public boolean b() {
        return false;
    }

    public void c(Activity activity, d_2 params, OnConsentInfoUpdateSuccessListener success,
                  OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = 1;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
