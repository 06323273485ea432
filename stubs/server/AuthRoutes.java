// Part of the stand-in backend (stubs/server, not the app): the middleware's account routes under
// /mw/svod/users (SvodUrlBuilder ids 2, 3, 8, 9): account lookup by phone, sign-in by OTP or
// password, password rules, set/reset password, token refresh ("auth/exchange"), logout, profile,
// e-mail and account deletion. Bodies are JSON (form bodies are read too); error statuses follow
// the app's AuthLoginError/AuthPasswordError/AuthStateError/AuthLogoutError/AuthEmailError.
package server;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class AuthRoutes {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private AuthRoutes() {
    }

    static void register(BackendServer server) {
        Accounts accounts = server.accounts;

        // Lookup by phone (PasswordStateResponse), else the signed-in user's own account.
        server.route("GET", "/mw/svod/users/?", call -> {
            if (call.query.containsKey("mobileNumber")) {
                Accounts.User user;
                synchronized (accounts) {
                    user = accounts.usersByPhone.get(Accounts.normalizePhone(call.query.get("mobileNumber")));
                }
                if (user == null) {
                    throw new BackendServer.Fail(404, "USER_NOT_FOUND", "No account for this number");
                }
                return BackendServer.Reply.ok(BackendServer.obj("passwordSet", user.passwordHash != null));
            }
            Accounts.Token token = accounts.authToken(call);
            Accounts.User user = accounts.user(call);
            return BackendServer.Reply.ok(BackendServer.obj("userId", user.id, "mobileNumber", user.phone,
                    "evCustomerId", "", "emails", user.email.isEmpty() ? new String[0] : new String[]{user.email},
                    "loginProvider", "CUSTOM", "creationTimestamp", user.createdAt, "issuer", "$BASE/mw",
                    "expirationTimestamp", token.expiresAt, "tokenIdentifier", token.value.substring(0, 11)));
        });
        server.route("DELETE", "/mw/svod/users/?", call -> {
            accounts.delete(accounts.user(call));
            return BackendServer.Reply.ok(BackendServer.obj("status", "deleted"));
        });
        server.route("|PUT|POST|", "/mw/svod/users/email", call -> {
            Accounts.User user = accounts.user(call);
            String email = call.param("email");
            if (email == null || !EMAIL.matcher(email).matches()) {
                throw new BackendServer.Fail(400, "INVALID_EMAIL_FORMAT", "Not an e-mail address");
            }
            synchronized (accounts) {
                user.email = email;
            }
            return BackendServer.Reply.ok(BackendServer.obj("status", "success", "email", email));
        });
        // A contact-us message: kept and printed on the console; the sender is the signed-in user, if any.
        server.route("POST", "/mw/svod/users/contact", call -> {
            String message = call.param("message");
            if (message == null || message.isBlank()) {
                throw new BackendServer.Fail(400, "EMPTY_MESSAGE", "No message");
            }
            Accounts.User user = accounts.optionalUser(call);
            server.log("Contact message from " + (user == null ? "a guest" : user.phone) + " about " + call.param("topic") + ": " + message);
            return BackendServer.Reply.ok(BackendServer.obj("status", "sent"));
        });
        server.route("GET", "/mw/svod/users/password-regex", call -> BackendServer.Reply.ok(accounts.passwordRegex));

        server.route("POST", "/mw/svod/users/otp", call ->
                BackendServer.Reply.ok(accounts.sendOtp(Accounts.normalizePhone(call.param("mobileNumber")))));
        // type "reset" answers a reset token for an existing user; anything else signs in (and signs up).
        server.route("POST", "/mw/svod/users/otp/verify", call -> {
            String phone = Accounts.normalizePhone(call.param("mobileNumber"));
            String code = call.param("code");
            if (code == null || code.isBlank()) {
                throw new BackendServer.Fail(400, "CODE_MISSING", "code is required");
            }
            if ("reset".equals(call.param("type"))) {
                Accounts.User user = accounts.verifyOtp(phone, code.trim(), false);
                return BackendServer.Reply.ok(BackendServer.obj("status", "approved", "resetToken", accounts.issueResetToken(user)));
            }
            JsonObject tokens = accounts.issueTokens(accounts.verifyOtp(phone, code.trim(), true));
            tokens.addProperty("status", "approved");
            return BackendServer.Reply.ok(tokens);
        });
        server.route("POST", "/mw/svod/users/login", call -> {
            String password = call.param("password");
            if (password == null || password.isEmpty()) {
                throw new BackendServer.Fail(400, "MISSING_FIELDS", "mobileNumber and password are required");
            }
            return BackendServer.Reply.ok(accounts.issueTokens(accounts.login(Accounts.normalizePhone(call.param("mobileNumber")), password)));
        });
        // Create password (signed in) or reset it with the reset token from the OTP check.
        server.route("|POST|PUT|", "/mw/svod/users/password", call -> {
            String resetToken = call.param("resetToken");
            Accounts.User user = resetToken != null ? accounts.useResetToken(resetToken) : accounts.user(call);
            if (user == null) {
                throw new BackendServer.Fail(404, "USER_NOT_FOUND", "Account deleted");
            }
            accounts.setPassword(user, call.param("password"));
            return BackendServer.Reply.ok(BackendServer.obj("passwordSet", true));
        });
        server.route("POST", "/mw/svod/users/auth/exchange", call -> BackendServer.Reply.ok(accounts.refresh(call.param("refreshToken"))));
        server.route("POST", "/mw/svod/users/logout", call -> {
            accounts.logout(accounts.user(call));
            return BackendServer.Reply.ok(BackendServer.obj("status", "success"));
        });
    }
}
