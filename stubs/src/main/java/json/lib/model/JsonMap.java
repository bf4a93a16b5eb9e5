// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package json.lib.model;

public class JsonMap extends b.a.a.e {
}
