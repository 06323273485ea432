// Part of the stand-in backend (stubs/server, not the app): the middleware's subscription routes
// under /mw/svod/subscription (SvodUrlBuilder ids 4 and 7, and MiddlewareSubscriptionRepository's
// calls) over the plans in data/plans.json. Every user starts without a subscription and nothing
// here grants one: a Google Play purchase can't be verified here, activation needs a payment, and
// no voucher is issued, so those calls answer 402/404. Cancelling a running one is honoured.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

/**
 * Each route reads only the catalogue passed to register and the caller's stored subscriptions.
 * The stored subscriptions are read under the Accounts lock. The only change any route makes is
 * cancel setting a running subscription's status to "Final Bill".
 */
final class SubscriptionRoutes {
    private SubscriptionRoutes() {
    }

    static void register(BackendServer server, JsonObject plans) {
        Accounts accounts = server.accounts;

        server.route("GET", "/mw/svod/subscription/?", call -> {
            Accounts.User user = accounts.user(call);
            JsonArray running = new JsonArray();
            synchronized (accounts) {
                for (JsonObject subscription : user.subscriptions) {
                    if (Instant.parse(subscription.get("endDate").getAsString()).isAfter(Instant.now())) {
                        running.add(subscription);
                    }
                }
            }
            return BackendServer.Reply.ok(BackendServer.obj("subscriptions", running, "packageCode", accounts.packageCode(user)));
        });
        server.route("GET", "/mw/svod/subscription/latest", call -> {
            Accounts.User user = accounts.user(call);
            JsonArray latest = new JsonArray();
            synchronized (accounts) {
                for (JsonObject subscription : user.subscriptions) {
                    String method = subscription.get("paymentMethod").getAsString();
                    // The grace-period check looks for paymentMethod "isp" and reads the ISP from ispName.
                    latest.add(BackendServer.obj("paymentMethod", method.startsWith("ISP::") ? "isp" : method, "expiryDate", subscription.get("endDate").getAsString(),
                            "ispName", method.startsWith("ISP::") ? method.substring(5) : null));
                }
            }
            return BackendServer.Reply.ok(BackendServer.obj("subscriptions", latest));
        });
        server.route("GET", "/mw/svod/subscription/plans", call -> BackendServer.Reply.ok(BackendServer.obj("plans", plans.getAsJsonArray("plans"))));
        server.route("GET", "/mw/svod/subscription/plan", call -> {
            int code = accounts.packageCode(accounts.user(call));
            for (JsonElement plan : plans.getAsJsonArray("plans")) {
                if (code != 0 && plan.getAsJsonObject().get("packageCode").getAsInt() == code) {
                    return BackendServer.Reply.ok(plan);
                }
            }
            throw new BackendServer.Fail(404, "NO_SUBSCRIPTION", "No running subscription");
        });
        server.route("GET", "/mw/svod/subscription/offers", call -> {
            JsonArray offers = new JsonArray();
            for (JsonElement element : plans.getAsJsonArray("plans")) {
                JsonObject plan = element.getAsJsonObject();
                String type = call.query.get("subscriptionType");
                if (type == null || plan.get("subscriptionType").getAsString().equalsIgnoreCase(type)) {
                    for (JsonElement offer : plan.getAsJsonArray("offers")) {
                        if (call.query.get("region") == null || offer.getAsJsonObject().get("region").getAsString().equalsIgnoreCase(call.query.get("region"))) {
                            JsonObject item = offer.getAsJsonObject().deepCopy();
                            item.add("productId", plan.get("productId"));
                            item.add("subscriptionType", plan.get("subscriptionType"));
                            item.add("period", plan.get("period"));
                            offers.add(item);
                        }
                    }
                }
            }
            return BackendServer.Reply.ok(BackendServer.obj("offers", offers));
        });
        // Eligible when the plan is offered in the region and the user isn't already on it.
        server.route("GET", "/mw/svod/subscription/eligibility", call -> {
            Accounts.User user = accounts.user(call);
            JsonObject plan = plan(plans, call.query.get("subscriptionType"));
            boolean offered = false;
            for (JsonElement offer : plan.getAsJsonArray("offers")) {
                offered |= offer.getAsJsonObject().get("region").getAsString().equalsIgnoreCase(String.valueOf(call.query.get("region")));
            }
            boolean onIt = (accounts.packageCode(user) & plan.get("packageCode").getAsInt()) == plan.get("packageCode").getAsInt();
            return BackendServer.Reply.ok(BackendServer.obj("eligible", offered && !onIt,
                    "reason", !offered ? "NOT_OFFERED_IN_REGION" : onIt ? "ALREADY_SUBSCRIBED" : ""));
        });
        server.route("GET", "/mw/svod/subscription/payment-options", call ->
                BackendServer.Reply.ok(BackendServer.obj("paymentOptions", plan(plans, call.query.get("subscriptionType")).getAsJsonArray("paymentMethods"))));
        server.route("GET", "/mw/svod/subscription/renewal", call -> {
            JsonObject running = running(accounts, accounts.user(call), null);
            return BackendServer.Reply.ok(BackendServer.obj("subscriptionId", running.get("subscriptionId"),
                    "autoRenew", running.get("status").getAsString().equals("Active"), "nextBillingDate", running.get("endDate")));
        });
        BackendServer.Route verify = call -> {
            accounts.user(call);
            planByProduct(plans, call.param("productId"));
            throw new BackendServer.Fail(402, BackendServer.obj("status", "NOT_VERIFIED",
                    "message", "The purchase token can't be confirmed with Google Play here"));
        };
        server.route("POST", "/mw/svod/subscription/verify", verify);
        // Takes either a Play purchase (productId, purchaseToken, ...) or an offer to pay for.
        server.route("POST", "/mw/svod/subscription/activate", call -> {
            if (call.param("purchaseToken") != null) {
                return verify.handle(call);
            }
            accounts.user(call);
            JsonObject plan = plan(plans, call.param("subscriptionType"));
            boolean offered = false;
            for (JsonElement offer : plan.getAsJsonArray("offers")) {
                offered |= offer.getAsJsonObject().get("offerId").getAsString().equals(call.param("offerId"))
                        && offer.getAsJsonObject().get("region").getAsString().equalsIgnoreCase(String.valueOf(call.param("region")));
            }
            if (!offered) {
                throw new BackendServer.Fail(404, "OFFER_NOT_FOUND", "No such offer in this region");
            }
            boolean methodAllowed = false;
            for (JsonElement method : plan.getAsJsonArray("paymentMethods")) {
                methodAllowed |= method.getAsString().equals(call.param("paymentMethod"));
            }
            if (!methodAllowed) {
                throw new BackendServer.Fail(400, "PAYMENT_METHOD_NOT_ALLOWED", "Payment method not offered for this plan");
            }
            String promo = call.param("promoCode");
            if (promo != null && !promo.isBlank() && !promoValid(plans, promo)) {
                throw new BackendServer.Fail(400, "INVALID_PROMO_CODE", "Promo code unknown or expired");
            }
            throw new BackendServer.Fail(402, "PAYMENT_REQUIRED", "No payment was received for this offer");
        });
        server.route("GET", "/mw/svod/subscription/code/([^/]+)", call -> {
            for (JsonElement voucher : plans.getAsJsonArray("vouchers")) {
                if (voucher.getAsJsonObject().get("code").getAsString().equals(call.group(1))) {
                    return BackendServer.Reply.ok(voucher);
                }
            }
            throw new BackendServer.Fail(404, "VOUCHER_NOT_FOUND", "No voucher " + call.group(1));
        });
        server.route("GET", "/mw/svod/subscription/([^/]+)/billing-history", call -> {
            running(accounts, accounts.user(call), call.group(1));
            return BackendServer.Reply.ok(BackendServer.obj("billingHistory", new JsonArray()));
        });
        server.route("POST", "/mw/svod/subscription/([^/]+)/cancel", call -> {
            JsonObject subscription = running(accounts, accounts.user(call), call.group(1));
            synchronized (accounts) {
                subscription.addProperty("status", "Final Bill");
            }
            return BackendServer.Reply.ok(subscription);
        });
        server.route("PUT", "/mw/svod/subscription/([^/]+)", call -> {
            running(accounts, accounts.user(call), call.group(1));
            plan(plans, call.param("subscriptionType"));
            throw new BackendServer.Fail(402, "PAYMENT_REQUIRED", "Changing plan needs a payment");
        });
    }

