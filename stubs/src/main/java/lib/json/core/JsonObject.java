// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package lib.json.core;

public class JsonObject extends b.a.a.e {
    public String getString(String key) {
        return x(key);
    }
}
