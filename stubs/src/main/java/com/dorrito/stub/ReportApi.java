/*
 * Works out every report endpoint and every /reportpage HTML table in this stub again on each
 * request, using the in-memory Store tables. The sales figures come from sold, which turns the
 * company's SaleOuts lines into flat rows with costs taken from GoodsCosts. The stock reports
 * combine those rows with GoodsStocks and StockIns, counting back from today's stock to the start
 * of a date range. The expense and profit reports walk down the ExpenseAccounts tree through
 * costNodes. The lists are paged by page, which sorts on a number field in descending order unless
 * sord is "asc". Values such as costtime "0" and EnabledMark 1 on the auxiliary rows are fixed by
 * the stub rather than calculated.
 */
package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dorrito.stub.Store.eq;
import static com.dorrito.stub.UserApi.pick;

/**
 * Reports, all computed from one data set: sale-outs (State 1 shipped, 0 open) with GoodsCosts (cost and list
 * price, frozen and allocated stock), GoodsStocks and StockIns, Expenses on the ExpenseAccounts tree (IsPost, with
 * Department and Customer as auxiliary dimensions), finance periods (months from the oldest data up to this month,
 * newest first; this month is open), ReportTemplates and Feedbacks. Paged answers: total is the page count; bill
 * statistics start page 1 with a totals row; the stock reports keep their totals in rows with the page in Detail.
 */
class ReportApi {
    static final String[] FLEX = {"Department", "部门", "Customer", "客户"};

