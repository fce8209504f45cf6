/*
 * Part of the stand-in for the app's servers (stubs/server): the Hik platform's calls that the Hik
 * portal makes beside HikEndpoints'. Its own seed is portal-seed.json (accounts, release).
 *
 * UPM (under /isupm/): the account login by user name and password (answers the account's openId
 * for the client login; an account that must change its password first gets its platform session
 * with code 112201743 and a modify id), the password-encryption parameters (a user's own salt when
 * the user is named; each issued set is kept by its codeId), the password change (the old password
 * or the modify id checked as the UPM client encrypts them; the new password's hash kept), the SMS
 * code (kept per phone number; the seed user's mobile) and the SMS-code login (a platform session
 * through HikEndpoints). Distribution platform: the newest release record of the app (the store
 * value "portal:distribution" when set, else the seed's).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PortalEndpoints implements Endpoints {

    static final int USER_NOT_EXIST = 112201734;
    static final int USER_PASSWORD_ERROR = 112201735;
    static final int FIRST_LOGIN_MODIFY = 112201743;
    static final int OLD_PASSWORD_ERROR = 112201751;
    static final int CODE_ID_INVALID = 112201739;
    static final int AES_DECODE_FAIL = 112201750;
    static final int PHONE_NO_ERROR = 112201763;
    static final int SMS_CODE_ERROR = 112201764;

    private Store store;
    private JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    /** codeId -> {salt, vCode} of the encryption parameters handed out. */
    private final Map<String, String[]> params = new ConcurrentHashMap<>();
    /** modify id -> user name of the accounts that must change their password. */
    private final Map<String, String> modifyIds = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        store = server.store();
        try (InputStream in = PortalEndpoints.class.getClassLoader().getResourceAsStream("portal-seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("portal-seed.json could not be read", e);
        }
        String upm = HikEndpoints.UPM;
        server.get(upm + "userService/v1/encryptParam", this::encryptParam);
        server.post(upm + "authService/v1/login", this::login);
        server.post(upm + "userService/v1/modifyPassword", this::modifyPassword);
        server.get(upm + "userService/v1/smsVerifyCode", this::smsCode);
        server.post(upm + "authService/v1/smsVerifyCodeLogin", this::smsLogin);
        server.get("/hi/distribution/app", r -> {
            JsonElement set = store.getValue("portal:distribution");
            return HikEndpoints.ok(set != null && set.isJsonObject() ? set : seed.get("distribution"));
        });
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject account(String userName) {
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            if (Store.text(e.getAsJsonObject(), "userName").equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account's password as {salt, sha256(password + salt), changed}: the changed one, else the seed's. */
    private synchronized JsonObject credential(JsonObject account) {
        String userName = Store.text(account, "userName");
        JsonElement kept = store.getValue("portal:cred:" + userName);
        if (kept != null && kept.isJsonObject()) {
            return kept.getAsJsonObject();
        }
        JsonObject cred = new JsonObject();
        String salt = sha256(userName).substring(0, 16);
        cred.addProperty("salt", salt);
        cred.addProperty("hash", sha256(Store.text(account, "password") + salt));
        cred.addProperty("changed", false);
        store.putValue("portal:cred:" + userName, cred);
        return cred;
    }

    private Object encryptParam(Request request) {
        // the UPM client names the user by the account name it keeps, the platform's user id
        JsonObject user = store.userById(request.query("userName"));
        JsonObject account = account(user != null ? Store.text(user, "userName") : request.query("userName"));
        String salt = account != null ? Store.text(credential(account), "salt") : Long.toHexString(random.nextLong());
        String vCode = Long.toHexString(random.nextLong());
        String codeId = UUID.randomUUID().toString();
        params.put(codeId, new String[]{salt, vCode});
        JsonObject param = new JsonObject();
        param.addProperty("salt", salt);
        param.addProperty("vCode", vCode);
        param.addProperty("codeId", codeId);
        param.addProperty("pwEncrypt", 0);
        return HikEndpoints.ok(param);
    }

    private Object login(Request request) {
        JsonObject body = request.jsonObject();
        String userName = body.has("userName") ? body.get("userName").getAsString() : "";
        JsonObject account = account(userName);
        JsonObject user = store.userByName(userName);
        if (account == null || user == null) {
            return HikEndpoints.fail(USER_NOT_EXIST, "用户不存在");
        }
        JsonObject cred = credential(account);
        String password = body.has("password") ? body.get("password").getAsString() : "";
        if (!sha256(password + Store.text(cred, "salt")).equals(Store.text(cred, "hash"))) {
            return HikEndpoints.fail(USER_PASSWORD_ERROR, "用户名或密码错误");
        }
        if (account.has("firstLogin") && account.get("firstLogin").getAsBoolean() && !cred.get("changed").getAsBoolean()) {
            JsonObject answer = HikEndpoints.current.loginAnswer(user, request);
            String modifyId = UUID.randomUUID().toString().replace("-", "");
            modifyIds.put(modifyId, userName);
            answer.addProperty("code", String.valueOf(FIRST_LOGIN_MODIFY));
            answer.addProperty("msg", "首次登录，请修改密码");
            answer.getAsJsonObject("data").addProperty("modifyPswId", modifyId);
            return answer;
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", Store.text(user, "userId"));
        data.addProperty("openId", store.openIdFor(user, "appportal"));
        return HikEndpoints.ok(data);
    }

    private Object modifyPassword(Request request) {
        JsonObject user = HikEndpoints.current.session(request);
        if (user == null) {
            return HikEndpoints.fail(HikEndpoints.SESSION_INVALID, "登录已失效，请重新登录");
        }
        JsonObject body = request.jsonObject();
        String[] param = params.remove(Store.text(body, "codeId"));
        if (param == null) {
            return HikEndpoints.fail(CODE_ID_INVALID, "加密参数无效");
        }
        String userName = Store.text(user, "userName");
        JsonObject account = account(userName);
        String identity = Store.text(body, "passwordIdentity");
        String secret;
        if (body.get("type").getAsInt() == 1) {
            if (account == null || !userName.equals(modifyIds.get(identity))) {
                return HikEndpoints.fail(CODE_ID_INVALID, "修改密码标识无效");
            }
            secret = sha256(sha256(identity) + param[1]).substring(0, 16);
        } else {
            String opt = Store.text(body, "optPassword");
            if (account == null || opt == null || !opt.equals(sha256(Store.text(credential(account), "hash") + param[1]))) {
                return HikEndpoints.fail(OLD_PASSWORD_ERROR, "原密码错误");
            }
            secret = opt.substring(0, 16);
        }
        String hash;
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(sha256(secret).substring(0, 16).getBytes(StandardCharsets.UTF_8)));
            hash = new String(cipher.doFinal(Base64.getDecoder().decode(Store.text(body, "newPassword"))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return HikEndpoints.fail(AES_DECODE_FAIL, "新密码解密失败");
        }
        JsonObject cred = new JsonObject();
        cred.addProperty("salt", Store.text(body, "salt"));
        cred.addProperty("hash", hash);
        cred.addProperty("changed", true);
        store.putValue("portal:cred:" + userName, cred);
        modifyIds.remove(identity);
        return HikEndpoints.ok(true);
    }

    private JsonObject userByPhone(String phoneNo) {
        for (JsonObject user : store.users()) {
            if (phoneNo != null && phoneNo.equals(Store.text(user, "mobile"))) {
                return user;
            }
        }
        return null;
    }

    private Object smsCode(Request request) {
        String phoneNo = request.query("phoneNo");
        if (userByPhone(phoneNo) == null) {
            return HikEndpoints.fail(PHONE_NO_ERROR, "手机号未在人员基本信息中登记");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.putValue("portal:sms:" + phoneNo, new JsonPrimitive(code));
        return HikEndpoints.ok(true);
    }

    private Object smsLogin(Request request) {
        JsonObject body = request.jsonObject();
        String phoneNo = Store.text(body, "phoneNo");
        JsonObject user = userByPhone(phoneNo);
        if (user == null) {
            return HikEndpoints.fail(PHONE_NO_ERROR, "手机号未在人员基本信息中登记");
        }
        JsonElement code = store.getValue("portal:sms:" + phoneNo);
        if (code == null || code.getAsString().isEmpty() || !code.getAsString().equals(Store.text(body, "smsVerifyCode"))) {
            return HikEndpoints.fail(SMS_CODE_ERROR, "验证码错误或过期");
        }
        store.putValue("portal:sms:" + phoneNo, new JsonPrimitive(""));
        return HikEndpoints.current.loginAnswer(user, request);
    }
}
