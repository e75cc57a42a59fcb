// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package f2;

public interface b_2 {
    void onAcknowledgePurchaseResponse(com.android.billingclient.api.d_2 billingResult);
}
