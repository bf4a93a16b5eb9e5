// Stand-in for Apache HttpClient 4 (not in android-all 15): the members MBSSystem calls.
package org.apache.http.cookie;

public interface Cookie {
    String getName();

    String getValue();
}
