// Stand-in for Play Billing's ProductDetailsResponseListener (reached only through lambdas).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(d_2 billingResult, List<e_2> productDetailsList);
}
