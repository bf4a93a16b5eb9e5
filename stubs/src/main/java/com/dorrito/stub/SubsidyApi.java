package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorrito.stub.Store.eq;

/**
 * Rebates and price-difference subsidies (table Rebates, one bill per row): month sums, pages, detail, confirm
 * (determine) and objection (dissent). Type 0 rebate, 1 promotion rebate, 2 price difference; State 0 to confirm,
 * 1 confirmed, 2 invalid, 3 contended, 4 posted, 5 in process. Filters use 9 for "all".
 */
class SubsidyApi {
    static final String P = "scaccountapi/rebateandcompensation/";

    static void register(StubServer s, Store db) {
        s.on(P + "getsumrebateandcompensation", r -> {
            JSONObject q = r.o("queryPage");
            Map<String, Double> sums = new LinkedHashMap<>();
            for (JSONObject x : Store.sort(query(db, q), "AccountDate", true)) {
                sums.merge(Store.month(x.getString("AccountDate")), x.getDoubleValue("CustomerMoney"), Double::sum);
            }
            JSONArray out = new JSONArray();
            sums.forEach((month, money) -> {
                JSONObject e = new JSONObject(true);
                e.put("CustomerId", q.getString("CustomerId"));
                e.put("Months", month);
                e.put("Money", Math.round(money * 100) / 100.0);
                out.add(e);
            });
            return out;
        });
        s.on(P + "getrebateandcompensationdatapage",
                r -> Store.page(query(db, r.o("queryPage")), r.o("pagination"), "AccountDate DESC"));
        s.on(P + "getdetail", r -> bill(db, r.need("id")));
        s.on(P + "determine", r -> {
            JSONObject in = r.o("body"), x = bill(db, in.getString("Id"));
            String to = in.getString("CustomerId");
            String err = check(x, in);
            if (err == null && db.family(x.getString("CustomerId")).stream().noneMatch(c -> eq(c.get("CustomerId"), to))) err = "不能分配给该客户";
            if (err != null) return code(0, err);
            x.put("State", 1);
            x.put("ReceiveCustomerId", to);
            x.put("ModifyDate", Store.now());
            return code(1, "");
        });
        s.on(P + "dissent", r -> {
            JSONObject in = r.o("input"), x = bill(db, in.getString("Id"));
            String err = check(x, in), msg = in.getString("Message"), image = in.getString("Image") == null ? "" : in.getString("Image");
            if (err == null && (msg == null || msg.trim().isEmpty())) err = "请填写异议内容";
            for (String key : image.isEmpty() ? new String[0] : image.split(",")) {
                if (err == null && !db.files.containsKey(key)) err = "图片未上传: " + key;
            }
            if (err != null) return code(0, err);
            x.put("State", 3);
            x.put("Message", msg.trim());
            x.put("Image", image);
            x.put("ModifyDate", Store.now());
            return code(1, "");
        });
    }

    /** The customer's enabled bills of the company, by State/Type (9 = all) and AccountDate within BeginDate..EndDate. */
    static List<JSONObject> query(Store db, JSONObject q) {
        int state = q.getString("State") == null ? 9 : q.getIntValue("State"), type = q.getString("Type") == null ? 9 : q.getIntValue("Type");
        String begin = q.getString("BeginDate"), end = q.getString("EndDate");
        return db.where("Rebates", x -> {
            String day = String.valueOf(x.getString("AccountDate")).substring(0, 10);
            return eq(x.get("CustomerId"), q.getString("CustomerId"))
                    && (q.getString("CompanyId") == null || eq(x.get("CompanyId"), q.getString("CompanyId")))
                    && (q.getString("EnabledMark") == null || x.getIntValue("EnabledMark") == q.getIntValue("EnabledMark"))
                    && (state == 9 || x.getIntValue("State") == state) && (type == 9 || x.getIntValue("Type") == type)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0) && (begin == null || begin.isEmpty() || day.compareTo(begin) >= 0);
        });
    }

    static JSONObject bill(Store db, String id) {
        return HomeApi.found(db.one("Rebates", "Id", id), "单据不存在");
    }

    /** Only a bill still to confirm can be confirmed or contended, and BillType must be the bill's Type. */
    static String check(JSONObject x, JSONObject in) {
        if (in.getString("CompanyId") != null && !eq(in.get("CompanyId"), x.get("CompanyId"))) return "单据不属于该公司";
        if (x.getIntValue("State") != 0) return "单据已处理";
        if (in.getString("BillType") == null || in.getIntValue("BillType") != x.getIntValue("Type")) return "单据类型不符";
        return null;
    }

    /** {Code, Msg, data} as SubsidyDetermine and ObjectionBean read it. */
    static JSONObject code(int code, String msg) {
        JSONObject e = new JSONObject(true);
        e.put("Code", code);
        e.put("Msg", msg);
        e.put("data", code == 1);
        return e;
    }
}
