package backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Stand-in for the server's accounts and the SMS/e-mail gateway: users by phone or e-mail, their tokens
 * with expiry, and the sign-in codes. A code is random, written to the log and kept in
 * {@link #lastCode} so that the start and tests can type it.
 */
public final class Users {

    public static final long TOKEN_TTL_MS = 7L * 24 * 3600 * 1000;
    public static final long REFRESH_TTL_MS = 30L * 24 * 3600 * 1000;
    public static final long CODE_TTL_MS = 5L * 60 * 1000;

    /** A user and what each area keeps for it. */
    public static final class User {
        public final long id;
        public String phone;
        public String email;
        public String regionCode = "86";
        public String nickname;
        public String avatarUrl = "";
        /** The points balance: earned by paid points orders, spent by song creations and drawings. */
        public int points;
        private final Map<Class<?>, Object> states = new ConcurrentHashMap<>();

        User(long id) {
            this.id = id;
            this.nickname = "user" + id;
        }

        /** This user's state of one area, made on first use. */
        @SuppressWarnings("unchecked")
        public <T> T state(Class<T> type, Supplier<T> make) {
            return (T) states.computeIfAbsent(type, t -> make.get());
        }
    }

    static final class Token {
        final User user;
        final long expires;

        Token(User user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, User> byAccount = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Token> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** The last code the gateway delivered. */
    public volatile String lastCode;

    /** The user of a phone number or e-mail address, made on first sign-in. */
    public User account(String account) {
        return byAccount.computeIfAbsent(account, a -> {
            User user = new User(Backend.nextId());
            if (a.contains("@")) {
                user.email = a;
            } else {
                user.phone = a;
            }
            return user;
        });
    }

    public User find(String account) {
        return byAccount.get(account);
    }

    /** Sends (logs) a fresh six-digit code for an account. */
    public String sendCode(String account) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(account, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        lastCode = code;
        System.out.println("backend: code for " + account + " is " + code);
        return code;
    }

    /** Checks and uses up a code; false when wrong or expired. */
    public boolean checkCode(String account, String code) {
        String[] sent = codes.get(account);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    /** Ends a code's life early (for a test of the expiry rule). */
    public void expireCode(String account) {
        String[] sent = codes.get(account);
        if (sent != null) {
            sent[1] = "0";
        }
    }

    /** A new token pair: {token, refreshToken, tokenExpiresAt, refreshExpiresAt}. */
    public String[] issue(User user) {
        long now = System.currentTimeMillis();
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(user, now + TOKEN_TTL_MS));
        refreshTokens.put(refresh, new Token(user, now + REFRESH_TTL_MS));
        return new String[]{token, refresh, String.valueOf(now + TOKEN_TTL_MS), String.valueOf(now + REFRESH_TTL_MS)};
    }

    /** The user of a live token, or null. */
    public User byToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        return t == null || t.expires < System.currentTimeMillis() ? null : t.user;
    }

    /** Trades a live refresh token for a new pair (the old ones end); null when it isn't live. */
    public String[] refresh(String refreshToken) {
        Token t = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (t == null || t.expires < System.currentTimeMillis()) {
            return null;
        }
        tokens.values().removeIf(old -> old.user == t.user);
        return issue(t.user);
    }

    /** Ends every token of a user (sign-out). */
    public void signOut(User user) {
        tokens.values().removeIf(t -> t.user == user);
        refreshTokens.values().removeIf(t -> t.user == user);
    }

    /** Removes the user (account deletion). */
    public void delete(User user) {
        signOut(user);
        byAccount.values().removeIf(u -> u == user);
    }

    /** Signs a user in directly, for tests and the start: {token, refreshToken, …}. */
    public String[] signIn(String account) {
        return issue(account(account));
    }
}
