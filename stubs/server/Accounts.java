// Part of the stand-in backend (stubs/server, not the app): the users it knows while it runs, their
// one-time codes, passwords, lock-outs and tokens. Codes are random and printed to the console;
// auth tokens expire and a refresh token gives a new pair (the old pair stops working).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Pattern;

final class Accounts {
    static final Pattern PHONE = Pattern.compile("\\+[1-9][0-9]{7,14}");

    static final class User {
        final String id = UUID.randomUUID().toString();
        final String phone;
        final long createdAt = System.currentTimeMillis();
        String passwordHash;
        String email = "";
        String safeMode = "OFF";
        int wrongPasswords;
        long lockedUntil;
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        /** videoId -> {playhead_seconds, updated_at}, last updated first. */
        final LinkedHashMap<String, long[]> playheads = new LinkedHashMap<>();
        /** ratingId -> rating record. */
        final Map<String, JsonObject> ratings = new LinkedHashMap<>();
        final LinkedHashSet<String> consents = new LinkedHashSet<>();
        final List<JsonObject> subscriptions = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    static final class Otp {
        String code;
        long expiresAt;
        int wrongAttempts;
        long lockedUntil;
        final Deque<Long> sentAt = new ArrayDeque<>();
        final JsonArray attempts = new JsonArray();
    }

    static final class Token {
        final String value;
        final String userId;
        final long expiresAt;

