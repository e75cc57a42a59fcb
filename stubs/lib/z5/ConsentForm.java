// Stand-in for UMP's ConsentForm (a = show). The stand-in never has a form to load, so none is built.
package z5;

import android.app.Activity;

public interface ConsentForm {
    void a(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
