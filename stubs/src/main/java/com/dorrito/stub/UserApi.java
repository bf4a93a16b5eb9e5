package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorrito.stub.Store.eq;
import static com.dorrito.stub.Store.md5;

/** Start-up, sign-in, users, roles and menus. */
class UserApi {
    static final String[] USER_DATA = {"UserId", "Acount", "Code", "FullName", "CompanyId", "RoleId", "ObjectType", "ObjectId", "Description", "SysFlag"};

    static void register(StubServer s, Store db) {
        s.on("baseapi/common/isusezt", r -> String.valueOf(db.settings().getBooleanValue("IsUsezt")));
        s.on("baseapi/loadpage/getinfo", r -> {
            JSONObject p = db.one("LoadPages", "Name", r.s("name"));
            return p != null ? p : db.one("LoadPages", "Name", "default");
        });
        s.on("baseapi/appver/getappentity", r -> {
            JSONObject e = new JSONObject(true);
            e.put("IsUpdate", 0);
            e.put("IsHot", 0);
            e.put("Url", "");
            e.put("NewInfo", "");
            int best = r.i("VerCode", 0);
            for (JSONObject v : db.where("AppVersions", "VerType", r.s("VerType"))) {
                if (v.getIntValue("VerCode") <= r.i("VerCode", 0)) continue;
                e.put("IsUpdate", v.getIntValue("IsForce") == 1 || e.getIntValue("IsUpdate") == 2 ? 2 : 1);
                if (v.getIntValue("VerCode") < best) continue;
                best = v.getIntValue("VerCode");
                e.put("IsHot", v.getIntValue("IsHot"));
                e.put("Url", v.getString("Url"));
                e.put("NewInfo", v.getString("NewInfo"));
            }
            return e;
        });
        s.on("baseapi/user/login", r -> {
            List<JSONObject> same = db.where("Users", "Acount", r.need("Acount"));
            String pwd = r.s("Password");
            for (JSONObject u : same) if (eq(u.get("Password"), pwd) || eq(u.get("Password"), md5(String.valueOf(pwd)))) return login(db, u);
            return code(same.isEmpty() ? 1 : 2);
        });
        s.on("api/oauth2/token", r -> {
            JSONObject d = r.o("requestData");
            String user = db.tokens.get(String.valueOf(d.getString("Token")));
            if (user == null || !eq(user, d.getString("UserId"))) throw new StubServer.Fail("token invalid");
            return db.issue(db.auths, "auth-", user);
        });
        s.on("baseapi/user/auth", r -> {
            String t = r.s("token");
            if (t == null || t.isEmpty()) return code(5);
            String id = db.ztTokens.get(t);
            return id == null ? code(6) : db.user(id) == null ? code(4) : login(db, db.user(id));
        });
        s.on("baseapi/user/userswitching", r -> {
            JSONObject u = db.user(r.need("newUserId")), old = db.user(r.s("oldUserId"));
            boolean related = u != null && old != null
                    && db.family(old.getString("ObjectId")).stream().anyMatch(c -> eq(c.get("CustomerId"), u.get("ObjectId")));
            if (!related) throw new StubServer.Fail("无法切换到该用户");
            JSONObject e = login(db, u);
            if (e.getIntValue("Code") != 0) throw new StubServer.Fail("该用户已禁用");
            e.put("AuthToken", db.issue(db.auths, "auth-", u.getString("UserId")));
            return e;
        });
        s.on("baseapi/user/getuserbyid", r -> {
            JSONObject u = db.user(r.need("id"));
            if (u == null) throw new StubServer.Fail("用户不存在");
            u = (JSONObject) u.clone();
            JSONObject role = db.one("Roles", "RoleId", u.get("RoleId"));
            u.put("RoleName", role == null ? null : role.get("RoleName"));
            return u;
        });
        s.on("baseapi/user/getoldcustomer", r -> {
            JSONObject c = db.customer(r.s("objectId"));
            return c == null ? null : c.getString("OldCustomerId");
        });
        s.on("baseapi/user/getmultiuserlist", r -> {
            JSONArray ids = r.p.getJSONArray("customerId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : db.where("Users", u -> ids != null && ids.stream().anyMatch(id -> eq(id, u.get("ObjectId"))) && u.getIntValue("EnabledMark") != 0)) {
                out.add(pick(u, "UserId", "Acount", "Code", "FullName"));
            }
            return out;
        });
        s.on("baseapi/user/usericon", r -> {
            JSONObject in = r.o("input"), u = db.user(in.getString("UserId")), e = new JSONObject(true);
            if (u != null && in.getString("Icon") != null) u.put("Icon", in.getString("Icon"));
            e.put("Code", u != null && in.getString("Icon") != null ? 1 : 0);
            e.put("Msg", u == null ? "用户不存在" : in.getString("Icon") == null ? "缺少头像" : "");
            return e;
        });
        s.on("baseapi/user/modifyuserpassword", r -> {
            JSONObject in = r.o("modifyUserPasswordInput"), u = db.user(in.getString("UserId"));
            String old = String.valueOf(in.getString("OldPassword")), pwd = in.getString("Password");
            if (u == null) throw new StubServer.Fail("用户不存在", false);
            if (!eq(u.get("Password"), old) && !eq(u.get("Password"), md5(old))) throw new StubServer.Fail("原密码错误", false);
            if (pwd == null || pwd.isEmpty()) throw new StubServer.Fail("新密码不能为空", false);
            u.put("Password", pwd.matches("[0-9a-f]{32}") ? pwd : md5(pwd));
            u.put("PwdModifyDate", Store.now());
            return new StubServer.Raw(true);
        });
        s.on("baseapi/appmenu/getappmenubyrole", r -> menus(db, r.s("roleId"), r.i("type", 0)));
        s.on("baseapi/appmenu/ishasauth", r -> String.valueOf(!menus(db, r.s("roleId"), 1).isEmpty()));
    }

