/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Each method maps one GET
 * or POST path to a Call, which a Retrofit instance turns into a request against its base URL.
 * Paths join one of the service-prefix constants below with an endpoint name. Arguments travel
 * either as @Query parameters or as a @Body map, JSON object or parameter class. Nearly every
 * method answers with DataObject<String>, so the wrapped Entity arrives as text. A returned Call
 * runs once through execute() or enqueue(), and clone() gives a fresh Call to repeat the request.
 */
package com.dorrito.supplychain.net;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.module.ccbloan.BaseBeanNew;
import com.dorrito.supplychain.module.sales.entity.SalesRequestParameters;
import com.dorrito.supplychain.module.want.entity.AddWantParameters;
import com.dorrito.supplychain.module.want.entity.WantParameters;
import com.dorrito.supplychain.module.want.entity.WantRecordParameters;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {
    String BASE_API = "baseapi/";
    /**
     * Prefix for billing: sale-out order lists, details, logistics and monthly totals, bill
     * statistics, dealer performance, and the shopping endpoints for order submission, submission
     * status and the session id. getOrderDetail and getAccRecOrderDetailW both map to BILL_API +
     * "saleout/getsaleoutinfoapplyw" with the same OutId, companyId and customerId queries, so the
     * two send identical requests.
     */
    String BILL_API = "billapi/";
    /**
     * Prefix for account and customer services: money flow and balances, recharge orders,
     * reconciliation bills and vouchers, rebate and compensation records, receivables, portal
     * configuration and bank certification. Several paths write "scaccountapi/" literally, among
     * them getCustomerById, getFatherAndSonList, getOldDcustomer, getForeignCurrencyById,
     * getAccountBillList, getCloudMenu and getReconciliationcountbyapp. These keep that segment
     * even if this constant changes. certification is the only method under this prefix typed
     * Call<BaseBeanNew> instead of a DataObject wrapper.
     */
    String SCACCOUNT_API = "scaccountapi/";
    /**
     * Prefix for messaging: alerts by user, message and notification lists, message types and
     * details, unread counts and read marking. readMsg passes readType as an int query, which
     * Retrofit sends as decimal text, so 2 goes out as readType=2. addReadCount sends both userId
     * and msgId as query parameters of one GET.
     */
    String MESSAGE_API = "messageapi/";
    /**
     * Holds "scmaterialapi/", so the constant name and the path segment differ. It serves material
     * search and order material lists, warehouses, stock and gross-margin reports, and the reserve
     * endpoints. The last four methods build their paths as "/" + MATERIAL_API + name. Because
     * those paths start with a slash, Retrofit resolves them from the host root, so any path
     * segment in the base URL is dropped for them. The other MATERIAL_API calls keep it, so the
     * two groups can reach different locations on the same host.
     */
    String MATERIAL_API = "scmaterialapi/";
    /**
     * Prefix for customer points. Only getsinglecustomerintegral uses the constant;
     * getcustomerintegraldetaillist writes "integralapi/" into its path directly. Both resolve
     * under the same segment today, but only the first would follow a change to this value.
     */
    String INTEGRAL_API = "integralapi/";
    /**
     * Holds "api/" and is used only by authentication, which POSTs a string map to oauth2/token
     * under this prefix. The test method further down posts to a full URL instead. It therefore
     * bypasses every prefix and the base URL, and it returns Call<String> without the DataObject
     * wrapper.
     */
    String String_API = "api/";
    /**
     * Prefix for articles: the banner recommendation list, the article class list, article list
     * and detail, browse counting, and reading and setting praise. The list endpoints here are
     * POSTs that take a Map<String, String> body. Lookups by articleId or tenantId are GETs with
     * query parameters.
     */
    String ARTICLE_API="articleapi/";
    /**
     * Prefix for finance reports: report templates, finance interval info, the interval list, cost
     * detail reports and report creation. getIntervalshortlist takes no arguments, so its request
     * carries no query string. getCostdetailreportwithauxiliary takes a JSONObject body instead of
     * a map.
     */
    String FINANCE_API="scfinanceapi/";

    /**
     * 版本更新
     */
    @GET(BASE_API + "appver/getappentity")
    Call<DataObject<String>> updateApp(@Query("VerCode") String VerCode, @Query("Ver") String Ver, @Query("VerType") String VerType);

    /**
     * 查询用户信息
     */
    @GET(BASE_API + "user/getuserbyid")
    Call<DataObject<String>> getUserById(@Query("id") String id);

    /**
     * 查询客户信息
     */
    @GET("scaccountapi/customer/getcustomerbyid")
    Call<DataObject<String>> getCustomerById(@Query("CustomerId") String CustomerId);
    /**
     * 查询一级二级
     */
    @GET("scaccountapi/customer/getfatherandsonlist")
    Call<DataObject<String>> getFatherAndSonList(@Query("CustomerId") String CustomerId);
    /**
     * 查询新的关联老账号
     */
    @GET("scaccountapi/Customer/GetOldCustomer")
    Call<DataObject<String>> getOldDcustomer(@Query("newCustomerId") String CustomerId);

    /**
     * 查询公司信息
     */
    @GET("baseapi/company/getcompanybyid")
    Call<DataObject<String>> getCompanyById(@Query("id") String id);

    /**
     * 查询外币信息
     */
    @GET("scaccountapi/foreigncurrency/getsingleforeigncurrencybyid")
    Call<DataObject<String>> getForeignCurrencyById(@Query("ForeignCurrencyId")String ForeignCurrencyId);

    /**
     * banner轮播图
     */
    @POST(ARTICLE_API + "recommend/queryrecommendlist")
    Call<DataObject<String>> getBannerArtical(@Body Map<String, String> page);

    /**
     * 获取资讯分类短列表
     */
    @GET(ARTICLE_API + "articleclass/articleclassshortlist")
    Call<DataObject<String>> getClassList(@Query("tenantId") String tenantId);

    /**
     * 添加资讯文章浏览次数
     */
    @GET(ARTICLE_API + "article/addbrowse")
    Call<DataObject<String>> increaseReading(@Query("articleId") String articleId);

    /**
     * 查询资讯列表
     */
    @POST(ARTICLE_API + "article/queryarticlelist")
    Call<DataObject<String>> getArticalList(@Body Map<String, String> list);

    /**
     * 查询资讯文章详情
     */
    @GET(ARTICLE_API + "article/getsinglearticle")
    Call<DataObject<String>> getArticalDetail(@Query("articleId") String articleId);

    /**
     * 设置资讯文章点赞收藏
     */
    @POST(ARTICLE_API + "article/setpraise")
    Call<DataObject<String>> setPraise(@Body Map<String, String> maps);

    /**
     * 获取资讯文章点赞收藏
     */
    @GET(ARTICLE_API + "article/getobjectarticlepraise")
    Call<DataObject<String>> getPraise(@Query("articleId") String articleId, @Query("objectId") String objectId);

    /**
     * 托管
     */
    @GET(BASE_API + "user/userswitching")
    Call<DataObject<String>> userWitching(@Query("oldUserId") String oldUserId, @Query("newUserId") String newUserId);

    /**
     * 登录接口
     */
    @GET(BASE_API + "user/login")
    Call<DataObject<String>> login(@Query("Acount") String Acount, @Query("Password") String Password);

    /**
     * 获取认证密钥
     */
    @POST(String_API + "oauth2/token")
    Call<DataObject<String>> authentication(@Body Map<String, String> maps);

    /**
     * 根据客户Id和订单状态查询订单消息
     */
    @GET(BILL_API + "saleout/getsaleouttomonth")
    Call<DataObject<String>> getOrderList(@Query("customerId") String customerId,
                                         @Query("companyId") String companyId,
                                         @Query("State") String state);

    //根据客户Id和订单当日数量
    @GET(BILL_API + "saleout/getsaleouttoday")
    Call<DataObject<String>> getsaleouttoday(@Query("customerId") String customerId,
                                          @Query("companyId") String companyId);

    /**
     * 查询物流状态
     */
    @GET(BILL_API + "saleout/getlogisticsinfo")
    Call<DataObject<String>> getLogisticsInfo(@Query("OutId") String outId);

    /**
     * 根据客户Id和弹框状态获取弹窗消息
     */
    @GET(MESSAGE_API + "message/getalertbyuserid")
    Call<DataObject<String>> getalertbyuserid(@Query("userId") String userId);

    /**
     * 订单查询
     * 订单详情
     */
    @GET(BILL_API + "saleout/getsaleoutinfoapplyw")
    Call<DataObject<String>> getOrderDetail(@Query("OutId") String OutId,
                                            @Query("companyId") String companyId,
                                            @Query("customerId") String customerId);

    /**
     * 充值回显信息
     */
    @POST(SCACCOUNT_API + "customermoneyflow/getcustomermoneydetaillistbyapp")
    Call<DataObject<String>> getCustomerMoneyFlow(@Body Map<String, Object> params);

    /**
     * 根据客户ID获取银行企业关联表数据
     */
    @GET(SCACCOUNT_API + "bankenterprise/getcustomerbankrelationbycustomerid")
    Call<DataObject<String>> getCustomerbankrelationbycustomerid(@Query("companyId") String companyId, @Query("customerId") String customerId);


    /**
     * 余额充值
     */
    @POST(SCACCOUNT_API + "banksft/createorder")
    Call<DataObject<String>> createPayOrder(@Body Map<String, Object> map);

    /**
     * 资金明细
     */
    @POST(SCACCOUNT_API + "customermoneyflow/getcustomermoneydetailbywlist")
    Call<DataObject<String>> getCustomerMoneyFlowW(@Body Map<String, Object> map);

    /**
     * 扣点资金流水明细
     */
    @POST("integralapi/customerintegral/getcustomerintegraldetaillist")
    Call<DataObject<String>> getcustomerintegraldetaillist(@Body Map<String, String> page);

    /**
     * 接收已补差价总金额
     */
    @GET(SCACCOUNT_API + "rebateandcompensation/getrebateandcompensationmoneytomonth")
    Call<DataObject<String>> getRebateDifferencerMoney(@Query("customerId") String customerId);

    /**
     * 反馈中心
     */
    @POST("baseapi/feekback/getfeekbacklist")
    Call<DataObject<String>> getfeekbacklist(@Body Map<String, String> page);


    //新订单---获取历史订单列表
    @POST(BASE_API + "feekback/getfeekbacklistbyapp")
    Call<DataObject<String>> getFeedbackHistory(@Body Map<String, String> maps);

    //新订单---获取请求详细信息
    @GET(BASE_API + "feekback/getfeekbackinfo")
    Call<DataObject<String>> getFeedbackInfo(@Query("FeekbackId") String FeekbackId);

    /**
     * 上传头像
     */
    @POST(BASE_API + "user/usericon")
    Call<DataObject<String>> uploadProfilePicture(@Body Map<String, String> page);

    /**
     * 获取阿里云的上传地址凭证
     */
    @GET(BASE_API + "common/signedurl")
    Call<DataObject<String>> getAliSignedUrl(@Query("ObjectName") String ObjectName);

    /**
     * 上传文件
     */
    @POST(BASE_API + "common/putobjectfromstring")
    Call<DataObject<String>> uploadFile(@Body Map<String, String> page);

    /**
     * 获取报价单/订单详情
     */
    @GET(BILL_API + "saleout/getsaleoutinfoapplyw")
    Call<DataObject<String>> getAccRecOrderDetailW(@Query("OutId") String OutId,
                                                   @Query("companyId") String companyId,
                                                   @Query("customerId") String customerId);

    /**
     * Narrower sibling of getAccRecOrderDetailW. It reads BILL_API + "saleout/getsaleoutinfo"
     * instead of the applyw path, and identifies the order by OutId alone, with no company or
     * customer query.
     */
    @GET(BILL_API + "saleout/getsaleoutinfo")
    Call<DataObject<String>> getAccRecOrderDetail(@Query("OutId") String OutId);

    /**
     * 折扣补差单详情
     */
    @GET(SCACCOUNT_API + "customermoneyflow/getdiscountinfobyapp")
    Call<DataObject<String>> getDiscountinfo(@Query("companyId") String companyId, @Query("customerId") String customerId,
                                             @Query("id") String id);

    /**
     * 应收账单
     */
    @POST("scaccountapi/customerreconciliation/getreconciliationlistbyapp")
    Call<DataObject<String>> getAccountBillList(@Body Map<String, Object> map);

    /**
     * 查询应收账单详情
     */
    @GET(SCACCOUNT_API + "customerreconciliation/getreconciliationmainbyapp")
    Call<DataObject<String>> getReconciliationMainByApp(@Query("reconciliationId") String reconciliationId);

    /**
     * 应收账单 详情 物料清单 CompanyId  formBody
     */
    @GET(SCACCOUNT_API + "customerreconciliation/getsinglecustomerreconciliationcontainmaterialbyapp")
    Call<DataObject<String>> getAccountBillDetails(@Query("CompanyId") String CompanyId, @Query("CustomerId") String CustomerId,
                                                   @Query("ReconciliationId") String ReconciliationId);

    /**
     * 获取收款凭证 列表
     */
    @POST(SCACCOUNT_API + "receive/getvoucheruploadlistbyapp")
    Call<DataObject<String>> getVoucherList(@Body Map<String, String> map);

    /**
     * 上传收款凭证
     */
    @POST(SCACCOUNT_API + "receive/uploadvoucherbyapp")
    Call<DataObject<String>> uploadVoucher(@Body Map<String, String> map);

    /**
     * 应收账单提交争议
     */
    @POST(SCACCOUNT_API + "customerreconciliation/modifycustomerreconciliation")
    Call<DataObject<String>> submitContentious(@Body Map<String, Object> map);

    /**
     * 获取 公司列表
     */
    @GET(BASE_API + "company/getcompanydatascopelist")
    Call<DataObject<String>> getCompanyList(@Query("UserId") String UserId);

    /**
     * 账单统计
     */
    @POST(BILL_API + "saleout/getbillstatisticslist")
    Call<DataObject<String>> getBillstatisticslist(@Body Map<String, String> page);

    /**
     * 经销商履约情况
     */
    @POST(BILL_API + "saleout/getdealersales")
    Call<DataObject<String>> getDealersales(@Body Map<String, Object> bodyMap);

    /**
     * 获取门户首页配置
     */
    @GET(SCACCOUNT_API + "config/getconfiglist")
    Call<DataObject<String>> getConfigList(@Query("companyId") String companyId, @Query("saleOrgId") String saleOrgId);

    /**
     * 获取外链列表
     */
    @GET("scaccountapi/terminalcustomerrelation/getcloudmenu")
    Call<DataObject<String>> getCloudMenu(@Query("CustomerId") String CustomerId);

    /**
     * 验证是否是全开单模式
     */
    @GET(BASE_API + "tenant/getisallopenorder")
    Call<DataObject<String>> getIsAllOpenorder(@Query("companyId") String companyId);

    /**
     * 搜索物料智能补全
     */
    @GET(MATERIAL_API + "material/getmaterialselectlist")
    Call<DataObject<String>> getMaterialselectlist(@Query("KeyWord") String KeyWord, @Query("CompanyId") String CompanyId);

    /**
     * 搜索客户(前20条)
     */
    @GET(SCACCOUNT_API + "customer/getcustomertop20")
    Call<DataObject<String>> getCustomertop20(@Query("KeyWord") String KeyWord, @Query("CompanyId") String CompanyId);

    /**
     * 获取礼品卡类型列表
     */
    @GET(INTEGRAL_API + "customerintegral/getsinglecustomerintegral")
    Call<DataObject<String>> getsinglecustomerintegral(@Query("customerId") String customerId);

    /**
     * 获取经销商等级
     */
    @GET(BASE_API + "replenishmentmodel/gettypebyid")
    Call<DataObject<String>> getSmartReplenishment(@Query("CompanyId") String CompanyId);

    /**
     * 获取智能补货起订额
     */
    @GET(BASE_API + "replenishmentmodel/getMinAmount")
    Call<DataObject<String>> getReplenishmentcompanyvs(@Query("supplyCompanyId") String shipmentsCompanyId,
                                                       @Query("platformCompanyId") String companyId);

    /**
     * 获取公司存在的仓库
     */
    @GET(MATERIAL_API + "warehouse/getwarehousebyplatformcompanyid")
    Call<DataObject<String>> getWarehousebyplatformcompanyid(@Query("platformCompanyId") String platformCompanyId);

    /**
     * 获取物料信息集合
     */
    @POST(MATERIAL_API + "material/getmateriallistbyorder")
    Call<DataObject<String>> getMaterialListbyOrder(@Body Map<String, Object> page);

    /**
     * 获取智能补货起订额以后的集合
     */
    @POST(MATERIAL_API + "material/getmaterialreplenishlist")
    Call<DataObject<String>> getNewMaterialListbyOrder(@Body Map<String, Object> page);

    /**
     * 获取欠款
     */
    @GET(SCACCOUNT_API + "receive/getsumcreditmoneytodate")
    Call<DataObject<String>> getSumCreditMoneyToDate(@Query("customerId") String customerId, @Query("endDate") String endDate);


    /**
     * 小计标签为主体公司
     */
    @GET(BASE_API + "user/getoldcustomer")
    Call<DataObject<String>> getOldcustomer(@Query("objectId") String objectId);

    /**
     * 验证用户账号密码口令是否正确
     */
    @POST(BASE_API + "user/auth")
    Call<DataObject<String>> auth(@Body Map<String, String> maps);

    /**
     * 刷新客户资金
     */
    @GET(SCACCOUNT_API + "customermoney/getcustomercachemoney")
    Call<DataObject<String>> getCustomerMoney(@Query("customerId") String customerId, @Query("companyId") String companyId);

    /**
     * 云购车提交订单
     */
    @POST(BILL_API + "shopping/ordersubmit")
    Call<DataObject<String>> orderSubmit(@Body Map<String, Object> map);

    /**
     * 云购车提交状态
     */
    @GET(BILL_API + "shopping/getordersubmitstatus")
    Call<DataObject<String>> getOrderSubmitStatus(@Query("customerId") String customerId);

    /**
     * 判断是否在下单时间范围
     */
    @POST(BASE_API + "basesysparameter/iscreateorder")
    Call<DataObject<String>> isAtOrderTime(@Body Map<String, Object> param);

    /**
     * 判断物料是否下架
     */
    @POST(MATERIAL_API + "material/materialexistsbyapp")
    Call<DataObject<String>> isUndercarriage(@Body Map<String, Object> parame);

    /**
     * 获取CCB银联忠泰的state和csrmaccblcinfo
     */
    @POST(SCACCOUNT_API + "certification/certification")
    Call<BaseBeanNew> certification(@Body Map<String, String> map);

    /**
     * 银联贷款口令
     */
    @GET(SCACCOUNT_API + "certification/iscertification")
    Call<DataObject<String>> getIscertification(@Query("customerId") String customerId);

    /**
     * 测试：通过内网网关获取认证密钥
     */
    @POST("http://192.168.20.233:30060/gateway/api/oauth2/token")
    Call<String> test(@Body Map<String, String> param);

    /**
     * 回调接口
     */
    @POST(SCACCOUNT_API + "rebateandcompensation/determine")
    Call<DataObject<String>> determine(@Body Map<String, String> map);

    /**
     * Paired with determine above. Both POST a string map under SCACCOUNT_API +
     * "rebateandcompensation/", determine to "determine" and this one to "dissent", and both wrap
     * the reply in DataObject<String>.
     */
    @POST(SCACCOUNT_API + "rebateandcompensation/dissent")
    Call<DataObject<String>> dissent(@Body Map<String, String> map);

    /**
     * 前提提示
     */
    @GET(BASE_API + "loadpage/getinfo")
    Call<DataObject<String>> getInfo(@Query("name") String name);

    /**
     * 回显意见数量
     */
    @GET(SCACCOUNT_API + "rebateandcompensation/getrebateandcompensationcount")
    Call<DataObject<String>> getRebateandcompensationcount(@Query("customerId") String customerId);

    /**
     * 应收账单未读数量
     */
    @GET("scaccountapi/customerreconciliation/getreconciliationcountbyapp")
    Call<DataObject<String>> getReconciliationcountbyapp(@Query("CustomerId") String customerId, @Query("CompanyId") String companyId);

    /**
     * 按编码获取数据字典明细
     */
    @GET("baseapi/datadictionary/getdatadictionarydetaillistbycode")
    Call<DataObject<String>> getDatadictionaryDetailListByCode(@Query("code") String code);

    /**
     * 解决返利
     */
    @POST(SCACCOUNT_API + "rebateandcompensation/getrebateandcompensationdatapage")
    Call<DataObject<String>> getRebateandcompensationdatapage(@Body Map<String, String> map);

    /**
     * 返利小计
     *
     */
    @POST(SCACCOUNT_API + "rebateandcompensation/getsumrebateandcompensation")
    Call<DataObject<String>> getsumrebateandcompensation(@Body Map<String, String> map);

    /**
     * 返利详情
     */
    @GET(SCACCOUNT_API + "rebateandcompensation/getdetail")
    Call<DataObject<String>> getDetail(@Query("id") String id);

    /**
     * 查询应收款项明细
     */
    @GET(SCACCOUNT_API + "receive/getreceivemoneytomonth")
    Call<DataObject<String>> getReceiveMoneyMonth(@Query("customerId") String customerId);

    /**
     * 根据收款id查询应收款项订单详细
     */
    @GET(SCACCOUNT_API + "receive/getreceivedetaillist")
    Call<DataObject<String>> getReceiveMoneyOrder(@Query("ReceiveId") String id, @Query("CompanyId") String companyId);

    /**
     * 获取消息通知列表
     */
    @POST(MESSAGE_API + "message/getcommunicationlistbyapp")
    Call<DataObject<String>> getCommunicationListByapp(@Body Map<String, Object> bodyMap);

    /**
     * 获取未读消息数量
     */
    @GET(MESSAGE_API + "message/getnoreadnumbyuserid")
    Call<DataObject<String>> getUnreadMsgCount(@Query("userId") String userId);

    /**
     * 设置已读消息
     */
    @GET(MESSAGE_API + "message/readmsg")
    Call<DataObject<String>> readMsg(@Query("userId") String userId, @Query("readType") int readType);

    /**
     * 获取消息类型列表
     */
    @GET(MESSAGE_API + "messagetype/getmessagetypenopagelist")
    Call<DataObject<String>> getMessageTypeList(@Query("CompanyId") String CompanyId);

    /**
     * 添加已读数
     */
    @GET(MESSAGE_API + "message/addreadcount")
    Call<DataObject<String>> addReadCount(@Query("userId") String userId, @Query("msgId") String msgId);

    /**
     * 获取消息详情
     */
    @GET(MESSAGE_API + "message/getmessagebyid")
    Call<DataObject<String>> getMessageDetails(@Query("id") String id);

    /**
     * 获取消息通知列表
     */
    @POST(MESSAGE_API + "message/gethomemessagelistbyapp")
    Call<DataObject<String>> getMessagelistByapp(@Body Map<String, Object> bodyMap);

    //财务费用和销售费用明细表
    /**
     * 查询在修改财务区间时是否已经产生财务费用报表
     */
    @GET(FINANCE_API + "fhandreporttemplate/getfhreporttemplatelist")
    Call<DataObject<String>> getFhreporttemplatelist(@Query("companyId") String companyId);


    /**
     * 获取修改财务区间信息
     */
    @GET(FINANCE_API + "financeover/getfinanceoverintervalinfo")
    Call<DataObject<String>> getFinanceoverintervalinfo(@Query("CompanyId") String companyId);


    /**
     * 查询销售费用明细表
     */
    @GET(FINANCE_API + "interval/getintervalshortlist")
    Call<DataObject<String>> getIntervalshortlist();

    /**
     * 查询销售费用明细报表
     */
    @GET(FINANCE_API + "financereport/getauxiliarywithcostdetail")
    Call<DataObject<String>> getAuxiliarywithcostdetail(@Query("companyId") String companyId,
                                                        @Query("category") String category);

    /**
     *费用报表查询
     */
    @POST(FINANCE_API + "financereport/costdetailreportwithauxiliary")
    Call<DataObject<String>> getCostdetailreportwithauxiliary(@Body JSONObject json);

    /**
     * 生成实销利润报表
     */
    @POST(FINANCE_API + "financereport/createreport")
    Call<DataObject<String>> createreport(@Body Map<String, String> params);

    /**
     * 修改密码
     */
    @POST(BASE_API + "user/modifyuserpassword")
    Call<DataObject<Boolean>> modifyUserPassword(@Body Map<String, String> map);

    /**
     * 根据条件获取角色的菜单
     */
    @GET(BASE_API + "appmenu/getappmenubyrole")
    Call<DataObject<String>> getRoleAppMenu(@Query("type") int type,
                                            @Query("roleId") String roleId);


    /**
     * 获取当月销售额
     */
    @GET(BILL_API + "saleout/getsaleoutsumtomonth")
    Call<DataObject<String>> getSaleOutSumThisMonth(@Query("customerId") String customerId,
                                                    @Query("companyId") String companyId);

    /**
     * 判断经销商下是否有父子级
     */

    @GET(BASE_API + "appmenu/ishasauth")
    Call<DataObject<String>> isHasauth(@Query("roleId") String roleId);

    //获取MultiSessionId
    @GET(BILL_API + "shopping/getsessionid")
    Call<DataObject<String>> getSessionId(@Query("customerId") String customerId);

    /**
     * Unlike most POST methods here, which take a Map, this one takes a fastjson JSONObject as its
     * body, as getCostdetailreportwithauxiliary does. How that object is written into the request
     * depends on the converter registered on the Retrofit instance. The path resolves relative to
     * the base URL as "baseapi/user/getmultiuserlist".
     */
    @POST(BASE_API + "user/getmultiuserlist")
    Call<DataObject<String>> getMultiUserList(@Body JSONObject jbs);

    /**
     * 创建反馈
     */
    @POST(BASE_API + "feekback/createfeekback")
    Call<DataObject<String>> feedback(@Body Map<String, String> map);

    /**
     *是否使用招赚模块
     */
    @GET(BASE_API + "common/isusezt")
    Call<DataObject<String>> isUsezt();

    /**
     * 获取子公司
     */
    @GET(BASE_API + "salesorg/getwarebychidsaleorgid")
    Call<DataObject<String>> getWareByChildSaleOrgId(@Query("CompanyId") String companyId,
                                                     @Query("CustomerId") String customerId);


    /**
     * 毛利首页
     */
    @GET(MATERIAL_API + "stockreport/getgrossmarginreport")
    Call<DataObject<String>> getGrossmarginreport(@Query("companyId") String companyId,
                                                  @Query("intervalDate") String intervalDate);

    /**
     * 毛利预估详情
     */
    @GET(MATERIAL_API + "stockreport/getgrossmarginreportdetail")
    Call<DataObject<String>> getGrossmarginreportdetail(@Query("companyId") String companyId,
                                                        @Query("tenantId") String tenantId,
                                                        @Query("modelId") String modelId,
                                                        @Query("intervalDate") String intervalDate);

    //出货-库存--客户仓
    @POST(MATERIAL_API + "stockreport/getsaleoutsumlist")
    Call<DataObject<String>> getSaleoutsumlist(@Body Map<String, String> page);
    //出货-库存--总部仓
    @POST(MATERIAL_API + "stockreport/getstockanalysisreportlistbymodel")
    Call<DataObject<String>> getStockanalysisreportlistbymodel(@Body Map<String, String> page);
    //出货-库存--停留天数
    @POST(MATERIAL_API + "stockreport/getstockstateanalysisreportlistbymodel")
    Call<DataObject<String>> getStockstateanalysisreportlistbymodel(@Body Map<String, String> page);

    //utrade 出货-库存--总部仓
    @POST(MATERIAL_API + "stockreport/getstockanalysisreportlistbymaterial")
    Call<DataObject<String>> getStockanalysisreportlistbymaterial(@Body Map<String, String> page);
    //出货-库存--停留天数
    @POST(MATERIAL_API + "stockreport/getstockstateanalysisreportlistbymaterial")
    Call<DataObject<String>> getStockstateanalysisreportlistbymaterial(@Body Map<String, String> page);


    /**
     * 根据单据编号、经销商名称模糊查询单据记录
     */
    @POST("/" + MATERIAL_API + "salesvolumereport/getrecordlist")
    Call<DataObject<String>> getrecordlist(@Body SalesRequestParameters Parameter);


    /**
     * 按状文状态查询预留记录
     */
    @POST("/" + MATERIAL_API + "reserve/getreserverecordlist")
    Call<DataObject<String>> getreserverecordlist(@Body WantRecordParameters Parameter);


    /**
     * 根据经销商，预留状文，显示预留信息（用于我要预留页面）
     */
    @POST("/" + MATERIAL_API + "reserve/getresevelistbycustomer")
    Call<DataObject<String>> getresevelistbycustomer(@Body WantParameters Parameter);

    /**
     * 创建预留订单
     */
    @POST("/" + MATERIAL_API + "reserve/createreserve")
    Call<DataObject<String>> createreserve(@Body AddWantParameters applyMaterial);
}
