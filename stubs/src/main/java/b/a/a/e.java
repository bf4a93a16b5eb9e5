// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package b.a.a;

public class e extends a_2 {
    public String x(String key) {
        Object v = get(key);
        return v == null ? null : v.toString();
    }

    public e s(String key) {
        Object v = get(key);
        return v instanceof e ? (e) v : null;
    }

    public String serialize() {
        return a();
    }
}
