/*
 * Orders FatherAndSon entries by whether isSon holds, with false first, then by the text form of
 * getCode.
 */
package com.dorrito.supplychain.compartor;

import android.text.TextUtils;

import com.dorrito.supplychain.module.main.entity.FatherAndSon;

import java.util.Comparator;

/**
 * 主账号在前（IsRelative 不为 "1" 且没有上级客户），子账号在后；同类按客户编码排序
 */
public class FatherAndSonCompartor implements Comparator<FatherAndSon> {
    @Override
    public int compare(FatherAndSon o1, FatherAndSon o2) {
        // Boolean.compare puts false before true, so main accounts sort ahead of sub-accounts.
        int r = Boolean.compare(isSon(o1), isSon(o2));
        if (r != 0) return r;
        // String.valueOf turns a null code into "null" instead of throwing; codes compare as text,
        // so "10" sorts before "9".
        return String.valueOf(o1.getCode()).compareTo(String.valueOf(o2.getCode()));
    }

    private static boolean isSon(FatherAndSon f) {
        return "1".equals(f.getIsRelative()) || !TextUtils.isEmpty(f.getParentCustomer());
    }
}
