package com.example.module_commonlib.di.api;

import com.example.module_commonlib.base.ResponseObject;
import com.example.module_commonlib.bean.AppInitBean;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.FaceVerifyBean;
import com.example.module_commonlib.bean.LuckShopList;
import com.example.module_commonlib.bean.MicCountDownTimeBean;
import com.example.module_commonlib.bean.NewPlayerSubBean;
import com.example.module_commonlib.bean.OrderDetailsInfoBean;
import com.example.module_commonlib.bean.PresonBadgeInfoBean;
import com.example.module_commonlib.bean.PresonDynamicBean;
import com.example.module_commonlib.bean.ResZdBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VcHeartbeatLinkBean;
import com.example.module_commonlib.bean.VoiceChristmasTreeBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.ZFBRechargeResBean;
import com.example.module_commonlib.bean.ZdBaojiBean;
import com.example.module_commonlib.bean.ZdInfoBean;
import com.example.module_commonlib.bean.ZdRecordBean;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.request.BlackListMoveOutRequest;
import com.example.module_commonlib.bean.request.CompainOrderIndexRequest;
import com.example.module_commonlib.bean.request.CouponChooseIndexRequest;
import com.example.module_commonlib.bean.request.EditSkillCardRequest;
import com.example.module_commonlib.bean.request.FriendsIndexRequest;
import com.example.module_commonlib.bean.request.GameSecondTopRequest;
import com.example.module_commonlib.bean.request.InviteListRequest;
import com.example.module_commonlib.bean.request.InviteSkillConfirmRequest;
import com.example.module_commonlib.bean.request.InviteSkillInfoRequest;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_commonlib.bean.request.ModelCreateOrderBean;
import com.example.module_commonlib.bean.request.OrderDetailRequest;
import com.example.module_commonlib.bean.request.OrderListRequest;
import com.example.module_commonlib.bean.request.OrderSkillActionRequest;
import com.example.module_commonlib.bean.request.OrderSkillDetailRequest;
import com.example.module_commonlib.bean.request.OrderSkillRateRequest;
import com.example.module_commonlib.bean.request.PayModelJJSFBean;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.request.PriceCardRequest;
import com.example.module_commonlib.bean.request.RefreshSkillPriceRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.request.ReportRequest;
import com.example.module_commonlib.bean.request.SKillInfoRequest;
import com.example.module_commonlib.bean.request.ShareListRequest;
import com.example.module_commonlib.bean.request.UpDownSkillCardRequest;
import com.example.module_commonlib.bean.request.UpdateDeclarationRequest;
import com.example.module_commonlib.bean.request.UpdateUserInfoRequest;
import com.example.module_commonlib.bean.request.UpdateVersionRequest;
import com.example.module_commonlib.bean.request.UserFaceSaveRequest;
import com.example.module_commonlib.bean.request.WalletRecordIndexRequest;
import com.example.module_commonlib.bean.request.WxPayRequest;
import com.example.module_commonlib.bean.response.AccompanyKanbanBean;
import com.example.module_commonlib.bean.response.AddBlackListResponseBean;
import com.example.module_commonlib.bean.response.AddOrderResponse;
import com.example.module_commonlib.bean.response.AnnoucementReadBean;
import com.example.module_commonlib.bean.response.AnnouncementHistoryBean;
import com.example.module_commonlib.bean.response.AppealOrderOkamiResponse;
import com.example.module_commonlib.bean.response.BackgroundMusicResponse;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.bean.response.BzProgressResponse;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_commonlib.bean.response.CharmRcordResponse;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.CommentBean;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;
import com.example.module_commonlib.bean.response.CommiditeListResponse;
import com.example.module_commonlib.bean.response.CompainOrderIndexResponse;
import com.example.module_commonlib.bean.response.CompanionInfoResponse;
import com.example.module_commonlib.bean.response.CompletePersonalInfoResponse;
import com.example.module_commonlib.bean.response.CouponByCommandResponse;
import com.example.module_commonlib.bean.response.CouponChooseIndexResponse;
import com.example.module_commonlib.bean.response.CouponIndexResponse;
import com.example.module_commonlib.bean.response.CouponNumResponse;
import com.example.module_commonlib.bean.response.CreateOrderBean;
import com.example.module_commonlib.bean.response.CurrentSkillOrderResponse;
import com.example.module_commonlib.bean.response.DiscoverInfoBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_commonlib.bean.response.EnterVoiceRoomResponse;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.bean.response.FindCanDeliverUsersResponse;
import com.example.module_commonlib.bean.response.FindPhoneResponse;
import com.example.module_commonlib.bean.response.FreeGiftResponse;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_commonlib.bean.response.GameInfoBean;
import com.example.module_commonlib.bean.response.GameSecondTopResponse;
import com.example.module_commonlib.bean.response.GameTypeAndLevelResponse;
import com.example.module_commonlib.bean.response.GrouwingCenterBean;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.GuguBeanRecordResponse;
import com.example.module_commonlib.bean.response.ImHeadBean;
import com.example.module_commonlib.bean.response.InviteListInfoResponse;
import com.example.module_commonlib.bean.response.InviteSkillConfirmResponse;
import com.example.module_commonlib.bean.response.InviteSkillInfoResponse;
import com.example.module_commonlib.bean.response.InviteTabInfo;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.bean.response.MessageTemplateResponse;
import com.example.module_commonlib.bean.response.OkamiInconmeResponse;
import com.example.module_commonlib.bean.response.OrderApplealResponse;
import com.example.module_commonlib.bean.response.OrderDetailResponse;
import com.example.module_commonlib.bean.response.OrderDetailsResponse;
import com.example.module_commonlib.bean.response.OrderListResponse;
import com.example.module_commonlib.bean.response.OrderManageIndexResponse;
import com.example.module_commonlib.bean.response.OrderManagerListResponse;
import com.example.module_commonlib.bean.response.OrderSkillDetailResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.PkRuleResponse;
import com.example.module_commonlib.bean.response.PriceCardResponse;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.bean.response.RankLadderListResponse;
import com.example.module_commonlib.bean.response.RankListTotalResponse;
import com.example.module_commonlib.bean.response.ReceiveGiftBean;
import com.example.module_commonlib.bean.response.RecentlyViewedIndexResponse;
import com.example.module_commonlib.bean.response.RefreshSkillPriceIndexResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.RoomNoticeResponse;
import com.example.module_commonlib.bean.response.RoomPkInfoResponse;
import com.example.module_commonlib.bean.response.SKillInfoResponse;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.bean.response.ShareMiniInfoBean;
import com.example.module_commonlib.bean.response.SkillCenterResponse;
import com.example.module_commonlib.bean.response.SkillCenterTypeResponse;
import com.example.module_commonlib.bean.response.SkillMakeInfoResponse;
import com.example.module_commonlib.bean.response.SkillModuleListResponse;
import com.example.module_commonlib.bean.response.SongsLinesResponse;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_commonlib.bean.response.TaskCenterResponse;
import com.example.module_commonlib.bean.response.ToAddOrderResponse;
import com.example.module_commonlib.bean.response.UpdateVersionResponse;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_commonlib.bean.response.VoiceRoomFindBean;
import com.example.module_commonlib.bean.response.VoiceRoomGuestResponse;
import com.example.module_commonlib.bean.response.VoiceRoomHotResponse;
import com.example.module_commonlib.bean.response.VoiceRoomInfoBean;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_commonlib.bean.response.VoiceRoomManagerSearchBean;
import com.example.module_commonlib.bean.response.VoiceRoomOnlineResponse;
import com.example.module_commonlib.bean.response.VoiceRoomRankIndexResponse;
import com.example.module_commonlib.bean.response.WalletRecordIndexResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.tencent.qcloud.uikit.bean.ByUserBean;
import com.tencent.qcloud.uikit.bean.CurrentSkillRespond;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * api调用
 */
