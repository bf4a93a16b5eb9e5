/*
 * Runs the personal-center screen. It shows the cached credit, balance and name from
 * SharedPreferences, asks the presenter for the user record and point balance, and asks the API
 * whether the current role may switch roles. Taps open the settings, password, profile, about,
 * role-switch and point-history screens, or a logout confirmation. Changing the avatar is a chain:
 * pick one photo, compress it on a worker thread into compressedImgFile, signal weakHandler with
 * message 0, upload through mService, then pass the resulting path to
 * presenter.uploadProfilePicture, whose success callback shows the local file. initView must run
 * before any upload because it creates mService, and onAttach must run before initView because
 * initOSS uses mContext.
 */
package com.dorrito.supplychain.module.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.base.fragment.BaseMVPFragment;
import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.contract.MineFragContract;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.module.main.presenter.MineFragPresenter;
import com.dorrito.supplychain.module.point.PointHistoryActivity;
import com.dorrito.supplychain.module.point.bean.CurrentPointBean;
import com.dorrito.supplychain.module.usercenter.AboutUsActivity;
import com.dorrito.supplychain.module.usercenter.PersonalInformationActivity;
import com.dorrito.supplychain.module.usercenter.SettingActivity;
import com.dorrito.supplychain.module.usercenter.SwitchRolesActivity;
import com.dorrito.supplychain.module.usercenter.UpdatePwdActivity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.oss.ImageParentPath;
import com.dorrito.supplychain.oss.OssService;
import com.dorrito.supplychain.utils.ImageEngineForEasyPhotos;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.WeakHandler;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

import top.zibin.luban.Luban;

/**
 * Description   个人中心页面
 */