        Token(String value, String userId, long expiresAt) {
            this.value = value;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Consumer<String> console;
    final JsonObject passwordRegex;
    private final int otpLength;
    private final long otpValidMillis;
    private final int maxSends;
    private final int maxWrongOtp;
    private final long otpLockMillis;
    private final int maxWrongPasswords;
    private final long loginLockMillis;
    long authTokenMillis;
    private final long refreshTokenMillis;

    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Token> authTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Token> resetTokens = new HashMap<>();

    Accounts(JsonObject middleware, Consumer<String> console) {
        this.console = console;
        this.passwordRegex = middleware.getAsJsonObject("passwordRegex");
        JsonObject otp = middleware.getAsJsonObject("otp");
        otpLength = otp.get("length").getAsInt();
        otpValidMillis = otp.get("validSeconds").getAsLong() * 1000;
        maxSends = otp.get("maxSendsPer10Minutes").getAsInt();
        maxWrongOtp = otp.get("maxWrongAttempts").getAsInt();
        otpLockMillis = otp.get("lockoutMinutes").getAsLong() * 60_000;
        JsonObject login = middleware.getAsJsonObject("login");
        maxWrongPasswords = login.get("maxWrongPasswords").getAsInt();
        loginLockMillis = login.get("lockoutMinutes").getAsLong() * 60_000;
        JsonObject tokens = middleware.getAsJsonObject("tokens");
        authTokenMillis = Long.getLong("server.tokenTtlSeconds", tokens.get("authTokenSeconds").getAsLong()) * 1000;
        refreshTokenMillis = tokens.get("refreshTokenDays").getAsLong() * 86_400_000L;
    }

    static String normalizePhone(String phone) {
        if (phone == null || phone.isBlank()) {
            throw new BackendServer.Fail(400, "MOBILE_NUMBER_MISSING", "mobileNumber is required");
        }
        String digits = phone.replaceAll("[\\s()-]", "");
        if (digits.startsWith("00")) {
            digits = "+" + digits.substring(2);
        } else if (!digits.startsWith("+")) {
            digits = "+" + digits;
        }
        if (!PHONE.matcher(digits).matches()) {
            throw new BackendServer.Fail(400, "INVALID_PHONE_NUMBER", "Not a phone number: " + phone);
        }
        return digits;
    }

    /** Sends (prints) a new code; answers in the shape of the app's SendSMSResponse. */
    synchronized JsonObject sendOtp(String phone) {
        long now = System.currentTimeMillis();
        Otp otp = otps.computeIfAbsent(phone, p -> new Otp());
        if (otp.lockedUntil > now) {
            throw locked(otp.lockedUntil);
        }
        while (!otp.sentAt.isEmpty() && otp.sentAt.peekFirst() < now - 600_000) {
            otp.sentAt.removeFirst();
        }
        if (otp.sentAt.size() >= maxSends) {
            throw new BackendServer.Fail(429, "TOO_MANY_REQUESTS", "Too many codes sent; wait a few minutes");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < otpLength; i++) {
            code.append(random.nextInt(10));
        }
        otp.code = code.toString();
        otp.expiresAt = now + otpValidMillis;
        otp.wrongAttempts = 0;
        otp.sentAt.addLast(now);
        String time = Instant.ofEpochMilli(now).toString();
        otp.attempts.add(BackendServer.obj("attempt_sid", "VL" + random.nextInt(1 << 30), "channel", "sms", "time", time));
        console.accept("[server] OTP for " + phone + ": " + otp.code + " (valid " + otpValidMillis / 1000 + " s)");
        return BackendServer.obj("sid", "VE" + UUID.randomUUID().toString().replace("-", ""), "to", phone, "channel", "sms",
                "status", "pending", "valid", false, "lookup", BackendServer.obj("carrier", null),
                "sendCodeAttempts", otp.attempts, "dateCreated", time, "dateUpdated", time);
    }

    /**
     * Checks a code. A right code is used up; wrong codes count towards a lock-out. Returns the user,
     * created on first sign-in when create is true.
     */
    synchronized User verifyOtp(String phone, String code, boolean create) {
        long now = System.currentTimeMillis();
        Otp otp = otps.get(phone);
        if (otp != null && otp.lockedUntil > now) {
            throw locked(otp.lockedUntil);
        }
        if (otp == null || otp.code == null || otp.expiresAt < now) {
            throw new BackendServer.Fail(401, BackendServer.obj("status", "expired", "message", "No valid code for this number; ask for a new one"));
        }
        if (!otp.code.equals(code)) {
            otp.wrongAttempts++;
            if (otp.wrongAttempts >= maxWrongOtp) {
                otp.lockedUntil = now + otpLockMillis;
                otp.code = null;
                throw locked(otp.lockedUntil);
            }
            throw new BackendServer.Fail(401, BackendServer.obj("status", "rejected", "message", "Wrong code",
                    "attempts", String.valueOf(maxWrongOtp - otp.wrongAttempts)));
        }
        otps.remove(phone);
        User user = usersByPhone.get(phone);
        if (user == null) {
            if (!create) {
                throw new BackendServer.Fail(404, "USER_NOT_FOUND", "No account for " + phone);
            }
            user = new User(phone);
            usersByPhone.put(phone, user);
            usersById.put(user.id, user);
        }
        return user;
    }

    synchronized User login(String phone, String password) {
        long now = System.currentTimeMillis();
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new BackendServer.Fail(404, "USER_NOT_FOUND", "No account for " + phone);
        }
        if (user.lockedUntil > now) {
            throw locked(user.lockedUntil);
        }
        if (user.passwordHash == null || !user.passwordHash.equals(hash(user, password))) {
            user.wrongPasswords++;
            if (user.wrongPasswords >= maxWrongPasswords) {
                user.wrongPasswords = 0;
                user.lockedUntil = now + loginLockMillis;
                throw locked(user.lockedUntil);
            }
            throw new BackendServer.Fail(401, "INVALID_CREDENTIALS", "Wrong phone number or password");
        }
        user.wrongPasswords = 0;
        return user;
    }

    /** The rule keys the password breaks, from the password-regex rules. */
    List<String> brokenRules(String password) {
        List<String> broken = new ArrayList<>();
        for (JsonElement element : passwordRegex.getAsJsonArray("data")) {
            JsonObject rule = element.getAsJsonObject();
            String flags = rule.get("flags").getAsString();
            Pattern pattern = Pattern.compile(rule.get("regex").getAsString(), flags.contains("i") ? Pattern.CASE_INSENSITIVE : 0);
            if (password == null || !pattern.matcher(password).find()) {
                broken.add(rule.get("key").getAsString());
            }
        }
        return broken;
    }

