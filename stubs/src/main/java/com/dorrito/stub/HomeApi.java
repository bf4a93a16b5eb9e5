/*
 * Each route reads rows from the in-memory Store and returns a JSON value; found throws
 * StubServer.Fail when a lookup gives null. Monthly totals come from monthLines, which keeps this
 * month's SaleOuts of the customer (of any company when companyId is null) and counts an order
 * without Detail as one line of its own. Money sums are rounded to two decimals. money builds the
 * account from the first matching CustomerMoney row, or from an empty row that reads as zeros when
 * none matches. EndMoney and NowMoney are always set to the same value.
 */
package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.dorrito.stub.Store.eq;
import static com.dorrito.stub.UserApi.pick;

/** Company, customer, money and the home screen's counters. */
class HomeApi {
    static void register(StubServer s, Store db) {
        s.on("baseapi/company/getcompanybyid", r -> found(db.company(r.s("id")), "公司不存在"));
        s.on("scaccountapi/foreigncurrency/getsingleforeigncurrencybyid",
                r -> found(db.one("Currencies", "ForeignCurrencyId", r.s("ForeignCurrencyId")), "币种不存在"));
        s.on("scaccountapi/customer/getcustomerbyid", r -> found(db.customer(r.s("CustomerId")), "客户不存在"));
        s.on("scaccountapi/customer/getfatherandsonlist", r -> db.family(r.s("CustomerId")));
        s.on("scaccountapi/customermoney/getcustomercachemoney", r -> money(db, r.s("customerId"), r.s("companyId")));
        s.on("billapi/saleout/getsaleoutsumtomonth", r -> {
            int amount = 0;
            double money = 0;
            for (JSONObject l : monthLines(db, r.s("customerId"), r.s("companyId"))) {
                amount += l.getIntValue("Amount");
                money += l.getDoubleValue("SellMoney");
            }
            JSONObject e = new JSONObject(true);
            e.put("SumAmount", amount);
            e.put("SumMoney", Math.round(money * 100) / 100.0);
            return e;
        });
        // the quantity sold this month, as DealersalesEntity reads it
        s.on("billapi/saleout/getdealersales", r -> {
            JSONObject in = r.o("input");
            int sales = 0;
            for (JSONObject l : monthLines(db, in.getString("CustomerId"), in.getString("CompanyId"))) sales += l.getIntValue("Amount");
            JSONObject e = new JSONObject(true);
            e.put("Sales", sales);
            return e;
        });
        // the money paid in this month: the receipts (bill type 0) of the account flow
        s.on("scaccountapi/receive/getreceivemoneytomonth", r -> {
            double sum = 0;
            for (JSONObject f : db.where("MoneyFlows", "CustomerId", r.need("customerId"))) {
                if (f.getIntValue("BillType") == 0 && Store.month(MoneyApi.flow(f).getString("AccountDate")).equals(Store.thisMonth())) sum += f.getDoubleValue("InMoney");
            }
            return result(Math.round(sum * 100) / 100.0);
        });
        s.on("baseapi/replenishmentmodel/gettypebyid", r -> {
            JSONObject c = found(db.company(r.s("CompanyId")), "公司不存在"), e = new JSONObject(true);
            e.put("Model", c.getIntValue("ReplenishmentModel"));
            e.put("IsShowStock", c.getIntValue("IsShowStock"));
            return e;
        });
        s.on("scaccountapi/rebateandcompensation/getrebateandcompensationmoneytomonth", r -> {
            double sum = 0;
            for (JSONObject x : db.where("Rebates", "CustomerId", r.s("customerId"))) {
                int st = x.getIntValue("State");
                if ((st == 1 || st == 4) && Store.month(x.getString("AccountDate")).equals(Store.thisMonth())) sum += x.getDoubleValue("CustomerMoney");
            }
            return result(Math.round(sum * 100) / 100.0);
        });
        s.on("scaccountapi/rebateandcompensation/getrebateandcompensationcount",
                r -> result(db.where("Rebates", x -> eq(x.get("CustomerId"), r.s("customerId")) && x.getIntValue("State") == 0).size()));
        s.on("scaccountapi/customerreconciliation/getreconciliationcountbyapp", r -> result(db.where("Reconciliations", x -> x.getIntValue("State") == 0
                && eq(x.get("CustomerId"), r.s("CustomerId")) && eq(x.get("CompanyId"), r.s("CompanyId"))).size()));
        s.on("scaccountapi/terminalcustomerrelation/getcloudmenu", r -> {
            JSONObject c = found(db.customer(r.s("CustomerId")), "客户不存在"), e = pick(c, "IsCloud", "CloudUrl", "CloudCustomerId");
            if (!"1".equals(c.getString("IsCloud"))) e.put("IsCloud", "0");
            return e;
        });
        s.on("baseapi/salesorg/getwarebychidsaleorgid", r -> {
            JSONObject c = found(db.customer(r.s("CustomerId")), "客户不存在");
            JSONObject org = db.where("SaleOrgs", o -> eq(o.get("SaleOrgId"), c.get("SaleOrgId")) && eq(o.get("CompanyId"), r.s("CompanyId")))
                    .stream().findFirst().orElseThrow(() -> new StubServer.Fail("未找到销售组织的仓库"));
            return org.getString("WarehouseId");
        });
        s.on("integralapi/customerintegral/getsinglecustomerintegral", r -> {
            JSONObject i = db.one("Integrals", "CustomerId", r.s("customerId"));
            JSONObject e = i == null ? new JSONObject(true) : (JSONObject) i.clone();
            int sum = 0;
            for (JSONObject f : db.where("IntegralFlows", "CustomerId", r.s("customerId"))) sum += f.getIntValue("Integral");
            e.put("Integral", sum);
            e.put("EnableIntegral", i == null ? 0 : i.getIntValue("EnableIntegral"));
            e.put("AdjustIntegral", i == null ? 0 : i.getIntValue("AdjustIntegral"));
            e.putIfAbsent("ModifyDate", Store.now());
            return e;
        });
        s.on("baseapi/datadictionary/getdatadictionarydetaillistbycode", r -> {
            JSONObject d = db.one("Dictionaries", "Code", r.s("code"));
            return d == null ? new JSONArray() : d.getJSONArray("Items");
        });
        s.on("scaccountapi/bankenterprise/getcustomerbankrelationbycustomerid", r -> db.where("BankRelations",
                x -> eq(x.get("CustomerId"), r.s("customerId")) && (r.s("companyId") == null || eq(x.get("CompanyId"), r.s("companyId")))));
    }

