/*
 * Uploads are kept in the Store's files map under their object key. Reads try that map first, then
 * the bundled files/KEY resource, and refuse any key that contains "..".
 */
package com.dorrito.stub;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLConnection;

/**
 * Object storage in place of the OSS service (meta OSS_ENDPOINT): PUT/POST stores the body under its object key,
 * path style (/oss/BUCKET/KEY or /BUCKET/KEY) or virtual-host style (Host BUCKET.host, path KEY). GET /files/KEY
 * (meta START_URL) and GET /oss/BUCKET/KEY serve uploaded files or seeded ones from stubdata/files/KEY.
 */
class FileApi {
    static void register(StubServer s, Store db) {
        s.onPrefix("files", (r, x) -> serve(db, r.path.replaceFirst("(?i)^files/", ""), x));
        // the OSS client treats a plain host name (localhost) as the bucket's own domain: PUT /KEY, KEY under IMG_PARENT_PATH
        s.onPrefix("app", (r, x) -> r.method.equals("GET") || r.method.equals("HEAD") ? serve(db, r.path, x) : put(db, r.path, r, x));
        s.onPrefix("oss", (r, x) -> {
            String host = r.host.replaceFirst(":\\d+$", ""), path = r.path.replaceFirst("(?i)^oss/", "");
            String key = host.matches(".*[A-Za-z].*\\..*") ? path : path.substring(path.indexOf('/') + 1);
            if (r.method.equals("GET") || r.method.equals("HEAD")) return serve(db, key, x);
            return put(db, key, r, x);
        });
    }

    static boolean put(Store db, String key, StubServer.Req r, HttpExchange x) throws Exception {
        db.files.put(key, r.body);
        x.getResponseHeaders().set("ETag", "\"" + Store.md5(r.body).toUpperCase() + "\"");
        x.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        x.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(r.body)));
        StubServer.send(x, 200, null, new byte[0]);
        return true;
    }

    static boolean serve(Store db, String key, HttpExchange x) throws Exception {
        byte[] b = db.files.containsKey(key) ? db.files.get(key) : key.contains("..") ? null : Store.resource("files/" + key);
        if (b == null) StubServer.send(x, 404, "text/plain", ("no such file: " + key).getBytes());
        else StubServer.send(x, 200, URLConnection.guessContentTypeFromName(key), b);
        return true;
    }

    /** CRC-64/XZ (ECMA-182, reflected), the checksum OSS reports for an upload. */
    static long crc64(byte[] data) {
        long crc = -1;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
        }
        return ~crc;
    }
}