    synchronized void setPassword(User user, String password) {
        List<String> broken = brokenRules(password);
        if (!broken.isEmpty()) {
            throw new BackendServer.Fail(400, BackendServer.obj("error", "PASSWORD_RULES", "message",
                    passwordRegex.get("message").getAsString(), "rules", broken));
        }
        user.passwordHash = hash(user, password);
        user.lockedUntil = 0;
    }

    /** A new auth/refresh pair for the user; the pair before it stays valid until it expires. */
    synchronized JsonObject issueTokens(User user) {
        long now = System.currentTimeMillis();
        Token auth = new Token(newToken("at"), user.id, now + authTokenMillis);
        Token refresh = new Token(newToken("rt"), user.id, now + refreshTokenMillis);
        authTokens.put(auth.value, auth);
        refreshTokens.put(refresh.value, refresh);
        return BackendServer.obj("authToken", auth.value, "refreshToken", refresh.value, "expiresIn", authTokenMillis / 1000);
    }

    synchronized String issueResetToken(User user) {
        Token reset = new Token(newToken("rs"), user.id, System.currentTimeMillis() + otpValidMillis);
        resetTokens.put(reset.value, reset);
        return reset.value;
    }

    /** Trades a refresh token for a new pair; the used refresh token and its user's auth tokens end. */
    synchronized JsonObject refresh(String refreshToken) {
        Token token = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            throw new BackendServer.Fail(401, "INVALID_REFRESH_TOKEN", "Refresh token unknown or expired");
        }
        User user = usersById.get(token.userId);
        if (user == null) {
            throw new BackendServer.Fail(404, "USER_NOT_FOUND", "Account deleted");
        }
        authTokens.values().removeIf(t -> t.userId.equals(user.id));
        return issueTokens(user);
    }

    synchronized User useResetToken(String value) {
        Token token = value == null ? null : resetTokens.remove(value);
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            throw new BackendServer.Fail(401, "INVALID_RESET_TOKEN", "Reset token unknown or expired");
        }
        return usersById.get(token.userId);
    }

    /** The signed-in user of a request (Authorization: Bearer), or null when there is none. */
    synchronized User optionalUser(BackendServer.Call call) {
        String header = call.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        Token token = authTokens.get(header.substring(7).trim());
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            throw new BackendServer.Fail(401, "TOKEN_EXPIRED", "Auth token unknown or expired");
        }
        return usersById.get(token.userId);
    }

    User user(BackendServer.Call call) {
        User user = optionalUser(call);
        if (user == null) {
            throw new BackendServer.Fail(401, "UNAUTHORIZED", "Sign in first");
        }
        return user;
    }

    synchronized Token authToken(BackendServer.Call call) {
        user(call);
        return authTokens.get(call.header("Authorization").substring(7).trim());
    }

    /** The package code the user's running subscriptions give (OR of their codes); 0 is free. */
    synchronized int packageCode(User user) {
        int code = 0;
        if (user == null) {
            return code;
        }
        long now = System.currentTimeMillis();
        for (JsonObject subscription : user.subscriptions) {
            if (Instant.parse(subscription.get("endDate").getAsString()).toEpochMilli() > now) {
                code |= subscription.get("packageCode").getAsInt();
            }
        }
        return code;
    }

    synchronized void logout(User user) {
        authTokens.values().removeIf(t -> t.userId.equals(user.id));
        refreshTokens.values().removeIf(t -> t.userId.equals(user.id));
    }

    synchronized void delete(User user) {
        logout(user);
        usersByPhone.remove(user.phone);
        usersById.remove(user.id);
    }

    private BackendServer.Fail locked(long until) {
        return new BackendServer.Fail(423, BackendServer.obj("lockoutExpiresAt", Instant.ofEpochMilli(until).toString()));
    }

    private String newToken(String prefix) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return prefix + "." + HexFormat.of().formatHex(bytes);
    }

    private static String hash(User user, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest((user.id + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