public interface ApiService {


    /**
     * 获取用户信息
     */
    @GET("user/obtain")
    Flowable<UserInfoResponse.DataBean> getUserInfo();


    //=====================################################===============================================



    /**
     * 注册密码
     */
    @Headers("url_header_type:user")
    @POST("/edit/registpwd")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> registerPassword(@Field("mobile") String phone,
                                                     @Field("code") String code,
                                                     @Field("pwd") String pwd);


    /**
     * 密码登录
     */
    @Headers("url_header_type:user")
    @POST("/login/pass")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> loginByPassword(@Field("mobile") String phone,
                                                    @Field("pass") String pass);


    /**
     * 绑定手机号
     */
    @Headers("url_header_type:user")
    @POST("/edit/bindphone")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> bindPhone(@Field("mobile") String phone, @Field("code") String code, @Field("wxNickname") String wxNickName, @Field("qqNickname") String qqNickName,
                                              @Field("gender") String gender, @Field("avatar") String avatar,
                                              @Field("qqUnionId") String qqUnionId, @Field("qqOpenId") String qqOpenId,
                                              @Field("wxUnionId") String wxUnionId, @Field("wxOpenId") String wxOpenId);

    /**
     * 检查是否注册
     *  phone 手机号
     */
    @Headers("url_header_type:user")
    @POST("/findPhone")
    @FormUrlEncoded
    Flowable<FindPhoneResponse> findPhone(@Field("mobile") String phone);

    /**
     * 发送验证码
     */
    @Headers("url_header_type:user")
    @POST("/send/code")
    @FormUrlEncoded
    Flowable<ResponseObject.ResultData> sendCode(@Field("mobile") String phone, @Field("type") String code, @Field("validate") String validate);

    /**
     * 校验验证码
     *  phone 手机号
     *  code 验证码
     */
    @Headers("url_header_type:user")
    @POST("/validate/code")
    @FormUrlEncoded
    Flowable<ResponseObject.ResultData> validateCode(@Field("mobile") String phone, @Field("code") String code);

    /**
     * 修改密码
     *  phone 手机号
     *  code 验证码
     */
    @Headers("url_header_type:user")
    @POST("/edit/pwd")
    @FormUrlEncoded
    Flowable<String> resetPassword(@Field("mobile") String phone, @Field("code") String code, @Field("pwd") String pwd);

    /**
     * 验证码登录
     *  phone 手机号
     *  code 验证码
     */
    @Headers("url_header_type:user")
    @POST("/login/verification")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> verifyLogin(@Field("mobile") String phone, @Field("code") String code);

    /**
     * 验证登录Token
     */
    @Headers("url_header_type:user")
    @POST("/login/loginTokenVerify")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> verifyLoginToken(@Field("loginToken") String loginToken);

    /**
     * 先初始化,启动app进行登录前
     */
    @POST("app/init")
    Flowable<AppInitBean> initApp(@Body RequestBody jsonObject);

    /**
     * 微信登录
     * @param code
     */
    @Headers("url_header_type:user")
    @POST("/login/wxapplogin")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> loginByWx(@Field("code") String code);


    /**
     * qq登录
     * @param openid
     * @param nickname
     * @param unionid
     * @param gender
     * @param image
     */
    @Headers("url_header_type:user")
    @POST("/login/qqapplogin")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> loginByQq(@Field("openId") String openid,
                                                  @Field("nickName") String nickname,
                                                  @Field("unionid") String unionid,
                                                  @Field("gender") String gender,
                                                  @Field("avatar") String image);

    /**
     * 查询QQ用户的openid
     */
    @GET("https://graph.qq.com/oauth2.0/me")
    Flowable<String> getQqOpenId(@Query("access_token") String accessToken, @Query("unionid") String unionid);

    /**
     * 游客登录
     */
    @Headers("url_header_type:user")
    @POST("/login/lourists")
    Flowable<LoginInfoResponse.DataBean> loginAsTourist();

    /**
     * 游客登录(带请求体)
     */
    @Headers("url_header_type:user")
    @POST("/login/lourists")
    Flowable<LoginInfoResponse.DataBean> loginAsTouristWithBody(@Body RequestBody jsonObject);

    /**
     * 游客绑定手机号
     * @param phone
     * @param code
     * @param wxNickName
     * @param qqNickName
     * @param gender
     * @param avatar
     * @param qqUnionId
     * @param qqOpenId
     * @param wxUnionId
     * @param wxOpenId
     * @param userId
     */
    @Headers("url_header_type:user")
    @POST("/tourist/bindPhone")
    @FormUrlEncoded
    Flowable<LoginInfoResponse.DataBean> bindTouristPhone(@Field("mobile") String phone,
                                                         @Field("code") String code,
                                                         @Field("wxNickname") String wxNickName,
                                                         @Field("qqNickname") String qqNickName,
                                                         @Field("gender") String gender,
                                                         @Field("avatar") String avatar,
                                                         @Field("qqUnionId") String qqUnionId,
                                                         @Field("qqOpenId") String qqOpenId,
                                                         @Field("wxUnionId") String wxUnionId,
                                                         @Field("wxOpenId") String wxOpenId,
                                                         @Field("userId") String userId);

    /**
     * 校验游客验证码登录
     */
    @Headers("url_header_type:user")
    @FormUrlEncoded
    @POST("/login/loginTokenVerify")
    Flowable<LoginInfoResponse.DataBean> verifyLoginTokenWithUser(@Field("loginToken") String loginToken,
                                                             @Field("userId") String userId);

    /**
     * 完善个人信息
     * @param birthdy
     * @param gender
     * @param userName
     * @param desc
     */
    @Headers("url_header_type:user")
    @POST("/edit/info")
    @FormUrlEncoded
    Flowable<CompletePersonalInfoResponse> editPersonalInfo(@Field("birthdy") String birthdy, @Field("gender") String gender, @Field("userName") String userName, @Field("desc") String desc);

    /**
     * 保存登录记录
     */
    @POST("loginRecord/save")
    Flowable<ResponseBody> saveLoginRecord(@Body LoginRecordRequest request);

    /**
     * 版本校验
     */
    @POST("version/validate")
    Flowable<UpdateVersionResponse> validateVersion(@Body UpdateVersionRequest request);

