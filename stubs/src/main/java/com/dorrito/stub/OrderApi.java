/*
 * Serves the ordering endpoints of this stub from in-memory Store tables. Catalogue calls read
 * Goods, GoodsStocks and Allotments, and price each line by the customer's level through price.
 * ordersubmit uses up a one-time shopping session, checks the order hours, the minimum units and
 * whether goods were taken off sale, and then queues an OrderSubmits row with status 0. In this
 * stub, the status poll is what moves that queue: each poll reports the caller's latest submission
 * and then runs handle on the oldest waiting one. So a submission becomes a SaleOuts order only
 * after some client polls; at that point stock and allotments go down, OutMoney goes up and a
 * logistics entry is written. When a company has no OrderSettings row, settings returns an empty
 * object, so ordering is open all day and the minimum is zero.
 */
package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static com.dorrito.stub.HomeApi.found;
import static com.dorrito.stub.Store.eq;
import static com.dorrito.stub.UserApi.pick;

/**
 * Ordering: the catalogue (Goods by model, GoodsStocks per warehouse, Allotments per customer), the checks of the
 * submit chain (OrderSettings per company: order hours, minimum units, all-open mode), the submit queue
 * (OrderSubmits, handled one step per status poll) and the orders it creates (SaleOuts, OrderLogistics).
 */
class OrderApi {
    static final String[] LINE = {"MaterialId", "Code", "FullName", "ShortName", "Standard", "Color", "Units"};

