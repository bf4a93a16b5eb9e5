package com.dorrito.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server's data: tables (JSON arrays of rows) and settings read from stubdata/seed.json, plus what the
 * server issues at run time (tokens, authorizations, sms codes, uploaded files). Seed dates may be relative:
 * "@now-3d", "@month+2h" (start of this month) with d/h/m steps, resolved when loading. User passwords are given
 * in plain text in the seed and kept as lower-case MD5.
 */
public class Store {
    public final JSONObject data;
    /** app token (user/login, user/auth, userswitching) -> UserId */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** authorization (api/oauth2/token, userswitching AuthToken) -> UserId */
    public final Map<String, String> auths = new ConcurrentHashMap<>();
    /** central sign-in token (zt/login) -> UserId */
    public final Map<String, String> ztTokens = new ConcurrentHashMap<>();
    /** phone -> last sms code sent */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** object key -> bytes uploaded through /oss */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static final String[] PARTS = {"main", "order", "want", "money", "subsidy", "msg", "bank", "report"};

    public Store() {
        data = JSON.parseObject(new String(resource("seed.json"), StandardCharsets.UTF_8), Feature.OrderedField);
        // each part of the app keeps its own seed file: its tables are added to (or extend) the common ones
        for (String part : PARTS) {
            byte[] b = resource("seed-" + part + ".json");
            if (b == null) continue;
            JSONObject more = JSON.parseObject(new String(b, StandardCharsets.UTF_8), Feature.OrderedField);
            for (String k : more.keySet()) {
                Object v = more.get(k), old = data.get(k);
                if (v instanceof JSONArray && old instanceof JSONArray) ((JSONArray) old).addAll((JSONArray) v);
                else if (v instanceof JSONObject && old instanceof JSONObject) ((JSONObject) old).putAll((JSONObject) v);
                else data.put(k, v);
            }
        }
        resolveDates(data);
        for (JSONObject u : rows("Users")) u.put("Password", md5(u.getString("Password")));
    }

    /** Reads stubdata/REL from the directory in system property stub.data, the class path, or the source tree. */
    public static byte[] resource(String rel) {
        try {
            String dir = System.getProperty("stub.data");
            File f = new File(dir == null ? "stubs/src/main/resources/stubdata" : dir, rel);
            InputStream in = Store.class.getClassLoader().getResourceAsStream("stubdata/" + rel);
            if (in == null) return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            try (InputStream i = in) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = i.read(buf)) > 0; ) b.write(buf, 0, n);
                return b.toByteArray();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public JSONObject settings() {
        JSONObject s = data.getJSONObject("Settings");
        if (s == null) data.put("Settings", s = new JSONObject());
        return s;
    }

    public JSONArray table(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) data.put(name, a = new JSONArray());
        return a;
    }

    public List<JSONObject> rows(String table) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : table(table)) l.add((JSONObject) o);
        return l;
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> p) {
        List<JSONObject> l = rows(table);
        l.removeIf(p.negate());
        return l;
    }

    /** Rows whose field KEY equals VALUE (compared as text, ignoring case). */
    public List<JSONObject> where(String table, String key, Object value) {
        return where(table, r -> eq(r.get(key), value));
    }

    public JSONObject one(String table, String key, Object value) {
        List<JSONObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equalsIgnoreCase(String.valueOf(b));
    }

    public JSONObject user(String userId) { return one("Users", "UserId", userId); }

    public JSONObject customer(String customerId) { return one("Customers", "CustomerId", customerId); }

    public JSONObject company(String companyId) { return one("Companies", "CompanyId", companyId); }

    /** The customer's group: its top parent (by ParentCustomer) and every customer below it, top first. */
    public List<JSONObject> family(String customerId) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject c = customer(customerId);
        for (int i = 0; c != null && i < 9 && customer(c.getString("ParentCustomer")) != null; i++) c = customer(c.getString("ParentCustomer"));
        if (c != null) out.add(c);
        for (int i = 0; i < out.size(); i++) out.addAll(where("Customers", "ParentCustomer", out.get(i).getString("CustomerId")));
        return out;
    }

    /** The user a request's authorization was issued for, or null. */
    public String userByAuth(String authorization) {
        return authorization == null ? null : auths.get(authorization.replaceFirst("(?i)^Bearer\\s+", ""));
    }

    public String issue(Map<String, String> to, String prefix, String userId) {
        String t = prefix + UUID.randomUUID().toString().replace("-", "");
        to.put(t, userId);
        return t;
    }

    /** Rows sorted by a field, newest/largest first when desc. */
    public static List<JSONObject> sort(List<JSONObject> l, String field, boolean desc) {
        Comparator<JSONObject> c = Comparator.comparing(r -> String.valueOf(r.get(field) == null ? "" : r.get(field)));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    /**
     * One page in the app's list shape {total (page count), page, records, costtime, rows} from pagination
     * {page (from 1), rows (default 15), sidx ("Field" or "Field DESC"), sord}; sorted by DEFSIDX, newest first, when none.
     */
    public static JSONObject page(List<JSONObject> all, JSONObject pg, String defSidx) {
        int size = pg.getIntValue("rows") > 0 ? pg.getIntValue("rows") : 15, page = Math.max(1, pg.getIntValue("page"));
        String[] sidx = (pg.getString("sidx") == null || pg.getString("sidx").trim().isEmpty() ? defSidx : pg.getString("sidx").trim()).split("\\s+");
        String sord = sidx.length > 1 ? sidx[1] : pg.getString("sord");
        sort(all, sidx[0], !"asc".equalsIgnoreCase(sord));
        JSONObject r = new JSONObject(true);
        r.put("total", (all.size() + size - 1) / size);
        r.put("page", page);
        r.put("records", all.size());
        r.put("costtime", "0");
        r.put("rows", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return r;
    }

    public static String md5(String s) { return md5(s.getBytes(StandardCharsets.UTF_8)); }

    public static String md5(byte[] s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String now() { return format(new Date()); }

    public static String format(Date d) { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(d); }

    /** "yyyy-MM" of a date text, to compare months. */
    public static String month(String date) { return date == null || date.length() < 7 ? "" : date.substring(0, 7); }

    public static String thisMonth() { return month(now()); }

    private static final Pattern REL = Pattern.compile("@(now|month)((?:[+-]\\d+[dhm])*)");
    private static final Pattern STEP = Pattern.compile("([+-]\\d+)([dhm])");

    private static void resolveDates(Object o) {
        if (o instanceof JSONArray) for (Object v : (JSONArray) o) resolveDates(v);
        if (!(o instanceof JSONObject)) return;
        for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
            Matcher m = e.getValue() instanceof String ? REL.matcher((String) e.getValue()) : null;
            if (m == null || !m.matches()) { resolveDates(e.getValue()); continue; }
            Calendar c = Calendar.getInstance();
            if (m.group(1).equals("month")) {
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
            }
            for (Matcher s = STEP.matcher(m.group(2)); s.find(); ) {
                c.add(s.group(2).equals("d") ? Calendar.DAY_OF_MONTH : s.group(2).equals("h") ? Calendar.HOUR_OF_DAY : Calendar.MINUTE,
                        Integer.parseInt(s.group(1)));
            }
            e.setValue(format(c.getTime()));
        }
    }
}
