package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.dorrito.stub.Store.eq;

/**
 * Notifications, communications (feedback replies, subsidy notes), alerts and article classes. A notification
 * reaches the users of its CompanyId (only those in UserIds when given); users who read it are in its ReadBy.
 * A communication belongs to one UserId and has IsRead 1 read / 2 unread.
 */
class MsgApi {
    static void register(StubServer s, Store db) {
        s.on("messageapi/message/getnoreadnumbyuserid", r -> {
            String user = r.need("userId");
            JSONObject e = new JSONObject(true);
            e.put("0", notifications(db, user).stream().filter(n -> n.getIntValue("IsRead") == 0).count());
            e.put("1", db.where("Communications", c -> eq(c.get("UserId"), user) && c.getIntValue("IsRead") == 2).size());
            return e;
        });
        s.on("messageapi/message/gethomemessagelistbyapp", r -> {
            String type = r.s("msgTypeId");
            List<JSONObject> l = notifications(db, r.need("userId"));
            if (type != null && !type.isEmpty()) l.removeIf(n -> !eq(n.get("MsgTypeId"), type));
            return Store.page(l, r.o("pagination"), "PublicDate");
        });
        s.on("messageapi/message/getcommunicationlistbyapp",
                r -> Store.page(db.where("Communications", "UserId", r.need("userId")), r.o("pagination"), "CreateDate"));
        s.on("messageapi/message/readmsg", r -> {
            String user = r.need("userId");
            int n = 0;
            if (r.i("readType", 0) == 0) {
                for (JSONObject m : db.rows("Notifications")) {
                    if (visible(db, m, user) && !read(m, user)) { m.getJSONArray("ReadBy").add(user); n++; }
                }
            } else {
                for (JSONObject c : db.where("Communications", "UserId", user)) {
                    if (c.getIntValue("IsRead") == 2) { c.put("IsRead", 1); n++; }
                }
            }
            return String.valueOf(n);
        });
        s.on("messageapi/message/getalertbyuserid", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : notifications(db, r.need("userId"))) {
                if (n.getIntValue("IsAlert") != 1 || n.getIntValue("IsRead") == 1 || String.valueOf(n.get("AlertEndDate")).compareTo(Store.now()) < 0) continue;
                JSONObject a = new JSONObject(true);
                a.put("AlertId", "A" + n.get("MsgId"));
                a.put("ObjectId", n.get("MsgId"));
                a.put("AlertType", 0);
                a.put("IsClose", 0);
                a.put("Title", n.get("Title"));
                a.put("TextContent", n.get("TextContent"));
                a.put("CompanyId", n.get("CompanyId"));
                a.put("AccountDate", n.get("PublicDate"));
                a.put("UserId", r.s("userId"));
                out.add(a);
            }
            return out;
        });
        s.on("articleapi/articleclass/articleclassshortlist", r -> Store.sort(db.where("ArticleClasses", "TenantId", r.need("tenantId")), "SortCode", false));
    }

    static boolean visible(Store db, JSONObject n, String userId) {
        JSONObject u = db.user(userId);
        JSONArray to = n.getJSONArray("UserIds");
        return u != null && eq(n.get("CompanyId"), u.get("CompanyId")) && (to == null || to.contains(u.getString("UserId")));
    }

    static boolean read(JSONObject n, String userId) {
        if (n.getJSONArray("ReadBy") == null) n.put("ReadBy", new JSONArray());
        return n.getJSONArray("ReadBy").stream().anyMatch(x -> eq(x, userId));
    }

    /** The user's notifications as NotifyBean rows, IsRead 1 when read, else 0. */
    static List<JSONObject> notifications(Store db, String userId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : db.where("Notifications", n -> visible(db, n, userId))) {
            JSONObject v = (JSONObject) n.clone();
            v.remove("ReadBy");
            v.remove("UserIds");
            v.put("IsRead", read(n, userId) ? 1 : 0);
            v.put("ReadNum", n.getJSONArray("ReadBy").size());
            l.add(v);
        }
        return l;
    }
}
