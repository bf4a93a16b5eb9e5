/*
 * Checks that a certification has every field in NEEDED, a known customer and uploaded images,
 * then replaces that customer's stored row. The status query answers from that row and the
 * customer's IsLoans flag.
 */
package com.dorrito.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import static com.dorrito.stub.HomeApi.found;

/**
 * Bank-loan certification: the authentication screens store one certification per customer (a resubmission
 * replaces it), and the Home gate answers from the stored ones. The bank itself is not emulated.
 */
class BankApi {
    static final String[] NEEDED = {"CustomerId", "Name", "IDCard", "CreditCode", "CompanyName", "Mobilephone"};
    static final String[] IMAGES = {"BusinessLicenseUrl", "IDFrontUrl", "IDBackUrl"};

    static void register(StubServer s, Store db) {
        s.on("scaccountapi/certification/certification", r -> {
            JSONObject in = r.o("certificationInput");
            for (String k : NEEDED) {
                if (in.getString(k) == null || in.getString(k).trim().isEmpty()) throw new StubServer.Fail("缺少 " + k);
            }
            found(db.customer(in.getString("CustomerId")), "客户不存在");
            for (String k : IMAGES) {
                if (!db.files.containsKey(String.valueOf(in.getString(k)))) throw new StubServer.Fail("图片未上传: " + k);
            }
            JSONObject row = new JSONObject(true);
            row.put("CertificationId", UUID.randomUUID().toString());
            row.putAll(in);
            row.put("Token", "ccb" + UUID.randomUUID().toString().replace("-", ""));
            row.put("CreateDate", Store.now());
            db.table("Certifications").removeIf(o -> Store.eq(((JSONObject) o).get("CustomerId"), in.getString("CustomerId")));
            db.table("Certifications").add(row);
            return null;
        });
        s.on("scaccountapi/certification/iscertification", r -> {
            JSONObject c = found(db.customer(r.s("customerId")), "客户不存在"), e = new JSONObject(true);
            JSONObject cert = db.one("Certifications", "CustomerId", r.s("customerId"));
            e.put("IsCertification", cert != null);
            e.put("IsLoans", cert != null && c.getBooleanValue("IsLoans"));
            e.put("Token", cert == null ? null : cert.getString("Token"));
            return e;
        });
    }
}