public class MineFragment extends BaseMVPFragment<MineFragPresenter> implements MineFragContract.View
{

    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.stv_log_out)
    SuperTextView stvLogOut;
    @BindView(R.id.stv_updatepwd)
    SuperTextView stvUpdatepwd;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.stv_switch_roles)
    SuperTextView stvSwitchRoles;
    @BindView(R.id.llSwitchRoles)
    LinearLayout llSwitchRoles;
    @BindView(R.id.tv_mine_cashdeposit)
    TextView tvMineCashdeposit;
    @BindView(R.id.tv_mine_balance)
    TextView tvMineBalance;
    /**
     * Shown or hidden as one unit by successGetCurrentPoints, depending on whether points are
     * enabled.
     */
    @BindView(R.id.groupScore)
    Group groupScore;
    @BindView(R.id.tvScore)
    TextView tvScore;

    /**
     * Set by successGetUserById, possibly to null, and passed unchanged to the
     * personal-information screen. It is null until the first reply arrives.
     */
    private UserBean userBean;
    private OssService mService;
    /**
     * Written by the compression thread and read later by the handler and by
     * successUploadProfilePicture. It keeps the last compressed avatar so the header can show it
     * without downloading.
     */
    private File compressedImgFile;

    /**
     * Message 0 means compression has finished. The check on compressedImgFile skips the upload
     * when no file was produced. Returning true marks every message as handled, including messages
     * with other codes.
     */
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (msg.what == 0 && compressedImgFile != null)
            {
                // Uploads under the PROFILE_PICTURE parent path. The listener receives either the
                // stored object key or an error message.
                mService.asyncPutImage(compressedImgFile.getAbsolutePath(), ImageParentPath.PROFILE_PICTURE, new OssService.UploadListener()
                {
                    @Override
                    public void onSuccess(String objectKey)
                    {
                        // Only the last path segment of the key is kept and joined to the
                        // configured profile-picture prefix. For example, key a/b/x.jpg gives
                        // x.jpg, and a key with no slash is used whole.
                        String[] arr = objectKey.split("/");
                        String fileName = arr[arr.length - 1];
                        String avatar = MetaDataUtils.getProfilePicturegParentPath() + fileName;

                        // Loading stays visible until the presenter reports
                        // successUploadProfilePicture or onError.
                        presenter.uploadProfilePicture(SharedPreferencesUtil.getUserId(), avatar);
                    }

                    @Override
                    public void onFailure(String msg)
                    {
                        // On upload failure the presenter is never called, so loading has to end
                        // here.
                        hideLoading();
                        showToastShort(msg);
                    }
                });
            }
            return true;
        }
    });

    private Context mContext;
    /**
     * Stored only when points are enabled, so it stays null until such a reply arrives. It is
     * passed to the point-history screen.
     */
    private CurrentPointBean currentPointBean;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for initOSS, which needs a Context to build the client.
        this.mContext = context;
    }

    @Override
    public void initView()
    {
        // Sizes the spacer view to the status bar height so the content starts below it while the
        // shared action bar is hidden.
        ViewGroup.LayoutParams params = viewStatusBar.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        viewStatusBar.setLayoutParams(params);

        customActionBar.setVisibility(View.GONE);


        // The values come from cached preferences, with 0.00 as the default when a key is absent.
        // setUserVisibleHint repeats these reads to refresh them.
        tvMineCashdeposit.setText(SharedPreferencesUtil.getInstance(getContext()).getStringSP("CreditMoney", "0.00"));
        tvMineBalance.setText(SharedPreferencesUtil.getInstance(getContext()).getStringSP("usableMoney", "0.00"));


        // The name falls back to an empty string when there is no stored user info or it has no
        // login data.
        tvUserName.setText((SharedPreferencesUtil.getSpUserinfo() != null && SharedPreferencesUtil.getSpUserinfo().getLoginDataBean() != null)?SharedPreferencesUtil.getSpUserinfo().getLoginDataBean().getFullName():"");

        // In ghost mode the password, logout and setting rows are hidden. Otherwise they are shown
        // explicitly, so both states are set every time.
        if (CustomApplication.getApplication().isGhost())
        {
            stvUpdatepwd.setVisibility(View.GONE);
            stvLogOut.setVisibility(View.GONE);
            stvSetting.setVisibility(View.GONE);
        } else
        {
            stvUpdatepwd.setVisibility(View.VISIBLE);
            stvLogOut.setVisibility(View.VISIBLE);
            stvSetting.setVisibility(View.VISIBLE);
        }
        // The upload service must exist before any avatar upload, because the handler calls
        // mService directly.
        mService = initOSS(MetaDataUtils.getOSS_ENDPOINT(), MetaDataUtils.getBUCKET_NAME());
    }

    private OssService initOSS(String endpoint, String bucketName)
    {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 15000 ms, at most 5 requests run at once, and a failed
        // request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSClient oss = new OSSClient(mContext, endpoint, credentialProvider, conf);

        return new OssService(oss, bucketName);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.b_module_vivo_fragment_mine;
    }

    @Override
    public void initData()
    {
        // The user record is not requested here. getUserById runs only from setUserVisibleHint.
        isHasauth();

        // Points are fetched only when MetaDataUtils reports credit points as enabled. Otherwise
        // groupScore keeps its layout visibility.
        if (MetaDataUtils.getCreditPointsEnable()){
            presenter.getCurrentPoints(SharedPreferencesUtil.getCustomerId());
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("MineFragment"); //手动统计页面
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Closes the page span opened in onResume, so the two calls must stay paired.
        MobclickAgent.onPageEnd("MineFragment");
    }


    /**
     * One handler serves every listed id and branches on the view id.
     */
    @OnClick({R.id.stv_setting, R.id.stv_personal_info, R.id.stv_updatepwd, R.id.stv_log_out, R.id.stv_aboutus, R.id.stv_switch_roles, R.id.iv_user_header, R.id.layoutScore})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.stv_setting)
        {
            Intent intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.stv_log_out)
        {
            logout();
        } else if (id == R.id.stv_updatepwd)
        {
            Intent intent = new Intent(getContext(), UpdatePwdActivity.class);
            startActivity(intent);
        } else if (id == R.id.stv_personal_info)
        {
            // userBean may still be null if the user record has not arrived yet.
            Bundle bundle = new Bundle();
            bundle.putSerializable("userBean", userBean);
            startActivity(PersonalInformationActivity.class, bundle);
        } else if (id == R.id.stv_aboutus)
        {
            Intent intent = new Intent(getContext(), AboutUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.stv_switch_roles)
        {
            Intent intent = new Intent(getContext(), SwitchRolesActivity.class);
            startActivity(intent);
        } else if (id == R.id.iv_user_header)
        {
            //选择头像
            selectImg();
        }else if (id == R.id.layoutScore){

            // currentPointBean is null when points are disabled or have not loaded yet.
            Bundle bundle = new Bundle();
            bundle.putSerializable("currentPointBean", currentPointBean);
            startActivity(PointHistoryActivity.class, bundle);
        }
    }

    private void selectImg()
    {
        // The second argument enables the camera entry. The FileProvider authority must match one
        // declared for the app package so that captured photos get a shareable URI. setCount(1)
        // limits the pick to one image.
        EasyPhotos.createAlbum(this, true, ImageEngineForEasyPhotos.getInstance())
                .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileProvider")
                .setCount(1)
                .start(new SelectCallback()
                {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal)
                    {
                        // A cancelled or empty pick ends here before any loading is shown.
                        if (photos == null || photos.size() <= 0)
                        {
                            return;
                        }
                        compressImage(photos.get(0).path);
                    }
                });
    }

    private void compressImage(String path)
    {
        // The loading indicator shown here is hidden on IOException, or later by upload success,
        // upload failure or onError.
        showLoading();
        // Compression does file I/O, so it runs off the calling thread. The result is handed back
        // through weakHandler instead of being uploaded from here.
        new Thread(() ->
        {
            try
            {
                // ignoreBy(100) leaves images under about 100 KB uncompressed, and the output goes
                // to the app's internal cache. get(0) takes the single result because only one
                // path was loaded.
                compressedImgFile = Luban.with(getContext())
                        .load(path) // 传人要压缩的图片
                        .ignoreBy(100)
                        .setTargetDir(PathUtils.getInternalAppCachePath()) // 设置压缩后文件存储位置
                        .get().get(0);

                // The message is sent only after compressedImgFile is assigned, so the handler
                // sees the new file.
                weakHandler.sendEmptyMessage(0);
            } catch (IOException e)
            {
                e.printStackTrace();
                hideLoading();
            }
        }).start();
    }

    private void logout()
    {
        // Logout happens only after the user confirms. Cancel just closes the dialog.
        new android.app.AlertDialog.Builder(getContext()).setTitle(getString(R.string.m_main_common_tip)).setMessage(getString(R.string.m_main_mine_logout_confirm)) // 设置内容
                .setPositiveButton(getString(R.string.m_main_common_confirm), (dialog, which) ->
                {
                    dialog.dismiss();
                    CustomApplication.getApplication().logout();
                }).setNegativeButton(getString(R.string.m_main_common_cancel), (dialog, which) ->
        {
            dialog.dismiss();
        }).create()  // 创建对话框
                .show(); // 显示对话框
    }

    @Override
    public void onError(String error)
    {
        // Also ends the loading shown for an avatar upload, so a failed profile update does not
        // leave the indicator running.
        hideLoading();
        showToastShort(error);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes everything when the tab becomes visible, but only once the view exists,
        // because the bound views are null before that.
        if (isVisibleToUser)
        {
            if (getView() != null)
            {
                customActionBar.setStatusBarLightMode(true);

                tvMineCashdeposit.setText(SharedPreferencesUtil.getInstance(getContext()).getStringSP("CreditMoney", "0.00"));
                tvMineBalance.setText(SharedPreferencesUtil.getInstance(getContext()).getStringSP("usableMoney", "0.00"));

                tvUserName.setText((SharedPreferencesUtil.getSpUserinfo() != null && SharedPreferencesUtil.getSpUserinfo().getLoginDataBean() != null)?SharedPreferencesUtil.getSpUserinfo().getLoginDataBean().getFullName():"");
                // Requests the user record. successGetUserById receives it and loads the avatar.
                presenter.getUserById(SharedPreferencesUtil.getUserId());
                isHasauth();
                if (MetaDataUtils.getCreditPointsEnable()){
                    presenter.getCurrentPoints(SharedPreferencesUtil.getCustomerId());
                }
            }
        }

    }


    private void isHasauth()
    {
        // Asks the server whether the current role may switch roles. The reply's entity is a
        // string.
        RetrofitUtil.createApi(APIInterface.class).isHasauth(SharedPreferencesUtil.getRoleId())
                .enqueue(new NetCallBack<String>()
                {
                    @Override
                    public void getData(DataObject<String> dataObject)
                    {
                        if (dataObject != null)
                        {
                            // Boolean.parseBoolean returns true only for the text true in any
                            // letter case, so null or any other text hides the switch-roles row. A
                            // null dataObject leaves the row as it was.
                            if (Boolean.parseBoolean(dataObject.getEntity()))
                            {
                                llSwitchRoles.setVisibility(View.VISIBLE);
                            } else
                            {
                                llSwitchRoles.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void error(Response<DataObject<String>> response)
                    {
                        // On an error reply the server's message is shown as a toast.
                        showToastShort(response.body().getMessage());
                    }
                });
    }

    @Override
    protected MineFragPresenter createPresenter()
    {
        return new MineFragPresenter();
    }

    @Override
    public void successGetUserById(UserBean userBean)
    {
        this.userBean = userBean;
        // A null user or an empty icon keeps the current picture. Otherwise the icon path is
        // appended to the base URL and the image is cropped to a circle, with the default head
        // image shown if loading fails.
        if (userBean != null && !TextUtils.isEmpty(userBean.getIcon()))
        {
            Glide.with(this).load(MetaDataUtils.getSTART_URL() + userBean.getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_headimg_default)
                    .into(ivUserHeader);
        }
    }

    @Override
    public void successUploadProfilePicture()
    {
        // Ends the loading started in compressImage, then shows the local compressed file instead
        // of fetching the uploaded one.
        hideLoading();
        showToastShort(getString(R.string.m_main_common_success));
        Glide.with(this).load(compressedImgFile)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.ic_headimg_default)
                .into(ivUserHeader);
    }

    @Override
    public void onEmptyPageClick()
    {

    }

    @Override
    public void successGetCurrentPoints(CurrentPointBean currentPointBean) {
        // A null reply changes nothing, so the previous bean and visibility stay.
        if (currentPointBean == null) return;


        // The bean is not stored in this case, so layoutScore keeps whatever bean an earlier
        // enabled reply left, or null.
        if(currentPointBean.getEnableIntegral()==0){
            //是否启用积分  0禁用
            groupScore.setVisibility(View.GONE);
            return;
        }
        this.currentPointBean = currentPointBean;


        // Any value other than 0 counts as enabled, and the current integral is shown as text.
        groupScore.setVisibility(View.VISIBLE);
        tvScore.setText(String.valueOf(currentPointBean.getIntegral()));//当前积分

    }
}
