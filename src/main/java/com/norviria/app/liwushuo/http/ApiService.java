/*
 * Declares the app's HTTP endpoints as Retrofit service interfaces, each nested interface holding
 * one method named get that maps its arguments onto a single request. A Retrofit instance built on
 * one of the base URLs turns an interface into a proxy whose get returns a Call, and that Call is
 * executed or enqueued to get the parsed model. The interfaces share no state. Each can be called
 * on its own, though some flows pair them, such as asking for an Alipay code before binding
 * Alipay.
 */
package com.norviria.app.liwushuo.http;

import com.norviria.app.liwushuo.detail.WithdrawModel;
import com.norviria.app.liwushuo.model.AnnouncementModel;
import com.norviria.app.liwushuo.model.AppealModel;
import com.norviria.app.liwushuo.model.AppealTypeInfo;
import com.norviria.app.liwushuo.model.BankModel;
import com.norviria.app.liwushuo.model.BaseResponse;
import com.norviria.app.liwushuo.model.CheckShareModel;
import com.norviria.app.liwushuo.model.CreateOrderModel;
import com.norviria.app.liwushuo.model.GroupCommModel;
import com.norviria.app.liwushuo.model.OrderInfoModel;
import com.norviria.app.liwushuo.model.OrderListModel;
import com.norviria.app.liwushuo.model.PraiseInfoModel;
import com.norviria.app.liwushuo.model.PraiseModel;
import com.norviria.app.liwushuo.model.TaskGiftDetailModel;
import com.norviria.app.liwushuo.model.TaskGiftModel;
import com.norviria.app.liwushuo.model.TaskListModel;
import com.norviria.app.liwushuo.model.TbLinkModel;
import com.norviria.app.liwushuo.model.UserInfoModel;
import com.norviria.app.liwushuo.model.WithdraDateilsModel;
import com.norviria.app.liwushuo.model.WithdrawDescModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @ClassName: ApiService
 * @Description: 项目请求接口类，集中管理
 */
public class ApiService {
    public static final String baseURL = "https://app-server.example/";

    /**
     * Separate host for goods requests. An interface only reaches this host if its Retrofit
     * instance is built with this URL as its base.
     */
    public static final String baseZzxURL = "https://goods-server.example/";

    /**
     * A complete address that ends in an html page, not a prefix. It is opened as a page, not
     * joined with endpoint paths.
     */
    public static final String basehh5 = "http://help-server.example/Public/h5/help.html";



    /**
     * 获取文件上传地址
     *
     */
    public interface upload {
        /**
         * Multipart upload: the description part is named "description" by the annotation, while
         * the file part carries its own Content-Disposition header with name and filename, so it
         * must be built that way before the call.
         */
        @Multipart
        @POST("/app-server/v1/file/upload")
        Call<CreateOrderModel> get(@Part("description") RequestBody description,
                                                    @Part MultipartBody.Part file);
    }


    /**
     *点赞分享图
     *
     * @userId 用户id
     * @orderId 订单id
     * @taskId 任务id
     */
    public interface selectSharePicture {
        /**
         * Arguments go out as query parameters in the order userId, orderId, taskId. Retrofit
         * leaves out any query parameter whose value is null.
         */
        @GET("/app-server/v1/app/selectSharePicture")
        Call<PraiseModel> get(@Query("userId") String userId,
                              @Query("orderId") String orderId,
                              @Query("taskId") String taskId);
    }


    /**
     *
     *点赞赠图
     */
    public interface selectUserSharePicture {
        /**
         * The argument order here is userId, taskId, orderId, which differs from
         * selectSharePicture, so callers must not swap the two by position.
         */
        @GET("/app-server/v1/app/selectUserSharePicture")
        Call<PraiseInfoModel> get(@Query("userId") String userId,
                                  @Query("taskId") String taskId,
                                  @Query("orderId") String orderId);
    }

    /**
     *
     * @userId 用户id
     * 查询签到送钱接口
     */
    public interface checkSharePicture {
        /**
         * Both ids are sent as query strings on a GET, so the response depends only on the user
         * and the order.
         */
        @GET("/app-server/v1/app/checkSharePicture")
        Call<CheckShareModel> get(@Query("userId") String userId,
                                  @Query("orderId") String orderId);
    }

    /**
     *
     * @orderId 订单id
     */
    public interface uploadingImg {
        /**
         * Reports the order by id alone and returns only the generic status wrapper.
         */
        @GET("/app-server/v1/app/uploadingImg")
        Call<BaseResponse> get(@Query("orderId") String orderId);
    }


