package com.dorrito.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.dorrito.stub.Store.eq;
import static com.dorrito.stub.StubServer.ci;

/**
 * Requisitions ("want"): a company's series (WantSeries) hold models (WantModels, by SeriesId) with their materials
 * (WantMaterials, by ModelId). A submitted requisition is a Reserves row {BillNumber, CustomerId, CompanyId,
 * CreateDate, Lines:[{MaterialId, Amount}]}. Sales-report records (SalesReports) belong to a DealerId in a company,
 * with State 0 succeeded / 1 in audit / 2 failed.
 */
class WantApi {
    static void register(StubServer s, Store db) {
        s.on("scmaterialapi/reserve/getresevelistbycustomer", r -> {
            JSONObject in = r.o("reserve");
            List<JSONObject> series = new ArrayList<>();
            for (JSONObject se : Store.sort(db.where("WantSeries", "CompanyId", in.getString("CompanyId")), "SortCode", false)) {
                JSONArray models = new JSONArray();
                for (JSONObject m : db.where("WantModels", "SeriesId", se.get("SeriesId"))) {
                    JSONArray materials = new JSONArray();
                    for (JSONObject ma : db.where("WantMaterials", "ModelId", m.get("ModelId"))) {
                        JSONObject x = UserApi.pick(ma, "MaterialId", "Standard", "Color");
                        x.put("ModelName", m.get("ModelName"));
                        materials.add(x);
                    }
                    if (materials.isEmpty()) continue;
                    JSONObject x = UserApi.pick(m, "ModelId", "ModelName", "MaterialPath");
                    x.put("Materials", materials);
                    models.add(x);
                }
                JSONObject x = UserApi.pick(se, "SeriesId", "SeriesName");
                x.put("Models", models);
                series.add(x);
            }
            JSONObject e = new JSONObject(true);
            e.put("Cost", "0");
            e.put("Series", series);
            return e;
        });
        s.on("scmaterialapi/reserve/createreserve", r -> {
            JSONObject in = r.o("Entity");
            String company = in.getString("CompanyId"), customer = in.getString("CustomerId");
            if (db.customer(customer) == null) throw new StubServer.Fail("客户不存在");
            JSONArray detail = in.getJSONArray("DetailList"), lines = new JSONArray();
            for (Object o : detail == null ? new JSONArray() : detail) {
                JSONObject d = ci(o), ma = material(db, d.getString("MaterialId"), company);
                if (ma == null) throw new StubServer.Fail("物料不存在：" + d.getString("MaterialId"));
                if (d.getIntValue("Amount") < 1) throw new StubServer.Fail("数量必须大于0");
                JSONObject l = new JSONObject(true);
                l.put("MaterialId", ma.get("MaterialId"));
                l.put("Amount", d.getIntValue("Amount"));
                lines.add(l);
            }
            if (lines.isEmpty()) throw new StubServer.Fail("请先选择商品");
            String now = Store.now();
            JSONObject bill = new JSONObject(true);
            bill.put("BillNumber", "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", db.rows("Reserves").size() + 1));
            bill.put("CustomerId", customer);
            bill.put("CompanyId", company);
            bill.put("CreateDate", now);
            bill.put("Lines", lines);
            db.table("Reserves").add(bill);
            return bill.getString("BillNumber");
        });
        s.on("scmaterialapi/reserve/getreserverecordlist", r -> {
            JSONObject in = r.o("reserve");
            String begin = in.getString("BeginDate"), end = in.getString("EndDate");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : Store.sort(db.where("Reserves", x -> eq(x.get("CustomerId"), in.get("CustomerId"))
                    && eq(x.get("CompanyId"), in.get("CompanyId"))), "CreateDate", true)) {
                String day = b.getString("CreateDate").substring(0, 10);
                if (begin != null && day.compareTo(begin.substring(0, 10)) < 0 || end != null && day.compareTo(end.substring(0, 10)) > 0) continue;
                JSONObject c = db.customer(b.getString("CustomerId"));
                JSONArray infos = new JSONArray();
                for (Object o : b.getJSONArray("Lines")) {
                    JSONObject l = (JSONObject) o, ma = material(db, l.getString("MaterialId"), b.getString("CompanyId")), i = new JSONObject(true);
                    JSONObject m = db.one("WantModels", "ModelId", ma.get("ModelId"));
                    i.put("BillNumber", b.get("BillNumber"));
                    i.put("CustomerId", b.get("CustomerId"));
                    i.put("CustomerName", c == null ? "" : c.get("FullName"));
                    i.put("CreateDate", b.get("CreateDate"));
                    i.put("Amount", l.getIntValue("Amount"));
                    i.put("ModelName", m.get("ModelName"));
                    i.put("Standard", ma.get("Standard"));
                    i.put("Color", ma.get("Color"));
                    i.put("MaterialPath", m.get("MaterialPath"));
                    infos.add(i);
                }
                JSONObject x = new JSONObject(true);
                x.put("BillNumber", b.get("BillNumber"));
                x.put("reserveInfos", infos);
                out.add(x);
            }
            return out;
        });
        s.on("scmaterialapi/salesvolumereport/getrecordlist", r -> {
            JSONObject in = r.o("reportInput");
            String month = in.getString("Month");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject x : Store.sort(db.where("SalesReports", x -> eq(x.get("DealerId"), in.get("DealerId"))
                    && eq(x.get("CompanyId"), in.get("CompanyId")) && Store.month(x.getString("CreateDate")).equals(month)), "CreateDate", true)) {
                JSONObject e = UserApi.pick(x, "MaterialId", "Code", "FullName", "Standard", "Color", "DealerName", "Imei", "State", "ErrorRemark");
                e.put("CreateDate", x.getString("CreateDate").replace('T', ' '));
                out.add(e);
            }
            return out;
        });
    }

    /** A requisition material of the company (through its model and series), or null. */
    static JSONObject material(Store db, String materialId, String companyId) {
        JSONObject ma = db.one("WantMaterials", "MaterialId", materialId);
        JSONObject m = ma == null ? null : db.one("WantModels", "ModelId", ma.get("ModelId"));
        JSONObject se = m == null ? null : db.one("WantSeries", "SeriesId", m.get("SeriesId"));
        return se != null && eq(se.get("CompanyId"), companyId) ? ma : null;
    }
}
