/*
 * One end-to-end Robolectric test walks the feedback flow from the home menu to the form, through
 * its validation, a picture attached via the picker result and a submit checked against the stub
 * store. It then follows the history screen the submit opens, and on an answered item sends a
 * follow-up through a dialog. Every step that depends on a stub reply is preceded by waitFor or
 * waitForToast, since the app's requests complete asynchronously.
 */
package com.dorrito.supplychain.module.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.Store;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.msg.MsgTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class FeedbackTest extends AppTestBase {

    @Test
    public void submitFeedbackWithImageThenHistoryAndFollowUp() throws Exception {
        MainActivity main = loginDealer();
        clickText(main.getWindow().getDecorView(), main.getString(R.string.m_main_home_feedback));
        FeedbackActivity form = (FeedbackActivity) follow(main);
        RadioGroup types = form.findViewById(R.id.rgType);
        // The three feedback types arrive from the server as radio buttons, so clicking one needs
        // this wait.
        waitFor("types", () -> types.getChildCount() == 3);
        // the bar's right text is the way to the history
        clickText(form.getWindow().getDecorView(), form.getString(R.string.feedback_history_title));
        // Reading the started intent also takes it off Robolectric's queue of started activities,
        // so it is not mistaken later for the history screen the submit opens.
        assertEquals(FeedbackHistoryActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // With no content typed, the submit is refused with a toast and nothing is stored.
        form.findViewById(R.id.tvSubmit).performClick();
        waitForToast("请输入内容");

        clickText(types, "物流配送");
        ((EditText) form.findViewById(R.id.etContent)).setText("  门店急需补货，请尽快安排发货  ");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900000000");
        // the add tile opens the picker; the picked file is compressed and shown before the add tile
        File photo = new File(form.getCacheDir(), "shelf.png");
        // A real PNG is written into the cache dir so the Uri handed back below points to a
        // readable file the app can compress.
        Files.write(photo.toPath(), Store.resource("files/app/article/a01.png"));
        RecyclerView imgs = form.findViewById(R.id.recyclerViewImgs);
        // While nothing is picked, row 0 is the add tile.
        MsgTest.row(imgs, 0).performClick();
        idle();
        // Robolectric doesn't run the picker; its result is delivered by hand with the file's Uri.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two items means the picked image plus the add tile that follows it.
        waitFor("picked image", () -> imgs.getAdapter().getItemCount() == 2);

        form.findViewById(R.id.tvSubmit).performClick();
        waitFor("submitted", form::isFinishing);
        waitForToast("操作成功");
        // The query uses the trimmed text, so exactly one match shows the surrounding spaces were
        // dropped before sending.
        List<JSONObject> mine = StubServer.store().where("Feedbacks", "Content", "门店急需补货，请尽快安排发货");
        assertEquals(1, mine.size());
        JSONObject f = mine.get(0);
        assertEquals("1", f.getString("Type"));
        assertEquals("13900000000", f.getString("LinkTel"));
        assertEquals("C1001", f.getString("CustomerId"));
        assertEquals("张伟", f.getString("CreateUserName"));
        // A single path with no comma under app/feedback ending in .jpg means one image was sent,
        // in its compressed form.
        assertTrue(f.getString("Img").matches("app/feedback/[^,]+\\.jpg"));
        // The uploaded file sits in the stub's files under a key the stored Img path ends with.
        assertTrue(StubServer.store().files.keySet().stream().anyMatch(k -> f.getString("Img").endsWith(k)));

        // the history opens after a submit: newest first, unreplied; one page only
        FeedbackHistoryActivity history = (FeedbackHistoryActivity) follow(form);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        // Three rows: the two seeded feedbacks plus the new one, which comes first.
        waitFor("history", () -> rv.getAdapter().getItemCount() == 3);
        View first = MsgTest.row(rv, 0);
        assertEquals("门店急需补货，请尽快安排发货", text(first, R.id.tvContent));
        assertEquals("未回复", text(first, R.id.tvState));
        ((SmartRefreshLayout) history.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // A second page holds nothing, which the app reports with the no-more-data toast.
        waitForToast(history.getString(R.string.no_more_data));

        // the replied FB01 (oldest) offers one follow-up
        MsgTest.row(rv, 2).performClick();
        idle();
        FeedbackInfoActivity info = (FeedbackInfoActivity) follow(history);
        View v = info.getWindow().getDecorView();
        waitFor("detail", () -> v.findViewById(R.id.layoutZhuiwen).getVisibility() == View.VISIBLE);
        // The detail lists the two images stored with this feedback.
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recyclerViewImgs)).getAdapter().getItemCount());
        v.findViewById(R.id.btnZhuiwen).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting an empty follow-up shows the short-content tip and leaves the dialog open.
        clickText(dialog.getWindow().getDecorView(), info.getString(R.string.m_main_common_submit));
        waitForToast(info.getString(R.string.feedback_content_tip_short));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etContent)).setText("请告知具体发货日期");
        clickText(dialog.getWindow().getDecorView(), info.getString(R.string.m_main_common_submit));
        waitFor("follow-up shown", () -> "请告知具体发货日期".equals(text(v, R.id.tvZhuiwen)));
        // After the one allowed follow-up, its button area is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.layoutZhuiwen).getVisibility());
        // The follow-up is stored as a child row of FB01 that has the parent's type and no reply
        // yet.
        JSONObject z = StubServer.store().one("Feedbacks", "ParentId", "FB01");
        assertEquals("1", z.getString("Type"));
        assertNull(z.get("ReplyContent"));
    }
}
