/*
 * Robolectric tests drive the Community tab of a logged-in main screen against the articles seeded
 * in the stub server. classPage switches to the tab, waits for the class tabs to arrive, selects
 * one and returns its page once that page's list has items, so every test starts from a filled
 * list. article reads the stored row, which lets a test check the Browse and Praise counters the
 * app changed through its requests. pageFinished calls the WebView client's finish callback
 * directly, because Robolectric's WebView loads nothing and never fires it.
 */
package com.dorrito.supplychain.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.main.fragment.CommunityFragment;
import com.dorrito.supplychain.module.msg.MsgTest;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

public class CommunityTest extends AppTestBase {

    /** Opens the Community tab and the page of the class at INDEX, once its articles are loaded. */
    static View classPage(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Runs the tab switch so the CommunityFragment exists before the fragment manager is
        // searched.
        idle();
        // get() throws when no CommunityFragment is attached, which fails the test at this step.
        CommunityFragment community = (CommunityFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityFragment).findFirst().get();
        TabLayout tabs = community.getView().findViewById(R.id.tabLayout);
        // The classes come from an asynchronous request; waiting until the count is above INDEX
        // keeps getTabAt(index) from returning null.
        waitFor("class tabs", () -> tabs.getTabCount() > index);
        tabs.getTabAt(index).select();
        idle();
        // This is the tag FragmentPagerAdapter gives each page, e.g. index 1 gives
        // "android:switcher:" + the vp_content id + ":1"; it is null while the pager hasn't made
        // that page.
        Fragment page = community.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + index);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        // Waiting for the first batch of articles lets callers read rows at once.
        waitFor("articles", () -> rv.getAdapter().getItemCount() > 0);
        return page.getView();
    }

    static JSONObject article(String id) {
        return StubServer.store().one("Articles", "ArticleId", id);
    }

    static void pageFinished(WebView web) {
        // The URL is only a placeholder; idle then runs whatever the client posted in response.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        idle();
    }

    @Test
    public void classTabsBannerPagedListAndArticleDetail() {
        MainActivity main = loginDealer();
        View page = classPage(main, 0);
        // the nameless class is skipped without shifting the labels of the others
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("行业资讯", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tabText)).getText().toString());
        assertEquals("销售培训", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tabText)).getText().toString());
        // banner: enabled recommendations not yet given up
        Banner banner = page.findViewById(R.id.banner);
        waitFor("banner", () -> banner.getRealCount() == 2);
        // 17 enabled, pushed articles in SortCode order: 2 pages, then no more
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // The first page holds 15 of the 17 articles, so one more load should add exactly 2.
        assertEquals(15, rv.getAdapter().getItemCount());
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 17);
        refresh.autoLoadMore();
        // Once all 17 are shown, loading more is refused: autoLoadMore returns false and the count
        // stays at 17.
        assertFalse(refresh.autoLoadMore());
        assertEquals(17, rv.getAdapter().getItemCount());

        View first = MsgTest.row(rv, 0);
        assertEquals("家电行业一季度销售回顾", text(first, R.id.tvTitle));
        assertEquals("107", text(first, R.id.tvReadNum));
        first.performClick();
        idle();
        ArticalDetailActivity detail = (ArticalDetailActivity) follow(main);
        View d = detail.getWindow().getDecorView();
        // Opening the detail sends a browse increment, so the count read 107 in the list and shows
        // 108 here, matching the stored Browse checked below.
        waitFor("detail and browse + 1", () -> "108阅读".equals(text(d, R.id.tvReadNum)));
        assertEquals("家电行业一季度销售回顾", text(d, R.id.tvTitle));
        assertEquals(108, article("A01").getIntValue("Browse"));
        // The label starts unpraised because this dealer has no praise row for this article.
        assertEquals("点赞", text(d, R.id.tvPraise));
    }

    @Test
    public void praiseTurnsOffAndOnAndLinkArticlesHaveNoPraise() {
        MainActivity main = loginDealer();
        // the dealer has praised the first article of the second class
        RecyclerView second = classPage(main, 1).findViewById(R.id.recyclerView);
        MsgTest.row(second, 0).performClick();
        idle();
        ArticalDetailActivity detail = (ArticalDetailActivity) follow(main);
        View d = detail.getWindow().getDecorView();
        // The praise state comes from the server and the title from a separate request, so each is
        // waited for on its own.
        waitFor("praise state", () -> "已赞".equals(text(d, R.id.tvPraise)));
        waitFor("detail", () -> "节能空调新品上市".equals(text(d, R.id.tvTitle)));
        View praise = detail.findViewById(R.id.layoutPraise);
        // The praise bar starts hidden, so the content WebView is reported finished before the bar
        // is tapped.
        assertEquals(View.GONE, praise.getVisibility());
        pageFinished(detail.findViewById(R.id.webViewContent));
        praise.performClick();
        waitFor("unpraised", () -> "点赞".equals(text(d, R.id.tvPraise)));
        // Withdrawing the praise takes Praise from 3 to 2 and deletes the dealer's ArticlePraises
        // row; praising again brings 3 back with a row whose ObjectId is U001.
        assertEquals(2, article("A20").getIntValue("Praise"));
        assertTrue(StubServer.store().where("ArticlePraises", "ArticleId", "A20").isEmpty());
        praise.performClick();
        waitFor("praised", () -> "已赞".equals(text(d, R.id.tvPraise)));
        assertEquals(3, article("A20").getIntValue("Praise"));
        assertEquals("U001", StubServer.store().one("ArticlePraises", "ArticleId", "A20").getString("ObjectId"));

        // an external link: no praise in the list or on the page; the link is loaded and its browse count rises
        RecyclerView first = classPage(main, 0).findViewById(R.id.recyclerView);
        View linkRow = MsgTest.row(first, 1);
        assertEquals(View.GONE, linkRow.findViewById(R.id.layoutPraise).getVisibility());
        linkRow.performClick();
        idle();
        ArticalDetailActivity link = (ArticalDetailActivity) follow(main);
        WebView web = link.findViewById(R.id.webView);
        // A link article loads START_URL plus the stored relative path in the detail's own
        // WebView.
        assertEquals(MetaDataUtils.getSTART_URL() + "app/web/expo.html", shadowOf(web).getLastLoadedUrl());
        // The browse increment is asynchronous, so the test waits for the stored count to reach
        // 115.
        waitFor("browse + 1", () -> article("A02").getIntValue("Browse") == 115);
        pageFinished(web);
        // Even after its page finishes, a link article keeps the praise bar hidden.
        assertEquals(View.GONE, link.findViewById(R.id.layoutPraise).getVisibility());
    }
}
