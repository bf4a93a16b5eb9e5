/*
 * Covers three finance reports opened from the report home: selling gross profit, selling profit
 * and the expense statement. Each one opens on last month, the settled month. The settled and
 * unsettled tabs, or the date picker, switch the month, and the test waits for the figures to
 * change before asserting them. The expected figures come from StubServer's store; one test edits
 * a store row before requesting an older month.
 */
package com.dorrito.supplychain.module.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportFinanceTest extends ReportTestBase {

    /**
     * TREE is the report's list, and MONEY is the amount text in each row of it.
     */
    private static final int TREE = R.id.rv_profit_statement, MONEY = R.id.tv_item_money;

    /**
     * Taps the settled or unsettled tab and waits until the date label reads the given "yyyy-MM".
     * The figures may still be loading, so callers wait for them separately.
     */
    private static void tab(View root, int id, String month) {
        root.findViewById(id).performClick();
        waitFor("month " + month, () -> text(root, R.id.tv_date).equals(month));
    }

    /**
     * Walks the view tree depth-first and collects WheelViews in layout order; the test treats the
     * first as the year and the second as the month.
     */
    private static List<WheelView> wheels(View v, List<WheelView> into) {
        if (v instanceof WheelView) into.add((WheelView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    @Test
    public void sellingGrossProfitOpensOnTheLastSettledMonthSortsExpandsAndSwitchesMonths() {
        Activity a = open("实销毛利分析");
        View root = a.getWindow().getDecorView();
        waitRows(root, TREE, 4);
        // The report opens on month(-1), the last settled month.
        assertEquals(month(-1), text(root, R.id.tv_date));
        // last month: phones 4 (1000.00), earphones 10 (790.00), tablets 3 (1497.00), speakers 2 (298.00)
        assertEquals(Arrays.asList("19", "3,585.00", "1,156.00"), Arrays.asList(text(root, R.id.tvSales), text(root, R.id.tvGrossProfit), text(root, R.id.tvSpread)));
        // By default the rows are sorted by quantity, descending: 10, 4, 3, 2.
        assertEquals(Arrays.asList("10", "4", "3", "2"), column(root, TREE, R.id.tvXiaoLiang));
        // Tapping the gross-margin header sorts the rows by margin instead.
        root.findViewById(R.id.tv_gross_margin).performClick();
        assertEquals(Arrays.asList("示例平板 P3", "示例手机 A1", "示例耳机 E2", "示例音箱 S5"), column(root, TREE, R.id.tvXingHao));
        // Tapping a model row expands its colour rows.
        clickText(root, "示例平板 P3");
        waitFor("series detail", () -> findText(root, "示例平板 P3 黑色") != null);

        tab(root, R.id.tvWeiJieZhang, month(0));
        waitFor("this month", () -> text(root, R.id.tvSales).equals("38"));
        assertEquals("1,560.00", text(root, R.id.tvSpread));

        tab(root, R.id.tvYiJieZhang, month(-1));
        waitFor("last month again", () -> text(root, R.id.tvSales).equals("19"));
        // the watch sold two months ago at its list price: no price gap there
        StubServer.store().one("GoodsCosts", "MaterialId", "MA05").put("ListPrice", 899);
        root.findViewById(R.id.llDate).performClick();
        // The date picker is searched for inside the activity's content frame.
        List<WheelView> w = wheels(content(a), new ArrayList<>());
        // month(-2) is "yyyy-MM": substring(0, 4) is the year, and substring(5) is the two-digit
        // month, which parseInt turns into a plain number.
        w.get(0).setValue(Integer.parseInt(month(-2).substring(0, 4)));
        w.get(1).setValue(Integer.parseInt(month(-2).substring(5)));
        root.findViewById(R.id.tv_confirm).performClick();
        waitFor("two months ago", () -> text(root, R.id.tvSales).equals("1"));
        assertEquals(Arrays.asList("示例手表 W4"), column(root, TREE, R.id.tvXingHao));
        assertEquals("0.00", text(root, R.id.tvSpread));
    }

    @Test
    public void sellingProfitShowsTheSettledMonthInTenThousandsAndTheOpenMonthWithUnpostedCosts() {
        Activity a = open("实销利润");
        View root = a.getWindow().getDecorView();
        // The settled month shows nine rows before anything is expanded.
        waitRows(root, TREE, 9);
        // revenue 15285, cost 11700, margin 23.45%, posted selling 4500 and admin 12600 costs
        assertEquals(Arrays.asList("1.53", "1.17", "0.36", "23.45%", "0.45", "1.26"), column(root, TREE, MONEY).subList(0, 6));
        clickText(root, "销售费用");
        // Expanding the selling costs adds two rows, 9 → 11.
        waitRows(root, TREE, 11);
        assertEquals("运输费", column(root, TREE, R.id.tv_item_name).get(6));
        tab(root, R.id.tvWeiJieZhang, month(0));
        // The open month's revenue, 1.86, must become the first amount. Index 5, 1.20, matches the
        // 12,000.00 of admin costs in the open-month expense statement.
        waitFor("open month", () -> column(root, TREE, MONEY).indexOf("1.86") == 0);
        assertEquals("1.20", column(root, TREE, MONEY).get(5));
        // For the unsettled month the report request is sent with IsPost "false".
        assertEquals("false", StubServer.last("scfinanceapi/financereport/createreport").o("input").getString("IsPost"));
    }

    @Test
    public void statementOfExpensesShowsPostedCostsThenTheOpenMonthFilteredByDepartment() {
        Activity a = open("费用明细");
        View root = a.getWindow().getDecorView();
        waitRows(root, TREE, 3);
        assertEquals(month(-1), text(root, R.id.tv_date));
        // The three accounts for last month are selling, admin and one of 50.00.
        assertEquals(Arrays.asList("4,500.00", "12,600.00", "50.00"), column(root, TREE, MONEY));
        clickText(root, "销售费用");
        waitRows(root, TREE, 5);
        // Expanding selling costs shows its two children, 3,000.00 + 1,500.00 = 4,500.00.
        assertEquals(Arrays.asList("4,500.00", "3,000.00", "1,500.00"), column(root, TREE, MONEY).subList(0, 3));

        tab(root, R.id.tvWeiJieZhang, month(0));
        waitFor("open month", () -> column(root, TREE, MONEY).equals(Arrays.asList("1,000.00", "12,000.00", "120.00")));
        // tvMore opens the filter panel with two dimension rows. The first row's condition is
        // tapped, "确定" confirms the pick, and btnConfirm applies it.
        root.findViewById(R.id.tvMore).performClick();
        ViewGroup dims = root.findViewById(R.id.rvStatementOfExpenses);
        waitFor("filter rows", () -> dims.getChildCount() == 2);
        dims.getChildAt(0).findViewById(R.id.stvCondition).performClick();
        clickText(root, "确定");
        root.findViewById(R.id.btnConfirm).performClick();
        // With that department only, selling keeps 1,000.00 and the other accounts drop to 0.00.
        waitFor("department 销售一部", () -> column(root, TREE, MONEY).equals(Arrays.asList("1,000.00", "0.00", "0.00")));
    }
}
