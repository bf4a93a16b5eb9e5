/*
 * Collects a complaint or feedback form and posts it through FeedbackPresenter. Feedback types
 * arrive from the presenter and become radio buttons whose tags carry the value sent as type.
 * Picked photos are compressed on a worker thread, handed back through weakHandler and shown in a
 * three-column grid whose trailing null is the add cell. On submit the form is checked, each
 * non-null file is uploaded through OssService, and once every upload has reported success the
 * remote names are joined and sent with the text and phone. Loading starts at compression and at
 * submit, and is hidden by the handler, an upload failure, the feedback result or onError.
 */
package com.dorrito.supplychain.module.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.oss.ImageParentPath;
import com.dorrito.supplychain.oss.OssService;
import com.dorrito.supplychain.utils.ImageEngineForEasyPhotos;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.WeakHandler;
import com.dorrito.supplychain.view.FlowRadioGroup;
import com.dorrito.supplychain.view.SpaceItemDecoration;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 投诉反馈：类型（数据字典 Feedback）、内容、图片（上传 OSS）、联系电话；右上角进入反馈历史。
 * compressedImgList 末尾的 null 是“添加”格。
 */
public class FeedbackActivity extends BaseMVPActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView {

    @BindView(R.id.rgType)
    FlowRadioGroup rgType;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.recyclerViewImgs)
    RecyclerView recyclerViewImgs;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Full-screen overlay for previewing one picture; a grid tap shows it and tapping the overlay
     * hides it again through onViewClicked.
     */
    @BindView(R.id.layoutVoucherImgLarge)
    LinearLayout layoutVoucherImgLarge;
    @BindView(R.id.ivVoucherImgLarge)
    ImageView ivVoucherImgLarge;

    /**
     * Picker limit and grid cap in one value: once the grid holds 9 compressed files, no add cell
     * is appended.
     */
    private int selectorMaxCount = 9;
    private CommonRecycleViewAdapter<File> adapterImg;
    /**
     * Photos as the picker returned them. They are passed back as the preselection, so reopening
     * the picker keeps earlier choices, and they are kept index-aligned with compressedImgList
     * when a picture is deleted.
     */
    private ArrayList<Photo> imgList = new ArrayList<>();
    /**
     * Grid data: compressed files followed by at most one null add cell. It is passed to the
     * adapter and to update after every change.
     */
    private List<File> compressedImgList = new ArrayList<>();
    /**
     * Remote image paths gathered during one submit; cleared before uploads start, after any
     * failure and after the paths are joined.
     */
    private List<String> imgUrlList = new ArrayList<>();
    private OssService mService;
    /**
     * Tag of the checked type button, which is a FeedbackTypeBean data value; it is null when
     * nothing is checked, and that blocks submit.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.feedback_title))
                .setRightVisiable(true)
                .setRightIconVisiable(false)
                .setRightText(getString(R.string.feedback_history_title))
                .setRightClickListener(v -> startActivity(FeedbackHistoryActivity.class));
        // The client is built once per activity and reused for every upload of a submit.
        mService = initOSS(MetaDataUtils.getOSS_ENDPOINT(), MetaDataUtils.getBUCKET_NAME());
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is -1 after the group is cleared, so findViewById returns null and type is
            // reset.
            View rb = group.findViewById(checkedId);
            type = rb == null ? null : (String) rb.getTag();
        });

        // Seed the grid with only the add cell, so an empty form still offers the picker.
        compressedImgList.add(null);
        recyclerViewImgs.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewImgs.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10)));
        adapterImg = new CommonRecycleViewAdapter<File>(getContext(), R.layout.griditem_feedback_img, compressedImgList) {
            @Override
            public void convert(ViewHolder holder, File file, int position) {
                ImageView ivImg = holder.getView(R.id.ivImg);
                // A null item loads the rounded placeholder drawable instead of a file, and the
                // add overlay is shown on top of it.
                Glide.with(FeedbackActivity.this.getContext())
                        .load(file != null ? file : (Object) R.drawable.bg_corner4dp_f3f3f3)
                        .into(ivImg);
                holder.getView(R.id.flAdd).setVisibility(file != null ? View.GONE : View.VISIBLE);
            }
        };
        adapterImg.setOnItemClickListener((view, position) -> {
            // The add cell opens the picker; any file cell opens the full-screen preview.
            if (compressedImgList.get(position) == null) {
                selectImg();
            } else {
                // The preview hides the action bar and the navigation bar; onViewClicked restores
                // both when the overlay is tapped.
                customActionBar.setVisibility(View.GONE);
                BarUtils.setNavBarVisibility((Activity) getContext(), false);
                layoutVoucherImgLarge.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(compressedImgList.get(position)).into(ivVoucherImgLarge);
            }
        });
        adapterImg.setonLongItemClickListener((view, position) -> {
            // The add cell cannot be deleted.
            if (compressedImgList.get(position) == null) {
                return;
            }
            new MaterialDialog.Builder(getContext())
                    .content(R.string.feedback_delete_img)
                    .positiveText(R.string.m_main_common_confirm)
                    .onPositive((dialog, which) -> {
                        // The same index is removed from both lists so they stay aligned.
                        imgList.remove(position);
                        compressedImgList.remove(position);
                        // Restore the add cell if the removal left none at the end. For example, a
                        // full grid of 9 files loses one: the last item is now a file, so null is
                        // appended, giving 8 files plus the add cell. When the add cell was
                        // already last, nothing is added.
                        if (compressedImgList.size() == 0 || compressedImgList.get(compressedImgList.size() - 1) != null) {
                            compressedImgList.add(null);
                        }
                        adapterImg.update(compressedImgList);
                        dialog.dismiss();
                    })
                    .negativeText(R.string.m_main_common_cancel)
                    .show();
        });
        recyclerViewImgs.setAdapter(adapterImg);
    }

    /**
     * Client settings: 15-second connect and socket timeouts, up to 5 concurrent requests and 2
     * retries on error, with credentials from a plain-text key provider.
     */
    public OssService initOSS(String endpoint, String bucketName) {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OssService(new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf), bucketName);
    }

    @Override
    public void initData() {
        // Until this result arrives and a button is checked, type stays empty and submit is
        // refused.
        presenter.getFeedbackType();
    }

    @Override
    public void onSuccessGetFeedbackType(List<FeedbackTypeBean> list) {
        // Clearing first keeps a repeated result from stacking buttons; a null list leaves the
        // group empty.
        rgType.removeAllViews();
        if (list == null) {
            return;
        }
        for (FeedbackTypeBean bean : list) {
            // Only entries whose enabledMark is 1 become buttons.
            if (bean.getEnabledMark() != 1) {
                continue;
            }
            RadioButton rb = new RadioButton(getContext());
            // Generated ids let check() and the change listener find each button.
            rb.setId(View.generateViewId());
            rb.setText(bean.getDataName());
            rb.setTag(bean.getDataValue());
            rgType.addView(rb);
        }
        if (rgType.getChildCount() > 0) {
            // Checking the first button fires the change listener, so type gets a value without a
            // user pick.
            rgType.check(rgType.getChildAt(0).getId());
        }
    }

    private void selectImg() {
        // Opens the album with the current selection preloaded and at most 9 photos. The result
        // replaces imgList wholesale, and its paths go to compression even when the list is empty.
        EasyPhotos.createAlbum(this, true, ImageEngineForEasyPhotos.getInstance())
                .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileProvider")
                .setSelectedPhotos(imgList)
                .setCount(selectorMaxCount)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // The new result fully replaces the old selection; a null result leaves
                        // the selection empty.
                        imgList.clear();
                        List<String> paths = new ArrayList<>();
                        if (resultPhotos != null) {
                            imgList.addAll(resultPhotos);
                            for (Photo resultPhoto : resultPhotos) {
                                paths.add(resultPhoto.path);
                            }
                        }
                        compressImage(paths);
                    }
                });
    }

    /**
     * Written by the compression thread and read by the handler callback after message 0. volatile
     * makes the new list reference visible across threads.
     */
    private volatile List<File> compressedResult = new ArrayList<>();

    private WeakHandler weakHandler = new WeakHandler(msg -> {
        // Replaces the grid with the compressed files and appends the add cell only below the cap:
        // 3 files give 4 cells, 9 files give 9.
        if (msg.what == 0) {
            hideLoading();
            compressedImgList.clear();
            compressedImgList.addAll(compressedResult);
            if (compressedImgList.size() < selectorMaxCount) {
                compressedImgList.add(null);
            }
            adapterImg.update(compressedImgList);
        }
        return true;
    });

    /**
     * Runs Luban on a new thread so compression stays off the calling thread, then posts message 0
     * to weakHandler.
     */
    private void compressImage(List<String> paths) {
        showLoading();
        new Thread(() -> {
            List<File> result = new ArrayList<>();
            try {
                // An empty path list skips Luban and yields a grid holding only the add cell.
                if (!paths.isEmpty()) {
                    result.addAll(Luban.with(getContext())
                            .load(paths)
                            .ignoreBy(100)
                            .setTargetDir(PathUtils.getInternalAppCachePath())
                            .get());
                }
            } catch (IOException e) {
                // On IOException the result stays empty, so the grid falls back to just the add
                // cell.
                e.printStackTrace();
            }
            // Assign before sending the message so the handler reads this run's list.
            compressedResult = result;
            weakHandler.sendEmptyMessage(0);
        }).start();
    }

    @OnClick({R.id.layoutVoucherImgLarge, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Tapping the overlay closes the preview and brings back the action bar and the navigation
        // bar.
        if (view.getId() == R.id.layoutVoucherImgLarge) {
            customActionBar.setVisibility(View.VISIBLE);
            BarUtils.setNavBarVisibility((Activity) getContext(), true);
            layoutVoucherImgLarge.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tvSubmit) {
            submitPrepare();
        }
    }

    /**
     * 先逐张上传图片，全部成功后以逗号连接路径提交；无图片直接提交。
     */
    private void submitPrepare() {
        // Content is required and is checked first; text that is only whitespace counts as empty.
        // The phone field is not checked.
        if (TextUtils.isEmpty(etContent.getEditableText().toString().trim())) {
            showToastShort(getString(R.string.feedback_content_tip_short));
            return;
        }
        if (TextUtils.isEmpty(type)) {
            showToastShort(getString(R.string.feedback_type_tip));
            return;
        }
        // Drop the null add cell so only real files are uploaded.
        List<File> files = new ArrayList<>();
        for (File f : compressedImgList) {
            if (f != null) {
                files.add(f);
            }
        }
        // Loading stays on through the uploads and the submit. It is hidden by onSuccessFeedback,
        // onError or an upload failure.
        showLoading();
        if (files.isEmpty()) {
            // With no images, the form is submitted with an empty image string.
            submit("");
            return;
        }
        imgUrlList.clear();
        // All uploads start together; each success appends one entry, in the order the callbacks
        // arrive.
        for (File file : files) {
            mService.asyncPutImage(file.getAbsolutePath(), ImageParentPath.FEEDBACK, new OssService.UploadListener() {
                @Override
                public void onSuccess(String remotePath) {
                    // Only the last path segment of the remote path is kept, prefixed by the
                    // feedback image base path: remotePath a/b/x.jpg yields base + x.jpg.
                    String[] split = remotePath.split("/");
                    imgUrlList.add(MetaDataUtils.getFeedbackImgParentPath() + split[split.length - 1]);
                    // Submits only when the count reaches the number of files. With 3 files, the
                    // third success joins three entries as p1,p2,p3.
                    if (imgUrlList.size() == files.size()) {
                        String images = TextUtils.join(",", imgUrlList);
                        imgUrlList.clear();
                        submit(images);
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    // Any failure hides loading, clears the collected entries and shows the error
                    // text, or a generic fail string when the text is empty.
                    hideLoading();
                    imgUrlList.clear();
                    showToastShort(TextUtils.isEmpty(errorMsg) ? getString(R.string.m_main_common_fail) : errorMsg);
                }
            });
        }
    }

    private void submit(String images) {
        // Type, trimmed content and trimmed phone are read at submit time, after the uploads
        // finish.
        presenter.feedback(new FeedbackInfoBean()
                .setType(type)
                .setContent(etContent.getEditableText().toString().trim())
                .setImg(images)
                .setLinkTel(etPhone.getEditableText().toString().trim()));
    }

    @Override
    public void onSuccessFeedback(Entity entity) {
        hideLoading();
        // Success needs a non-null entity with code 1; the history page then opens and this screen
        // closes.
        if (entity != null && entity.getCode() == 1) {
            showToastLong(getString(R.string.m_main_common_success));
            startActivity(FeedbackHistoryActivity.class);
            finish();
        } else {
            showToastLong(getString(R.string.m_main_common_fail));
        }
    }

    @Override
    public void onSuccessUploadFile(String response) {
    }

    @Override
    public void onError(String msg) {
        // Hides the loading shown by submitPrepare when the presenter reports an error.
        super.onError(msg);
        hideLoading();
    }
}
