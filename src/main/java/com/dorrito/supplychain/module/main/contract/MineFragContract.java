/*
 * Declares the MVP roles for the profile tab. The Model fetches a UserBean by user id and uploads
 * an icon URL, the Presenter takes the same values without callbacks plus a points request, and
 * the View gets each result.
 */
package com.dorrito.supplychain.module.main.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.module.point.bean.CurrentPointBean;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * @Description: 首页-我的契约类
 */
public interface MineFragContract {
    public interface Model extends IBaseModel {

        // 根据用户id获取个人信息
        void getUserById(String userId, INetworkCallback<UserBean> callback);

        // 上传头像
        void uploadProfilePicture(String userId, String iconUrl, INetworkCallback<String> callback);
    }

    public interface View extends IBaseView {
        void successGetCurrentPoints(CurrentPointBean bean);

        // 根据用户id获取个人信息
        void successGetUserById(UserBean bean);

        /**
         * Takes no argument, so the String that the upload callback delivers is not passed on
         * through this method.
         */
        void successUploadProfilePicture();
    }

    public interface Presenter {
        void getCurrentPoints(String userId);

        void getUserById(String userId);

        void uploadProfilePicture(String userId, String iconUrl);
    }
}