    private static JsonObject plan(JsonObject plans, String type) {
        for (JsonElement plan : plans.getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("subscriptionType").getAsString().equalsIgnoreCase(String.valueOf(type))) {
                return plan.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail(404, "PLAN_NOT_FOUND", "No plan " + type);
    }

    private static JsonObject planByProduct(JsonObject plans, String productId) {
        for (JsonElement plan : plans.getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return plan.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail(404, "PRODUCT_NOT_FOUND", "No product " + productId);
    }

    private static boolean promoValid(JsonObject plans, String code) {
        for (JsonElement promo : plans.getAsJsonArray("promoCodes")) {
            JsonObject p = promo.getAsJsonObject();
            if (p.get("code").getAsString().equalsIgnoreCase(code) && Instant.parse(p.get("validUntil").getAsString()).isAfter(Instant.now())) {
                return true;
            }
        }
        return false;
    }

    /** The user's running subscription (with that id, when given), else 404. */
    private static JsonObject running(Accounts accounts, Accounts.User user, String id) {
        synchronized (accounts) {
            for (JsonObject subscription : user.subscriptions) {
                boolean idMatches = id == null || subscription.get("subscriptionId").getAsString().equals(id);
                if (idMatches && Instant.parse(subscription.get("endDate").getAsString()).isAfter(Instant.now())) {
                    return subscription;
                }
            }
        }
        throw new BackendServer.Fail(404, "NO_SUBSCRIPTION", "No running subscription" + (id == null ? "" : " " + id));
    }
}