    /**
     *
     * 获取礼物列表
     */
    public interface giftList {
        /**
         * The path has no leading slash, so it is resolved under the base URL's own path, not the
         * host root.
         */
        @GET("app-server/v2/app/giftList")
        Call<TaskListModel> get(@Query("userId") String userId);
    }


    /**
     * 签到任务二级列表
     *
     * @userId 用户id
     * @param giftId 礼物ID
     */
    public interface selectGiftTaskList {
        /**
         * Second-level list: the same TaskListModel as giftList, narrowed to one gift by giftId.
         */
        @GET("app-server/v2/app/selectGiftTaskList")
        Call<TaskListModel> get(@Query("userId") String userId,
                                @Query("giftId") String giftId);
    }


    /**
     *  获取签到任务
     *
     */
    public interface selecttasklist  {
        @GET("app-server/v2/app/selecttasklist")
        Call<TaskListModel> get(@Query("userId") String userId);
    }


    /**
     * 删除订单
     *
     * @userId 用户id
     * @param orderId 订单ID
     */
    public interface deleteOrder {
        /**
         * Form-encoded POST: both values travel in the body as userId=...&orderId=... rather than
         * in the URL.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/deleteOrder")
        Call<BaseResponse> get(@Field("userId") String userId,
                               @Field("orderId") String orderId);
    }


    /**
     * 查询公告
     */
    public interface selectAnnouncement {
        @GET("app-server/v1/app/selectAnnouncement")
        Call<AnnouncementModel> get();
    }


    /**
     * @userId 用户id
     * @param orderId  订单id
     */
    public interface updateOrderByUserId {
        /**
         * PUT with only query parameters, so the request has an empty body.
         */
        @PUT("/app-server/v1/app/updateOrderByUserId")
        Call<CreateOrderModel> get(@Query("userId") String userId,
                                  @Query("orderId") String orderId);
    }


    /**
     * 提现
     *
     * @param userId 用户id
     * @param type  支付类型（0：微信，1支付宝）
     * @param money 提现金额
     */
    public interface appWithdraw {
        /**
         * The int type is written as its decimal text in the form body, and money is passed as a
         * string, so its formatting reaches the server unchanged.
         */
        @FormUrlEncoded
        @POST("/app-server/v2/app/AppWithdrawPost")
        Call<CreateOrderModel> get(@Field("userId") String userId,
                                  @Field("type") int type,
                                  @Field("money") String money
        );
    }


    /**
     * @param commodityUrl 商品链接
     * @param orderId 订单id
     */
    public interface selectTbLink {
        /**
         * The commodity URL is percent-encoded as a query value, so a full link with its own "?"
         * and "&" survives as one parameter.
         */
        @GET("/app-server/v1/app/selectTbLink")
        Call<TbLinkModel> get(@Query("commodityUrl") String commodityUrl,
                              @Query("orderId") String orderId);
    }


    /**
     *
     * 查询每日签到详情
     *
     */
    public interface selectParticulars {
        /**
         * Looks up the daily sign-in detail by order id alone and parses it as TaskGiftModel.
         */
        @GET("/app-server/v1/app/selectParticulars")
        Call<TaskGiftModel> get(@Query("orderId") String orderId);
    }

    /**
     *
     * 查询提现记录
     *
     */
    public interface selectWithdrawDeposit {
        /**
         * Paged query: page and size are strings, so the numbers are formatted by the caller, e.g.
         * "1" and "20".
         */
        @GET("/app-server/v1/app/selectWithdrawDeposit")
        Call<WithdrawModel> get(
                @Query("appUserId") String appUserId,
                @Query("page") String page,
                @Query("size") String size
        );
    }


    /**
     *
     * 查询团队佣金
     *
     * @type    1:团队佣金明细、2:本月团队佣金、3:团队历史佣金、4:本月团队人数
     */
    public interface TeamCommission {
        /**
         * The type code is sent as a string form field, e.g. "2" selects this month's team
         * commission; the same page and size pair does the paging.
         */
        @FormUrlEncoded
        @POST("/app-server/v2/app/TeamCommission")
        Call<GroupCommModel> get(
                @Field("userId") String userId,
                @Field("type") String type,
                @Field("page") String page,
                @Field("size") String size
        );
    }


    /**
     * 查询本月佣金详情
     */
    public interface statisticsMoneyInfo {
        /**
         * Same GroupCommModel as TeamCommission, but fetched by GET with appUserId as a query key,
         * not userId.
         */
        @GET("/app-server/v1/app/statisticsMoneyInfo")
        Call<GroupCommModel> get(
                @Query("appUserId") String appUserId,
                @Query("page") String page,
                @Query("size") String size
        );
    }