    /**
     * 获取app配置
     */
    @POST("app/configs")
    Flowable<ConfigBean> getAppConfigs();

    /**
     * 阅读用户协议
     */
    @POST("user/readAgreement")
    Flowable<ResponseBody> readAgreement();

    /**
     * 获取背景音乐列表
     */
    @POST("voi/voiRoom/bg/music/list")
    Flowable<BackgroundMusicResponse> getBackgroundMusicList(@Body RequestBody jsonObject);


    /**
     * 通用分享
     */
    @POST("share/list")
    Flowable<ShareMiniInfoBean> getShareInfoList(@Body ShareListRequest map);

    /**
     * 分享平台列表
     */
    @POST("share/shareList")
    Flowable<SharePlatBean> getSharePlatList(@Body RequestBody jsonObject);


    /**
     * 获取邀请海报
     */
    @POST("/user/invite/getPosterUrl")
    Flowable<SharePlatBean> getInvitePosterUrl();

    /**
     * 首页点击记录
     */
    @POST("clickRecord/home/record")
    Flowable<String> recordHomeClick(@Body RequestBody jsonObject);

    /**
     * 查询聊天室存在
     */
    @POST("voi/chatroom/find")
    Flowable<VoiceRoomFindBean.DataBean> findChatroom(@Body RequestBody jsonObject);

    /**
     * 查询聊天头部信息
     */
    @POST("youmi/imHeadOne")
    Flowable<ImHeadBean> getUserImHeadOne(@Body RequestBody jsonObject);

    /**
     * 加入聊天室
     */
    @POST("voi/voiRoom/enterRoom")
    Flowable<EnterVoiceRoomResponse> enterRoom(@Body RequestBody jsonObject);

    /**
     * 关注房间
     */
    @POST("voi/voiRoom/attentionRoom")
    Flowable<String> attentionRoom(@Body RequestBody jsonObject);

    /**
     * 查询评论列表
     */
    @POST("comment/list")
    Flowable<CommentBean> getCommentList(@Body RequestBody jsonObject);

    /**
     * 签到列表
     */
    @POST("check/checkList")
    Flowable<DiscoverInitBean.DataBean> getCheckList();

    /**
     * 个人信息
     */
    @POST("user/get/info")
    Flowable<PersonnalInfoResponse> getPersonalInfo(@Body PersonnalInfoRequest map);

    /**
     * 根据用户Id查询用户
     */
    @POST("user/getByUesrId")
    Flowable<ByUserBean> getUserById(@Body RequestBody jsonObject);

    /**
     * 获取用户装扮
     */
    @POST("grouwing/userAttire")
    Flowable<DressUpResponse> getUserAttire();

    /**
     * IM上麦
     */
    @POST("voi/IMChat/upMic")
    Flowable<String> upMic(@Body RequestBody jsonObject);



    /**
     * 设置麦位倒计时
     */
    @POST("voi/IMChat/setCountDownTime")
    Flowable<String> setCountDownTime(@Body RequestBody jsonObject);



    /**
     * 保存用户信息
     */
    @POST("user/updateUserInfo")
    Flowable<String> updateUserInfo(@Body UpdateUserInfoRequest map);


    /**
     * 查询房间关注
     */
    @POST("voi/voiRoom/listFollowsByRoomId")
    Flowable<FriendsIndexResponse> listRoomFollows(@Body RequestBody jsonObject);

    /**
     * 查询用户礼物
     */
    @POST("user/gifts/own")
    Flowable<ReceiveGiftBean> getOwnGifts(@Body RequestBody jsonObject);

    /**
     * 保存用户形象
     */
    @POST("grouwing/saveAttire")
    Flowable<String> saveAttire(@Body RequestBody jsonObject);

    /**
     * 购买坐骑
     */
    @POST("voi/bean/zuoqi/buy/id/{id}")
    Flowable<String> buyMount(@Path("id") String id);

    /**
     * 保存坐骑
     */
    @POST("/grouwing/saveZuoQi/{id}")
    Flowable<String> saveMount(@Path("id") String id);


    /**
     * 获取用户的级别 等级 特权
     */
    @POST("grouwing/levelPrivilege")
    Flowable<List<GrouwingCenterBean.PrivilegesBean>> getLevelPrivileges(@Body RequestBody jsonObject);

    /**
     * 切换麦位类型
     */
    @POST("voi/IMChat/changeMicType")
    Flowable<String> changeMicType(@Body RequestBody jsonObject);


    /**
     * 邀请房间用户上麦
     */
    @POST("voi/voiRoom/sendInvitations")
    Flowable<String> sendInvitations(@Body RequestBody jsonObject);

    /**
     * 按类型邀请房间用户上麦
     */
    @POST("voi/voiRoom/sendInvitationsByType")
    Flowable<String> sendInvitationsByType(@Body RequestBody jsonObject);


    /**
     * 查询在线用户
     */
    @POST("voi/voiRoom/findRoomOnLineUserByLostIdAndRoomId")
    Flowable<VoiceRoomOnlineResponse> findRoomOnlineUser(@Body RequestBody jsonObject);

    /**
     * 查询聊天室用户列表
     */
    @POST("voi/chatroom/getUserList")
    Flowable<List<VoiceRoomMcInfoBean>> getRoomUserList(@Body RequestBody jsonObject);

    /**
     * 发送礼物
     */
    @POST("voi/voiGift/sendGift")
    Flowable<String> sendGift(@Body RequestBody jsonObject);

    /**
     * 查询礼物列表
     */
    @POST("voi/voiGift/queryVoiGiftList")
    Flowable<VcGiftInfoBean> queryGiftList();

    /**
     * 查询礼物列表(新)
     */
    @POST("voi/voiGift/queryVoiGiftListNew")
    Flowable<VcGiftInfoBean> queryGiftListNew(@Body RequestBody jsonObject);

    /**
     * 查询背包礼物
     */
    @POST("voi/voiGift/gifts")
    Flowable<VcGiftPackInfoBean> getGiftPack(@Body RequestBody jsonObject);

    /**
     * 获取IM礼物
     */
    @POST("gift/getImGift")
    Flowable<VcGiftInfoBean.GiftListBean.ListBean> getImGift();

    /**
     * 获取用户厅贡献排行
     */
    @POST("voi/voiRoom/getNoticeList")
    Flowable<VoiceRoomRankIndexResponse> getNoticeList(@Body RequestBody jsonObject);

    /**
     * 查询房间贵宾
     */
    @POST("voi/chatroom/vip")
    Flowable<VoiceRoomGuestResponse> getVipGuests(@Body RequestBody jsonObject);

    /**
     * 获取圣诞树
     */
    @POST("voi/voiRoom/tree")
    Flowable<VoiceChristmasTreeBean> getChristmasTree(@Body RequestBody jsonObject);

    /**
     * 可修改价格的技能列表
     */
    @POST("game/getCanChangeGamePriceList")
    Flowable<RefreshSkillPriceIndexResponse> getCanChangePriceList();