    static void register(StubServer s, Store db) {
        s.on("baseapi/company/getcompanydatascopelist", r -> {
            JSONObject u = HomeApi.found(db.user(r.s("UserId")), "用户不存在");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : db.rows("Companies")) {
                if (eq(c.get("CompanyId"), u.get("CompanyId")) || !db.where("CompanyScopes", x -> eq(x.get("UserId"), u.get("UserId"))
                        && eq(x.get("CompanyId"), c.get("CompanyId"))).isEmpty()) l.add(pick(c, "CompanyId", "Code", "FullName", "TenantId"));
            }
            return l;
        });
        s.on("scfinanceapi/fhandreporttemplate/getfhreporttemplatelist", r -> db.where("ReportTemplates", "CompanyId", r.s("companyId")));
        s.on("scfinanceapi/interval/getintervalshortlist", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (String m : months(db)) {
                JSONObject i = new JSONObject(true);
                i.put("IntervalId", "IV" + m);
                i.put("Code", m);
                i.put("FullName", m.substring(0, 4) + "年" + Integer.parseInt(m.substring(4)) + "期");
                i.put("FYear", Integer.parseInt(m.substring(0, 4)));
                i.put("FPeriod", Integer.parseInt(m.substring(4)));
                l.add(i);
            }
            return l;
        });
        s.on("scfinanceapi/financeover/getfinanceoverintervalinfo", r -> {
            Calendar c = Calendar.getInstance();
            JSONObject d = new JSONObject(true);
            d.put("IntervalId", "IV" + new SimpleDateFormat("yyyyMM").format(c.getTime()));
            d.put("IntervalName", new SimpleDateFormat("yyyy年M期").format(c.getTime()));
            d.put("BeginDate", Store.thisMonth() + "-01T00:00:00");
            d.put("EndDate", Store.thisMonth() + "-" + c.getActualMaximum(Calendar.DAY_OF_MONTH) + "T23:59:59");
            JSONObject e = HomeApi.result(d);
            e.put("Code", 0);
            return e;
        });
        s.on("scfinanceapi/financereport/getauxiliarywithcostdetail", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (int i = 0; i < FLEX.length; i += 2) {
                JSONObject f = new JSONObject(true);
                JSONArray data = new JSONArray();
                List<String> seen = new ArrayList<>();
                for (JSONObject x : db.where("Expenses", "CompanyId", r.s("companyId"))) {
                    String id = x.getString(FLEX[i]);
                    if (id == null || seen.contains(id)) continue;
                    seen.add(id);
                    JSONObject o = i == 0 ? db.one("Departments", "DepartmentId", id) : db.customer(id), a = new JSONObject(true);
                    a.put("AuxiliaryId", id);
                    a.put("AuxiliaryCode", o == null ? id : o.get("Code"));
                    a.put("AuxiliaryName", o == null ? id : o.get("FullName"));
                    a.put("EnabledMark", 1);
                    data.add(a);
                }
                f.put("Id", i / 2 + 1);
                f.put("Flex", FLEX[i]);
                f.put("FlexName", FLEX[i + 1]);
                f.put("AuxiliaryData", data);
                l.add(f);
            }
            return l;
        });
        s.on("scfinanceapi/financereport/costdetailreportwithauxiliary", r -> {
            List<JSONObject> exp = expenses(db, r.s("companyId"), Boolean.parseBoolean(r.s("isPost")), r.p.getJSONArray("auxiliarySelectInfos"));
            String from = r.s("beginInterval"), to = r.s("endInterval");
            int begin = r.i("beginLevel", 1), end = r.i("endLevel", 4);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : accounts(db, null)) l.addAll(costNodes(db, a, exp, from, to, begin, end));
            return l;
        });
        s.on("scmaterialapi/stockreport/getgrossmarginreport", r -> {
            List<JSONObject> lines = month(sold(db, r.s("companyId"), 1), r.s("intervalDate"));
            List<JSONObject> l = new ArrayList<>();
            l.add(margin(lines, null, "合计", r.s("intervalDate")));
            for (JSONObject m : db.where("GoodsModels", "CompanyId", r.s("companyId"))) {
                List<JSONObject> of = new ArrayList<>(lines);
                of.removeIf(x -> !eq(x.get("ModelId"), m.get("ModelId")));
                if (!of.isEmpty()) l.add(margin(of, m.getString("ModelId"), m.getString("ModelName"), r.s("intervalDate")));
            }
            return l;
        });
        s.on("scmaterialapi/stockreport/getgrossmarginreportdetail", r -> {
            List<JSONObject> l = new ArrayList<>();
            List<JSONObject> lines = month(sold(db, r.s("companyId"), 1), r.s("intervalDate"));
            for (JSONObject g : db.where("Goods", g -> eq(g.get("ModelId"), r.s("modelId")) && eq(g.get("CompanyId"), r.s("companyId")))) {
                List<JSONObject> of = new ArrayList<>(lines);
                of.removeIf(x -> !eq(x.get("MaterialId"), g.get("MaterialId")));
                if (!of.isEmpty()) l.add(margin(of, r.s("modelId"), g.getString("FullName") + " " + g.getString("Color"), r.s("intervalDate")));
            }
            return l;
        });
        s.on("scfinanceapi/financereport/createreport", r -> {
            JSONObject in = r.o("input"), e = new JSONObject(true), main = new JSONObject(true);
            String company = in.getString("CompanyId"), month = Store.month(in.getString("BeginDate"));
            main.put("ProfitsId", "PF" + company + month.replace("-", ""));
            main.put("ActionType", 0);
            main.put("CompanyId", company);
            main.put("FullName", "实销利润表");
            main.put("CreateUserName", "");
            main.put("CreateDate", Store.now());
            main.put("Code", in.getString("Code"));
            e.put("Main", main);
            e.put("Detail", profit(db, company, month, in.getBooleanValue("IsPost")));
            return e;
        });
        s.on("billapi/saleout/getbillstatisticslist", r -> {
            boolean byGoods = "2".equals(r.s("actionType"));
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject x : between(sold(db, r.s("companyId"), 1), r.s("beginDate"), r.s("endDate"))) {
                if (!empty(r.s("customerId")) && !eq(x.get("CustomerId"), r.s("customerId"))
                        || !empty(r.s("materialId")) && !eq(x.get("MaterialId"), r.s("materialId"))) continue;
                String id = x.getString(byGoods ? "MaterialId" : "CustomerId");
                JSONObject c = byGoods ? null : db.customer(id);
                add(groups.computeIfAbsent(id, k -> group(k, byGoods ? x.getString("Name") : c == null ? k : c.getString("FullName"))), x);
            }
            List<JSONObject> all = new ArrayList<>(groups.values());
            JSONObject sum = group("", "合计");
            for (JSONObject g : all) add(sum, g);
            return page(all, r.o("pagination"), "Amount", sum);
        });
        s.on("scmaterialapi/stockreport/getstockstateanalysisreportlistbymodel",
                r -> stockPage(byModel(stockState(db, r.s("companyId")), "NowAmount"), "NowAmount", r.o("pagination")));
        s.on("scmaterialapi/stockreport/getstockstateanalysisreportlistbymaterial", r -> {
            List<JSONObject> l = stockState(db, r.s("companyId"));
            l.removeIf(x -> !eq(x.get("ModelId"), r.s("modelId")));
            double now = Double.parseDouble(empty(r.s("nowAmount")) ? "0" : r.s("nowAmount"));
            for (JSONObject x : l) x.put("StockRatio", now == 0 ? 0 : x.getDoubleValue("NowAmount") / now);
            return stockPage(l, null, r.o("pagination"));
        });
        s.on("scmaterialapi/stockreport/getstockanalysisreportlistbymodel", r -> {
            List<JSONObject> l = stockMoves(db, r.s("companyId"), r.s("beginDate"), r.s("endDate"));
            if (!empty(r.s("objectId"))) l.removeIf(x -> !eq(x.get("MaterialId"), r.s("objectId")) && !eq(x.get("ModelId"), r.s("objectId")));
            return stockPage(byModel(l, "EndAmount"), "EndAmount", r.o("pagination"));
        });
        s.on("scmaterialapi/stockreport/getstockanalysisreportlistbymaterial", r -> {
            List<JSONObject> l = stockMoves(db, r.s("companyId"), r.s("beginDate"), r.s("endDate"));
            l.removeIf(x -> !eq(x.get("ModelId"), r.s("modelId")));
            return stockPage(ratio(l, "EndAmount"), null, r.o("pagination"));
        });
        s.on("scmaterialapi/stockreport/getsaleoutsumlist", r -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            JSONObject sum = saleSum(null, "合计");
            for (JSONObject x : between(sold(db, r.s("CompanyId"), 1), r.s("BeginDate"), r.s("EndDate"))) {
                if (!empty(r.s("CustomerId")) && !eq(x.get("CustomerId"), r.s("CustomerId")) || !empty(r.s("WarehouseId")) && !eq(x.get("WarehouseId"), r.s("WarehouseId"))
                        || !empty(r.s("MaterialId")) && !eq(x.get("MaterialId"), r.s("MaterialId"))) continue;
                saleAdd(groups.computeIfAbsent(x.getString("MaterialId"), k -> saleSum(x, x.getString("Name"))), x);
                saleAdd(sum, x);
            }
            List<JSONObject> all = new ArrayList<>(groups.values());
            for (JSONObject g : all) saleEnd(g, false);
            JSONObject p = page(all, r.o("pagination"), "SEInMoney", null);
            p.put("userdata", saleEnd(sum, true));
            return p;
        });
        s.on("baseapi/feekback/getfeekbacklist", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject f : db.where("Feedbacks", f -> eq(f.get("CompanyId"), r.s("CompanyId")) && (empty(r.s("CustomerId")) || eq(f.get("CustomerId"), r.s("CustomerId")))
                    && (empty(r.s("Type")) || eq(f.get("Type"), r.s("Type"))) && ("9".equals(r.s("State")) || eq(f.get("State"), r.s("State"))))) {
                if (in(f.getString("CreateDate"), r.s("BeginDate"), r.s("EndDate"))) l.add(MsgApi.typed(db, f));
            }
            return Store.page(l, r.o("pagination"), "CreateDate");
        });
        s.on("scmaterialapi/material/getmaterialselectlist", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject g : db.where("Goods", g -> eq(g.get("CompanyId"), r.s("CompanyId")) && g.getIntValue("EnabledMark") == 1 && has(g, r.s("KeyWord")))) {
                JSONObject o = pick(g, "MaterialId", "Code", "FullName", "Standard", "Color", "EnabledMark");
                for (String k : new String[]{"Standard", "Color"}) if (o.get(k) == null) o.put(k, "");
                l.add(o);
            }
            return l;
        });
        s.on("scaccountapi/customer/getcustomertop20", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : db.where("Customers", c -> eq(c.get("CompanyId"), r.s("CompanyId")) && c.getIntValue("EnabledMark") == 1 && has(c, r.s("KeyWord")))) {
                if (l.size() == 20) break;
                JSONObject o = pick(c, "CustomerId", "Code", "SaleOrgId", "FullName", "CustomerLevel", "CustomerProperty", "LinkUserName", "LinkTel", "LinkAddress", "EnabledMark");
                JSONObject m = HomeApi.money(db, c.getString("CustomerId"), r.s("CompanyId"));
                o.put("CustomerMoney", m.get("NowMoney"));
                o.put("CustomerOverdrawMoney", m.get("OverdrawMoney"));
                o.put("FrozenMoney", m.get("FrozenMoney"));
                l.add(o);
            }
            return l;
        });
        s.onPrefix("reportpage", (r, x) -> {
            StubServer.send(x, 200, "text/html; charset=utf-8", page(db, r).getBytes(StandardCharsets.UTF_8));
            return true;
        });
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static boolean has(JSONObject o, String key) {
        return empty(key) || String.valueOf(o.get("FullName")).contains(key.trim()) || String.valueOf(o.get("Code")).contains(key.trim());
    }

    /** Whether the date text's day ("yyyy-MM-dd") lies in [from, to], both inclusive. */
    static boolean in(String date, String from, String to) {
        String day = date == null || date.length() < 10 ? "" : date.substring(0, 10);
        return (empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0);
    }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    /** Finance periods "yyyyMM" from the oldest month in the data to this month, newest first (at least two). */
    static List<String> months(Store db) {
        String oldest = Store.thisMonth();
        for (String t : new String[]{"SaleOuts", "Expenses", "StockIns"}) {
            for (JSONObject x : db.rows(t)) {
                String m = Store.month(x.getString(t.equals("SaleOuts") ? "AccountDate" : "Date"));
                if (!m.isEmpty() && m.compareTo(oldest) < 0) oldest = m;
            }
        }
        List<String> l = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        while (l.size() < 2 || f.format(c.getTime()).compareTo(oldest) >= 0) {
            l.add(new SimpleDateFormat("yyyyMM").format(c.getTime()));
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, -1);
        }
        return l;
    }

    // ---- sales ----

    /** Sale-out lines of the company's orders in STATE: Date, CustomerId, WarehouseId, MaterialId, ModelId, Name, Amount, Money, Cost, Gap. */
    static List<JSONObject> sold(Store db, String company, int state) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : db.where("SaleOuts", o -> eq(o.get("CompanyId"), company) && o.getIntValue("State") == state)) {
            for (Object d : o.getJSONArray("Detail")) {
                JSONObject line = (JSONObject) d, x = new JSONObject(true);
                JSONObject g = db.one("Goods", "MaterialId", line.get("MaterialId")), c = cost(db, line.getString("MaterialId"));
                int qty = line.getIntValue("Amount");
                x.put("Date", o.getString("AccountDate"));
                x.put("CustomerId", o.get("CustomerId"));
                x.put("WarehouseId", o.get("WarehouseId"));
                x.put("MaterialId", line.get("MaterialId"));
                x.put("ModelId", g == null ? null : g.get("ModelId"));
                x.put("Name", line.getString("FullName") + " " + line.getString("Color"));
                x.put("Code", line.get("Code"));
                x.put("ShortName", line.get("ShortName"));
                x.put("Amount", qty);
                x.put("Money", qty * line.getDoubleValue("SellPrice"));
                x.put("Cost", qty * c.getDoubleValue("CostPrice"));
                x.put("Gap", qty * (c.getDoubleValue("ListPrice") - line.getDoubleValue("SellPrice")));
                l.add(x);
            }
        }
        return l;
    }

    static JSONObject cost(Store db, String materialId) {
        JSONObject c = db.one("GoodsCosts", "MaterialId", materialId);
        return c == null ? new JSONObject() : c;
    }

    static List<JSONObject> between(List<JSONObject> l, String from, String to) {
        l.removeIf(x -> !in(x.getString("Date"), from, to));
        return l;
    }

    /** Lines of the month "yyyy-MM". */
    static List<JSONObject> month(List<JSONObject> l, String month) {
        l.removeIf(x -> !Store.month(x.getString("Date")).equals(month));
        return l;
    }

    /** A gross-margin row: SalesVolume, MarginMoney = revenue - cost, GrossMargin = margin / revenue, PriceGap. */
    static JSONObject margin(List<JSONObject> lines, String seriesId, String name, String month) {
        double money = 0, cost = 0, gap = 0;
        int qty = 0;
        for (JSONObject x : lines) {
            qty += x.getIntValue("Amount");
            money += x.getDoubleValue("Money");
            cost += x.getDoubleValue("Cost");
            gap += x.getDoubleValue("Gap");
        }
        JSONObject e = new JSONObject(true);
        e.put("SeriesId", seriesId);
        e.put("ModelName", name);
        e.put("AccountDate", month);
        e.put("PriceGap", r2(gap));
        e.put("GrossMargin", money == 0 ? 0 : (money - cost) / money);
        e.put("SalesVolume", qty);
        e.put("MarginMoney", r2(money - cost));
        e.put("rows", new JSONArray());
        return e;
    }

    static JSONObject group(String id, String name) {
        JSONObject g = new JSONObject(true);
        g.put("ObjectId", id);
        g.put("ObjectName", name);
        g.put("Amount", 0);
        g.put("SellMoney", 0.0);
        return g;
    }

    static void add(JSONObject g, JSONObject x) {
        g.put("Amount", g.getIntValue("Amount") + x.getIntValue("Amount"));
        g.put("SellMoney", r2(g.getDoubleValue("SellMoney") + x.getDoubleValue(x.containsKey("Money") ? "Money" : "SellMoney")));
    }

    static JSONObject saleSum(JSONObject x, String name) {
        JSONObject g = new JSONObject(true);
        g.put("MaterialId", x == null ? "" : x.get("MaterialId"));
        g.put("ShortName", name);
        g.put("MaterialCode", x == null ? "" : x.get("Code"));
        g.put("MaterialName", name);
        g.put("MaterialSumAmount", 0);
        g.put("SEInMoney", 0.0);
        g.put("SECostMoney", 0.0);
        return g;
    }

    static void saleAdd(JSONObject g, JSONObject x) {
        g.put("MaterialSumAmount", g.getIntValue("MaterialSumAmount") + x.getIntValue("Amount"));
        g.put("SEInMoney", r2(g.getDoubleValue("SEInMoney") + x.getDoubleValue("Money")));
        g.put("SECostMoney", r2(g.getDoubleValue("SECostMoney") + x.getDoubleValue("Cost")));
    }

    /** Profit and margin (percent, two decimals); quantity as text; all as text when AS_TEXT (userdata). */
    static JSONObject saleEnd(JSONObject g, boolean asText) {
        double in = g.getDoubleValue("SEInMoney"), profit = r2(in - g.getDoubleValue("SECostMoney"));
        g.put("SEProfit", profit);
        g.put("SEProfitLV", String.format("%.2f", in == 0 ? 0 : profit * 100 / in));
        g.put("MaterialSumAmount", g.getString("MaterialSumAmount"));
        if (asText) for (String k : new String[]{"SEInMoney", "SECostMoney", "SEProfit"}) g.put(k, String.format("%.2f", g.getDoubleValue(k)));
        return g;
    }

    /** One page {total (pages), page, records, costtime, rows}, sorted by a number field; FIRST (totals) heads page 1. */
    static JSONObject page(List<JSONObject> all, JSONObject pg, String defSidx, JSONObject first) {
        int size = pg.getIntValue("rows") > 0 ? pg.getIntValue("rows") : 20, page = Math.max(1, pg.getIntValue("page"));
        sort(all, empty(pg.getString("sidx")) ? defSidx : pg.getString("sidx"), pg.getString("sord"));
        List<JSONObject> rows = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        if (first != null && page == 1) rows.add(0, first);
        JSONObject r = new JSONObject(true);
        r.put("total", Math.max(1, (all.size() + size - 1) / size));
        r.put("page", page);
        r.put("records", all.size());
        r.put("costtime", "0");
        r.put("rows", rows);
        return r;
    }

    static void sort(List<JSONObject> l, String field, String sord) {
        Comparator<JSONObject> c = Comparator.comparingDouble(x -> x.getDoubleValue(field));
        l.sort("asc".equalsIgnoreCase(sord) ? c : c.reversed());
    }

    // ---- stock ----

    static int onHand(Store db, String materialId) {
        int n = 0;
        for (JSONObject s : db.where("GoodsStocks", "MaterialId", materialId)) n += s.getIntValue("Amount");
        return n;
    }

    static JSONObject goodsRow(Store db, JSONObject g) {
        JSONObject x = pick(g, "MaterialId", "Code", "FullName", "Color", "Standard", "Units", "ModelId");
        JSONObject m = db.one("GoodsModels", "ModelId", g.get("ModelId"));
        x.put("FactoryCode", g.getString("Code"));
        x.put("ModelName", m == null ? "" : m.get("ModelName"));
        return x;
    }

    /** Per material: SysteamAmount on hand, BillUseAmount in open orders, DistributeUseAmount frozen, DistributeAmount allocated, NowAmount left. */
    static List<JSONObject> stockState(Store db, String company) {
        List<JSONObject> open = sold(db, company, 0), l = new ArrayList<>();
        for (JSONObject g : db.where("Goods", "CompanyId", company)) {
            JSONObject x = goodsRow(db, g), c = cost(db, g.getString("MaterialId"));
            int bill = 0;
            for (JSONObject o : open) if (eq(o.get("MaterialId"), g.get("MaterialId"))) bill += o.getIntValue("Amount");
            int sys = onHand(db, g.getString("MaterialId"));
            x.put("SysteamAmount", sys);
            x.put("BillUseAmount", bill);
            x.put("DistributeUseAmount", c.getIntValue("Frozen"));
            x.put("DistributeAmount", c.getIntValue("Allocated"));
            x.put("NowAmount", sys - bill - c.getIntValue("Frozen") - c.getIntValue("Allocated"));
            l.add(x);
        }
        return l;
    }

    /** Per material over [from, to]: StartAmount, SumInAmount (stock-ins), SumOutAmount (shipped), EndAmount, and their money at cost. */
    static List<JSONObject> stockMoves(Store db, String company, String from, String to) {
        List<JSONObject> out = sold(db, company, 1), l = new ArrayList<>();
        for (JSONObject g : db.where("Goods", "CompanyId", company)) {
            String id = g.getString("MaterialId");
            int start = onHand(db, id), in = 0, sent = 0;
            for (JSONObject s : db.where("StockIns", "MaterialId", id)) {
                if (in(s.getString("Date"), from, null)) start -= s.getIntValue("Amount");
                if (in(s.getString("Date"), from, to)) in += s.getIntValue("Amount");
            }
            for (JSONObject o : out) {
                if (!eq(o.get("MaterialId"), id)) continue;
                if (in(o.getString("Date"), from, null)) start += o.getIntValue("Amount");
                if (in(o.getString("Date"), from, to)) sent += o.getIntValue("Amount");
            }
            JSONObject x = goodsRow(db, g);
            double price = cost(db, id).getDoubleValue("CostPrice");
            x.put("StartAmount", start);
            x.put("SumInAmount", in);
            x.put("SumOutAmount", sent);
            x.put("EndAmount", start + in - sent);
            x.put("StartMoney", start * price);
            x.put("SumInMoney", in * price);
            x.put("SumOutMoney", sent * price);
            x.put("EndMoney", (start + in - sent) * price);
            l.add(x);
        }
        return l;
    }

    static final String[] AMOUNTS = {"SysteamAmount", "BillUseAmount", "DistributeUseAmount", "DistributeAmount", "NowAmount",
            "StartAmount", "SumInAmount", "SumOutAmount", "EndAmount", "StartMoney", "SumInMoney", "SumOutMoney", "EndMoney"};

    /** Material rows summed per model, with StockRatio = the model's share of RATIO_OF. */
    static List<JSONObject> byModel(List<JSONObject> l, String ratioOf) {
        Map<String, JSONObject> models = new LinkedHashMap<>();
        for (JSONObject x : l) {
            JSONObject m = models.computeIfAbsent(x.getString("ModelId"), k -> pick(x, "ModelId", "ModelName"));
            for (String k : AMOUNTS) if (x.containsKey(k)) m.put(k, m.getDoubleValue(k) + x.getDoubleValue(k));
        }
        return ratio(new ArrayList<>(models.values()), ratioOf);
    }

    static List<JSONObject> ratio(List<JSONObject> l, String of) {
        double all = 0;
        for (JSONObject x : l) all += x.getDoubleValue(of);
        for (JSONObject x : l) x.put("StockRatio", all == 0 ? 0 : x.getDoubleValue(of) / all);
        return l;
    }

    /** {total, page, records, rows: {totals..., StockRatio 1, Detail: the page}}. */
    static JSONObject stockPage(List<JSONObject> all, String defSidx, JSONObject pg) {
        JSONObject sum = new JSONObject(true);
        for (JSONObject x : all) for (String k : AMOUNTS) if (x.containsKey(k)) sum.put(k, sum.getDoubleValue(k) + x.getDoubleValue(k));
        sum.put("StockRatio", 1);
        JSONObject p = page(all, defSidx == null ? new JSONObject() : pg, defSidx == null ? "SortCode" : defSidx, null);
        sum.put("Detail", p.get("rows"));
        p.put("rows", sum);
        return p;
    }

    // ---- expenses and profit ----

    /** The company's expenses (posted only when POSTED) matching every selected {Flex, AuxiliaryId}. */
    static List<JSONObject> expenses(Store db, String company, boolean posted, JSONArray select) {
        return db.where("Expenses", x -> {
            if (!eq(x.get("CompanyId"), company) || posted && !x.getBooleanValue("IsPost")) return false;
            for (int i = 0; select != null && i < select.size(); i++) {
                JSONObject s = StubServer.ci(select.get(i));
                if (!eq(x.get(s.getString("Flex")), s.get("AuxiliaryId"))) return false;
            }
            return true;
        });
    }

    static List<JSONObject> accounts(Store db, String parentId) {
        List<JSONObject> l = db.where("ExpenseAccounts", a -> parentId == null ? empty(a.getString("ParentId")) : eq(a.get("ParentId"), parentId));
        l.sort(Comparator.comparingInt(a -> a.getIntValue("SortCode")));
        return l;
    }

    static boolean under(Store db, String accountId, String ancestor) {
        for (int i = 0; accountId != null && i < 9; i++) {
            if (eq(accountId, ancestor)) return true;
            JSONObject a = db.one("ExpenseAccounts", "AccountId", accountId);
            accountId = a == null ? null : a.getString("ParentId");
        }
        return false;
    }

    /** Σ Amount of the account's (and its sub-accounts') expenses in months [from, to] ("yyyy-MM"). */
    static double spent(Store db, String accountId, List<JSONObject> exp, String from, String to) {
        double sum = 0;
        for (JSONObject x : exp) {
            String m = Store.month(x.getString("Date"));
            if (m.compareTo(from) >= 0 && m.compareTo(to) <= 0 && under(db, x.getString("AccountId"), accountId)) sum += x.getDoubleValue("Amount");
        }
        return r2(sum);
    }

    /** The nodes of levels BEGIN..END at or below A: Money over [from, to], YearMoney from January of TO's year. */
    static List<JSONObject> costNodes(Store db, JSONObject a, List<JSONObject> exp, String from, String to, int begin, int end) {
        List<JSONObject> kids = new ArrayList<>(), l = new ArrayList<>();
        for (JSONObject c : accounts(db, a.getString("AccountId"))) kids.addAll(costNodes(db, c, exp, from, to, begin, end));
        int level = a.getIntValue("Level");
        if (level < begin || level > end) return level < begin ? kids : l;
        JSONObject n = pick(a, "AccountId", "ParentId", "FullName", "Level", "SortCode");
        n.put("Money", spent(db, a.getString("AccountId"), exp, from, to));
        n.put("YearMoney", spent(db, a.getString("AccountId"), exp, to.substring(0, 4) + "-01", to));
        n.put("IsMinLevel", kids.isEmpty() ? 1 : 0);
        n.put("ChildIds", kids);
        l.add(n);
        return l;
    }

    static JSONObject line(String item, double money, double year, String company, String parent, int no, List<JSONObject> children) {
        JSONObject d = new JSONObject(true);
        d.put("Item", item);
        d.put("Money", r2(money));
        d.put("YearMoney", r2(year));
        d.put("ProfitsId", "");
        d.put("CompanyId", company);
        d.put("IsAppShow", 1);
        d.put("ProfitsDetailId", parent + "-" + no);
        d.put("ParentLine", parent);
        d.put("LineNumber", String.valueOf(no));
        d.put("Children", children);
        return d;
    }

    static List<JSONObject> profitChildren(JSONObject node, String company) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : node.getJSONArray("ChildIds")) {
            JSONObject c = (JSONObject) o;
            l.add(line(c.getString("FullName"), c.getDoubleValue("Money"), c.getDoubleValue("YearMoney"), company, node.getString("AccountId"), l.size() + 1,
                    profitChildren(c, company)));
        }
        return l;
    }

    /** The month's (and year-to-date) profit statement of shipped sales and expenses (posted only when POSTED), in yuan. */
    static List<JSONObject> profit(Store db, String company, String month, boolean posted) {
        double[] m = new double[2], y = new double[2];
        for (JSONObject x : sold(db, company, 1)) {
            String xm = Store.month(x.getString("Date"));
            if (xm.compareTo(month) > 0 || xm.compareTo(month.substring(0, 4) + "-01") < 0) continue;
            for (double[] v : xm.equals(month) ? new double[][]{y, m} : new double[][]{y}) {
                v[0] += x.getDoubleValue("Money");
                v[1] += x.getDoubleValue("Cost");
            }
        }
        List<JSONObject> l = new ArrayList<>(), costs = new ArrayList<>();
        double em = 0, ey = 0;
        List<JSONObject> exp = expenses(db, company, posted, null);
        for (JSONObject a : accounts(db, null)) {
            JSONObject n = costNodes(db, a, exp, month, month, 1, 4).get(0);
            em += n.getDoubleValue("Money");
            ey += n.getDoubleValue("YearMoney");
            costs.add(n);
        }
        l.add(line("营业收入", m[0], y[0], company, "", 1, null));
        l.add(line("营业成本", m[1], y[1], company, "", 2, null));
        l.add(line("毛利", m[0] - m[1], y[0] - y[1], company, "", 3, null));
        JSONObject rate = line("毛利率", 0, 0, company, "", 4, null);
        rate.put("Money", m[0] == 0 ? 0 : (m[0] - m[1]) / m[0]);
        rate.put("YearMoney", y[0] == 0 ? 0 : (y[0] - y[1]) / y[0]);
        l.add(rate);
        for (JSONObject n : costs) l.add(line(n.getString("FullName"), n.getDoubleValue("Money"), n.getDoubleValue("YearMoney"), company, "", l.size() + 1, profitChildren(n, company)));
        l.add(line("净利润", m[0] - m[1] - em, y[0] - y[1] - ey, company, "", l.size() + 1, null));
        JSONObject net = line("净利率", 0, 0, company, "", l.size() + 1, null);
        net.put("Money", m[0] == 0 ? 0 : (m[0] - m[1] - em) / m[0]);
        net.put("YearMoney", y[0] == 0 ? 0 : (y[0] - y[1] - ey) / y[0]);
        l.add(net);
        return l;
    }

    // ---- web reports (C-1, C-2, C-4, C-6; C-5 templates name one of them) ----

    /** An HTML table for /reportpage/CODE?companyId=&TemplateId=&month=yyyy-MM (default this month). */
    static String page(Store db, StubServer.Req r) {
        String code = r.path.replaceFirst("(?i)^reportpage/?", ""), company = r.s("companyId");
        String month = empty(r.s("month")) ? Store.thisMonth() : r.s("month"), title = code;
        if ("C-5".equalsIgnoreCase(code)) {
            JSONObject t = HomeApi.found(db.one("ReportTemplates", "TemplateId", r.s("TemplateId")), "模板不存在");
            code = t.getString("Code");
            title = t.getString("FullName");
        }
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><table>");
        List<String[]> rows = new ArrayList<>();
        if ("C-1".equalsIgnoreCase(code)) {
            double sum = 0;
            for (JSONObject x : byModel(stockState(db, company), "NowAmount")) {
                double v = 0;
                for (JSONObject g : db.where("Goods", "ModelId", x.get("ModelId"))) v += onHand(db, g.getString("MaterialId")) * cost(db, g.getString("MaterialId")).getDoubleValue("CostPrice");
                rows.add(new String[]{"存货-" + x.getString("ModelName"), String.format("%.2f", v)});
                sum += v;
            }
            rows.add(new String[]{"资产合计", String.format("%.2f", sum)});
        } else if ("C-4".equalsIgnoreCase(code)) {
            List<JSONObject> lines = month(sold(db, company, 1), month);
            for (JSONObject m : db.where("GoodsModels", "CompanyId", company)) {
                List<JSONObject> of = new ArrayList<>(lines);
                of.removeIf(x -> !eq(x.get("ModelId"), m.get("ModelId")));
                if (!of.isEmpty()) rows.add(new String[]{m.getString("ModelName"), String.format("%.2f", margin(of, null, "", month).getDoubleValue("MarginMoney"))});
            }
            rows.add(new String[]{"合计", String.format("%.2f", margin(lines, null, "", month).getDoubleValue("MarginMoney"))});
        } else {
            boolean accrued = "C-6".equalsIgnoreCase(code);
            List<JSONObject> l = profit(db, company, month, false);
            if (accrued) {
                List<JSONObject> exp = db.where("Expenses", x -> eq(x.get("CompanyId"), company) && !x.getBooleanValue("IsPost"));
                l = new ArrayList<>();
                for (JSONObject a : accounts(db, null)) {
                    JSONObject n = costNodes(db, a, exp, month, month, 1, 1).get(0);
                    l.add(line(n.getString("FullName"), n.getDoubleValue("Money"), 0, company, "", 0, null));
                }
            }
            for (JSONObject x : l) rows.add(new String[]{x.getString("Item"), String.format(x.getString("Item").contains("率") ? "%.4f" : "%.2f", x.getDoubleValue("Money"))});
        }
        for (String[] row : rows) b.append("<tr><td>").append(row[0]).append("</td><td>").append(row[1]).append("</td></tr>");
        return b.append("</table></body></html>").toString();
    }
}