    /**
     * 查询订单列表
     */
    public interface orderList {
        /**
         * Five query parameters filter and page the orders. Any left null is omitted from the URL.
         */
        @GET("/app-server/v1/app/orderList")
        Call<OrderListModel> get(
                @Query("appUserId") String appUserId,
                @Query("orderType") String orderType,
                @Query("orderModel") String orderModel,
                @Query("page") String page,
                @Query("size") String size
        );
    }


    /**
     * 选择银行地址
     *
     * @param bizName  银行开户城市名称
     */
    public interface selectBizData {
        /**
         * Returns only the generic wrapper, so the city data has to be read from BaseResponse's
         * fields.
         */
        @GET("/app-server/v1/app/selectBizData")
        Call<BaseResponse> get(@Query("bizName") String bizName);
    }


    /**
     * 选择银行
     *
     */
    public interface bankList {
        /**
         * Takes no arguments; the bank list is the same for every user.
         */
        @GET("/app-server/v1/app/bankList")
        Call<BankModel> get();
    }


    /**
     * 统计佣金
     */
    public interface incomeStat {
        /**
         * Same response model and single userId field as orderStatistics, but a different path, so
         * the two are not interchangeable.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/incomeStat")
        Call<WithdrawDescModel> get(@Field("userId") String userId);
    }


    /**
     * 获取账户统计
     */
    public interface orderStatistics {
        /**
         * Form POST with one field, parsed into the same WithdrawDescModel as incomeStat.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/orderStatistics")
        Call<WithdrawDescModel> get(@Field("userId") String userId);
    }


    /**
     *提现信息页面
     *
     */
    public interface appWithdrawDetails {
        /**
         * Read-only GET keyed by appUserId for the withdrawal info page.
         */
        @GET("/app-server/v1/app/AppWithdrawDetails")
        Call<WithdraDateilsModel> get(@Query("appUserId") String appUserId);
    }

    /**
     * 重新申诉
     *
     * @param userId 用户id
     * @param appealId 申诉id
     * @param content  申诉描述
     * @param contentImg  申诉图片
     */
    public interface replierAppeal {
        /**
         * Resubmits an existing appeal by appealId. contentImg is a plain string field, so images
         * are uploaded beforehand and referenced here.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/replierAppeal")
        Call<BaseResponse> get(@Field("userId") String userId,
                               @Field("appealId") String appealId,
                               @Field("content") String content,
                               @Field("contentImg") String contentImg
        );
    }


    /**
     * 获取申诉原因列表
     */
    public interface appealTypeInfoList {
        /**
         * POST with no parameters, so Retrofit sends an empty request body.
         */
        @POST("/app-server/v1/app/appealTypeInfoList")
        Call<AppealTypeInfo> get();
    }


    /**
     * 发起申诉
     *
     * @param userId 用户id
     * @param orderId 订单id
     * @param appealType  申诉类型
     * @param content 申诉描述
     * @param contentImg  申诉图片
     */
    public interface addAppeal {
        /**
         * Opens a new appeal against an order. The five values are form fields, and null ones are
         * left out of the body.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/addAppeal")
        Call<BaseResponse> get(@Field("userId") String userId,
                               @Field("orderId") String orderId,
                               @Field("appealType") String appealType,
                               @Field("content") String content,
                               @Field("contentImg") String contentImg
                               );
    }


    /**
     *  分享成功上传
     */
    public interface saveSharePicture {
        /**
         * Saves the shared picture for a user, task and order. The picture is sent as a string
         * field, not a file part.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/saveSharePicture")
        Call<CreateOrderModel> get(@Field("userId") String userId,
                                 @Field("taskId") String taskId,
                                 @Field("orderId") String orderId,
                                 @Field("userSharePicture") String userSharePicture
        );
    }

    /**
     *  上传审核图片
     */
    public interface updateAuditImg {
        /**
         * Attaches the audit image to the order by id. Like saveSharePicture, the image is a
         * string value.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/updateAuditImg")
        Call<CreateOrderModel> get(@Field("orderId") String orderId,
                                 @Field("auditImg") String auditImg
        );
    }

    /**
     *  提交淘宝订单号
     */
    public interface submitOrderSn {
        /**
         * Records the shop order number and out-of-pocket amount against an app order. The amount
         * is passed as text.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/submitOrderSn")
        Call<CreateOrderModel> get(@Field("orderId") String orderId,
                                 @Field("tbOrderSn") String tbOrderSn,
                                 @Field("outPocketMoney") String outPocketMoney,
                                 @Field("userId") String userId
        );
    }


    /**
     * 生成订单
     *
     * @userId 用户id
     * @taskId 任务id
     * @giftId 礼物id
     * @imei 设备唯一标识
     */
    public interface cretetaskorder {
        /**
         * POST whose four values all go in the query string; the body stays empty.
         */
        @POST("/app-server/v1/app/cretetaskorder")
        Call<CreateOrderModel> get(@Query("userId") String userId,
                                 @Query("taskId") String taskId,
                                 @Query("giftId") String giftId,
                                 @Query("imei") String imei
        );
    }