    /**
     * 查询阶梯礼物
     */
    @POST("voi/voiRoom/queryLadderGift")
    Flowable<RankLadderListResponse> queryLadderGift();

    /**
     * 查询房间公告
     */
    @POST("voi/voiRoom/getRoomNotice")
    Flowable<RoomNoticeResponse> getRoomNotice(@Body RequestBody jsonObject);

    /**
     * 获取麦位倒计时
     */
    @POST("voi/voiRoom/getMicCountDownTime")
    Flowable<MicCountDownTimeBean> getMicCountDownTime(@Body RequestBody jsonObject);

    /**
     * 发送房间消息
     */
    @POST("voi/voiRoom/sendRoomMsg")
    Flowable<String> sendRoomMsg(@Body RequestBody jsonObject);

    /**
     * 创建订单
     */
    @POST("coin/order/add")
    Flowable<AddOrderResponse.DataBean> addCoinOrder(@Body RequestBody jsonObject);

    /**
     * 订单金额变化
     */
    @POST("coin/order/change")
    Flowable<String> changeCoinOrder(@Body RequestBody jsonObject);

    /**
     * 去下单
     */
    @POST("coin/order/toOrder")
    Flowable<ToAddOrderResponse> toCoinOrder(@Body RequestBody jsonObject);

    /**
     * 生成订单
     */
    @POST("coin/order/createOrder")
    Flowable<CreateOrderBean> createCoinOrder(@Body RequestBody jsonObject);

    /**
     * 校验能否下单
     */
    @POST("coin/order/vaildCanIOrder")
    Flowable<String> validateCanOrder(@Body RequestBody jsonObject);

    /**
     * 可用优惠券数量
     */
    @POST("coupon/availableCoupon")
    Flowable<CouponNumResponse> getAvailableCouponCount();

    /**
     * 优惠券列表
     */
    @POST("coupon/couponList")
    Flowable<CouponIndexResponse> getCouponList(@Body RequestBody jsonObject);

    /**
     * 删除用户优惠券
     */
    @POST("coupon/delcUserCoupon")
    Flowable<String> deleteUserCoupon(@Body RequestBody jsonObject);

    /**
     * 口令领取优惠券
     */
    @POST("coupon/getCouponByCommand")
    Flowable<CouponByCommandResponse> getCouponByCommand(@Body RequestBody jsonObject);

    /**
     * 更新优惠券提醒
     */
    @POST("coupon/updateCouponWarm")
    Flowable<String> updateCouponWarm();

    /**
     * 查询房间排行榜
     */
    @POST("voi/voiRoom/queryLeaderBoard")
    Flowable<RankListTotalResponse> queryLeaderBoard(@Body RequestBody jsonObject);


    /**
     * 聊天室小游戏
     */
    @POST("voi/chatroom/mini/games")
    Flowable<String> miniGames(@Body RequestBody jsonObject);

    /**
     * 查询聊天室
     */
    @POST("voi/chatroom/tag/rooms")
    Flowable<VoiceRoomInfoBean.DataBean> getTagRooms(@Body RequestBody jsonObject);

    /**
     *热门房间
     */
    @POST("voi/voiRoom/hot")
    Flowable<VoiceRoomHotResponse> getHotRooms(@Body RequestBody jsonObject);

    /**
     * 首页发现
     */
    @POST("wx/findNew")
    Flowable<DiscoverListBean.DataBean> findNewDiscover();

    /**
     * 签到
     */
    @POST("check/checkIn")
    Flowable<CheckInBean.DataBean> checkIn();


    /**
     * 发布动态
     */
    @POST("bbs/publish")
    Flowable<String> publishDynamic(@Body RequestBody jsonObject);

    /**
     * 获取台词列表
     */
    @POST("bbs/linesList")
    Flowable<SongsLinesResponse> getLinesList(@Body RequestBody jsonObject);

    /**
     * 获取动态列表
     */
    @POST("bbs/list")
    Flowable<DynamicIndexResponse> getDynamicList(@Body RequestBody jsonObject);

    /**
     * 点赞动态
     */
    @POST("bbs/like")
    Flowable<String> likeDynamic(@Body RequestBody jsonObject);

    /**
     * 取消点赞
     */
    @POST("bbs/unlike")
    Flowable<String> unlikeDynamic(@Body RequestBody jsonObject);

    /**
     * 删除动态
     */
    @POST("bbs/delete")
    Flowable<String> deleteDynamic(@Body RequestBody jsonObject);


    /**
     * 查询主页动态
     */
    @POST("bbs/userDynamic")
    Flowable<PresonDynamicBean> getUserDynamic(@Body RequestBody jsonObject);

    /**
     * 举报动态
     */
    @POST("bbs/report")
    Flowable<String> reportDynamic(@Body RequestBody jsonObject);

    /**
     * 取消喜欢
     */
    @POST("bbs/unLove")
    Flowable<String> unloveDynamic(@Body RequestBody jsonObject);

    /**
     * 查询厅主信息
     */
    @POST("voi/voiRoom/queryManagerInfo")
    Flowable<VoiceRoomManageBean> getManagerInfo(@Body RequestBody jsonObject);



    /**
     * 开始直播
     */
    @POST("voi/voiRoom/startLive")
    Flowable<String> startLive(@Body RequestBody jsonObject);

    /**
     * 代表房间直播结束
     */
    @POST("voi/voiRoom/endLive")
    Flowable<String> endLive(@Body RequestBody jsonObject);

    /**
     * 添加设置房间管理员
     */
    @POST("voi/voiRoom/updateRoomManager")
    Flowable<String> updateRoomManager(@Body RequestBody jsonObject);

    /**
     * 搜索管理员
     */
    @POST("voi/voiRoom/searchRoomManager")
    Flowable<VoiceRoomManagerSearchBean> searchRoomManager(@Body RequestBody jsonObject);

    /**
     * 魅力值记录
     */
    @POST("voi/bean/charm/record")
    Flowable<CharmRcordResponse> getCharmRecords(@Body RequestBody jsonObject);

    /**
     * 查询IM头部信息
     */
    @POST("tencentIm/imHeadOne")
    Flowable<ImHeadBean> getImHeadOne(@Body RequestBody jsonObject);

    /**
     * 查询IM头部信息
     */
    @POST("tencentIm/imHeadTwo")
    Flowable<ImHeadBean> getImHeadTwo(@Body RequestBody jsonObject);

    /**
     * 查询IM头部信息
     */
    @POST("tencentIm/imHead")
    Flowable<ImHeadBean> getImHead(@Body RequestBody jsonObject);

    // ==================== 游戏相关 ====================

    /**
     * 获取所有游戏和级别 GET 请求
     */
    @GET("game/findAllGameAndLevel")
    Flowable<List<GameTypeAndLevelResponse.DataBean>> getAllGamesAndLevels();

    // ==================== 关注相关 ====================

    /**
     * 关注
     */
    @POST("relation/follow")
    Flowable<RelationFollowResponse> follow(@Body RelationFollowRequest request);

    /**
     * 关注
     */
    @POST("relation/follow")
    Flowable<RelationFollowResponse> followByBody(@Body RequestBody request);

