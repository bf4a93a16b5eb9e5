// Stand-in for skin-support's SkinCompatSupportable (library not served).
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
