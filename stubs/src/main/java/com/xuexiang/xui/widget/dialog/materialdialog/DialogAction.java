// Stand-in for XUI MaterialDialog's DialogAction (library not served).
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
