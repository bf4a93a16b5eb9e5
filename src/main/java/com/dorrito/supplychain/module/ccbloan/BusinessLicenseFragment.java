/*
 * Lets the user pick or shoot one image, compresses it, runs business-license recognition on it
 * and shows the credit code, company name and legal person. The file and the result are kept only
 * when recognition returns a credit code that is neither empty nor "无"; the activity reads them
 * through getFileLicense and getBusinessLicenseBean. The next button applies the same rule to the
 * displayed credit code before calling the listener.
 */
package com.dorrito.supplychain.module.ccbloan;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dorrito.baselib.base.fragment.BaseFragment;
import com.dorrito.sdk.ocr.OCRBaiduHelper;
import com.dorrito.sdk.ocr.result.BusinessLicenseBean;
import com.dorrito.sdk.ocr.result.OnResultCallback;
import com.dorrito.supplychain.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BusinessLicenseFragment extends BaseFragment {

    @BindView(R.id.ivSelectImg)
    ImageView ivSelectImg;
    @BindView(R.id.layoutSelectAlbum)
    RelativeLayout layoutSelectAlbum;
    @BindView(R.id.tvCreditCode)
    TextView tvCreditCode;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvLegalPersonName)
    TextView tvLegalPersonName;
    @BindView(R.id.tvWarn)
    TextView tvWarn;

    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Both fields stay null until a valid recognition. reset clears them for each newly compressed
     * image, so a failed retry leaves nothing from the previous image.
     */
    private File fileLicense;
    private BusinessLicenseBean businessLicenseBean;

    private OnActionListener onActionListener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_license;
    }


    @Override
    public void initView() {
        // The fragment's own action bar is hidden, because the activity's bar supplies the title
        // and the back button.
        customActionBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layoutSelectAlbum, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectAlbum:
                selectAlbum();
                break;
            case R.id.tvNext:
                // The displayed code is set only by a valid result and is cleared by reset, so an
                // empty value means no accepted license.
                String creditCode = tvCreditCode.getText().toString().trim();
                if (TextUtils.isEmpty(creditCode) || "无".equals(creditCode)) {
                    ToastUtils.showShort(getString(R.string.verified_upload_business_license));
                    return;
                }

                // Without a listener the button validates but does nothing more.
                if (onActionListener != null) {
                    onActionListener.next();
                }
                break;
        }
    }

    void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    BusinessLicenseBean getBusinessLicenseBean() {
        return businessLicenseBean;
    }

    public File getFileLicense() {
        return fileLicense;
    }

    public interface OnActionListener {
        void next();
    }

    /**
     * 选择相册
     */
    private void selectAlbum() {

        Widget mWidget = Widget.newDarkBuilder(getContext())
                .title(getString(R.string.verified_select_image))  // 标题
                .statusBarColor(getResources().getColor(R.color.colorPrimary)) // 状态栏颜色
                .toolBarColor(getResources().getColor(R.color.colorAccent)) // Toolbar颜色
                .build();

        // Single choice with the camera offered in a three-column grid; result.get(0) is the one
        // chosen image.
        Album.image(getContext()) // Image selection.
                .singleChoice()
                .widget(mWidget)
                .camera(true)
                .columnCount(3)
                .onResult(result -> compress(result.get(0).getPath()))
                .start();
    }

    private void compress(String imgPath) {
        // Images under 100 KB are passed through without compression.
        Luban.with(getContext())
                .load(imgPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        ivSelectImg.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(file).into(ivSelectImg);
                        // Clearing before recognition means a failed recognition leaves no stale
                        // fields or file behind.
                        reset();
                        OCRBaiduHelper.getInstance().recognizeBusinessLicense(getContext(), file, new OnResultCallback<BusinessLicenseBean>() {
                            @Override
                            public void onResult(BusinessLicenseBean result) {
                                hideLoading();
                                // A null result, an empty credit code or "无" all count as failure:
                                // the warning shows and the fields stay empty.
                                if (result == null || TextUtils.isEmpty(result.getCreditCode()) || "无".equals(result.getCreditCode())) {
                                    tvWarn.setVisibility(View.VISIBLE);
                                    ToastUtils.showShort(getString(R.string.verified_upload_business_license));
                                    return;
                                }
                                // This is the only place the file and the result are stored, so
                                // the activity uploads exactly the image that passed recognition.
                                fileLicense = file;
                                businessLicenseBean = result;
                                tvWarn.setVisibility(View.INVISIBLE);
                                tvCreditCode.setText(result.getCreditCode());
                                tvCompanyName.setText(result.getCompanyName());
                                tvLegalPersonName.setText(result.getLegalPersonName());
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                hideLoading();
                                tvWarn.setVisibility(View.VISIBLE);
                                ToastUtils.showShort(getString(R.string.verified_upload_business_license));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // reset runs only after a successful compression, so a compression error
                        // leaves the earlier accepted image and data in place.
                        hideLoading();
                        ToastUtils.showShort(getString(R.string.verified_select_again));
                    }
                }).launch();
    }

    private void reset() {
        tvCreditCode.setText("");
        tvCompanyName.setText("");
        tvLegalPersonName.setText("");
        fileLicense = null;
        businessLicenseBean = null;
    }
}
