/*
 * Screen for submitting an objection to a subsidy: the user writes a reason, picks up to nine
 * photos and submits. Picked photos are compressed on a worker thread into compressedImgList,
 * which the grid adapter shows directly, with a trailing null acting as the add cell while fewer
 * than nine images are present. On submit each image is uploaded to OSS, the URLs are joined with
 * commas, and the presenter sends the dissent with the subsidy id and the type and state taken
 * from the intent's SubsidyDetail.
 */
package com.dorrito.supplychain.module.subsidy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorrito.supplychain.module.subsidy.contract.ObjectionContract;
import com.dorrito.supplychain.module.subsidy.entity.ObjectionBean;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetail;
import com.dorrito.supplychain.module.subsidy.presenter.ObjectionPresenter;
import com.dorrito.supplychain.oss.ImageParentPath;
import com.dorrito.supplychain.oss.OssService;
import com.dorrito.supplychain.utils.ImageEngineForEasyPhotos;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.WeakHandler;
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

public class ObjectionActivity extends BaseMVPActivity<ObjectionPresenter> implements ObjectionContract.View {

    @BindView(R.id.ivVoucherImgLarge)
    ImageView ivVoucherImgLarge;

    private String subsidyId;
    private SubsidyDetail subsidyDetail;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.textview21)
    TextView textview21;
    @BindView(R.id.recyclerViewImgs)
    RecyclerView recyclerViewImgs;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Upper bound for both the photo picker and the grid; once the grid holds this many images, no
     * add cell is appended.
     */
    private int selectorMaxCount = 9;
    private CommonRecycleViewAdapter<File> adapterImg;
    /**
     * Photos chosen in the picker, passed back as the preselection on the next pick. The
     * long-press delete removes the same position from this list and compressedImgList, so it
     * assumes both hold the images in the same order.
     */
    private ArrayList<Photo> imgList = new ArrayList<>();
    /**
     * The same list instance the adapter displays; a null entry, kept only at the end, is the add
     * cell.
     */
    private List<File> compressedImgList = new ArrayList<>();
    private OssService mService;
    /**
     * Collects uploaded image URLs until their count reaches the number of images; it is cleared
     * after a submit or any upload failure.
     */
    private List<String> imgUrlList = new ArrayList<>();
    @BindView(R.id.layoutVoucherImgLarge)
    LinearLayout layoutVoucherImgLarge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_objection);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected ObjectionPresenter createPresenter() {
        return new ObjectionPresenter();
    }

    @Override
    public void initView() {
        subsidyId = getIntent().getStringExtra("subsidyId");
        subsidyDetail = (SubsidyDetail) getIntent().getSerializableExtra("subsidyDetail");
        customActionBar.setCenterTitleText(getString(R.string.m_main_accrecbilldetails_contentious_submit));
        mService = initOSS(MetaDataUtils.getOSS_ENDPOINT(), MetaDataUtils.getBUCKET_NAME());

        // Starts the grid with only the add cell, since the list is empty on creation.
        if (compressedImgList.size() < selectorMaxCount) {
            compressedImgList.add(null);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerViewImgs.setLayoutManager(gridLayoutManager);

        recyclerViewImgs.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10)));

        adapterImg = new CommonRecycleViewAdapter<File>(getContext(), R.layout.griditem_feedback_img, compressedImgList) {
            @Override
            public void convert(ViewHolder holder, File file, int position) {
                ImageView ivImg = holder.getView(R.id.ivImg);
                // A real file shows its thumbnail and hides the add overlay; the null add cell
                // shows a placeholder background with the overlay visible.
                if (file != null) {
                    Glide.with(ObjectionActivity.this.getContext())
                            .load(file)
                            .into(ivImg);
                    holder.getView(R.id.flAdd).setVisibility(View.GONE);
                } else {
                    Glide.with(ObjectionActivity.this.getContext())
                            .load(R.drawable.bg_corner4dp_f3f3f3)
                            .into(ivImg);
                    holder.getView(R.id.flAdd).setVisibility(View.VISIBLE);
                }
            }
        };
        adapterImg.setOnItemClickListener((view, position) -> {
            //点击了加号
            if (compressedImgList.get(position) == null) {
                selectImg();
            } else {
                // Opening the full-size preview hides the action bar and navigation bar;
                // onViewClicked reverses these steps when the preview is tapped.
                customActionBar.setVisibility(View.GONE);
                BarUtils.setNavBarVisibility((Activity) getContext(), false);
                layoutVoucherImgLarge.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(compressedImgList.get(position))
                        .into(ivVoucherImgLarge);

            }
        });
        adapterImg.setonLongItemClickListener((view, position) -> {
            if (compressedImgList.get(position) == null) {
                return;
            }
            //长按图片时，要不要删除
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .content(R.string.feedback_delete_img)
                    .positiveText(R.string.m_main_common_confirm)
                    .onPositive((dialog, which) -> {
                        // Removes the same position from the picker selection and the file list,
                        // then restores a trailing add cell if none is left. With nine images and
                        // no add cell, deleting one leaves eight files, and a null is appended at
                        // the end.
                        imgList.remove(position);
                        compressedImgList.remove(position);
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
     * Builds an OSS client for the endpoint with the timeout, concurrency and retry limits below,
     * and wraps it with the bucket name in the OssService used for uploads.
     */
    public OssService initOSS(String endpoint, String bucketName) {

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssService(oss,bucketName);
    }

    private void selectImg() {
        // Opens the album with the current selection preloaded and a limit of nine picks; the
        // result replaces the whole selection instead of adding to it.
        EasyPhotos.createAlbum(this, true, ImageEngineForEasyPhotos.getInstance())
                .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileProvider")
                .setSelectedPhotos(imgList)
                .setCount(selectorMaxCount)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // Both lists are cleared first, so the add cell is gone until handler
                        // message 0 appends it again.
                        imgList.clear();
                        compressedImgList.clear();
                        if (null != resultPhotos && resultPhotos.size() > 0) {
                            imgList.addAll(resultPhotos);
                            List<String> paths = new ArrayList<>();
                            for (Photo resultPhoto : resultPhotos) {
                                paths.add(resultPhoto.path);
                            }
                            compressImage(paths);
                        } else {
                            // There is nothing to compress, so message 0 is sent at once to
                            // restore the add cell and refresh the now empty grid.
                            weakHandler.sendEmptyMessage(0);
                        }
                    }
                });

    }

    // 压缩完成后，补上加号并刷新列表
    private WeakHandler weakHandler = new WeakHandler(msg -> {
        // Message 0 means compression has ended (or there was nothing to compress) and the new
        // files, if any, are already in the list. The add cell is appended only while there is
        // room, so 9 images leave no add cell.
        if (msg.what == 0) {
            hideLoading();
            if (compressedImgList.size() < selectorMaxCount) {
                compressedImgList.add(null);
            }
            adapterImg.update(compressedImgList);
        }
        return true;
    });

    private void compressImage(List<String> resultPhotos) {
        showLoading();
        // Compression runs off the calling thread; the files are added here, and the adapter is
        // refreshed only later through the handler.
        new Thread(() -> {
            try {
                // Luban leaves files of 100 KB or less uncompressed and writes compressed copies
                // into the app's internal cache directory.
                List<File> list = Luban.with(getContext())
                        .load(resultPhotos)
                        .ignoreBy(100)
                        .setTargetDir(PathUtils.getInternalAppCachePath())
                        .get();
                compressedImgList.addAll(list);
                weakHandler.sendEmptyMessage(0);
            } catch (IOException e) {
                e.printStackTrace();
                weakHandler.sendEmptyMessage(0);
            }

        }).start();
    }

    @Override
    public void onError(String msg) {
        // Also hides the loading that submitPrepare showed when the dissent request fails.
        super.onError(msg);
        hideLoading();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layoutVoucherImgLarge, R.id.tvSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutVoucherImgLarge) {
            customActionBar.setVisibility(View.VISIBLE);
            BarUtils.setNavBarVisibility((Activity) getContext(), true);
            layoutVoucherImgLarge.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tvSubmit) {
            submitPrepare();
        }
    }

    private void submitPrepare() {
        // The reason text is required; text made only of whitespace counts as empty, and nothing
        // is uploaded.
        if (TextUtils.isEmpty(etContent.getEditableText().toString().trim())) {
            showToastShort(getString(R.string.feedback_content_tip_short));
            return;
        }
        showLoading();
        // 图片数量，不计末尾的加号
        int size = compressedImgList.get(compressedImgList.size() - 1) == null ? compressedImgList.size() - 1 : compressedImgList.size();
        // With no images the dissent is sent at once with an empty image string; otherwise each
        // non-null file starts its own asynchronous upload, and submission waits for the last
        // success.
        if (size > 0) {
            for (File compressedImg : compressedImgList) {
                if (compressedImg != null) {
                    mService.asyncPutImage(compressedImg.getAbsolutePath(), ImageParentPath.OBJECTION, new OssService.UploadListener() {
                        @Override
                        public void onSuccess(String remotePath) {
                            // Keeps only the last segment of the remote path: for a/b/c.jpg the
                            // stored URL is the objection image parent path followed by c.jpg.
                            String[] pathParts = remotePath.split("/");
                            String url = MetaDataUtils.getObjectionImgParentPath() + pathParts[pathParts.length - 1];
                            imgUrlList.add(url);
                            // Counts the images again in the same way; submission happens when the
                            // number of collected URLs reaches it, for example on the third
                            // success of three uploads.
                            int size = compressedImgList.get(compressedImgList.size() - 1) == null ? compressedImgList.size() - 1 : compressedImgList.size();
                            if (imgUrlList.size() == size) {
                                String images = null;
                                // Joins the URLs with commas, so u1, u2, u3 become u1,u2,u3;
                                // images starts as null, so the first URL is taken as it is.
                                for (String s : imgUrlList) {
                                    if (TextUtils.isEmpty(images)) {
                                        images = s;
                                    } else {
                                        images += "," + s;
                                    }
                                }
                                // Cleared before submit so that a later attempt starts counting
                                // from zero.
                                imgUrlList.clear();
                                submit(images);
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // Any failed upload stops the spinner and resets the collected URLs;
                            // the error message is shown when it is non-empty, and a generic
                            // failure text otherwise.
                            hideLoading();
                            imgUrlList.clear();
                            if (errorMsg.length() > 0) {
                                showToastShort(errorMsg);
                            } else {
                                showToastShort(getString(R.string.m_main_common_fail));
                            }
                        }
                    });
                }
            }
        } else {
            submit("");
        }
    }

    private void submit(String images) {
        // images is the comma-separated URL list, or empty when no image was attached.
        presenter.dissent(subsidyId, etContent.getEditableText().toString().trim(), images, subsidyDetail.getType(), subsidyDetail.getState());
    }

    @Override
    public void successvoidDissent(ObjectionBean s) {
        // Only a code of 1 counts as success: the caller receives RESULT_CODE and the screen
        // closes. Any other code keeps the screen open with a failure toast.
        if (s.getCode() == 1) {
            showToastLong(getString(R.string.m_main_common_success));
            setResult(SubsidyListActivity.RESULT_CODE);
            finish();
        } else {
            showToastLong(getString(R.string.m_main_common_fail));
        }
    }
}