    static JSONObject code(int code) {
        JSONObject e = new JSONObject(true);
        e.put("Code", code);
        return e;
    }

    /** A LoginEntity for the user: Code 3 when disabled, else Code 0 with a new app token and UserData. */
    static JSONObject login(Store db, JSONObject u) {
        if (u.getIntValue("EnabledMark") == 0) return code(3);
        JSONObject e = code(0), d = pick(u, USER_DATA), c = db.company(u.getString("CompanyId"));
        d.put("CompanyName", c == null ? null : c.get("FullName"));
        d.put("CompanyCode", c == null ? null : c.get("Code"));
        e.put("Token", db.issue(db.tokens, "tk-", u.getString("UserId")));
        e.put("UserData", d);
        return e;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, from.get(k));
        return o;
    }

    /** The role's menus of one type (0 home, 1 reports) grouped by Category: [{Category, CategoryName, Item:[...]}]. */
    static List<JSONObject> menus(Store db, String roleId, int type) {
        JSONObject role = db.one("Roles", "RoleId", roleId);
        JSONArray codes = role == null ? new JSONArray() : role.getJSONArray("MenuCodes");
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject m : db.where("Menus", m -> m.getIntValue("Type") == type && codes.contains(m.getString("Code")))) {
            JSONObject g = groups.computeIfAbsent(m.getString("Category"), k -> {
                JSONObject n = pick(m, "Category", "CategoryName");
                n.put("Item", new JSONArray());
                return n;
            });
            JSONObject item = (JSONObject) m.clone();
            item.put("RoleId", roleId);
            item.put("MenuId", m.get("APPMenuId"));
            item.putIfAbsent("MenuName", m.get("FullName"));
            item.put("AuthId", roleId + ":" + m.get("Code"));
            g.getJSONArray("Item").add(item);
        }
        return new ArrayList<>(groups.values());
    }
}
