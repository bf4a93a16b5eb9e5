/*
 * Declares the home tab's three MVP roles as nested interfaces with no behaviour of their own.
 * Model methods take request ids plus an INetworkCallback typed to the response. Presenter methods
 * take the same ids without a callback. View methods named success… accept the same response
 * types, so a presenter can pass a Model callback's result straight to the matching View method.
 * Ids are plain Strings throughout, and several methods take two of them, so only position keeps
 * them in the right order; the compiler cannot catch a swap.
 */
package com.dorrito.supplychain.module.main.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.CustomerMoney;
import com.dorrito.supplychain.module.main.entity.DealersalesEntity;
import com.dorrito.supplychain.module.main.entity.FatherAndSon;
import com.dorrito.supplychain.module.main.entity.IscertificationEntity;
import com.dorrito.supplychain.module.main.entity.MonthMoney;
import com.dorrito.supplychain.module.main.entity.MultiUser;
import com.dorrito.supplychain.module.main.entity.RedMsgEntity;
import com.dorrito.supplychain.module.main.entity.SaleOutSumThismonth;
import com.dorrito.supplychain.module.main.entity.SmartReplenishmentEntity;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.module.main.entity.YunCangEntity;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * Has no members of its own and only groups the three roles, which are referred to as
 * HomeFragContract.Model, HomeFragContract.View and HomeFragContract.Presenter.
 */
public interface HomeFragContract {
    /**
     * Every method returns void, so a result can only come back through the callback argument.
     */
    interface Model extends IBaseModel {
        //根据公司id查询云仓服务菜单
        void getCloudMenu(String customerId, INetworkCallback<YunCangEntity> callback);

        //获取对账申请未处理数
        void getReconciliationcountbyapp(String customerId, String companyId, INetworkCallback<RedMsgEntity> callback);

        //获取返利未处理数
        void getRebateandcompensationcount(String customerId, INetworkCallback<RedMsgEntity> callback);

        //判断用户是否需要认证
        void getIscertification(String customerId, INetworkCallback<IscertificationEntity> callback);

        //根据客户id获取客户信息
        void getCustomerById(String customerId, INetworkCallback<CustomerEntity> callback);

        //首页最近30天销售数据
        void getDealersales(String customerId, String companyId, INetworkCallback<DealersalesEntity> callback);

        //智能补货
        void getSmartReplenishment(String companyId, INetworkCallback<SmartReplenishmentEntity> callback);

        /**
         * Takes customerId before companyId, and its SaleOutSumThismonth result is the type that
         * successGetSaleOutSumThisMonth expects.
         */
        void getSaleOutSumThisMonth(String customerId, String companyId, INetworkCallback<SaleOutSumThismonth> callback);

        //首页本月返利
        void getRebateDifferencerMoney(String customerId, INetworkCallback<MonthMoney> callback);

        //首页本月充值
        void getRechargeMonthMoney(String customerId, INetworkCallback<MonthMoney> callback);

        //首页余额查询
        void getCustomerMoney(String customerId, String companyId, INetworkCallback<CustomerMoney> callback);

        /**
         * All customer ids go out in one request, and the whole list comes back in one callback.
         */
        void getMultiUserList(List<String> customerIds, INetworkCallback<List<MultiUser>> callback);

        /**
         * Keyed by a platform company id rather than a customer id, it answers with bare Strings,
         * the same List<String> that successGetWarehousebyplatformcompanyid accepts.
         */
        void getWarehousebyplatformcompanyid(String platformCompanyId, INetworkCallback<List<String>> callback);

        /**
         * Returns the per-role menu list. The Presenter comment says this drives sub-account
         * button permissions.
         */
        void getRoleAppMenu(String roleId, INetworkCallback<List<MenuStatementBean>> callback);

        //（根据客户id获取父子账号登录选项）
        void getFatherAndSonList(String customerId, INetworkCallback<List<FatherAndSon>> callback);

        /**
         * The answer is a bare String with no entity type around it, and successGetOldCustomer
         * takes it in the same form.
         */
        void getOldCustomer(String customerId, INetworkCallback<String> callback);

        /**
         * A switch is made from oldUserId to newUserId and yields a full LoginEntity, the same
         * type a login returns.
         */
        void userWitching(String oldUserId, String newUserId, INetworkCallback<LoginEntity> callback);

        /**
         * Company id comes first here, the reverse of getDealersales, getSaleOutSumThisMonth and
         * getCustomerMoney, which take customerId first; because both are Strings, a swapped call
         * still compiles.
         */
        void getWareByChidSaleOrgId(String companyId, String customerId, INetworkCallback<String> callback);
    }

