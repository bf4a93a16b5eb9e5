/*
 * The flow lists keep one company's flows for the customer whose CreateDate day falls on or before
 * beginDate; each is reshaped by flow and paged by CreateDate. Statement routes look up a
 * Reconciliation through bill, which also requires the customer and company to match. A statement
 * can change State only once, and only from 0. createorder records a PayOrder in State 0 and
 * returns the merchant's signing settings. bankPage then checks the MD5 Auth and DES-decrypts
 * Data. It matches the order by number and TransID and requires the money to agree within 0.005.
 * It stores the decrypted order on the PayOrder but never changes its State.
 */
package com.dorrito.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import static com.dorrito.stub.HomeApi.found;
import static com.dorrito.stub.Store.eq;
import static com.dorrito.stub.UserApi.pick;

/**
 * Money: flows (MoneyFlows, with their documents in Receipts, SaleOuts and MoneyBills), statements
 * (Reconciliations; their lines are the flows carrying their ReconciliationId), pay orders and the bank's
 * pay page stand-in, vouchers and point flows. A flow's account date is its CreateDate's day unless it has an AccountDate.
 */
class MoneyApi {
    static void register(StubServer s, Store db) {
        StubServer.Handler flows = r -> {
            String end = r.need("beginDate");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject f : owned(db, "MoneyFlows", r.s("customerId"), r.s("companyId"))) {
                if (f.getString("CreateDate").substring(0, 10).compareTo(end.substring(0, Math.min(10, end.length()))) <= 0) l.add(flow(f));
            }
            return Store.page(l, r.o("pagination"), "CreateDate");
        };
        s.on("scaccountapi/customermoneyflow/getcustomermoneydetaillistbyapp", flows);
        s.on("scaccountapi/customermoneyflow/getcustomermoneydetailbywlist", flows);
        s.on("billapi/saleout/getsaleoutinfo", r -> {
            JSONObject b = db.one("SaleOuts", "OutId", r.need("OutId"));
            return doc(b != null ? b : found(db.one("MoneyBills", "OutId", r.s("OutId")), "单据不存在"));
        });
        s.on("scaccountapi/customermoneyflow/getdiscountinfobyapp", r -> doc(db.where("MoneyBills", b -> eq(b.get("OutId"), r.s("id"))
                && b.getIntValue("BillType") == 4 && eq(b.get("CustomerId"), r.s("customerId")) && eq(b.get("CompanyId"), r.s("companyId")))
                .stream().findFirst().orElseThrow(() -> new StubServer.Fail("折扣补差单不存在"))));
        s.on("scaccountapi/receive/getreceivedetaillist", r -> doc(db.where("Receipts", b -> eq(b.get("ReceiveId"), r.s("ReceiveId"))
                && eq(b.get("CompanyId"), r.s("CompanyId"))).stream().findFirst().orElseThrow(() -> new StubServer.Fail("收款单不存在"))));

