/*
 * Drives the dealer's top-up flow under Robolectric, with each test starting from a new login.
 * openPay waits for the home balance and opens PayActivity. payWith taps pay and waits until the
 * web screen posts its form, which the PostingWebView shadow records in static fields. The tests
 * then send that recorded form over HTTP with post, compare the page's answer with the newest
 * PayOrders row in StubServer's store, and check how intact and altered forms are answered.
 * clearPost must run before each test, because payWith's wait ends as soon as url is non-null. A
 * last test pins DES and Md5 to fixed outputs.
 */
package com.dorrito.supplychain.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.DES;
import com.dorrito.supplychain.utils.Md5;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

@Config(shadows = PayTest.PostingWebView.class)
public class PayTest extends AppTestBase {

    /** Records WebView.postUrl, which Robolectric leaves as a no-op. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The fields are static because tests read them without a shadow instance; they keep the
         * last post until clearPost resets url.
         */
        static String url;
        static byte[] data;

        /**
         * Nothing is loaded here, so the pay page is only fetched when a test calls post with the
         * recorded values.
         */
        @Implementation
        protected void postUrl(String u, byte[] d) {
            url = u;
            data = d;
        }
    }

    /**
     * A url left over from an earlier test would end payWith's wait at once. data is not reset;
     * the next post overwrites it.
     */
    @Before
    public void clearPost() {
        PostingWebView.url = null;
    }

    /**
     * The tile is tapped only after the remaining-money text is non-empty, so the home data has
     * arrived before the pay screen opens.
     */
    static PayActivity openPay() {
        MainActivity main = loginDealer();
        View home = main.getWindow().getDecorView();
        waitFor("balance", () -> !text(home, R.id.tv_remain_money).isEmpty());
        main.findViewById(R.id.layoutPay).performClick();
        return (PayActivity) follow(main);
    }

    /**
     * Takes the WebPayActivity that the pay tap started and blocks until the shadow has recorded a
     * postUrl; callers then read PostingWebView.url and data.
     */
    static WebPayActivity payWith(PayActivity pay) {
        pay.findViewById(R.id.btn_pay).performClick();
        WebPayActivity web = (WebPayActivity) follow(pay);
        waitFor("bank post", () -> PostingWebView.url != null);
        return web;
    }

    /** Sends the recorded form to the page as the web view would; returns the page. */
    static String post(String url, byte[] body) throws Exception {
        // Opening the output stream and writing the body sends the request, and only after that is
        // the reply read. A non-2xx status makes getInputStream throw, which fails the calling
        // test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) { o.write(body); }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    static JSONObject lastOrder() {
        // The last row is the order created by the most recent pay tap; an empty table throws. The
        // second test edits the returned row and expects the page's answers to change with it.
        List<JSONObject> l = StubServer.store().rows("PayOrders");
        return l.get(l.size() - 1);
    }

    @Test
    public void presetAmountCreatesAnOrderAndPostsItSignedToThePayPageWhichAnswersUnpaid() throws Exception {
        PayActivity pay = openPay();
        View root = pay.getWindow().getDecorView();
        // The pay screen shows the dealer's balance with thousands separators and two decimals.
        assertEquals("56,654.40", text(root, R.id.tv_current_balance));
        // Picks the preset amount by its label, the number followed by the money-unit string.
        clickText(root, "3000" + pay.getString(R.string.m_main_common_money_unit));
        WebPayActivity web = payWith(pay);

        JSONObject order = lastOrder();
        assertEquals(3000, order.getDoubleValue("OrderMoney"), 0);
        assertEquals("U001", order.getString("UserId"));
        assertEquals("C1001", order.getString("CustomerId"));
        assertTrue(PostingWebView.url, PostingWebView.url.matches("http://127\\.0\\.0\\.1:\\d+/sign/ecp/thirdPartAPI"));
        String page = post(PostingWebView.url, PostingWebView.data);
        // The page echoes the order: the unpaid state, the amount with two decimals, and the order
        // number.
        assertTrue(page, page.contains("未支付") && page.contains("3000.00") && page.contains(order.getString("OrderNo")));
        assertEquals(0, order.getIntValue("State"));
        // Sending the form attaches a BankOrder to the stored order, with the buyer's name and id
        // and the same TransID as the order.
        JSONObject sent = order.getJSONObject("BankOrder");
        assertEquals("张伟", sent.getString("BuyerTrueName_ThirdSys"));
        assertEquals("SFTKH1001", sent.getString("BuyerUserID_ThirdSys"));
        assertEquals(order.getString("TransID"), sent.getString("TransID"));

        // the page's bank-app link goes to the system, other links reload in place for the bank
        WebView wv = web.findViewById(R.id.webview);
        PostingWebView sw = Shadow.extract(wv);
        String link = "mbspay://pay?orderNo=" + order.getString("OrderNo");
        // A link in the bank-app scheme makes shouldOverrideUrlLoading return true and starts an
        // ACTION_VIEW intent carrying that link.
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(wv, link));
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        // A page link on the same server is loaded in the web view again, and the load carries a
        // Referer header.
        String next = PostingWebView.url.replace("thirdPartAPI", "next");
        sw.getWebViewClient().shouldOverrideUrlLoading(wv, next);
        assertEquals(next, sw.getLastLoadedUrl());
        assertTrue(sw.getLastAdditionalHttpHeaders().containsKey("Referer"));
    }

    @Test
    public void amountIsRequiredAndThePayPageRejectsAlteredOrders() throws Exception {
        PayActivity pay = openPay();
        EditText money = pay.findViewById(R.id.et_money);
        // With the amount field focused and empty, the pay tap only shows the input tip toast and
        // starts no screen.
        money.requestFocus();
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals(pay.getString(R.string.m_main_pay_input_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        money.setText("1234.5");
        // Idling the main looper for two seconds lets work the screen posts after the text change
        // run before pay is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        payWith(pay);
        JSONObject order = lastOrder();
        assertEquals(1234.5, order.getDoubleValue("OrderMoney"), 0);
        String form = new String(PostingWebView.data, StandardCharsets.UTF_8);
        // Replacing the first hex digit after "Auth=" breaks the signature, and the page reports a
        // signature error.
        assertTrue(post(PostingWebView.url, form.replaceFirst("Auth=[0-9a-f]", "Auth=x").getBytes()).contains("签名错误"));
        // The stored amount is changed after the form was signed; the page reports an amount
        // mismatch and attaches no BankOrder.
        order.put("OrderMoney", 1000);
        assertTrue(post(PostingWebView.url, PostingWebView.data).contains("订单金额不符"));
        assertNull(order.get("BankOrder"));
        // Restoring the amount makes the unchanged form pass again, and the page shows 1234.50.
        order.put("OrderMoney", 1234.5);
        assertTrue(post(PostingWebView.url, PostingWebView.data).contains("1234.50"));
    }

    @Test
    public void desAndSignatureMatchKnownVectors() {
        // openssl enc -des-ecb -K 44723778236b3251 (the key's first 8 bytes), then base64
        assertEquals("mBP8HTZgpHJsPOBAGpYLqPE6i+A7CbOe", DES.encode("{\"Order_Money\":3000.0}", "Dr7x#k2Q"));
        // This key begins with the same eight characters as the first key and adds more; the
        // plaintext is non-ASCII.
        assertEquals("/q/1FaOR8+mgWfQ33sFWOx6wflIvXDvLwaeNKNYmq/vDXGwOQ1szoA==",
                DES.encode("{\"BuyerTrueName_ThirdSys\":\"张伟\"}", "Dr7x#k2Q-longer"));
        // Md5.md5 returns 32 lowercase hex digits.
        assertEquals("1282a0199d5cd69663a3492d56681f3d", Md5.md5("DRTSYS01SFT0101abc+/=s4lt-HD01"));
    }
}
