/*
 * Login screen that checks the name and password, then signs in through the presenter, or through
 * a central flow when the "IsUsezt" preference is true. In the central flow, getTenant fetches the
 * tenants for the typed name. login then uses the only tenant, or lets the user pick one in a
 * popup. centrallogin calls LoginService.login and hands the returned token to presenter.auth.
 * When the presenter reports success through successaLogin, setLoginData stores the user info and
 * name, refreshes the Retrofit interceptor and opens either the main screen or the password change
 * screen. tenantList is shared by getTenant, login and the popup callback. Five quick taps on the
 * logo reveal a panel that opens developer mode after a passphrase check.
 */
package com.dorrito.supplychain.module.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.service.login.LoginService;
import com.dorrito.service.login.bean.FailureBean;
import com.dorrito.service.login.bean.LoginBean;
import com.dorrito.service.login.bean.TenantBean;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.developer.DeveloperModeActivity;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.usercenter.contract.LoginContract;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.module.usercenter.presenter.LoginPresenter;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.GlideHelper;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.view.TenantListPopup;
import com.dorrito.supplychain.view.dialog.PrivacyAgreementsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.layoutSurprise)
    ConstraintLayout layoutSurprise;
    @BindView(R.id.layoutSurpriseContent)
    LinearLayout layoutSurpriseContent;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvTenantTip)
    TextView tvTenantTip;
    @BindView(R.id.ivSurprise)
    ImageView ivSurprise;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnOpenDevelopMode)
    SuperButton btnOpenDevelopMode;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    /**
     * Time in ms of the previous logo tap. With clickTimes it counts a run of taps that are no
     * more than 1000 ms apart.
     */
    private long lastClickTime = 0;
    /**
     * Number of taps in the current logo run. It goes back to 0 once the panel opens.
     */
    private int clickTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_module_vivo_activity_login);
        ButterKnife.bind(this);
    }

    /**
     * Last saved user name, loaded in initView. setLoginData compares the typed name with it to
     * decide whether stored user info is kept.
     */
    private String userNameHistory;

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);//隐藏顶部筐

        SharedPreferencesUtil.getInstance(this);
        userNameHistory = SharedPreferencesUtil.getUserName();
        // Fills in the name field only when a previous name is stored.
        if (!TextUtils.isEmpty(userNameHistory)) {
            etLoginName.setText(userNameHistory);
        }

        findViewById(R.id.tvPrivacyAggreements).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyAgreementsDialog privacyAgreementsDialog = new PrivacyAgreementsDialog();
                // Opened from the privacy link with the accept radio hidden, unlike the copy shown
                // in onResume.
                privacyAgreementsDialog.setAcceptRadioVisiable(false).show(getSupportFragmentManager(), "PrivacyAgreementsDialog");
            }
        });
    }

    @Override
    public void initData() {
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the privacy dialog with its accept radio on every resume until
        // "notFirstStartupApp" becomes true. getBoolean returns false for a missing key, so a
        // first launch always shows it.
        if (!SPUtils.getInstance().getBoolean("notFirstStartupApp")) {
            PrivacyAgreementsDialog privacyAgreementsDialog = new PrivacyAgreementsDialog();
            privacyAgreementsDialog.setAcceptRadioVisiable(true).show(getSupportFragmentManager(), "PrivacyAgreementsDialog");

        }
    }

    /**
     * Tenants returned for the typed user name. It is cleared at the start of each getTenant call
     * and filled only from a non-empty response.
     */
    private List<TenantBean> tenantList = new ArrayList<>();

    private void getTenant() {
        // Each error branch in getTenant, login and centrallogin hides this indicator. On the path
        // that reaches presenter.auth, this code leaves it showing.
        showLoading();
        String userName = etLoginName.getEditableText().toString().trim();
        tenantList.clear();
        LoginService.getTenantList(userName, new LoginService.Callback<List<TenantBean>>() {

            @Override
            public void onSuccess(List<TenantBean> tenantBean) {
                // A null or empty list ends the flow here with the no-tenant toast, so login only
                // runs when there is at least one tenant.
                if (tenantBean == null || tenantBean.size() == 0) {
                    hideLoading();
                    showToastShort(getString(R.string.m_main_login_notenantinfo));
                    return;
                }

                tenantList.addAll(tenantBean);

                login();
            }

            @Override
            public void onFailure(FailureBean failureBean) {
                hideLoading();
                showToastShort(failureBean.getMsg());
            }
        });
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    private TenantListPopup tenantListPopup;

    private void login() {
        // Name and password are read without trimming here, while getTenant queried the tenants
        // with the trimmed name.
        String userName = etLoginName.getText().toString();
        String pwd = etLoginPwd.getText().toString();
        if (tenantList == null || tenantList.size() == 0) {
            hideLoading();
            showToastShort(getString(R.string.m_main_login_notenantinfo));
            return;
        }

        // With exactly one tenant, the popup is skipped. A list of size 1 logs in directly with
        // that tenant's id; a list of size 3 shows three names to choose from.
        if (tenantList.size() == 1) {
            String tenantId = tenantList.get(0).getTenantId();
            centrallogin(userName, pwd, tenantId);
            return;
        }


        tenantListPopup = new TenantListPopup(this);
        tenantListPopup.setOnItemClickListener(new TenantListPopup.OnItemClickListener() {
            @Override
            public void onItemClick(String tenantName, int position) {
                // position can index tenantList because dataList below is built from it in the
                // same order.
                String tenantId = tenantList.get(position).getTenantId();
                centrallogin(userName, pwd, tenantId);
                tenantListPopup.dismiss();

            }
        });

        List<String> dataList = new ArrayList<>();
        for (TenantBean tenant : tenantList) {
            dataList.add(tenant.getTenantName());
        }
        tenantListPopup.setDataSource(dataList);

        // Passes 0 and a third of the screen height to the popup, for example 640 on a screen 1920
        // px tall.
        tenantListPopup.showPopupWindow(0, ScreenUtils.getScreenHeight() / 3);
    }

    private void centrallogin(String userName, String pwd, String tenantId) {
        // Stores the chosen tenant on LoginService before the login call that follows.
        LoginService.setTenantId(tenantId);

        LoginService.login(userName, pwd, new LoginService.Callback<LoginBean>() {

            @Override
            public void onSuccess(LoginBean loginBean) {
                // The flow continues only with a non-empty token. The token is saved under
                // "centralizerToken" and passed to presenter.auth. A missing token ends with the
                // generic failure toast.
                if (!TextUtils.isEmpty(loginBean.getToken())) {
                    SharedPreferencesUtil.getInstance(getContext()).putSP("centralizerToken", loginBean.getToken());
                    presenter.auth(loginBean.getToken());
                } else {
                    hideLoading();
                    showToastShort(R.string.m_main_login_fail);
                }
            }

            @Override
            public void onFailure(FailureBean failureBean) {
                hideLoading();
                showToastShort(failureBean.getMsg());
            }
        });
    }

    @Override
    public void successaLogin(LoginEntity loginEntity) {
        setLoginData(loginEntity);
    }

    @Override
    public void onError(String errorMsg) {
        showToastLong(errorMsg);
    }


    @OnClick({R.id.btn_login, R.id.tvForgetPassword, R.id.ivLogo, R.id.btnOpenDevelopMode, R.id.tvClose})
    public void onViewClicked(View view) {
        // A tap more than 1000 ms after the previous one starts a new run at 1. Taps at 0, 400,
        // 800, 1200 and 1600 ms count 1 to 5 and open the panel on the fifth tap. A gap of 1001 ms
        // starts the count over.
        if (view.getId() == R.id.ivLogo) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime > 1000) {
                clickTimes = 1;
                lastClickTime = now;
                return;
            }
            clickTimes++;
            lastClickTime = now;
            if (clickTimes >= 5) {
                clickTimes = 0;
                // Resetting both values makes the next logo tap begin a fresh run.
                lastClickTime = 0;
                layoutSurprise.setVisibility(View.VISIBLE);
                // The content and close button are shown from the callback passed to
                // loadOneTimeGif, not at once.
                GlideHelper.loadOneTimeGif(getContext(), R.drawable.anim_surprise, ivSurprise, () -> {
                    layoutSurpriseContent.setVisibility(View.VISIBLE);
                    tvClose.setVisibility(View.VISIBLE);
                });
            }
        } else if (view.getId() == R.id.btn_login) {
            // Ignores the tap whenever fastDoubleClick returns true.
            if (fastDoubleClick()) return;
            String userName = etLoginName.getText().toString();
            String pwd = etLoginPwd.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                showToastShort(getString(R.string.m_main_login_input_username));
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showToastShort(getString(R.string.m_main_login_input_pwd));
                return;
            }
            //"IsUsezt"为true，改为走中台登录流程
            if (SharedPreferencesUtil.getInstance(getContext()).getBooleanSp("IsUsezt", false, true)) {
                getTenant();
            } else {
                // The presenter path receives the untrimmed name and password.
                presenter.login(userName, pwd);
            }
        } else if (view.getId() == R.id.btnOpenDevelopMode) {
            String pwd = etPwd.getEditableText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                showToastShort("请输入暗号");
                return;
            }

            // Only this exact literal passes, compared after trimming. The panel is then hidden
            // and the field cleared, so it starts empty next time.
            if (!"321123".equals(pwd)) {
                showToastShort("暗号对不上啊");
                return;
            }

            layoutSurprise.setVisibility(View.GONE);
            layoutSurpriseContent.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
            etPwd.setText("");


            startActivity(DeveloperModeActivity.class);
        } else if (view.getId() == R.id.tvClose) {
            layoutSurprise.setVisibility(View.GONE);
            layoutSurpriseContent.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);

        } else if (view.getId() == R.id.tvForgetPassword) {
            startActivity(ForgetPasswordActivity.class);
        }

    }

    private void setLoginData(LoginEntity entity) {
        // Only code 0 with non-null user data counts as success. Anything else shows the failure
        // toast and keeps the screen open.
        if (null != entity && entity.getCode() == 0) {

            LoginEntity.UserDataBean dataBean = entity.getUserData();
            if (dataBean != null) {
                String userName = etLoginName.getEditableText().toString().trim();
                UserInfo userinfo = null;
                // For the same user as last time, the stored UserInfo is reused and updated. For a
                // different user, fingerprint auth is cleared and a new UserInfo is built. For
                // example, history "user1" with typed "user1" keeps the stored data, while typed
                // "user2" starts fresh.
                if (userName.equals(userNameHistory)) {
                    userinfo = SharedPreferencesUtil.getSpUserinfo();
                } else {
                    SharedPreferencesUtil.clearFingerAuth();
                }
                // Covers both the different-user case and a null value returned by getSpUserinfo.
                if (userinfo == null) {
                    userinfo = new UserInfo();
                }
                userinfo.setHasLogin(true);
                userinfo.setToken(entity.getToken());
                userinfo.setCustomerId(dataBean.getObjectId());
                userinfo.setLoginDataBean(dataBean);
                userinfo.setAuthorization(entity.getAuthorization());
                // Marks the user as logged in and saves the token, customer id, user data and
                // authorization before the name is recorded.
                SharedPreferencesUtil.setSpUserinfo(userinfo);
                SharedPreferencesUtil.setUserName(userName);

                // Writes role "0" on every successful login.
                SharedPreferencesUtil.getInstance(getContext()).putSP("role", "0");

                // Called after setSpUserinfo, so it runs with the new user info already stored.
                RetrofitUtil.updateInterceptor();

                // Re-reads the password field, trimmed. If it equals "123", "123456" or "MM2020",
                // the user goes to UpdatePwdActivity with updateDefaultPwd set to true instead of
                // MainActivity, and the MobclickAgent sign-in is skipped.
                if ("123".equals(etLoginPwd.getEditableText().toString().trim())
                        || "123456".equals(etLoginPwd.getEditableText().toString().trim())
                        || "MM2020".equals(etLoginPwd.getEditableText().toString().trim())
                ) {
                    showToastLong(getString(R.string.m_main_login_modify_default_pwd));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("updateDefaultPwd", true);
                    startActivity(UpdatePwdActivity.class, bundle);
                } else {
                    MobclickAgent.onProfileSignIn(userName);
                    showToastShort(getString(R.string.m_main_login_success));
                    startActivity(MainActivity.class);
                }
                // Both branches close the login screen after starting the next one.
                finish();
            } else {
                showToastLong(R.string.m_main_login_fail);
            }
        } else {
            showToastLong(R.string.m_main_login_fail);
        }
    }


    private void initEvent() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
