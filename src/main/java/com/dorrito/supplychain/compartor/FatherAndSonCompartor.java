package com.dorrito.supplychain.compartor;

import com.dorrito.supplychain.module.main.entity.FatherAndSon;

import java.util.Comparator;

/**
 * 主账号在前（IsRelative 不为 "1"），子账号在后；同类按名称排序
 */
public class FatherAndSonCompartor implements Comparator<FatherAndSon> {
    @Override
    public int compare(FatherAndSon o1, FatherAndSon o2) {
        int r = Boolean.compare("1".equals(o1.getIsRelative()), "1".equals(o2.getIsRelative()));
        if (r != 0) return r;
        String n1 = o1.getFullName() == null ? "" : o1.getFullName();
        String n2 = o2.getFullName() == null ? "" : o2.getFullName();
        return n1.compareTo(n2);
    }
}
