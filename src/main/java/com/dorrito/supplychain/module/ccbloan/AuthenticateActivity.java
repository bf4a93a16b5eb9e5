/*
 * Runs a three-step verification flow inside one container: a business-license step, an ID-card
 * step and a confirm step. Each step is a fragment that switchFragment adds or shows, and
 * currentFragment records which one is visible. On submit, the license image, then the ID front
 * and then the ID back are uploaded to object storage one after another, each upload's callback
 * starting the next and filling one of three path fields. With all three paths set, it posts the
 * recognised license and ID data as one JSON string. On success it initialises CCBLoanHelper and
 * opens its H5 page before finishing.
 */
package com.dorrito.supplychain.module.ccbloan;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.sdk.ccbloan.CCBLoanHelper;
import com.dorrito.sdk.ocr.OCRBaiduHelper;
import com.dorrito.sdk.ocr.result.BusinessLicenseBean;
import com.dorrito.sdk.ocr.result.IDCardBean;
import com.dorrito.sdk.ocr.result.InitResultBean;
import com.dorrito.sdk.ocr.result.OnResultCallback;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.oss.ImageParentPath;
import com.dorrito.supplychain.oss.OssService;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticateActivity extends BaseActivity {

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    /**
     * The three step fragments are created once in initFragment and reused, so their entered data
     * survives moving back and forth between steps.
     */
    private BusinessLicenseFragment businessLicenseFragment;
    private IDCardFragment idCardFragment;
    private ConfirmFragment confirmFragment;
    /**
     * This is the fragment that the next switchFragment call hides, and back navigation chooses
     * its target step from it; it stays null until the first switch.
     */
    private Fragment currentFragment;
    private OssService mService;

    /**
     * A null value means the image has not yet been uploaded in the current submit. uploadImage
     * decides which image it just finished by finding the first null field, so submit must clear
     * all three before it starts.
     */
    private String businessLicenseUrl, idFrontUrl, idBackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate);
        ButterKnife.bind(this);

        customActionBar.setCenterTitleText(getString(R.string.title_authenticate))
                .setStatusBarLightMode(true);

        // Sets up the face prompt from the app key and URL in CCBConstnt, once for each time the
        // activity is created.
        CCBLoanHelper.newInstance().initFacePrompt(getApplication(),
                CCBConstnt.getFaceAppKey(),
                CCBConstnt.getFaceUrl());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // OCR is initialised on every resume. Success does nothing, and failure only shows a toast
        // without blocking the flow.
        OCRBaiduHelper.getInstance().init(this, new OnResultCallback<InitResultBean>() {
            @Override
            public void onResult(InitResultBean result) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShort(getString(R.string.verified_image_recognition_initialization_failed));
            }
        });
    }

    @Override
    public void initView() {
        // The storage service must exist before a submit can reach uploadImage, which calls
        // mService without checking it for null.
        mService = initOss(MetaDataUtils.getOSS_ENDPOINT(), MetaDataUtils.getBUCKET_NAME());
        initFragment();
    }

    @Override
    public void initData() {
        initEvent();
    }

    protected void initEvent() {
        // The action-bar back button follows the same steps as onBackPressed: confirm goes to ID
        // card, ID card goes to license, and license closes the activity.
        customActionBar.setLeftClickListener(view -> {
            if (currentFragment instanceof ConfirmFragment) {
                switchFragment(1);
            } else if (currentFragment instanceof IDCardFragment) {
                switchFragment(0);
            } else {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key never pops the fragment back stack; the step
        // is chosen from currentFragment instead.
        if (currentFragment instanceof ConfirmFragment) {
            switchFragment(1);
        } else if (currentFragment instanceof IDCardFragment) {
            switchFragment(0);
        } else {
            finish();
        }
    }

    /**
     * 初始化oss
     */
    public OssService initOss(String endpoint, String bucketName) {
        // The client is built from a fixed key pair with 15 s connect and socket timeouts, at most
        // 5 parallel requests and 2 retries after a failure. The returned service pairs the client
        // with the bucket name.
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        return new OssService(oss, bucketName);
    }

    /**
     * Wires every step's buttons to switchFragment keys: license next goes to 1, ID last to 0 and
     * next to 2, and confirm last to 1, while confirm submit starts the upload chain. It ends on
     * step 0.
     */
    private void initFragment() {

        businessLicenseFragment = new BusinessLicenseFragment();
        businessLicenseFragment.setOnActionListener(() -> {
            switchFragment(1);
        });

        idCardFragment = new IDCardFragment();
        idCardFragment.setOnActionListener(new IDCardFragment.OnActionListener() {
            @Override
            public void last() {
                switchFragment(0);
            }

            @Override
            public void next() {
                switchFragment(2);
            }
        });

        confirmFragment = new ConfirmFragment();
        confirmFragment.setOnActionListener(new ConfirmFragment.OnActionListener() {
            @Override
            public void last() {
                switchFragment(1);
            }

            @Override
            public void submit() {
                showLoading();
                // Clearing the paths restarts the chain at the license image. Otherwise, if the
                // license uploaded and the front failed, a second submit would store the new
                // license upload as idFrontUrl.
                businessLicenseUrl = idFrontUrl = idBackUrl = null;
                uploadImage(businessLicenseFragment.getFileLicense());
            }
        });

        // currentFragment is still null here, but the not-yet-added branch of case 0 never hides
        // it.
        switchFragment(0);
    }


    /**
     * Key 0 is license, 1 is ID card and 2 is confirm; any other key changes nothing. A fragment
     * is added on its first visit and then only hidden and shown. Keys 1 and 2 also record a
     * back-stack entry, but key 0 does not.
     */
    private void switchFragment(int key) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (key) {
            case 0:
                if (!businessLicenseFragment.isAdded()) {
                    transaction.add(R.id.flContainer, businessLicenseFragment, "businessLicenseFragment").commit();
                } else {
                    transaction.hide(currentFragment).show(businessLicenseFragment).commitAllowingStateLoss();
                }
                currentFragment = businessLicenseFragment;
                break;

            case 1:
                if (!idCardFragment.isAdded()) {
                    transaction.hide(currentFragment).add(R.id.flContainer, idCardFragment).addToBackStack("idCardFragment").commitAllowingStateLoss();
                } else {
                    transaction.hide(currentFragment).show(idCardFragment).commitAllowingStateLoss();
                }
                currentFragment = idCardFragment;
                break;

            case 2:
                // The confirm step is handed the current license and ID results on every visit, so
                // changes made in earlier steps reach it.
                confirmFragment.setData(businessLicenseFragment.getBusinessLicenseBean(), idCardFragment.getIdCardBean());
                if (!confirmFragment.isAdded()) {
                    transaction.hide(currentFragment).add(R.id.flContainer, confirmFragment).addToBackStack("confirmFragment").commitAllowingStateLoss();
                } else {
                    transaction.hide(currentFragment).show(confirmFragment).commitAllowingStateLoss();
                }
                currentFragment = confirmFragment;
                break;
        }
    }

    private void uploadImage(File file) {
        // The uploads run as a chain. The first success sets businessLicenseUrl and uploads the
        // front, the second sets idFrontUrl and uploads the back, and the third sets idBackUrl and
        // calls submitCertification.
        mService.asyncPutImage(file.getAbsolutePath(), ImageParentPath.VERIFIED, new OssService.UploadListener() {
            @Override
            public void onSuccess(String path) {
                // A null path ends the chain with the loading indicator hidden and no message
                // shown.
                if (path == null) {
                    hideLoading();
                    return;
                }
                // Only the last segment of the returned path is kept and then prefixed with the
                // verified-image parent path; for example "a/b/x.jpg" keeps "x.jpg".
                String[] split = path.split("/");
                path = split[split.length - 1];

                if (businessLicenseUrl == null) {
                    businessLicenseUrl = MetaDataUtils.getVerifiedImgParentPath() + path;
                    uploadImage(idCardFragment.getFileFront());
                } else if (idFrontUrl == null) {
                    idFrontUrl = MetaDataUtils.getVerifiedImgParentPath() + path;
                    uploadImage(idCardFragment.getFileBack());
                } else if (idBackUrl == null) {
                    idBackUrl = MetaDataUtils.getVerifiedImgParentPath() + path;
                    submitCertification();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The path fields already filled stay set until the next submit clears them.
                hideLoading();
                showToastShort(errorMsg);
            }
        });
    }

    private void submitCertification() {
        BusinessLicenseBean businessLicenseBean = businessLicenseFragment.getBusinessLicenseBean();
        IDCardBean idCardBean = idCardFragment.getIdCardBean();
        // If either recognition result is missing, nothing is sent and the loading indicator is
        // dismissed.
        if (businessLicenseBean == null || idCardBean == null) {
            hideLoading();
            return;
        }

        JSONObject body = new JSONObject();
        body.put("Adress", idCardBean.getAddress());
        body.put("Name", idCardBean.getName());
        body.put("Gender", idCardBean.getGender());
        body.put("IDCard", idCardBean.getIdNumber());
        // Sign date and expiry are joined with a hyphen, so "A" and "B" become "A-B".
        body.put("IDValidData", idCardBean.getSignDate() + "-" + idCardBean.getExpiryDate());
        body.put("Police", idCardBean.getIssueAuthority());
        body.put("Nation", idCardBean.getEthnic());
        body.put("RegisterNo", businessLicenseBean.getLicenseNo());
        body.put("CreditCode", businessLicenseBean.getCreditCode());
        body.put("CompanyName", businessLicenseBean.getCompanyName());
        body.put("CompanyAdress", businessLicenseBean.getAddress());
        body.put("LegalPerson", businessLicenseBean.getLegalPersonName());
        body.put("ValidData", businessLicenseBean.getEstablishedDate());
        body.put("IDFrontUrl", idFrontUrl);
        body.put("IDBackUrl", idBackUrl);
        body.put("BusinessLicenseUrl", businessLicenseUrl);
        body.put("CustomerId", SharedPreferencesUtil.getCustomerId());
        body.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        body.put("Mobilephone", confirmFragment.getPhoneNumber());

        APIInterface mApi = RetrofitUtil.createApi(APIInterface.class);
        Map<String, String> params = new HashMap<>();
        // The whole body goes to the server as a single form field holding the JSON text.
        params.put("certificationInput", JSONObject.toJSONString(body));
        mApi.certification(params)
                .enqueue(new Callback<BaseBeanNew>() {
                    @Override
                    public void onResponse(Call<BaseBeanNew> call, Response<BaseBeanNew> response) {
                        hideLoading();
                        // Only the HTTP status and a non-null body are checked here; the fields
                        // inside BaseBeanNew are not read.
                        if (!response.isSuccessful() || response.body() == null) {
                            ToastUtils.showShort(getString(R.string.verified_upload_failed));
                            return;
                        }
                        ToastUtils.showShort(getString(R.string.voucher_success_upload));
                        initCCBLoanSDK();
                    }

                    @Override
                    public void onFailure(Call<BaseBeanNew> call, Throwable t) {
                        hideLoading();
                        ToastUtils.showShort(getString(R.string.verified_upload_failed));
                    }
                });
    }

    private void initCCBLoanSDK() {
        // The id and the key string are both chosen by CCBConstnt.isSandbox and passed to the SDK
        // with the sign URL. Success continues to toCCBLoan, while failure only shows a toast and
        // the user stays on this screen.
        String bid = CCBConstnt.isSandbox ? "YOUR_CCB_SANDBOX_APP_ID" : "YOUR_CCB_APP_ID";
        String url = MetaDataUtils.getSignUrl();
        String key = CCBConstnt.isSandbox ?
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtv0uTp3r5KVwTwO0"
                        + "qWbeDLZMezoipZmsNVtr7OjSbmO5yAEFuV/1yR0KdZ9WRWEsvvYhTt9V"
                        + "EARe+zvnuABny8Pik0FVAbp2TPsXI/u4R3ibOguFG6NCxC+SP3VDPwx8"
                        + "o6Vxb4J5b8FdIG128Jmtr7SmQ5T/8+RlLfsLJ9MilT13jg6zIfVqvsQx"
                        + "WM/qZwkhgig1j3d8NbGC2Vpu124k8ESWU3fkZ6au5HLAi97ab/ygSbwJ"
                        + "55EeVGcPZEyHFgs22i0fN9IDW2jW9VkQXsu8HhxqEyf/1z1be4PCy+vz"
                        + "8IgXsM0u9QGPCcV4Dz98E9s55aKg+jZwuTnN7moU8Vtl/wIDAQAB" :
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApIt5I5O3"
                        + "van13cXc1UrrKqJ0TTc0L+brStRU0Wg1kJ7raRICrKLoQrzXeZG0KFp"
                        + "DgpT7kFLkSkI0BfkxWkFHpBV8WpPtlfG+0fslgpWPIBeIr6mGwdW07+j"
                        + "teA8X69UlXc7peXGXEtUgiZER++8F/S26t214D9Qrz1hcaka5VoB+nhI"
                        + "+UTDjSrdRQyoeTola/XxXNEnK3wID+2nQdw5P91ckrI7uDJ+SYItztJd"
                        + "Ow4Z4eHWs8qpiKmMZlV+ZylDiOa1QZELIlwdmtR2pOD9GJpUMPAk6m8s"
                        + "bZQMqhdkGNMUjwPTYNkJ+AzdX7PbbZRq84XjvAxfst3hOXtLIVLklOwI"
                        + "DAQAB";
        CCBLoanHelper.newInstance().init(this, bid, url, key, CCBConstnt.isSandbox, new CCBLoanHelper.Callback() {
            @Override
            public void onSuccess(String result) {
                toCCBLoan();
            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtils.showShort(getString(R.string.verified_CCB_initialization_failed));
            }
        });

    }

    private void toCCBLoan() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "index");
        params.put("pdid", "0069");
        params.put("chnlid", "936");
        params.put("pid", "PrsnlQikLoan");
        params.put("uid", SharedPreferencesUtil.getCustomerId());
        // The token is read from preferences under "token_ccb_loan", with an empty string when it
        // is absent; ext carries the app's base URL.
        params.put("token", SharedPreferencesUtil.getInstance(this).getStringSP("token_ccb_loan", ""));
        params.put("ext", MetaDataUtils.getBaseUrl());

        CCBLoanHelper.newInstance().intoH5Activity(this, "PrsnlQikLoan", "Main", params);
        // Finishing after opening the H5 page keeps back navigation from returning into the
        // verification steps.
        finish();
    }
}