    /**
     * 上传地址列表（JSON请求体）
     *
     * @userId 用户id
     */
    public interface addAddressList {
        /**
         * The header fixes the JSON content type. The body must already hold serialized JSON,
         * since RequestBody is sent as-is, while userId rides in the query.
         */
        @Headers({"Content-type:application/json;charset=UTF-8"})
        @POST("/app-server/v1/app/addAddressList")
        Call<CreateOrderModel> get(@Query("userId") String userId,
                                  @Body RequestBody body);
    }


    /**
     * userOpenId绑定
     *
     * @param appUserId 用户id
     * @param tbUserId  淘宝id
     * @param tbOpenId 淘宝openId
     * @param tbUserNick 淘宝userNmae
     *
     */
    public interface addTbUserMessahe {
        /**
         * The Java parameter is appUserId, but the form field it fills is named userId.
         */
        @FormUrlEncoded
        @POST("/app-server/v2/app/newAddTbUserMessahe")
        Call<CreateOrderModel> get(
                @Field("userId") String appUserId,
                                 @Field("tbUserId") String tbUserId,
                                 @Field("tbOpenId") String tbOpenId,
                                 @Field("tbUserNick") String tbUserNick
        );
    }


    /**
     * 绑定支付宝
     *
     * @param alipayName 支付宝账号
     * @param appUserId  用户id
     * @param phone 绑定电话
     * @param verfyCode 支付验证码
     * @param alipayUserName 支付宝姓名
     *
     */
    public interface bindAlipay {
        /**
         * Form order is phone, appUserId, verfyCode, alipayName, alipayUserName, which is not the
         * order listed in the comment above, so positional calls must follow the signature.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/bindAlipay")
        Call<BaseResponse> get(@Field("phone") String phone,
                                 @Field("appUserId") String appUserId,
                                 @Field("verfyCode") String verfyCode,
                                 @Field("alipayName") String alipayName,
                                 @Field("alipayUserName") String alipayUserName
        );
    }


    /**
     * 绑定银行
     *
     * @param appUserId  用户id
     * @param provinceCode 省份编码
     * @param provinceName 省份名字
     * @param cityCode 市、地区、盟编码
     * @param cityName 市、地区、盟名字
     *
     */
    public interface bindBankBranch {
        /**
         * Shares the bindBank path with bindBankName and bindBank, sending only the region fields;
         * which columns get updated depends on which fields are present.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/bindBank")
        Call<CreateOrderModel> get(@Field("appUserId") String appUserId,
                                 @Field("provinceCode") String provinceCode,
                                 @Field("provinceName") String provinceName,
                                 @Field("cityCode") String cityCode,
                                 @Field("cityName") String cityName
        );
    }


    /**
     * 绑定银行
     *
     * @param appUserId  用户id
     * @param bankName 开户银行
     *
     */
    public interface bindBankName {
        /**
         * Sends just the bank name to the same bindBank endpoint.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/bindBank")
        Call<CreateOrderModel> get(@Field("appUserId") String appUserId,
                                 @Field("bankName") String bankName
        );
    }


    /**
     * 绑定银行
     *
     * @param appUserId 用户id
     * @param bankUsername  用户名字
     * @param bankDeposit 银行账号
     * @param bankCard 法定名称
     * @param idNumber 身份证号
     * @param bankPhone 绑定手机号
     * @param bankName 开户银行
     * @param provinceCode 省份编码
     * @param provinceName 省份名字
     * @param cityCode 市、地区、盟编码
     * @param cityName 市、地区、盟名字
     *
     */
    public interface bindBank {
        /**
         * Full form for bindBank with thirteen fields, including the Alipay pair. A null value
         * drops that field from the body.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/bindBank")
        Call<CreateOrderModel> get(@Field("appUserId") String appUserId,
                                 @Field("bankUsername") String bankUsername,
                                 @Field("bankDeposit") String bankDeposit,
                                 @Field("bankCard") String bankCard,
                                 @Field("idNumber") String idNumber,
                                 @Field("bankPhone") String bankPhone,
                                 @Field("bankName") String bankName,
                                 @Field("provinceCode") String provinceCode,
                                 @Field("provinceName") String provinceName,
                                 @Field("cityCode") String cityCode,
                                 @Field("cityName") String cityName,
                                 @Field("alipayName") String alipayName,
                                 @Field("alipayUserName") String alipayUserName
        );
    }


    /**
     * 获取绑定支付宝验证码
     *
     * @param phone 绑定电话
     *
     */
    public interface bindAlipayCode {
        /**
         * First step before bindAlipay: requests the verification code that is later passed as
         * verfyCode.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/bindAlipayCode")
        Call<BaseResponse> get(@Field("phone") String phone
        );
    }

    /**
     * 显示订单分类
     *
     * @param userId 用户id
     *
     */
    public interface selectOrderType {
        /**
         * Fetches the order categories for one user.
         */
        @GET("/app-server/v1/app/selectOrderType")
        Call<OrderInfoModel> get(@Query("userId") String userId
        );
    }

