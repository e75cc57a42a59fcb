// Stand-in for Play Billing's BillingClientStateListener.
package f2;

public interface d_2 {
    void onBillingSetupFinished(com.android.billingclient.api.d_2 billingResult);

    void onBillingServiceDisconnected();
}
