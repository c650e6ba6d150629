package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's server, account: sign-in (SMS/e-mail codes, tokens), user info, logout, account deletion: the
 * paths the app calls. The SMS and e-mail gateway is {@link Users}' stand-in; WeChat's sign-in service can't be had, so
 * user/userWechatLogin and user/wechatBindPhone, which only a WeChat answer starts, are not served.
 */
final class AccountRoutes {

    /** The code a session's refresh is refused with: not 4011, so the guide goes on to the login screen. */
    static final int SESSION_GONE = 401;

    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.get("/mystery/countryCode/getCountryCodeList", call -> b.data("account-country-codes.json"));
        b.get("/mystery/user/sendAuthRegionCode", call -> {
            b.users.sendCode(call.required("phone"));
            return null;
        });
        b.get("/mystery/user/sendEmailCode", call -> {
            String email = call.required("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Backend.Refusal(400, "not an e-mail address: " + email);
            }
            b.users.sendCode(email);
            return null;
        });
        b.post("/mystery/user/userLogin", call -> {
            String phone = call.required("phone");
            checkCode(b, phone, call.param("authCode"));
            Users.User user = b.users.account(phone);
            user.regionCode = call.param("regionCode", user.regionCode);
            return session(user, b.users.issue(user));
        });
        b.post("/mystery/user/userEmailLogin", call -> {
            String email = call.required("email");
            checkCode(b, email, call.param("authCode"));
            Users.User user = b.users.account(email);
            return session(user, b.users.issue(user));
        });
        b.post("/mystery/user/refresh-token", call -> {
            String[] pair = b.users.refresh(call.param("refreshToken"));
            if (pair == null) {
                throw new Backend.Refusal(SESSION_GONE, "the session has ended, please sign in again");
            }
            return session(b.users.byToken(pair[0]), pair);
        });
        b.get("/mystery/user/getUserInfo", call -> {
            Users.User user = call.user();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uid", String.valueOf(user.id));
            info.put("phone", user.phone);
            info.put("email", user.email);
            info.put("petName", user.nickname);
            info.put("showNickName", user.nickname);
            info.put("avatarUrl", user.avatarUrl);
            MineRoutes.MineState mine = user.state(MineRoutes.MineState.class, MineRoutes.MineState::new);
            info.put("gender", mine.gender);
            info.put("birthday", mine.birthday);
            info.put("district", mine.district);
            info.put("height", mine.height);
            info.put("weight", mine.weight);
            // Package 1 is the free one; a membership (an exchange code, or a test) counts until it ends.
            info.put("chatgptMemberPackageId", ShopRoutes.member(user) ? 2 : 1);
            return info;
        });
        // Closing the account from the settings page (SettingFragment asks "quit for ever?" and then sends this).
        b.get("/mystery/user/userLogout", call -> {
            b.users.delete(call.user());
            return null;
        });
        // Closing the account with a code (DeleteAccountActivity): a code to its phone or e-mail, then the code closes it.
        b.post("/mystery/user/getVerificationCode", call -> {
            call.user();
            b.users.sendCode(account(call));
            return null;
        });
        b.post("/mystery/user/logoutCode", call -> {
            Users.User user = call.user();
            String account = account(call);
            if (b.users.find(account) != user) {
                throw new Backend.Refusal(400, "this is not your account");
            }
            checkCode(b, account, call.param("code_verify"));
            b.users.delete(user);
            return null;
        });
        // Push registration (MainViewModel.saveAppInfo): kept per user, the push service itself can't be had.
        b.post("/mystery/user/save-app-info", call -> {
            call.user().state(AccountState.class, AccountState::new).appInfo = call.json();
            return null;
        });
        // The heartbeat socket (HeartWsManager): a signed-in client's "ping" is answered "pong".
        b.socket("/netty-service/ws", () -> new Backend.SocketHandler() {
            @Override
            public void onOpen(Backend.Socket socket) {
                closeUnsigned(socket);
            }

            @Override
            public void onText(Backend.Socket socket, String text) {
                if ("ping".equals(text)) {
                    socket.send("pong");
                }
            }
        });
    }

    /** What the account keeps of a user beside the sign-in: the device's last push registration. */
    static final class AccountState {
        Object appInfo;
    }

    /** Closes a socket opened without a valid token (the sockets that need a signed-in user); true when it did. */
    static boolean closeUnsigned(Backend.Socket socket) {
        if (socket.user == null) {
            socket.conn.close(1008, "token invalid");
            return true;
        }
        return false;
    }

    /** The phone number, else the e-mail address, a request names. */
    private static String account(Backend.Call call) {
        String phone = call.param("phone");
        return phone == null || phone.isEmpty() ? call.required("email") : phone;
    }

    private static void checkCode(Backend b, String account, String code) {
        if (!b.users.checkCode(account, code)) {
            throw new Backend.Refusal(400, "the verification code is wrong or has expired");
        }
    }

    /** A signed-in session as InputAuthCodeResult reads it; the expiry times as GuideViewModel parses them. */
    static Map<String, Object> session(Users.User user, String[] pair) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.id);
        data.put("token", pair[0]);
        data.put("refreshToken", pair[1]);
        data.put("tokenExpireTime", time.format(new Date(Long.parseLong(pair[2]))));
        data.put("refreshTokenExpireTime", time.format(new Date(Long.parseLong(pair[3]))));
        data.put("nickName", user.nickname);
        data.put("avatarUrl", user.avatarUrl);
        data.put("phone", user.phone);
        data.put("countryCode", user.regionCode);
        data.put("receiveMember", 0);
        return data;
    }
}
