package com.dorrito.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import static com.dorrito.stub.Store.eq;
import static com.dorrito.stub.Store.md5;

/**
 * The central sign-in service under /zt/ (meta ZTBaseUrl), as the LoginService stand-in calls it. An account's
 * tenants are those of the companies of the users with that Acount. A password expires PasswordValidDays (setting)
 * after the user's PwdModifyDate.
 */
class ZtApi {
    static void register(StubServer s, Store db) {
        s.on("zt/tenant/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : db.where("Users", "Acount", r.need("account"))) {
                JSONObject c = db.company(u.getString("CompanyId"));
                JSONObject t = c == null ? null : db.one("Tenants", "TenantId", c.get("TenantId"));
                if (t != null && !out.contains(t)) out.add(t);
            }
            return out;
        });
        s.on("zt/login", r -> {
            List<JSONObject> same = db.where("Users", u -> eq(u.get("Acount"), r.need("account")) && (r.s("tenantId") == null
                    || db.company(u.getString("CompanyId")) != null && eq(db.company(u.getString("CompanyId")).get("TenantId"), r.s("tenantId"))));
            if (same.isEmpty()) throw new StubServer.Fail("用户不存在");
            for (JSONObject u : same) {
                if (!eq(u.get("Password"), r.s("password")) && !eq(u.get("Password"), md5(String.valueOf(r.s("password"))))) continue;
                if (u.getIntValue("EnabledMark") == 0) throw new StubServer.Fail("账号已被禁用");
                JSONObject e = new JSONObject(true);
                e.put("Token", db.issue(db.ztTokens, "zt-", u.getString("UserId")));
                return e;
            }
            throw new StubServer.Fail("用户名或密码错误");
        });
        s.on("zt/password/expire", r -> {
            JSONObject u = db.user(db.ztTokens.get(r.need("token")));
            if (u == null) throw new StubServer.Fail("登录已失效");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -db.settings().getIntValue("PasswordValidDays"));
            return String.valueOf(String.valueOf(u.get("PwdModifyDate")).compareTo(Store.format(c.getTime())) < 0);
        });
        s.on("zt/sms/send", r -> {
            String phone = r.need("phone");
            if (db.one("Users", "Phone", phone) == null) throw new StubServer.Fail("该手机号未注册");
            db.smsCodes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
            if (StubServer.verbose) System.out.println("[stub] sms code for " + phone + ": " + db.smsCodes.get(phone));
            return "true";
        });
        s.on("zt/sms/check", r -> {
            check(db, r);
            return "true";
        });
        s.on("zt/password/forgot", r -> {
            check(db, r);
            String pwd = r.need("password");
            for (JSONObject u : db.where("Users", "Phone", r.s("phone"))) {
                u.put("Password", pwd.matches("[0-9a-f]{32}") ? pwd : md5(pwd));
                u.put("PwdModifyDate", Store.now());
            }
            db.smsCodes.remove(r.s("phone"));
            return "true";
        });
    }

    static void check(Store db, StubServer.Req r) {
        if (!eq(db.smsCodes.get(r.need("phone")), r.need("code"))) throw new StubServer.Fail("验证码错误");
    }
}
