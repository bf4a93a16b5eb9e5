/*
 * Notification routes go through notifications and view. visible keeps rows of the user's company
 * that are already published, restricted to the listed users when UserIds is set. view clones each
 * row, sets IsRead from ReadBy and sets ReadNum from hits. read adds an empty ReadBy to the stored
 * row when it is missing, so later adds and size calls never meet null. hits falls back to the
 * ReadBy size until addreadcount first stores a ReadNum. readmsg with readType 0 marks every
 * visible unread notification as read by the user. Otherwise it sets the user's communications
 * from 2 to 1, and either way it returns how many rows changed. A feedback follow-up is accepted
 * once, only for a parent in State 1, and getfeekbackinfo returns at most the original and its
 * earliest follow-up. setpraise keeps ArticlePraises and the article's Praise count in step, never
 * letting the count drop below zero.
 */
package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.dorrito.stub.Store.eq;

/**
 * Notifications, communications (feedback replies, subsidy notes), alerts (notifications marked IsAlert; statements
 * of State 0), feedback and community articles.
 * A notification reaches the users of its CompanyId (only those in UserIds when given) once published; users who
 * read it are in its ReadBy, ReadNum counts detail views. A communication belongs to one UserId and has IsRead
 * 1 read / 2 unread. Feedbacks belong to a company and customer; a follow-up has the original as ParentId.
 * Articles belong to a tenant and class; ArticlePraises holds who praised which article.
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
                JSONObject a = alert("A", n.get("MsgId"), 0, n.get("Title"), n.get("CompanyId"), n.get("PublicDate"), r.s("userId"));
                a.put("TextContent", n.get("TextContent"));
                out.add(a);
            }
            // a statement of the user's customer still waiting for confirmation raises a statement alert
            JSONObject u = db.user(r.s("userId"));
            for (JSONObject b : u == null ? new ArrayList<JSONObject>() : db.where("Reconciliations", x -> eq(x.get("CustomerId"), u.get("ObjectId")) && x.getIntValue("State") == 0)) {
                out.add(alert("R", b.get("ReconciliationId"), 1, b.get("IntervalName"), b.get("CompanyId"), b.get("CreateDate"), r.s("userId")));
            }
            return out;
        });
        s.on("messageapi/message/getmessagebyid", r -> {
            JSONObject n = db.one("Notifications", "MsgId", r.s("id"));
            return n == null ? null : view(n, null);
        });
        s.on("messageapi/message/addreadcount", r -> {
            JSONObject n = db.one("Notifications", "MsgId", r.need("msgId"));
            if (n == null) throw new StubServer.Fail("消息不存在");
            n.put("ReadNum", hits(n) + 1);
            if (db.user(r.s("userId")) != null && !read(n, r.s("userId"))) n.getJSONArray("ReadBy").add(r.s("userId"));
            return String.valueOf(n.get("ReadNum"));
        });
        feedback(s, db);
        articles(s, db);
    }

    static void feedback(StubServer s, Store db) {
        s.on("baseapi/feekback/createfeekback", r -> {
            JSONObject in = r.o("Input");
            String user = db.userByAuth(r.header("Authorization")), parentId = in.getString("ParentId");
            if (db.user(user) == null) throw new StubServer.Fail("登录已失效");
            if (isEmpty(in.getString("Content")) || isEmpty(in.getString("Type"))) return code(0, "请填写反馈类型和内容");
            if (!isEmpty(parentId)) {
                JSONObject p = db.one("Feedbacks", "FeedbackId", parentId);
                if (p == null || p.getIntValue("State") != 1) return code(0, "反馈尚未回复，不能追问");
                if (!db.where("Feedbacks", "ParentId", parentId).isEmpty()) return code(0, "已追问过");
            }
            JSONObject f = new JSONObject(true);
            f.put("FeedbackId", "FB" + System.nanoTime());
            for (String k : new String[]{"CompanyId", "CustomerId", "Type", "Content", "Img", "LinkTel", "ParentId"}) f.put(k, in.getString(k));
            f.put("State", 0);
            f.put("ReplyContent", null);
            f.put("CreateUserId", user);
            f.put("CreateUserName", db.user(user).getString("FullName"));
            f.put("CreateDate", Store.now());
            db.table("Feedbacks").add(f);
            return code(1, "");
        });
        s.on("baseapi/feekback/getfeekbacklistbyapp", r -> {
            String type = r.s("Type");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject f : db.where("Feedbacks", f -> eq(f.get("CompanyId"), r.s("CompanyId")) && eq(f.get("CustomerId"), r.s("CustomerId"))
                    && isEmpty(f.getString("ParentId")) && (isEmpty(type) || eq(f.get("Type"), type)))) l.add(typed(db, f));
            return Store.page(l, r.o("pagination"), "CreateDate");
        });
        s.on("baseapi/feekback/getfeekbackinfo", r -> {
            List<JSONObject> l = new ArrayList<>();
            JSONObject f = db.one("Feedbacks", "FeedbackId", r.s("FeekbackId"));
            if (f != null) {
                l.add(typed(db, f));
                for (JSONObject c : Store.sort(db.where("Feedbacks", "ParentId", f.get("FeedbackId")), "CreateDate", false)) l.add(typed(db, c));
            }
            return l.subList(0, Math.min(2, l.size()));
        });
    }

    static void articles(StubServer s, Store db) {
        s.on("articleapi/articleclass/articleclassshortlist", r -> Store.sort(db.where("ArticleClasses", "TenantId", r.need("tenantId")), "SortCode", false));
        s.on("articleapi/recommend/queryrecommendlist", r -> {
            JSONObject in = r.o("input");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : db.where("Recommends", b -> eq(b.get("TenantId"), in.get("TenantId")) && b.getIntValue("EnabledMark") == 1
                    && (b.get("GiveUpDate") == null || b.getString("GiveUpDate").compareTo(Store.now()) > 0))) {
                JSONObject v = (JSONObject) b.clone();
                v.put("ArticleUrl", link(r, b.getString("ArticleUrl")));
                l.add(v);
            }
            return Store.page(l, ascending(r.o("pagination")), "SortCode");
        });
        s.on("articleapi/article/queryarticlelist", r -> {
            JSONObject in = r.o("input");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : db.where("Articles", a -> eq(a.get("TenantId"), in.get("TenantId")) && eq(a.get("ArticleClassId"), in.get("ArticleClassId"))
                    && a.getIntValue("EnabledMark") == 1 && a.getIntValue("IsPush") == 1)) {
                JSONObject v = (JSONObject) a.clone();
                v.remove("Content");
                v.put("Url", link(r, a.getString("Url")));
                l.add(v);
            }
            return Store.page(l, ascending(r.o("pagination")), "SortCode");
        });
        s.on("articleapi/article/getsinglearticle", r -> {
            JSONObject a = db.one("Articles", "ArticleId", r.s("articleId"));
            if (a == null) throw new StubServer.Fail("文章不存在");
            return a;
        });
        s.on("articleapi/article/addbrowse", r -> {
            JSONObject a = db.one("Articles", "ArticleId", r.s("articleId"));
            if (a == null) return code(0, "文章不存在");
            a.put("Browse", a.getIntValue("Browse") + 1);
            return code(1, "");
        });
        s.on("articleapi/article/getobjectarticlepraise",
                r -> new StubServer.Raw(praise(db, r.s("articleId"), r.s("objectId")) != null));
        s.on("articleapi/article/setpraise", r -> {
            JSONObject in = r.o("input");
            JSONObject a = db.one("Articles", "ArticleId", in.getString("ArticleId")), p = praise(db, in.getString("ArticleId"), in.getString("ObjectId"));
            boolean on = "1".equals(in.getString("ActionType"));
            if (a == null || db.user(in.getString("ObjectId")) == null) return code(0, "文章或用户不存在");
            if (on == (p != null)) return code(0, on ? "已点赞" : "未点赞");
            if (on) {
                JSONObject n = new JSONObject(true);
                n.put("ArticleId", a.get("ArticleId"));
                n.put("ObjectId", in.getString("ObjectId"));
                n.put("CreateDate", Store.now());
                db.table("ArticlePraises").add(n);
            } else {
                db.table("ArticlePraises").remove(p);
            }
            a.put("Praise", Math.max(0, a.getIntValue("Praise") + (on ? 1 : -1)));
            return code(1, "");
        });
    }

    static JSONObject praise(Store db, String articleId, String objectId) {
        return db.where("ArticlePraises", p -> eq(p.get("ArticleId"), articleId) && eq(p.get("ObjectId"), objectId)).stream().findFirst().orElse(null);
    }

    /** Pagination sorted ascending unless it says otherwise (SortCode order). */
    static JSONObject ascending(JSONObject pg) {
        if (pg.getString("sord") == null) pg.put("sord", "asc");
        return pg;
    }

    /** A link kept as a path on this server ("/files/...") made absolute with the host the app called. */
    static String link(StubServer.Req r, String url) {
        return url != null && url.startsWith("/") ? "http://" + r.host + url : url;
    }

    /** A feedback row with TypeStr, the "Feedback" dictionary name of its Type. */
    static JSONObject typed(Store db, JSONObject f) {
        JSONObject v = (JSONObject) f.clone();
        JSONObject d = db.one("Dictionaries", "Code", "Feedback");
        for (Object o : d == null ? new JSONArray() : d.getJSONArray("Items")) {
            if (eq(((JSONObject) o).get("DataValue"), f.get("Type"))) v.put("TypeStr", ((JSONObject) o).get("DataName"));
        }
        return v;
    }

    static JSONObject code(int code, String msg) {
        JSONObject e = new JSONObject(true);
        e.put("Code", code);
        e.put("Msg", msg);
        return e;
    }

    static boolean isEmpty(String s) { return s == null || s.trim().isEmpty(); }

    static int hits(JSONObject n) {
        read(n, null);
        return n.containsKey("ReadNum") ? n.getIntValue("ReadNum") : n.getJSONArray("ReadBy").size();
    }

    /** A notification as NotifyBean: IsRead for the user (when given), ReadNum the view count. */
    static JSONObject view(JSONObject n, String userId) {
        boolean isRead = read(n, userId);
        JSONObject v = (JSONObject) n.clone();
        v.remove("ReadBy");
        v.remove("UserIds");
        v.put("IsRead", isRead ? 1 : 0);
        v.put("ReadNum", hits(n));
        return v;
    }

    static boolean visible(Store db, JSONObject n, String userId) {
        JSONObject u = db.user(userId);
        JSONArray to = n.getJSONArray("UserIds");
        return u != null && eq(n.get("CompanyId"), u.get("CompanyId")) && (to == null || to.contains(u.getString("UserId")))
                && String.valueOf(n.get("PublicDate")).compareTo(Store.now()) <= 0;
    }

    static boolean read(JSONObject n, String userId) {
        if (n.getJSONArray("ReadBy") == null) n.put("ReadBy", new JSONArray());
        return n.getJSONArray("ReadBy").stream().anyMatch(x -> eq(x, userId));
    }

    /** The user's notifications as NotifyBean rows, IsRead 1 when read, else 0. */
    static List<JSONObject> notifications(Store db, String userId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : db.where("Notifications", n -> visible(db, n, userId))) l.add(view(n, userId));
        return l;
    }

    /** A strong reminder: type 0 a notification, type 1 a statement; the id is the prefix and the object's id. */
    static JSONObject alert(String prefix, Object objectId, int type, Object title, Object companyId, Object date, String userId) {
        JSONObject a = new JSONObject(true);
        a.put("AlertId", prefix + objectId);
        a.put("ObjectId", objectId);
        a.put("AlertType", type);
        a.put("IsClose", 0);
        a.put("Title", title);
        a.put("CompanyId", companyId);
        a.put("AccountDate", date);
        a.put("UserId", userId);
        return a;
    }
}