    /**
     * 是否关注
     */
    @POST("relation/isfollow")
    Flowable<RelationFollowResponse> isFollow(@Body RequestBody request);

    /**
     * 取消关注
     */
    @POST("relation/unFollow")
    Flowable<RelationFollowResponse> unfollow(@Body RelationFollowRequest request);

    /**
     * 最近浏览列表
     */
    @POST("relation/viewed/list")
    Flowable<RecentlyViewedIndexResponse> getRecentlyViewedList(@Body RequestBody request);

    /**
     * 清空浏览记录
     */
    @POST("relation/empty/record")
    Flowable<String> clearViewedRecord();

    // ==================== 钱包相关 ====================

    /**
     * 余额
     */
    @POST("balance/price")
    Flowable<BalanceResponse.DataBean> getBalancePrice(@Body BalancePriceRequest request);

    /**
     * 充值列表
     */
    @POST("balance/rechargeList")
    Flowable<List<PriceCardResponse.DataBean>> getRechargeList(@Body PriceCardRequest request);

    /**
     * 提现记录
     */
    @POST("balance/withdraw/record")
    Flowable<List<WalletRecordIndexResponse>> getWithdrawRecords(@Body WalletRecordIndexRequest request);

    /**
     * 提现记录分页
     */
    @POST("balance/withdraw/recordPage")
    Flowable<OkamiInconmeResponse> getWithdrawRecordPage(@Body RequestBody request);

    /**
     * 充值记录
     */
    @POST("balance/rechargeRecordList")
    Flowable<List<WalletRecordIndexResponse>> getRechargeRecordList(@Body WalletRecordIndexRequest request);

    /**
     * 微信统一下单
     */
    @POST("wx/appPay/unifiedOrder")
    Flowable<WxPayResponse.DataBean> wxUnifiedOrder(@Body WxPayRequest request);

    /**
     * 支付宝充值
     */
    @POST("voi/alipay/ggd/recharge")
    Flowable<ZFBRechargeResBean> alipayGgdRecharge(@Body RequestBody request);

    /**
     * 支付宝充值
     */
    @POST("alipay/bgb/recharge")
    Flowable<ZFBRechargeResBean> alipayBgbRecharge(@Body RequestBody request);

    /**
     * 豆子余额
     */
    @POST("voi/bean/balance")
    Flowable<GuGuBalanceResponse> getBeanBalance();

    /**
     * 豆子记录
     */
    @POST("voi/bean/record/list")
    Flowable<List<GuguBeanRecordResponse.DataBean>> getBeanRecordList();

    /**
     * 豆子充值档位
     */
    @POST("voi/bean/list/item")
    Flowable<List<GuGuPriceCardResponse>> getBeanPriceCards(@Body RequestBody request);

    /**
     * 豆子充值档位及支付方式
     */
    @POST("voi/bean/list/item/new")
    Flowable<PaywayResponse.DataBean> getBeanItemListNew();

    // ==================== 评论和举报相关 ====================

    /**
     * 提交举报
     */
    @POST("voi/chatroom/report/commit")
    Flowable<String> commitReport(@Body ReportRequest request);

    // ==================== 好友相关 ====================

    /**
     * 好友列表
     */
    @POST("relation/list")
    Flowable<FriendsIndexResponse> getFriendsList(@Body FriendsIndexRequest request);

    /**
     * 加入黑名单
     */
    @POST("blacklist/add")
    Flowable<AddBlackListResponseBean> addBlackList(@Body RequestBody request);

    // ==================== 订单相关 ====================

    /**
     * 删除订单
     */
    @POST("orderCommodity/delOrder")
    Flowable<String> deleteOrder(@Body RequestBody request);

    /**
     * 提交卖家申诉
     */
    @POST("orderCommodity/saveSellerComplain")
    Flowable<AppealOrderOkamiResponse> saveSellerComplain(@Body RequestBody request);

    // ==================== 技能相关 ====================

    /**
     * 保存形象照片
     */
    @POST("userFace/save")
    Flowable<String> saveUserFace(@Body UserFaceSaveRequest request);

    /**
     * 隐藏/展示商品
     */
    @POST("commidity/changeStatus")
    Flowable<String> changeCommodityStatus(@Body UpDownSkillCardRequest request);

    /**
     * 获取技能信息
     */
    @POST("companionAudit/get/skillInfo")
    Flowable<SKillInfoResponse> getSkillInfo(@Body SKillInfoRequest request);

    /**
     * 更新审核
     */
    @POST("companionAudit/update")
    Flowable<ResponseBody> updateCompanionAudit(@Body RequestBody request);

    /**
     * 审核预览
     */
    @POST("companionAudit/preview")
    Flowable<CommiditeDataResponse> previewCompanionAudit(@Body RequestBody request);

    // ==================== 商品相关 ====================

    /**
     * 根据商品Id查询商品
     */
    @POST("commidity/listByCommodityId")
    Flowable<CommiditeDataResponse> getOrderCommodityDetailPlaceholder(@Body RequestBody request);

    /**
     * 订单详情
     */
    @POST("orderCommodity/detail")
    Flowable<OrderDetailsInfoBean> getOrderCommodityDetail(@Body RequestBody request);

    /**
     * 商品列表
     */
    @POST("commidity/list")
    Flowable<CommiditeListResponse.DataBean> getCommodityList(@Body RequestBody request);

    /**
     * 商品详情
     */
    @POST("commidity/info")
    Flowable<ResponseBody> getCommodityInfo(@Body RequestBody request);

    /**
     * 评论
     */
    @POST("comment/add")
    Flowable<String> addComment(@Body RequestBody request);

    /**
     * 申述原因
     */
    @POST("cause/list")
    Flowable<CauseListResponse> getCauseList(@Body RequestBody request);

    /**
     * 订单列表
     */
    @POST("orderCommodity/list")
    Flowable<CompainOrderIndexResponse.DataBean> getCommodityOrderList(@Body RequestBody request);

    /**
     * 提交申述申请
     */
    @POST("orderCommodity/saveChaOrderComplain")
    Flowable<OrderApplealResponse.DataBean> saveChaOrderComplain(@Body RequestBody request);

    /**
     * 申述结果
     */
    @POST("orderCommodity/confirmResult")
    Flowable<ResponseBody> confirmOrderResult(@Body RequestBody request);

    // ==================== 其他 ====================

    /**
     * 保存审核
     */
    @POST("companionAudit/saveOrUpdatAuditRecord")
    Flowable<ResponseBody> saveOrUpdateAudit(@Body RequestBody map);

    /**
     * 保存技能卡审核记录
     */
    @POST("companionAudit/saveOrUpdatAuditRecord")
    Flowable<ResponseBody> saveAuditRecord(@Body EditSkillCardRequest request);

    /**
     * 我收到的订单
     */
    @POST("accompany/orderList")
    Flowable<CompainOrderIndexResponse.DataBean> getCompainOrderList(@Body CompainOrderIndexRequest request);