    /**
     * Each method takes one response object and no request ids, so a View cannot tell which ids
     * produced it; if two requests of one kind overlap, only arrival order separates the answers.
     */
    interface View extends IBaseView {
        //根据公司id查询云仓服务菜单
        void successGetCloudMenu(YunCangEntity datas);

        //获取对账申请未处理数
        void successGetReconciliationcountbyapp(RedMsgEntity datas);

        //获取返利未处理数
        void successGetRebateandcompensationcount(RedMsgEntity datas);

        //判断用户是否需要认证
        void successGetIscertification(IscertificationEntity datas);

        //根据客户id获取客户信息
        void successGetCustomerById(CustomerEntity datas);

        //最近30天销售数据
        void successGetDealersalesEntity(DealersalesEntity datas);

        //智能补货
        void successGetSmartReplenishment(SmartReplenishmentEntity datas);

        //本月销售额
        void successGetSaleOutSumThisMonth(SaleOutSumThismonth datas);

        //本月返利
        void successGetRebateDifferencerMoney(MonthMoney datas);

        //本月充值
        void successGetRechargeMonthMoney(MonthMoney datas);

        //余额查询
        void successGetCustomerMoney(CustomerMoney datas);

        /**
         * Receives the notices as a list of NotifyBean, a type from the message module rather than
         * from main.entity.
         */
        void successGetMsgListData(List<NotifyBean> msgListData);

        /**
         * Called with the whole List<MultiUser> at once; nothing in this signature ties each
         * element back to one of the customerIds that were sent.
         */
        void successMultiUserList(List<MultiUser> datas);

        void successGetWarehousebyplatformcompanyid(List<String> datas);

        void successGetRoleAppMenu(List<MenuStatementBean> datas);

        void successGetOldCustomer(String datas);

        void successUserWitching(LoginEntity datas);

        /**
         * Paired with Presenter.getUserById, which is keyed by user id; the same UserBean type
         * also reaches MineFragContract's successGetUserById.
         */
        void successGetUserById(UserBean datas);

        /**
         * Receives FatherAndSon items, whose flag fields are Strings rather than the ints used in
         * CustomerEntity.
         */
        void successFatherAndSonList(List<FatherAndSon> datas);

        /**
         * Receives the bare String in the same form that getWareByChidSaleOrgId's callback gives
         * it.
         */
        void successGetWareByChidSaleOrgId(String datas);
    }

    /**
     * Presenter methods carry no callback, and results reach the View.
     */
    interface Presenter {
        //最近30天销售数据
        void getDealersales(String customerId, String companyId);

        //智能补货
        void getSmartReplenishment(String companyId);

        //余额查询
        void getCustomerMoney(String customerId, String companyId);

        //根据公司id查询云仓服务菜单
        void getCloudMenu(String customerId);

        //获取对账申请未处理数
        void getReconciliationcountbyapp(String customerId, String companyId);

        //获取返利未处理数
        void getRebateandcompensationcount(String customerId);

        /**
         * Takes the whole id list in one call rather than one id per call, and the answer reaches
         * successMultiUserList.
         */
        void getMultiUserList(List<String> customerIds);

        //获取仓库权限
        void getWarehousebyplatformcompanyid(String platformCompanyId);

        //获取对子账号按钮权限
        void getRoleAppMenu(String roleId);

        /**
         * Takes a customer id, and the FatherAndSon list reaches successFatherAndSonList.
         */
        void getFatherAndSonList(String customerId);

        /**
         * Takes a customer id, and the String answer reaches successGetOldCustomer.
         */
        void getOldCustomer(String customerId);

        /**
         * oldUserId and newUserId are handed to Model.userWitching. On success the LoginEntity
         * arrives in successUserWitching.
         */
        void userWitching(String oldUserId, String newUserId);

        /**
         * Takes a user id, not a customer id like most methods here, and its UserBean reaches
         * successGetUserById.
         */
        void getUserById(String userId);

        //根据父级企业信息获取子级企业信息
        void getWareByChidSaleOrgId(String companyId, String customerId);

        /**
         * Both monthly amounts come back as MonthMoney, so only the View method called,
         * successGetRechargeMonthMoney or successGetRebateDifferencerMoney, tells a recharge total
         * from a rebate total.
         */
        void getRechargeMonthMoney(String customerId);

        void getRebateDifferencerMoney(String customerId);

        //判断认证接口
        void getIscertification(String customerId);

        void getCustomerById(String customerId);

        /**
         * Takes customerId before companyId, like getCustomerMoney but unlike
         * getWareByChidSaleOrgId.
         */
        void getSaleOutSumThisMonth(String customerId, String companyId);
    }
}
