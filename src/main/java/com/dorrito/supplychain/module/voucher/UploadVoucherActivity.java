/*
 * Lets the user submit a payment voucher: pick one photo, choose a bill type from the company's
 * configuration, enter an amount and an optional remark, then confirm; the image is uploaded to
 * object storage before the voucher record goes to the presenter. State shared across callbacks
 * lives in fields: fileList holds the compressed image, billType the chosen code as text, money
 * the trimmed amount. Compression runs on a worker thread and reports back through a main-thread
 * handler, and the storage upload's success triggers presenter.upload, whose own success resets
 * the form.
 */
package com.dorrito.supplychain.module.voucher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.oss.ImageParentPath;
import com.dorrito.supplychain.oss.OssService;
import com.dorrito.supplychain.utils.ImageEngineForEasyPhotos;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.utils.WeakHandler;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class UploadVoucherActivity extends BaseMVPActivity<VoucherUploadPresenter> implements VoucherContract.UploadView {
    /**
     * The only message code the handler acts on; it is sent after compression whether compression
     * succeeded or failed.
     */
    private static final int RETRY_COMPRESS_IMGS = 0;

    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.layoutSelectImg)
    RelativeLayout layoutSelectImg;
    @BindView(R.id.ivSelectedImg)
    ImageView ivSelectedImg;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvMoneyType)
    TextView tvMoneyType;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvMoneyUnit)
    TextView tvMoneyUnit;

    /**
     * Kept parallel to billTypeNameList: entry i in the dialog's names belongs to record i here,
     * which is how a tapped position maps back to a bill type.
     */
    private List<CompanyConfigBean> configBeanList = new ArrayList<>();

    private List<String> billTypeNameList = new ArrayList<>();

    /**
     * Chosen bill type code as text; preset to the first kept record's code once the config list
     * arrives, so submit can pass without the dialog ever being opened.
     */
    String billType;
    /**
     * Amount captured in submit and read later by the upload callbacks; reset to null after a
     * successful upload.
     */
    String money;

    /**
     * Compressed files from the last pick; only the first element is previewed and uploaded.
     */
    private List<File> fileList;

    private OssService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_voucher);
        ButterKnife.bind(this);
        setWhite(true);

    }

    @Override
    protected VoucherUploadPresenter createPresenter() {
        return new VoucherUploadPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_home_voucher))
                .setRightVisiable(true)
                .setRightIconVisiable(false)
                .setRightText(getString(R.string.voucher_history))
                .setRightClickListener(v -> startActivity(VoucherHistoryActivity.class));

        mService = initOSS(MetaDataUtils.getOSS_ENDPOINT(), MetaDataUtils.getBUCKET_NAME());

        // With a stored currency symbol such as "$" the unit label reads "$:"; with none it is
        // left blank.
        tvMoneyUnit.setText(TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? "" :
                SharedPreferencesUtil.getCurrencySymbol() + ":");
    }

    @Override
    public void initData() {
        // Loads bill type options for the stored company and sale organization; the results arrive
        // in onSuccessGetConfigList.
        presenter.getConfigList(SharedPreferencesUtil.getCompanyId(), SharedPreferencesUtil.getSaleOrgId());
    }

    public OssService initOSS(String endpoint, String bucket) {

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); //连接超时
        conf.setSocketTimeout(15 * 1000); //socket超时
        conf.setMaxConcurrentRequest(5); //最大并发请求数
        // A failed request is retried at most twice.
        conf.setMaxErrorRetry(2);


        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        return new OssService(ossClient, bucket);
    }

    @OnClick({R.id.layoutSelectImg, R.id.tvMoneyType, R.id.tvConfirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutSelectImg) {
            // Opens the album with the camera enabled; the authority is the package name plus
            // ".fileProvider", which must match the file provider the app declares for camera
            // output to be shared.
            EasyPhotos.createAlbum(this, true, ImageEngineForEasyPhotos.getInstance())
                    .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileProvider")
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            List<String> imgs = new ArrayList<>();
                            // Only the first returned photo is kept, even if the album gave back
                            // several.
                            imgs.add(photos.get(0).path);
                            compressImage(imgs);
                        }
                    });
        } else if (view.getId() == R.id.tvMoneyType) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                    .items(billTypeNameList)
                    .itemsCallback((dialog, itemView, position, text) -> {

                        // The label switches from the hint color to the normal text color to show
                        // that a choice was made.
                        tvMoneyType.setText(text);
                        tvMoneyType.setTextColor(ContextCompat.getColor(getContext(), R.color.m_main_color_333333));
                        billType = configBeanList.get(position).getBillType() + "";

                    });
            builder.show();
        } else if (view.getId() == R.id.tvConfirm) {
            submit();

        }
    }

    private void compressImage(List<String> selectList) {
        showLoading();
        // Compression does file I/O, so it runs off the main thread; results return through
        // weakHandler because views may only be touched on the main thread.
        new Thread(() -> {
            try {
                // Images under 100 KB are left uncompressed, output goes to the app's internal
                // cache directory, and get() blocks this worker thread until all files are done.
                List<File> fileList = Luban.with(getContext())
                        .load(selectList)
                        .ignoreBy(100)
                        .setTargetDir(PathUtils.getInternalAppCachePath())
                        .get();
                // Written from the worker thread, then read on the main thread by the handler and
                // by submit.
                this.fileList = fileList;

                weakHandler.sendEmptyMessage(RETRY_COMPRESS_IMGS);
            } catch (IOException e) {
                // fileList keeps its previous value; the message still hides the loading overlay.
                e.printStackTrace();
                weakHandler.sendEmptyMessage(RETRY_COMPRESS_IMGS);
            }
        }).start();
    }

    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == RETRY_COMPRESS_IMGS) {
                hideLoading();
                // Only a non-empty list updates the preview; after a failed compression this can
                // still be the previous pick.
                if (fileList != null && fileList.size() > 0) {

                    Glide.with(getContext()).load(fileList.get(0)).into(ivSelectedImg);
                    layoutSelectImg.setBackgroundResource(R.drawable.m_module_main_bg_corner4dp_ffffff);

                }
            }


            return true;
        }
    });

    private void submit() {
        // Checks run in the order image, bill type, amount; the first missing one shows its hint
        // and stops the submit.
        if (fileList == null || fileList.size() == 0) {
            showToastShort(getString(R.string.voucher_selectimg_please));
            return;
        }
        if (TextUtils.isEmpty(billType)) {
            showToastShort(getString(R.string.voucher_money_type_hint));
            return;
        }
        money = etMoney.getEditableText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            showToastShort(getString(R.string.voucher_money_input_please));
            return;
        }
        View customView = getLayoutInflater().inflate(R.layout.layout_voucher_money_confirm, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext()).customView(customView, true).build();

        TextView tvMoney = customView.findViewById(R.id.tvMoney);

        // The amount is parsed again here for display; text that is not a number, e.g. "12a",
        // shows the amount hint and returns before the dialog appears.
        try {
            tvMoney.setText(StringUtils.formatMoney(Double.parseDouble(etMoney.getEditableText().toString().trim())));
        } catch (NumberFormatException e) {
            showToastShort(getString(R.string.voucher_money_input_please));
            return;
        }

        customView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        customView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dialog.dismiss();
            showLoading();
            // Only the first compressed file is uploaded, under the voucher folder.
            mService.asyncPutImage(fileList.get(0).getAbsolutePath(), ImageParentPath.VOUCHER, new OssService.UploadListener() {
                @Override
                public void onSuccess(String s) {
                    // Takes the last "/"-separated segment of the string the upload returns, e.g.
                    // "a/b/c.jpg" gives "c.jpg", and appends it to the configured voucher image
                    // base path.
                    String[] split = s.split("/");
                    String imgName = split[split.length - 1];
                    String imgPageUrl = MetaDataUtils.getVoucherImgParentPath() + imgName;

                    // The amount sent is the money field captured at submit time, so editing the
                    // text during the upload does not change it, whereas the remark is read at
                    // this moment.
                    presenter.upload(money, billType, imgPageUrl, etRemark.getEditableText().toString().trim(), SharedPreferencesUtil.getSaleOrgId());
                }

                @Override
                public void onFailure(String s) {
                    onError(s);
                }
            });
        });


        dialog.show();

    }


    @Override
    public void onSuccessGetConfigList(List<CompanyConfigBean> list) {
        // An empty or null reply leaves both lists empty, so the type dialog shows no items and
        // billType stays unset.
        if (list == null || list.size() == 0)
            return;

        for (CompanyConfigBean bean : list) {

            // Records with any other bill type are dropped; each kept record adds its label at the
            // same index in the names list.
            switch (bean.getBillType()) {
                case 0:
                    configBeanList.add(bean);
                    billTypeNameList.add(getString(R.string.voucher_money_type_0));
                    break;
                case 7:
                    configBeanList.add(bean);
                    billTypeNameList.add(getString(R.string.voucher_money_type_7));
                    break;
                case 8:
                    configBeanList.add(bean);
                    billTypeNameList.add(getString(R.string.voucher_money_type_8));
                    break;
            }
        }

        // The first kept record becomes the default; for a reply with types 3, 8, 0 the default is
        // 8.
        if (configBeanList != null && configBeanList.size() > 0) {
            billType = configBeanList.get(0).getBillType() + "";
        }


    }

    @Override
    public void onSuccessUploadFile(String path) {
        // Sends the voucher record with an already uploaded file path, plus the same amount, bill
        // type, remark and sale organization that the storage path sends.
        presenter.upload(money, billType, path, etRemark.getEditableText().toString().trim(), SharedPreferencesUtil.getSaleOrgId());
    }

    @Override
    public void onSuccessUpload() {
        // Resets the form to its initial look, but billType keeps its value, so the next voucher
        // reuses the last type even though the label shows the hint again.
        hideLoading();
        showToastShort(getString(R.string.voucher_success_upload));


        etMoney.setText("");
        etRemark.setText("");
        tvMoneyType.setTextColor(ContextCompat.getColor(getContext(), R.color.m_main_color_777777));
        tvMoneyType.setText(getString(R.string.voucher_money_type_hint));

        Glide.with(getContext()).load(R.drawable.m_module_main_bg_corner40dp_trans).into(ivSelectedImg);
        layoutSelectImg.setBackgroundResource(R.drawable.m_main_bg_corner4dp_ededed);
        // Emptying the list makes the next submit ask for a new image.
        fileList.clear();
        money =null;
    }

    @Override
    public void onError(String msg) {
        // Besides the base handling, closes the loading shown for compression or upload.
        super.onError(msg);
        hideLoading();
    }


}
