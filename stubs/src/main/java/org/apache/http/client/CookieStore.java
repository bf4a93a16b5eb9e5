// Stand-in for Apache HttpClient 4 (not in android-all 15): the members MBSSystem calls.
package org.apache.http.client;

import org.apache.http.cookie.Cookie;

import java.util.List;

public interface CookieStore {
    List<Cookie> getCookies();
}