    /**
     * 订单管理
     */
    @POST("accompany/orderManger")
    Flowable<OrderManageIndexResponse> getOrderManageIndex(@Body RequestBody request);

    /**
     * 陪玩看板
     */
    @POST("accompany/kanban")
    Flowable<AccompanyKanbanBean.DataBean> getAccompanyKanban();

    /**
     * 开始订单
     */
    @POST("accompany/orderBegin")
    Flowable<String> beginOrder(@Body RequestBody request);

    /**
     * 结束订单
     */
    @POST("accompany/orderEnd")
    Flowable<ResponseBody> endOrder(@Body RequestBody request);

    /**
     * 查询游戏二级页信息
     */
    @POST("game/secondTop")
    Flowable<GameSecondTopResponse> getGameSecondTop(@Body GameSecondTopRequest request);

    /**
     * 黑名单
     */
    @POST("blacklist/list")
    Flowable<List<BlackListResponse>> getBlackList();

    /**
     * 我的黑名单
     */
    @POST("blacklist/myList")
    Flowable<List<BlackListResponse>> getMyBlackList();

    /**
     * 移除黑名单
     */
    @POST("blacklist/moveOut")
    Flowable<String> moveOutBlackList(@Body BlackListMoveOutRequest request);

    /**
     * 可用优惠券列表
     */
    @POST("coupon/usableCoupon")
    Flowable<CouponChooseIndexResponse> getUsableCoupons(@Body CouponChooseIndexRequest request);

    // ======================== 房间麦位 ===================

    /**
     * 陪练下麦
     */
    @POST("voi/IMChat/fallMic")
    Flowable<String> fallMic(@Body RequestBody body);

    /**
     * 陪练邀请或抱人上麦，下麦
     */
    @POST("voi/IMChat/upperOrCancelMic")
    Flowable<String> upperOrCancelMic(@Body RequestBody body);

    /**
     * 陪练邀请或抱人上麦，下麦
     */
    @POST("voi/IMChat/upperOrCancelMicByMicType")
    Flowable<String> upperOrCancelMicByType(@Body RequestBody body);

    /**
     * 陪练抱用户上麦
     */
    @POST("voi/IMChat/embraceMic")
    Flowable<String> embraceMic(@Body RequestBody body);

    /**
     * 陪练根据micType抱用户上麦
     */
    @POST("voi/IMChat/embraceMicByMicType")
    Flowable<String> embraceMicByType(@Body RequestBody body);

    /**
     * 陪练踢房间
     */
    @POST("voi/IMChat/kickOff")
    Flowable<String> kickOff(@Body RequestBody body);

    /**
     * 陪练根据用户找房间
     */
    @POST("voi/chatroom/findUserRoom")
    Flowable<VoiceFindUserRoomBean> findUserRoom(@Body RequestBody body);

    /**
     * 陪练离开房间
     */
    @POST("voi/IMChat/leaveRoom")
    Flowable<String> leaveRoom(@Body RequestBody body);

    /**
     * 陪练房间检测心跳
     */
    @POST("voi/voiRoom/chckUserRoomHeartbeat")
    Flowable<VcHeartbeatLinkBean> checkUserHeartbeat(@Body RequestBody body);

    /**
     * 陪练房间发心跳
     */
    @POST("voi/voiRoom/roomHeartbeatNew")
    Flowable<ResponseBody> sendRoomHeartbeat(@Body RequestBody body);

    /**
     * 陪练设置位置
     */
    @POST("voi/IMChat/moveMic")
    Flowable<String> moveMic(@Body RequestBody body);

    /**
     * 查询可转麦用户
     */
    @POST("voi/voiRoom/findCanDeliverUsers")
    Flowable<FindCanDeliverUsersResponse> findCanDeliverUsers(@Body RequestBody body);

    /**
     * 转麦
     */
    @POST("voi/IMChat/deliverMic")
    Flowable<String> deliverMic(@Body RequestBody body);

    /**
     * 搜索房间用户
     */
    @POST("voi/voiRoom/roomUserSearch")
    Flowable<List<VoiceRoomMcInfoBean>> searchRoomUsers(@Body RequestBody body);

    /**
     * 砸蛋
     */
    @POST("voi/act/egg/crushEgg/{userNumber}/{type}/{eggId}")
    Flowable<List<ResZdBean>> crushEgg(@Path("userNumber") String userNumber, @Path("type") int type, @Path("eggId") int eggId);

    /**
     * 查询暴击进度
     */
    @POST("voi/act/egg/crushEgg/queryBzProgress/{userNumber}")
    Flowable<BzProgressResponse> getBzProgress(@Path("userNumber") String userNumber);

    /**
     * 查询当前赏蛋信息
     */
    @POST("voi/act/egg/findfixegg")
    Flowable<ZdInfoBean> findFixedEgg();

    /**
     * 查询暴击信息
     */
    @POST("voi/act/egg/findeggrampage/{eggId}")
    Flowable<ZdBaojiBean> findEggRampage(@Path("eggId") int eggId);

    /**
     * 查询我的赏蛋记录
     */
    @POST("voi/act/egg/querymylist/{userNumber}/{eggId}/{pageNumber}/{pageSize}")
    Flowable<ZdRecordBean> queryMyEggList(@Path("userNumber") String userNumber,
                                     @Path("eggId") int eggId,
                                     @Path("pageNumber") int pageNumber,
                                     @Path("pageSize") int pageSize);

    /**
     * 查询幸运赏记录
     */
    @POST("voi/act/egg/queryluckylist/{userNumber}/{eggId}/{type}/{pageNumber}/{pageSize}")
    Flowable<ZdRecordBean> queryLuckyEggList(@Path("userNumber") String userNumber,
                                        @Path("eggId") int eggId,
                                        @Path("type") int type,
                                        @Path("pageNumber") int pageNumber,
                                        @Path("pageSize") int pageSize);

    /**
     * 查询金榜记录
     */
    @POST("voi/act/egg/querygoldlist/{userNumber}/{eggId}/{type}/{pageNumber}/{pageSize}")
    Flowable<ZdRecordBean> queryGoldEggList(@Path("userNumber") String userNumber,
                                       @Path("eggId") int eggId,
                                       @Path("type") int type,
                                       @Path("pageNumber") int pageNumber,
                                       @Path("pageSize") int pageSize);

    /**
     * 幸运商店列表
     */
    @POST("voi/voiluck/luck/list/{userNumber}")
    Flowable<LuckShopList> getLuckShopList(@Path("userNumber") String userNumber);

    /**
     * 兑换幸运礼物
     */
    @POST("/voi/voiluck/luck/exchangeLuckGift/{userNumber}/{giftId}")
    Flowable<String> exchangeLuckGift(@Path("userNumber") String userNumber, @Path("giftId") String giftId);

    /**
     * 新手引导聊天
     */
    @POST("chat/sendTouristMsg")
    Flowable<NewPlayerSubBean> sendTouristMsg();

    /**
     * 搭讪
     */
    @POST("chat/toAccost")
    Flowable<String> sendAccost(@Body RequestBody body);

