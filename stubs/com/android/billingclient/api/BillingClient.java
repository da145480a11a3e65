// Stand-in for Play Billing (no Play Store here): only the members this app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Function;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A billing client over a stand-in store. The store lists the "premium" subscription with a
 * monthly and a yearly base plan from its own catalogue, and answers every purchase and restore
 * unpaid: a purchase flow ends USER_CANCELED without a purchase, and nothing is owned.
 *
 * <p>Tests only: {@link #setTestPaid} makes the store answer paid, signing each purchase's JSON with
 * the test's signer; {@link #getTestAcknowledgedTokens} tells which purchases were acknowledged.
 * Nothing else may call them.
 */
public class BillingClient {
    private static final String PREMIUM = "premium";
    /** The store's catalogue of the premium plans: base plan id, billing period, price in euro micros. */
    private static final Object[][] PREMIUM_PLANS = {
            {"premium-monthly", "P1M", 2_990_000L},
            {"premium-yearly", "P1Y", 24_990_000L},
    };

    // The store is one for the whole process, as the Play Store is one for all the apps of a device.
    private static Function<String, String> testSigner;
    private static final List<JSONObject> owned = new ArrayList<>();
    private static final List<String> acknowledgedTokens = new ArrayList<>();

    private final String packageName;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.packageName = context.getPackageName();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Tests only. A non-null signer makes the store answer paid: a purchase flow delivers a
     * PURCHASED, unacknowledged purchase whose signature is signer(originalJson), and owned
     * purchases come back from queries. Null makes it unpaid again. Either way the store forgets
     * what was bought and acknowledged.
     */
    public static synchronized void setTestPaid(Function<String, String> signer) {
        testSigner = signer;
        owned.clear();
        acknowledgedTokens.clear();
    }

    /** Tests only: the purchase tokens acknowledged since the last setTestPaid, in order. */
    public static synchronized List<String> getTestAcknowledgedTokens() {
        return new ArrayList<>(acknowledgedTokens);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /** The flow starts (OK); its outcome reaches the PurchasesUpdatedListener on the main looper. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = buy(params.productDetailsParamsList.get(0).productDetails.getProductId());
        main.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "no Play Store here: the purchase was not paid"), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /** The catalogue's products among those asked for. */
    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (PREMIUM.equals(product.productId) && ProductType.SUBS.equals(product.productType)) found.add(premium());
        }
        return found;
    }

    /** The owned purchases of that product type. */
    static synchronized List<Purchase> ownedPurchases(QueryPurchasesParams params) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.SUBS.equals(params.productType)) {
            for (JSONObject json : owned) purchases.add(signed(json));
        }
        return purchases;
    }

    static synchronized BillingResult acknowledge(AcknowledgePurchaseParams params) {
        for (JSONObject json : owned) {
            if (json.optString("purchaseToken").equals(params.purchaseToken)) {
                put(json, "acknowledged", true);
                acknowledgedTokens.add(params.purchaseToken);
                return result(BillingResponseCode.OK, "");
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase");
    }

    /** The purchase of the product, or null when unpaid. */
    private synchronized Purchase buy(String productId) {
        if (testSigner == null) return null;
        JSONObject json = new JSONObject();
        put(json, "orderId", "GPA." + UUID.randomUUID());
        put(json, "packageName", packageName);
        put(json, "productId", productId);
        put(json, "purchaseTime", System.currentTimeMillis());
        put(json, "purchaseState", 0);
        put(json, "purchaseToken", UUID.randomUUID().toString());
        put(json, "quantity", 1);
        put(json, "autoRenewing", true);
        put(json, "acknowledged", false);
        owned.add(json);
        return signed(json);
    }

    private static Purchase signed(JSONObject json) {
        String text = json.toString();
        try {
            return new Purchase(text, testSigner.apply(text));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ProductDetails premium() {
        NumberFormat euros = NumberFormat.getCurrencyInstance(Locale.getDefault());
        euros.setCurrency(Currency.getInstance("EUR"));
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        for (Object[] plan : PREMIUM_PLANS) {
            String price = euros.format((Long) plan[2] / 1_000_000.0);
            offers.add(new ProductDetails.SubscriptionOfferDetails((String) plan[0], PREMIUM + "/" + plan[0],
                    new ProductDetails.PricingPhases(Arrays.asList(new ProductDetails.PricingPhase(price, (String) plan[1])))));
        }
        return new ProductDetails(PREMIUM, ProductType.SUBS, offers);
    }

    static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are accepted; the stand-in store never makes one. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