    /**
     * 检查淘宝绑定
     *
     * @param userId 用户id
     *
     */
    public interface selectTbUserAccredit {
        /**
         * Asks whether the user has a Taobao binding. The answer comes back in the generic
         * wrapper.
         */
        @GET("/app-server/v1/app/selectTbUserAccredit")
        Call<BaseResponse> get(@Query("userId") String userId
        );
    }

    /**
     *  根据礼物和任务id查询任务礼物详情
     *
     * @taskId  任务id
     * @giftId  礼物id
     */
    public interface selectTaskGift {
        /**
         * Same path as selectTaskGift3, but as a GET with query parameters parsed into
         * TaskGiftDetailModel.
         */
        @GET("/app-server/v1/app/selectTaskGift")
        Call<TaskGiftDetailModel> get(@Query("taskId") String taskId,
                              @Query("giftId") String giftId
        );
    }

    /**
     *
     * 查询申诉详情
     */
    public interface appealDetails {
        /**
         * Form POST needing both the user and the appeal id.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/appealDetails")
        Call<AppealModel> get(@Field("userId") String userId,
                               @Field("appealId") String appealId
        );
    }

    /**
     * 管理收货地址
     */
    public interface addUserSite {
        /**
         * Coordinates are sent as strings next to the site name, so their precision is whatever
         * text the caller formats.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/addUserSite")
        Call<BaseResponse> get(@Field("userId") String userId,
                               @Field("siteName") String siteName,
                                @Field("lon") String lon,
                                @Field("lat") String lat);
    }

    /**
     * 更新订单状态
     */
    public interface updateOrderStatus {
        /**
         * Only the order id is sent, so the new status is chosen on the server side.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/updateOrderStatus")
        Call<BaseResponse> get(@Field("orderId") String orderId);
    }

    /**
     * 更新实际佣金
     */
    public interface updateOrderCommission {
        /**
         * Like updateOrderStatus, sends only the order id.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/updateOrderCommission")
        Call<BaseResponse> get(@Field("orderId") String orderId);
    }


    /**
     * 初始化用户
     */
    public interface addAppUser {
        /**
         * Creates or initializes the user and returns UserInfoModel. Seven form fields are sent,
         * and missing ones can be passed as null so they are left out.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/addAppUser")
        Call<UserInfoModel> get(@Field("appUserId") String appUserId,
                                @Field("stationName") String stationName,
                                @Field("phone") String phone,
                                @Field("prentId") String prentId,
                                @Field("imei") String imei,
                                @Field("phoneNum") String phoneNum,
                                @Field("inviteCode") String inviteCode);
    }




    /**
     * 查询任务礼物列表
     */
    public interface selectTaskGift3 {
        /**
         * Form POST to the selectTaskGift path, parsed into InterfaceManager.LoginResponse rather
         * than TaskGiftDetailModel.
         */
        @FormUrlEncoded
        @POST("/app-server/v1/app/selectTaskGift")
        Call<InterfaceManager.LoginResponse> get(@Field("taskId") String taskId,
                @Field("giftId") String giftId);
    }

    /**用户注册上传imei
     * imei
     */
    public interface appUserImeiAdd {
        /**
         * Sends userId, imei and phoneNum as form fields to the v2 path.
         */
        @FormUrlEncoded
        @POST("/app-server/v2/app/appUserImeiAdd")
        Call<BaseResponse> get(@Field("userId") String userId,
                                @Field("imei") String imei,
                                @Field("phoneNum") String phoneNum);
    }

}