        s.on("scaccountapi/customerreconciliation/getreconciliationlistbyapp", r -> {
            List<JSONObject> l = owned(db, "Reconciliations", r.need("CustomerId"), r.need("CompanyId"));
            l.sort(Comparator.comparingInt(b -> -(b.getIntValue("FYear") * 100 + b.getIntValue("FPeriod"))));
            return l;
        });
        s.on("scaccountapi/customer/getoldcustomer", r -> {
            JSONObject old = db.customer(found(db.customer(r.need("newCustomerId")), "客户不存在").getString("OldCustomerId"));
            return pick(found(old, "没有关联的历史账号"), "CompanyId", "CustomerId");
        });
        s.on("scaccountapi/customerreconciliation/getreconciliationmainbyapp",
                r -> found(db.one("Reconciliations", "ReconciliationId", r.need("reconciliationId")), "对账单不存在"));
        s.on("scaccountapi/customerreconciliation/getsinglecustomerreconciliationcontainmaterialbyapp", r -> {
            JSONObject bill = bill(db, r.s("ReconciliationId"), r.s("CustomerId"), r.s("CompanyId")), e = new JSONObject(true);
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject f : Store.sort(db.where("MoneyFlows", "ReconciliationId", bill.get("ReconciliationId")), "CreateDate", false)) {
                JSONObject l = flow(f);
                l.put("ReconciliationId", bill.get("ReconciliationId"));
                l.put("ReconciliationDetailId", f.get("FlowId"));
                lines.add(l);
            }
            e.put("Main", bill);
            e.put("Detail", lines);
            return e;
        });
        // confirm (State 1) or contend (State 2, with its Description) a waiting statement
        s.on("scaccountapi/customerreconciliation/modifycustomerreconciliation", r -> {
            JSONObject in = r.o("removeInput");
            JSONObject bill = bill(db, in.getString("Id"), in.getString("CustomerId"), in.getString("CompanyId"));
            int state = in.getIntValue("State");
            if (bill.getIntValue("State") != 0) throw new StubServer.Fail("对账单已处理");
            if (state != 1 && state != 2) throw new StubServer.Fail("状态无效");
            if (state == 2 && (in.getString("Description") == null || in.getString("Description").trim().isEmpty())) throw new StubServer.Fail("请填写异议内容");
            bill.put("State", state);
            bill.put("Description", state == 2 ? in.getString("Description") : null);
            bill.put("AuditDate", Store.now());
            return "";
        });
        s.on("scaccountapi/receive/getsumcreditmoneytodate", r -> {
            double sum = 0;
            for (JSONObject c : db.where("CreditMoneys", "CustomerId", r.need("customerId"))) {
                if (c.getString("AccountDate").compareTo(r.need("endDate")) <= 0) sum += c.getDoubleValue("CreditMoney");
            }
            return HomeApi.result(sum);
        });

        s.on("scaccountapi/banksft/createorder", r -> {
            JSONObject in = r.o("input");
            JSONObject c = found(db.customer(in.getString("CustomerId")), "客户不存在");
            JSONObject m = found(db.one("PayMerchants", "CompanyId", in.getString("CompanyId")), "该公司未开通在线支付");
            double money = in.getDoubleValue("OrderMoney");
            if (db.user(in.getString("UserId")) == null) throw new StubServer.Fail("用户不存在");
            if (!(money > 0) || money > 10000000) throw new StubServer.Fail("打款金额无效");
            String no = "PO" + System.currentTimeMillis() + (db.table("PayOrders").size() + 1);
            JSONObject o = new JSONObject(true);
            o.put("OrderId", no);
            o.put("OrderNo", no);
            o.put("TransID", "TR" + no.substring(2));
            o.put("UserId", in.getString("UserId"));
            o.put("CompanyId", in.getString("CompanyId"));
            o.put("CustomerId", c.getString("CustomerId"));
            o.put("CustomerName", in.getString("CustomerName"));
            o.put("OrderMoney", money);
            o.put("State", 0);
            o.put("CreateDate", Store.now());
            db.table("PayOrders").add(o);
            JSONObject e = pick(o, "OrderId", "OrderNo", "TransID");
            e.putAll(pick(m, "TxCode", "ThirdSysId", "SellerUserId", "DESPrivate", "MD5Salt"));
            JSONObject a = db.one("SftAccounts", "CustomerId", c.getString("CustomerId"));
            e.put("SFTAccount", a == null ? "" : a.getString("SFTAccount"));
            return e;
        });
        // The bank's pay page (SIGN_URL + "ecp/thirdPartAPI"): checks the signed order and always answers unpaid.
        s.onPrefix("sign/ecp/thirdpartapi", (r, x) -> {
            StubServer.send(x, 200, "text/html; charset=utf-8", bankPage(db, r).getBytes(StandardCharsets.UTF_8));
            return true;
        });

        s.on("scaccountapi/config/getconfiglist", r -> db.where("CompanyConfigs", c -> eq(c.get("CompanyId"), r.need("companyId"))
                && (c.get("SaleOrgId") == null || eq(c.get("SaleOrgId"), r.s("saleOrgId")))));
        s.on("scaccountapi/receive/uploadvoucherbyapp", r -> {
            JSONObject in = r.o("body");
            String img = in.getString("IMG"), type = in.getString("BillType");
            found(db.customer(in.getString("CustomerId")), "客户不存在");
            if (db.where("CompanyConfigs", c -> eq(c.get("CompanyId"), in.get("CompanyId")) && eq(c.get("BillType"), type)).isEmpty()
                    || !type.matches("[078]")) throw new StubServer.Fail("款项类型无效");
            if (img == null || !db.files.containsKey(img) && Store.resource("files/" + img) == null) throw new StubServer.Fail("凭证图片不存在");
            double money;
            try {
                money = Double.parseDouble(in.getString("VoucherMoney"));
            } catch (RuntimeException e) {
                throw new StubServer.Fail("金额无效");
            }
            if (!(money > 0)) throw new StubServer.Fail("金额无效");
            JSONObject v = pick(in, "CompanyId", "CustomerId", "SaleOrgId", "IMG", "Description");
            v.put("VoucherId", "V" + System.nanoTime());
            v.put("BillType", Integer.parseInt(type));
            v.put("VoucherMoney", money);
            v.put("InMoney", 0);
            v.put("State", 0);
            v.put("CreateDate", Store.now());
            db.table("Vouchers").add(v);
            return "";
        });
        s.on("scaccountapi/receive/getvoucheruploadlistbyapp",
                r -> Store.page(owned(db, "Vouchers", r.need("CustomerId"), r.need("CompanyId")), r.o("pagination"), "CreateDate"));
        s.on("integralapi/customerintegral/getcustomerintegraldetaillist", r -> {
            JSONObject in = r.o("input");
            return Store.page(owned(db, "IntegralFlows", in.getString("CustomerId"), in.getString("CompanyId")), r.o("pagination"), "CreateDate");
        });
    }

    static List<JSONObject> owned(Store db, String table, String customerId, String companyId) {
        return db.where(table, x -> eq(x.get("CustomerId"), customerId) && eq(x.get("CompanyId"), companyId));
    }

    static JSONObject bill(Store db, String id, String customerId, String companyId) {
        return owned(db, "Reconciliations", customerId, companyId).stream().filter(b -> eq(b.get("ReconciliationId"), id))
                .findFirst().orElseThrow(() -> new StubServer.Fail("对账单不存在"));
    }

    /** A flow row as the app reads it: CreateDate with a space, AccountDate its own day or CreateDate's. */
    static JSONObject flow(JSONObject f) {
        JSONObject o = (JSONObject) f.clone();
        String d = f.getString("CreateDate").replace('T', ' ');
        o.put("CreateDate", d);
        o.put("AccountDate", f.getString(f.containsKey("AccountDate") ? "AccountDate" : "CreateDate").substring(0, 10));
        return o;
    }

    /** A document as {Main, Detail}. */
    static JSONObject doc(JSONObject b) {
        JSONObject main = (JSONObject) b.clone(), e = new JSONObject(true);
        main.remove("Detail");
        main.putIfAbsent("AccountDate", b.get("CreateDate"));
        e.put("Main", main);
        e.put("Detail", b.getJSONArray("Detail") == null ? new JSONArray() : b.getJSONArray("Detail"));
        return e;
    }

    static String bankPage(Store db, StubServer.Req r) {
        JSONObject m = db.one("PayMerchants", "ThirdSysId", r.s("ThirdSysID"));
        String data = r.s("Data");
        if (m == null || !eq(m.get("TxCode"), r.s("TxCode"))) return page("商户或交易码无效");
        if (data == null || !Store.md5(m.getString("ThirdSysId") + m.getString("TxCode") + data + m.getString("MD5Salt")).equalsIgnoreCase(r.s("Auth"))) {
            return page("签名错误");
        }
        JSONObject order;
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(m.getString("DESPrivate").getBytes(StandardCharsets.UTF_8))));
            order = JSON.parseObject(new String(c.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return page("数据无法解密");
        }
        JSONObject info = order.getJSONArray("OrderInfos") == null || order.getJSONArray("OrderInfos").isEmpty() ? new JSONObject() : order.getJSONArray("OrderInfos").getJSONObject(0);
        JSONObject o = db.where("PayOrders", p -> eq(p.get("OrderNo"), info.get("Order_No")) && eq(p.get("TransID"), order.get("TransID")))
                .stream().findFirst().orElse(null);
        if (o == null) return page("订单不存在");
        if (Math.abs(o.getDoubleValue("OrderMoney") - info.getDoubleValue("Order_Money")) > 0.005) return page("订单金额不符");
        o.put("BankOrder", order);
        o.put("PostDate", Store.now());
        return page("订单号：" + o.get("OrderNo") + "</p><p>金额：" + info.getBigDecimal("Order_Money").setScale(2, java.math.RoundingMode.HALF_UP)
                + "元</p><p>状态：" + (o.getIntValue("State") == 1 ? "已支付" : "未支付")
                + "</p><p><a href=\"mbspay://pay?orderNo=" + o.get("OrderNo") + "\">建行手机银行支付</a>");
    }

    static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>在线支付</title></head><body><p>" + body + "</p></body></html>";
    }
}