    static JSONObject found(JSONObject o, String msg) {
        if (o == null) throw new StubServer.Fail(msg);
        return o;
    }

    /** {Code:1, Msg:"", data} as MonthMoney and RedMsgEntity read it. */
    static JSONObject result(Object data) {
        JSONObject e = new JSONObject(true);
        e.put("Code", 1);
        e.put("Msg", "");
        e.put("data", data);
        return e;
    }

    static List<JSONObject> orders(Store db, String customerId, String companyId) {
        return db.where("SaleOuts", o -> eq(o.get("CustomerId"), customerId) && (companyId == null || eq(o.get("CompanyId"), companyId)));
    }

    /** The lines (or the orders without lines) of the customer's orders of this month. */
    static List<JSONObject> monthLines(Store db, String customerId, String companyId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(db, customerId, companyId)) {
            if (!Store.month(o.getString("AccountDate")).equals(Store.thisMonth())) continue;
            JSONArray lines = o.getJSONArray("Detail");
            for (Object l : lines == null ? List.of(o) : lines) out.add((JSONObject) l);
        }
        return out;
    }

    /** The customer's money account; EndMoney and NowMoney are BeginMoney + InMoney - OutMoney + AdjustMoney. */
    static JSONObject money(Store db, String customerId, String companyId) {
        JSONObject c = found(db.customer(customerId), "客户不存在");
        JSONObject m = db.where("CustomerMoney", x -> eq(x.get("CustomerId"), customerId) && (companyId == null || eq(x.get("CompanyId"), companyId)))
                .stream().findFirst().orElse(new JSONObject());
        JSONObject e = pick(c, "CustomerId", "Code", "FullName");
        for (String k : new String[]{"BeginMoney", "InMoney", "OutMoney", "AdjustMoney", "OverdrawMoney", "FrozenMoney", "CreditMoney", "LoanMoney", "BalancePaymentMoney"}) {
            e.put(k, m.getDoubleValue(k));
        }
        double end = Math.round((m.getDoubleValue("BeginMoney") + m.getDoubleValue("InMoney") - m.getDoubleValue("OutMoney") + m.getDoubleValue("AdjustMoney")) * 100) / 100.0;
        e.put("EndMoney", end);
        e.put("NowMoney", end);
        return e;
    }
}