    /**
     * 查询聊天头部信息
     */
    @POST("youmi/imHeadTwo")
    Flowable<ImHeadBean> getUserImHeadTwo(@Body RequestBody body);

    /**
     *是否与当前用户导入过聊天室
     */
    @POST("voi/roomImport/check")
    Flowable<NewPlayerSubBean> checkRoomImport();

    /**
     *查询系统消息历史
     */
    @POST("youmi/history")
    Flowable<SystemMsgBean> getSystemMsgHistory(@Body RequestBody body);

    /**
     *查询人脸认证结果
     */
    @POST("voi/face/newResult")
    Flowable<FaceVerifyBean> getFaceVerifyResult(@Body RequestBody body);

    /**
     *查询公告历史记录
     */
    @POST("jiGuang/history")
    Flowable<AnnouncementHistoryBean> getJiguangHistory(@Body RequestBody body);

    /**
     *公告已读
     */
    @POST("jiGuang/msgRead")
    Flowable<AnnoucementReadBean> markMsgRead();

    /**
     *发送卡片消息
     */
    @POST("youmi/sendCard")
    Flowable<String> sendCard(@Body RequestBody body);

    /**
     *发送技能卡片
     */
    @POST("youmi/sendSkillCard")
    Flowable<Integer> sendSkillCard(@Body RequestBody body);
    /**
     * 聊天室举报
     */
    @POST("voi/chatroom/report/commit")
    Flowable<String> commitChatroomReport(@Body RequestBody body);

    /**
     * 首页发现
     */
    @POST("wx/findMore")
    Flowable<DiscoverInfoBean.DataBean> findMoreDiscover(@Body RequestBody body);
    // =================================#############--------------------------##################---------------------------------
    /**
     * 查询成长中心会员信息
     */
    @POST("grouwing/userMember")
    Flowable<GrouwingCenterBean.DataBean> getUserMember();

    /**
     * 领取任务经验
     */
    @POST("grouwing/receivingTaskExp")
    Flowable<String> receiveTaskExp(@Body RequestBody body);
    // =================================#############--------------------------##################---------------------------------

    /**
     *根据游戏Id查询游戏信息(新)
     */
    @POST("wx/findByGameIdNew")
    Flowable<GameInfoBean.DataBean> findByGameIdNew(@Body RequestBody body);

    /**
     * 根据游戏Id查询游戏详情信息
     */
    @POST("wx/findByGameId")
    Flowable<GameInfoBean.DataBean> findByGameId(@Body RequestBody body);
    //=================================#############-----------------------------######################
    /**
     * 首页发现初始化
     */
    @POST("app/initTwo")
    Flowable<DiscoverInitBean.DataBean> initAppTwo();
    //=================================#############-----------------------------######################

    /**
     *发起乱斗
     */
    @POST("voi/voiRoom/pk/startPK")
    Flowable<String> startPk(@Body RequestBody jsonObject);

    /**
     *获取乱斗时获取对方房间信息
     */
    @POST("voi/voiRoom/pk/getRoomPKInfo")
    Flowable<RoomPkInfoResponse> getRoomPkInfo(@Body RequestBody jsonObject);

    /**
     *手动结束乱斗
     */
    @POST("voi/voiRoom/pk/finishPK")
    Flowable<String> finishPk(@Body RequestBody jsonObject);

    /**
     *乱斗规则说明
     */
    @POST("voi/voiRoom/pk/getPKDescription")
    Flowable<PkRuleResponse> getPkDescription(@Body RequestBody jsonObject);

    /**
     * 陪玩审核列表
     */
    @GET("companionAudit/list")
    Flowable<List<CompanionInfoResponse.DataBean>> getCompanionAuditList();


    /**
     * 获取一对一标签
     */
    @POST("/voi/oneVsOne/labels")
    Flowable<InviteTabInfo> getSkillLabels();


    /**
     * 聊天室表情列表
     */
    @POST("voi/voiExpression/list")
    Flowable<List<FaceBean>> listVoiceExpressions();

    //===========================================技能

    /**
     * 一对一用户列表
     */
    @POST("/voi/oneVsOne/userList")
    Flowable<InviteListInfoResponse> getInviteUserList(@Body InviteListRequest jsonObject);

    /**
     *  查询系统玩法列表
     */
    @POST("/voi/oneVsOne/getOneSysPlay")
    Flowable<List<SkillModuleListResponse.skillListModel>> getOneSysPlay(@Body RequestBody jsonObject);

    /**
     *  查询玩法信息
     */
    @POST("/voi/oneVsOne/getSysPlayInfo")
    Flowable<SkillMakeInfoResponse> getSysPlayInfo(@Body RequestBody jsonObject);

    /**
     *  创建技能
     */
    @POST("/voi/oneVsOne/createSkill")
    Flowable<String> createSkill(@Body RequestBody jsonObject);

    /**
     *  更新技能
     */
    @POST("/voi/oneVsOne/updateSkill")
    Flowable<String> updateSkill(@Body RequestBody jsonObject);

    /**
     *  操作技能
     */
    @POST("/voi/oneVsOne/operationSkill")
    Flowable<String> operateSkill(@Body RequestBody jsonObject);


    /**
     *  查询技能列表
     */
    @POST("/voi/oneVsOne/querySkillList")
    Flowable<List<SkillNewInfoResponse.skillModel>> querySkillList(@Body RequestBody jsonObject);

    /**
     *  查询审核数据
     */
    @POST("/voi/oneVsOne/querySxamineSkillList")
    Flowable<List<SkillNewInfoResponse.skillModel>> querySkillExamineList(@Body RequestBody jsonObject);


    /**
     *  查询一对一封面订单
     */
    @POST("/voi/oneVsOne/queryPlaceOrder")
    Flowable<CurrentSkillOrderResponse> queryPlaceOrder();

    /**
     *  微信充值
     */
    @POST("voi/wx/bean/recharge")
    Flowable<WxPayResponse.DataBean> wxBeanRecharge(@Body RequestBody jsonObject);

    /**
     *  查询陪玩的玩法一对一封面订单
     */
    @POST("/voi/oneVsOne/queryPlaceOrder")
    Flowable<List<CurrentSkillRespond.currSkillModel>> queryPlaceOrderList();


    /**
     *  创建一对一订单
     */
    @POST("/voi/oneVsOne/placeOrder")
    Flowable<InviteSkillConfirmResponse> placeInviteSkillOrder(@Body InviteSkillConfirmRequest jsonObject);

    /**
     *  查询一对一技能信息
     */
    @POST("/voi/oneVsOne/querySkillInfo")
    Flowable<InviteSkillInfoResponse> getInviteSkillInfo(@Body InviteSkillInfoRequest jsonObject);

    /**
     *  查询订单列表数据
     */
    @POST("/voi/oneVsOne/queryOrderRecord")
    Flowable<OrderListResponse> getOrderRecordList(@Body OrderListRequest jsonObject);

    /**
     *  查询订单信息
     */
    @POST("/voi/oneVsOne/queryRecordInfo")
    Flowable<OrderDetailsInfoBean> queryRecordInfo(@Body RequestBody jsonObject);

