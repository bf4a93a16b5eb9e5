// Stand-in for an obfuscated library the SDK imports; inert (nothing hidden is rebuilt): keeps the types and called members only.
package b.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface b_2 {
    String name();
}
