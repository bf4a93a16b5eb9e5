// Stand-in for org.apache.http.util.EncodingUtils (Apache HTTP legacy library): only getBytes, as WebPayActivity calls it.
package org.apache.http.util;

import java.io.UnsupportedEncodingException;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static byte[] getBytes(String data, String charset) {
        try {
            return data.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return data.getBytes();
        }
    }
}