    static void register(StubServer s, Store db) {
        s.on("baseapi/tenant/getisallopenorder", r -> String.valueOf(settings(db, r.s("companyId")).getIntValue("IsAllOpenOrder")));
        s.on("scmaterialapi/material/getmaterialreplenishlist", r -> {
            JSONObject b = r.o("body"), e = new JSONObject(true);
            String wh = warehouse(db, b);
            JSONArray models = new JSONArray();
            for (JSONObject m : db.where("GoodsModels", "CompanyId", b.getString("CompanyId"))) {
                JSONObject o = pick(m, "ModelId", "ModelName", "Type", "SortCode", "SuggestQty", "MaxQty", "MinQty");
                JSONArray mats = new JSONArray();
                int avail = 0, bought = 0;
                for (JSONObject g : onSale(db, m.getString("CompanyId"), m.getString("ModelId"))) {
                    JSONObject x = pick(g, "MaterialId", "ModelId", "Code", "FullName", "ShortName", "Standard", "Color", "Units", "Img");
                    x.put("Inv", stock(db, wh, g.getString("MaterialId")).getIntValue("Amount"));
                    x.put("SellPrice", price(g, b.getString("CustomerLevel")));
                    avail += x.getIntValue("Inv");
                    bought += boughtThisMonth(db, b.getString("CustomerId"), g.getString("MaterialId"));
                    mats.add(x);
                }
                if (mats.isEmpty()) continue;
                o.put("ModelAvail", avail);
                o.put("TInv", avail);
                o.put("PurchasedQty", bought);
                o.put("Materials", mats);
                models.add(o);
            }
            e.put("Cost", "0");
            e.put("MinAmount", settings(db, b.getString("CompanyId")).getIntValue("MinOrderAmount"));
            e.put("Models", models);
            return e;
        });
        s.on("scmaterialapi/material/getmateriallistbyorder", r -> {
            JSONObject b = r.o("body");
            String wh = warehouse(db, b);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : onSale(db, b.getString("CompanyId"), null)) {
                JSONObject x = pick(g, "MaterialId", "Code", "FullName", "ShortName", "Standard", "Color", "Units", "Img",
                        "SubscriptionType", "OrderSendWay", "MinAmount", "SortCode");
                JSONObject a = db.where("Allotments", y -> eq(y.get("CustomerId"), b.getString("CustomerId")) && eq(y.get("MaterialId"), g.get("MaterialId")))
                        .stream().findFirst().orElse(null);
                // an allotted material is limited to what is left of the allotment; others only by the stock check at submit
                x.put("NowAmount", a != null ? Math.min(a.getIntValue("Amount"), stock(db, wh, g.getString("MaterialId")).getIntValue("Amount")) : 99999);
                x.put("SellPrice", price(g, b.getString("CustomerLevel")));
                rows.add(x);
            }
            return Store.page(rows, r.o("pagination"), "SortCode");
        });
        s.on("billapi/shopping/getsessionid", r -> {
            found(db.customer(r.s("customerId")), "客户不存在");
            String id = UUID.randomUUID().toString().replace("-", "");
            JSONObject row = new JSONObject(true), e = new JSONObject(true);
            row.put("CustomerId", r.s("customerId"));
            row.put("SessionId", id);
            db.table("ShoppingSessions").add(row);
            e.put("Content", id);
            e.put("Code", 1);
            e.put("Msg", "");
            return e;
        });
        s.on("baseapi/basesysparameter/iscreateorder", r -> {
            String company = r.o("queryInput").getString("CompanyId");
            boolean open = atOrderTime(db, company);
            return code(open ? 1 : 0, open ? settings(db, company).getString("MinOrderAmount") : "当前不在下单时间内");
        });
        s.on("baseapi/replenishmentmodel/getMinAmount", r -> {
            String id = r.s("supplyCompanyId") == null || r.s("supplyCompanyId").isEmpty() ? r.s("platformCompanyId") : r.s("supplyCompanyId");
            JSONObject c = found(db.company(id), "公司不存在"), e = new JSONObject(true);
            e.put("Model", c.getIntValue("ReplenishmentModel"));
            e.put("MinAmount", settings(db, id).getIntValue("MinOrderAmount"));
            e.put("LowerAmount", 0);
            return List.of(e);
        });
        s.on("scmaterialapi/material/materialexistsbyapp", r -> {
            JSONObject in = r.o("input"), e = code(1, "");
            e.put("data", delisted(db, in.getJSONArray("MaterialIds")));
            return e;
        });
        s.on("billapi/shopping/ordersubmit", r -> {
            JSONObject in = r.o("input");
            String customerId = in.getString("CustomerId"), company = in.getString("CompanyId");
            JSONObject c = found(db.customer(customerId), "客户不存在");
            List<JSONObject> session = db.where("ShoppingSessions", x -> eq(x.get("CustomerId"), customerId) && eq(x.get("SessionId"), in.get("SessionId")));
            if (session.isEmpty()) throw new StubServer.Fail("下单会话已失效，请重新提交");
            db.table("ShoppingSessions").removeAll(session);
            if (c.getIntValue("IsCreateOrder") == 0) throw new StubServer.Fail("该客户不允许下单");
            if (!atOrderTime(db, company)) throw new StubServer.Fail("当前不在下单时间内");
            JSONArray details = in.getJSONArray("Details");
            List<String> ids = new ArrayList<>();
            int units = 0;
            for (int i = 0; details != null && i < details.size(); i++) {
                ids.add(details.getJSONObject(i).getString("MaterialId"));
                units += details.getJSONObject(i).getIntValue("Amount");
            }
            if (units <= 0) throw new StubServer.Fail("请选择商品");
            if (units < settings(db, company).getIntValue("MinOrderAmount")) throw new StubServer.Fail("低于最小起订量");
            if (!delisted(db, ids).isEmpty()) throw new StubServer.Fail("部分商品已下架");
            JSONObject sub = new JSONObject(true);
            sub.put("SubmitNo", db.table("OrderSubmits").size() + 1);
            sub.put("CustomerId", customerId);
            sub.put("CreateDate", Store.now());
            sub.put("UserId", db.userByAuth(r.header("Authorization")));
            sub.put("Code", 1);
            sub.put("Msg", "");
            sub.put("OrderStatus", 0);
            sub.put("FrontCount", 0);
            sub.put("Input", in);
            db.table("OrderSubmits").add(sub);
            return code(1, "");
        });
        s.on("billapi/shopping/getordersubmitstatus", r -> {
            List<JSONObject> mine = db.where("OrderSubmits", "CustomerId", r.s("customerId")), queue = db.where("OrderSubmits", x -> x.getIntValue("OrderStatus") == 0);
            mine.sort(Comparator.comparingInt(x -> -x.getIntValue("SubmitNo")));
            queue.sort(Comparator.comparingInt(x -> x.getIntValue("SubmitNo")));
            if (mine.isEmpty()) {
                JSONObject e = code(1, "");
                e.put("OrderStatus", -1);
                e.put("FrontCount", 0);
                return e;
            }
            JSONObject sub = mine.get(0), e = pick(sub, "Code", "Msg", "OrderStatus", "FrontCount", "OutOfStockItem");
            e.put("FrontCount", Math.max(0, queue.indexOf(sub)));
            // the queue moves one submission per poll, after the answer shows where this one stood
            if (!queue.isEmpty()) handle(db, queue.get(0));
            return e;
        });
        s.on("billapi/saleout/getsaleouttoday", r -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.sort(HomeApi.orders(db, r.s("customerId"), r.s("companyId")), "CreateDate", true)) {
                if (!String.valueOf(o.get("CreateDate")).startsWith(today)) continue;
                JSONObject e = pick(o, "BillNumber", "CreateDate");
                JSONArray items = new JSONArray();
                for (Object l : o.getJSONArray("Detail")) items.add(pick((JSONObject) l, "MaterialId", "FullName", "Standard", "Color", "Amount"));
                e.put("OrderId", o.get("OutId"));
                e.put("Status", o.getIntValue("State"));
                e.put("Amount", sum(o, "Amount"));
                e.put("Items", items);
                out.add(e);
            }
            return out;
        });
        s.on("billapi/saleout/getsaleouttomonth", r -> {
            int state = r.i("State", 9);
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.sort(HomeApi.orders(db, r.s("customerId"), r.s("companyId")), "AccountDate", true)) {
                if (!Store.month(o.getString("AccountDate")).equals(Store.thisMonth()) || state != 9 && o.getIntValue("State") != state) continue;
                JSONObject e = pick(o, "OutId", "BillNumber", "AccountDate", "Description", "CreateDate", "State");
                e.put("Amount", String.valueOf((int) sum(o, "Amount")));
                e.put("SellMoney", String.format(Locale.ROOT, "%.2f", sum(o, "SellMoney")));
                out.add(e);
            }
            return out;
        });
        s.on("billapi/saleout/getsaleoutinfoapplyw", r -> {
            // orders, or (for the account screens) the other bills of the customer
            JSONObject o = db.one("SaleOuts", "OutId", r.s("OutId")), e = new JSONObject(true);
            o = found(o != null ? o : db.one("MoneyBills", "OutId", r.s("OutId")), "单据不存在");
            if (r.s("customerId") != null && !eq(o.get("CustomerId"), r.s("customerId"))) throw new StubServer.Fail("单据不存在");
            JSONArray lines = new JSONArray();
            for (int i = 0; o.getJSONArray("Detail") != null && i < o.getJSONArray("Detail").size(); i++) {
                JSONObject l = (JSONObject) o.getJSONArray("Detail").getJSONObject(i).clone();
                l.putIfAbsent("OutDetailId", o.getString("OutId") + "-" + (i + 1));
                l.put("OutId", o.get("OutId"));
                lines.add(l);
            }
            JSONObject main = (JSONObject) o.clone();
            main.remove("Detail");
            e.put("Main", main);
            e.put("Detail", lines);
            return e;
        });
        s.on("billapi/saleout/getlogisticsinfo", r -> {
            List<JSONObject> trace = Store.sort(db.where("OrderLogistics", "OutId", r.s("OutId")), "OpeTime", false);
            JSONArray data = new JSONArray();
            for (JSONObject t : trace) {
                JSONObject x = pick(t, "WaybillCode", "OpeRemark");
                x.put("OpeTime", t.getString("OpeTime").replace('T', ' '));
                data.add(x);
            }
            JSONObject e = new JSONObject(true);
            e.put("data", data);
            return trace.isEmpty() ? new JSONArray() : List.of(e);
        });
    }

    /** Processes a waiting submission: 20 when a balance-limited customer cannot pay, 30 when stock is short, else 10 with a new order. */
    static void handle(Store db, JSONObject sub) {
        JSONObject in = sub.getJSONObject("Input"), c = db.customer(in.getString("CustomerId"));
        String company = in.getString("CompanyId"), wh = in.getString("WarehouseId");
        JSONArray details = in.getJSONArray("Details"), lines = new JSONArray();
        double total = 0;
        for (int i = 0; i < details.size(); i++) {
            JSONObject d = details.getJSONObject(i), g = db.one("Goods", "MaterialId", d.getString("MaterialId"));
            if (g == null) {
                sub.put("OrderStatus", 99);
                sub.put("Msg", "商品不存在");
                return;
            }
            if (d.getIntValue("Amount") > stock(db, wh, g.getString("MaterialId")).getIntValue("Amount")) {
                JSONObject item = pick(g, "Code", "FullName", "ShortName", "Standard", "Color");
                item.put("Id", g.get("MaterialId"));
                sub.put("OrderStatus", 30);
                sub.put("OutOfStockItem", item);
                return;
            }
            JSONObject l = pick(g, LINE);
            double p = price(g, c.getString("CustomerLevel"));
            l.put("Amount", d.getIntValue("Amount"));
            l.put("SellPrice", p);
            l.put("SellMoney", Math.round(p * d.getIntValue("Amount") * 100) / 100.0);
            total += l.getDoubleValue("SellMoney");
            lines.add(l);
        }
        JSONObject money = HomeApi.money(db, c.getString("CustomerId"), company);
        if (c.getIntValue("SendWay") == 1 && total > money.getDoubleValue("EndMoney") + money.getDoubleValue("OverdrawMoney") - money.getDoubleValue("FrozenMoney")) {
            sub.put("OrderStatus", 20);
            return;
        }
        String outId = UUID.randomUUID().toString(), now = Store.now();
        JSONObject user = db.user(sub.getString("UserId")), o = pick(in, "CustomerId", "CompanyId", "WarehouseId", "Source", "LinkUserName", "LinkTel", "LinkAddress");
        o.put("OutId", outId);
        o.put("BillNumber", "XS" + now.substring(0, 10).replace("-", "") + String.format("%04d", db.table("SaleOuts").size() + 1));
        o.put("CustomerLevel", c.get("CustomerLevel"));
        o.put("State", 0);
        o.put("BillType", 0);
        o.put("AccountDate", now);
        o.put("CreateDate", now);
        o.put("Description", "");
        o.put("CreateUserId", user == null ? null : user.get("UserId"));
        o.put("CreateUserName", user == null ? null : user.get("FullName"));
        o.put("Detail", lines);
        db.table("SaleOuts").add(o);
        for (Object x : lines) {
            JSONObject l = (JSONObject) x, st = stock(db, wh, l.getString("MaterialId"));
            st.put("Amount", st.getIntValue("Amount") - l.getIntValue("Amount"));
            for (JSONObject a : db.where("Allotments", y -> eq(y.get("CustomerId"), c.get("CustomerId")) && eq(y.get("MaterialId"), l.get("MaterialId")))) {
                a.put("Amount", Math.max(0, a.getIntValue("Amount") - l.getIntValue("Amount")));
            }
        }
        JSONObject m = db.where("CustomerMoney", x -> eq(x.get("CustomerId"), c.get("CustomerId")) && eq(x.get("CompanyId"), company)).stream().findFirst().orElse(null);
        if (m != null) m.put("OutMoney", Math.round((m.getDoubleValue("OutMoney") + total) * 100) / 100.0);
        JSONObject t = new JSONObject(true);
        t.put("OutId", outId);
        t.put("OpeRemark", "订单已提交，仓库正在备货");
        t.put("OpeTime", now);
        db.table("OrderLogistics").add(t);
        sub.put("OrderStatus", 10);
        sub.put("Msg", o.getString("BillNumber"));
    }

    static JSONObject settings(Store db, String companyId) {
        JSONObject o = db.one("OrderSettings", "CompanyId", companyId);
        return o != null ? o : new JSONObject();
    }

    static boolean atOrderTime(Store db, String companyId) {
        JSONObject o = settings(db, companyId);
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        return now.compareTo(o.getString("OrderBeginTime") == null ? "00:00" : o.getString("OrderBeginTime")) >= 0
                && now.compareTo(o.getString("OrderEndTime") == null ? "24:00" : o.getString("OrderEndTime")) < 0;
    }

    /** The company's goods on sale (EnabledMark 1), of one model when given. */
    static List<JSONObject> onSale(Store db, String companyId, String modelId) {
        return db.where("Goods", g -> eq(g.get("CompanyId"), companyId) && g.getIntValue("EnabledMark") == 1 && (modelId == null || eq(g.get("ModelId"), modelId)));
    }

    /** Of the given material ids, those no longer on sale, as {MaterialId, MaterialCode, MaterialName, ShortName, Color, Standard}. */
    static JSONArray delisted(Store db, List<?> ids) {
        JSONArray out = new JSONArray();
        for (Object id : ids == null ? List.of() : ids) {
            JSONObject g = db.one("Goods", "MaterialId", id);
            if (g != null && g.getIntValue("EnabledMark") == 1) continue;
            JSONObject x = g == null ? new JSONObject(true) : pick(g, "ShortName", "Color", "Standard");
            x.put("MaterialId", id);
            x.put("MaterialCode", g == null ? null : g.get("Code"));
            x.put("MaterialName", g == null ? null : g.get("FullName"));
            out.add(x);
        }
        return out;
    }

    /** The stock row of a material in a warehouse (created at 0 when absent). */
    static JSONObject stock(Store db, String warehouseId, String materialId) {
        JSONObject st = db.where("GoodsStocks", x -> eq(x.get("WarehouseId"), warehouseId) && eq(x.get("MaterialId"), materialId)).stream().findFirst().orElse(null);
        if (st == null) {
            st = new JSONObject(true);
            st.put("WarehouseId", warehouseId);
            st.put("MaterialId", materialId);
            st.put("Amount", 0);
            db.table("GoodsStocks").add(st);
        }
        return st;
    }

    static double price(JSONObject goods, String level) {
        JSONObject lp = goods.getJSONObject("LevelPrices");
        return lp != null && level != null && lp.containsKey(level) ? lp.getDoubleValue(level) : goods.getDoubleValue("SellPrice");
    }

    /** The request's warehouse, or the one of the customer's sales organisation. */
    static String warehouse(Store db, JSONObject b) {
        if (b.getString("WarehouseId") != null && !b.getString("WarehouseId").isEmpty()) return b.getString("WarehouseId");
        JSONObject c = db.customer(b.getString("CustomerId"));
        JSONObject org = c == null ? null : db.one("SaleOrgs", "SaleOrgId", c.get("SaleOrgId"));
        return org == null ? null : org.getString("WarehouseId");
    }

    static int boughtThisMonth(Store db, String customerId, String materialId) {
        int n = 0;
        for (JSONObject o : HomeApi.orders(db, customerId, null)) {
            if (!Store.month(o.getString("AccountDate")).equals(Store.thisMonth()) || o.getIntValue("State") == -1) continue;
            for (Object l : o.getJSONArray("Detail")) if (eq(((JSONObject) l).get("MaterialId"), materialId)) n += ((JSONObject) l).getIntValue("Amount");
        }
        return n;
    }

    static double sum(JSONObject order, String key) {
        double n = 0;
        for (Object l : order.getJSONArray("Detail")) n += ((JSONObject) l).getDoubleValue(key);
        return Math.round(n * 100) / 100.0;
    }

    static JSONObject code(int code, String msg) {
        JSONObject e = new JSONObject(true);
        e.put("Code", code);
        e.put("Msg", msg);
        return e;
    }
}