    /**
     *  删除订单
     */
    @POST("/voi/oneVsOne/delOrderRecord")
    Flowable<String> deleteOrderRecord(@Body RequestBody jsonObject);


    /**
     *  操作订单（开始陪玩，取消订单等）
     */
    @POST("/voi/oneVsOne/operationOrder")
    Flowable<OrderSkillDetailResponse> operateOrder(@Body OrderSkillActionRequest jsonObject);

    /**
     *  查询用户技能
     */
    @POST("/voi/oneVsOne/querySkillByUser")
    Flowable<OrderSkillDetailResponse> getSkillByUser(@Body OrderSkillDetailRequest jsonObject);

    /**
     *  提交评价
     */
    @POST("/voi/oneVsOne/evaluate")
    Flowable<String> evaluateOrder(@Body OrderSkillRateRequest jsonObject);


    /**
     *  切换cp模式
     */
    @POST("voi/voiRoom/love/switch")
    Flowable<String> switchLove(@Body RequestBody jsonObject);


    /**
     *  获取cp模式
     */
    @POST("voi/voiRoom/love/figure")
    Flowable<FigureloveResponse> getLoveFigure(@Body RequestBody jsonObject);


    /**
     *  发送错误到服务器
     */
    @POST("feedback/ios/log")
    Flowable<ResponseBody> sendIosLog(@Body RequestBody jsonObject);

    /**
     *  修改技能价格
     */
    @POST("game/changeGamePrice")
    Flowable<String> changeGamePrice(@Body RefreshSkillPriceRequest jsonObject);


    /**
     *  查询vip角标
     */
    @POST("voi/chatroom/vip/badge")
    Flowable<PresonBadgeInfoBean> getVipBadge();


    /**
     *  查询免费礼物次数
     */
    @POST("voi/voiGift/getVoiFreeGiftRecord")
    Flowable<FreeGiftResponse> getFreeGiftRecord(@Body RequestBody jsonObject);

    /**
     *  点击上麦召唤
     */
    @POST("/voi/IMChat/updateAutoUpMic")
    Flowable<String> updateAutoUpMic(@Body RequestBody jsonObject);

    /**
     *  快捷赠送操作
     */
    @POST("voi/quickaward/action")
    Flowable<String> quickAwardAction(@Body RequestBody jsonObject);
    /**
     *  查询快捷赠送礼物列表
     */
    @POST("voi/quickaward/list")
    Flowable<List<QuickSendResponse.VoiQuickAward>> getQuickAwardList(@Body RequestBody jsonObject);

    /**
     *  快捷礼物赠送接口
     */
    @POST("voi/voiGift/sendGiftByQuickAward")
    Flowable<String> sendGiftByQuickAward(@Body RequestBody jsonObject);

    /**
     *  清空麦位
     */
    @POST("voi/IMChat/clearMicList")
    Flowable<String> clearMicList(@Body RequestBody jsonObject);


    /**
     *  查询我的房间
     */
    @POST("voi/applyRoom/queryMyRoom")
    Flowable<VoiceRoomManageBean> queryMyRoom();

    /**
     *  查询技能游戏列表
     */
    @POST("game/list/banner")
    Flowable<SkillCenterTypeResponse> getBannerSkillTypes();

    /**
     *  查询技能游戏审核列表
     */
    @POST("game/list/audit")
    Flowable<SkillCenterResponse> getAuditSkills();

    /**
     *  修改房间类型
     */
    @POST("voi/voiRoom/changeRoomType")
    Flowable<String> changeRoomType(@Body RequestBody jsonObject);

    /**
     *  获取消息模板
     */
    @POST("voi/voiRoom/getMessageTemplate")
    Flowable<MessageTemplateResponse> getMessageTemplate(@Body RequestBody jsonObject);

    /**
     * 查询房间资料卡
     */
    @POST("user/get/room/card")
    Flowable<PersonnalInfoResponse> getRoomCard(@Body RequestBody jsonObject);


    //=======================================陪玩订单====================================

    /**
     * 订单详情
     */
    @POST("wx/order/detail")
    Flowable<OrderDetailResponse.DataBean> getOrderDetail(@Body OrderDetailRequest request);

    /**
     * 我的待办
     */
    @POST("accompany/pending")
    Flowable<TaskCenterResponse.DataBean> getPendingTasks(@Body RequestBody jsonObject);

    /**
     * 订单详情
     */
    @POST("wx/order/detail")
    Flowable<OrderDetailsResponse.DataBean> getOrderDetails(@Body RequestBody jsonObject);

    /**
     * 检验订单能否接单
     */
    @POST("wx/order/vaildUserOrder")
    Flowable<String> validateUserOrder();


    //=======================================聊天室======================================

    /**
     * 被邀请人拒绝聊天室加入
     */
    @POST("voi/voiRoom/refuseInvitation")
    Flowable<String> refuseInvitation(@Body RequestBody jsonObject);

    /**
     * 设置密码
     */
    @POST("voi/voiRoom/setPassword")
    Flowable<String> setRoomPassword(@Body RequestBody jsonObject);

    /**
     * 发送聊天室表情
     */
    @POST("voi/voiExpression/send")
    Flowable<String> sendVoiceExpression(@Body RequestBody jsonObject);
    /**
     * 更新我的告白
     */
    @POST("user/updateLoveTalk")
    Flowable<UpdateDeclarationRequest> updateLoveTalk(@Body UpdateDeclarationRequest jsonObject);
    /**
     * 根据类型查询伴玩订单
     */
    @POST("wx/order/list")
    Flowable<OrderManagerListResponse.DataBean> getOrderListWith(@Body RequestBody jsonObject);



    /**
     * 处理转麦
     */
    @POST("voi/IMChat/handleDeliverMic")
    Flowable<String> handleDeliverMic(@Body RequestBody jsonObject);

    /**
     * 创建订单
     */
    @POST("coin/order/model2CreateOrder")
    Flowable<ModelCreateOrderBean> model2CreateOrder(@Body RequestBody jsonObject);
    /**
     * 点击（创建订单完成 取消支付后）
     */
    @POST("coin/order/clickModel2ToPay")
    Flowable<String> clickModel2ToPay(@Body RequestBody jsonObject);
    /**
     * 点击（选择硬币档）
     */
    @POST("coin/order/model2SetPrice")
    Flowable<String> model2SetPrice(@Body RequestBody jsonObject);
    /**
     * （去支付） 判定能否支付
     */
    @POST("coin/order/payModel2")
    Flowable<PayModelJJSFBean> payModel2(@Body RequestBody jsonObject);
    /**
     *（去支付） 获取硬币档数据
     */
    @POST("coin/order/toModel2Pay")
    Flowable<ToAddOrderResponse> toModel2Pays(@Body RequestBody jsonObject);
    /**
     *搜索栏输入内容后搜索
     */
    @POST("search/userAndRoom")
    Flowable<SearchIndexResponse> serchQueryContent(@Body RequestBody jsonObject);



}
