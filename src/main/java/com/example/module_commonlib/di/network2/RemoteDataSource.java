/*
 * Connects callers to ApiService endpoint methods by reshaping their input. A Map is serialized by
 * QqUtils.toJson2 into a JSON RequestBody. Two methods take a String that is already JSON and wrap
 * it without serializing it. A request object is either handed over whole or split into getter
 * values passed by position. Each instance holds one ApiService, and the only shared state is the
 * static responseClasses map, which each constructor call replaces; the static accessors therefore
 * need an instance to have been built first. No method here retries, caches, maps errors or
 * switches threads, so any such handling has to be added by the caller on the returned Flowable.
 */
package com.example.module_commonlib.di.network2;

import com.example.module_commonlib.Utils.QqUtils;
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
import com.example.module_commonlib.bean.request.BindPhoneRequest;
import com.example.module_commonlib.bean.request.BlackListMoveOutRequest;
import com.example.module_commonlib.bean.request.CompainOrderIndexRequest;
import com.example.module_commonlib.bean.request.CouponChooseIndexRequest;
import com.example.module_commonlib.bean.request.EditPersonnalInfoRequset;
import com.example.module_commonlib.bean.request.EditSkillCardRequest;
import com.example.module_commonlib.bean.request.FindPhoneRequest;
import com.example.module_commonlib.bean.request.FriendsIndexRequest;
import com.example.module_commonlib.bean.request.GameSecondTopRequest;
import com.example.module_commonlib.bean.request.InviteListRequest;
import com.example.module_commonlib.bean.request.InviteSkillConfirmRequest;
import com.example.module_commonlib.bean.request.InviteSkillInfoRequest;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.ModelCreateOrderBean;
import com.example.module_commonlib.bean.request.OrderDetailRequest;
import com.example.module_commonlib.bean.request.OrderListRequest;
import com.example.module_commonlib.bean.request.OrderSkillActionRequest;
import com.example.module_commonlib.bean.request.OrderSkillDetailRequest;
import com.example.module_commonlib.bean.request.OrderSkillRateRequest;
import com.example.module_commonlib.bean.request.PayModelJJSFBean;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.request.PriceCardRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.request.RefreshSkillPriceRequest;
import com.example.module_commonlib.bean.request.RegisterRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.request.ReportRequest;
import com.example.module_commonlib.bean.request.SKillInfoRequest;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.bean.request.ShareListRequest;
import com.example.module_commonlib.bean.request.UpDownSkillCardRequest;
import com.example.module_commonlib.bean.request.UpdateDeclarationRequest;
import com.example.module_commonlib.bean.request.UpdateUserInfoRequest;
import com.example.module_commonlib.bean.request.UpdateVersionRequest;
import com.example.module_commonlib.bean.request.UserFaceSaveRequest;
import com.example.module_commonlib.bean.request.ValidateCodeRequest;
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
import com.example.module_commonlib.di.api.ApiService;
import com.tencent.qcloud.uikit.bean.ByUserBean;
import com.tencent.qcloud.uikit.bean.CurrentSkillRespond;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Thin adapter over ApiService: each public method forwards one call and returns the Flowable it gets
 * back unchanged. Methods taking a Map turn it into a JSON request body first. Methods taking a
 * request object either pass it through as is or unpack its getters into separate arguments.
 */
public class RemoteDataSource {
    /**
     * Assigned only in the constructor and never checked there. A RemoteDataSource built with a
     * null ApiService therefore throws NullPointerException on its first forwarded call, not when
     * it is constructed.
     */
    private ApiService remoteApi;
    /**
     * Static, so one map is shared by every instance and by the two static methods, but it is
     * created in the constructor. It stays null until the first RemoteDataSource exists, and each
     * later construction replaces it with a new empty map, dropping whatever the previous one
     * held. LinkedHashMap keeps insertion order, but this class only looks entries up by key.
     */
    private static LinkedHashMap<String, Class> responseClasses;

    /**
     * Construction also has an effect beyond this instance. It resets the static map read by
     * getResponseClass and clearResponseClasses, so building a second RemoteDataSource empties
     * that map for every caller.
     */
    public RemoteDataSource(ApiService apiService) {
        this.remoteApi = apiService;
        responseClasses = new LinkedHashMap<>();
    }

    /**
     * Looks up the single key RESPONSE_CLASSES and returns the raw Class stored there. It returns
     * null when nothing is stored under that key, because LinkedHashMap.get does not throw on a
     * missing key. If no constructor has run yet, responseClasses is still null and this throws
     * NullPointerException.
     */
    public static Class getResponseClass() {
        return responseClasses.get("RESPONSE_CLASSES");
    }

    /**
     * Clears the current shared map in place instead of replacing it. After this, getResponseClass
     * returns null until something stores the key again. Like getResponseClass, it needs a
     * constructor to have run first, or it throws NullPointerException.
     */
    public static void clearResponseClasses() {
        responseClasses.clear();
    }

    /**
     * Serializes the map with QqUtils.toJson2 and sends it with a JSON content type. The body is
     * built when the wrapper method is called, not when the returned Flowable is used. Changes made to
     * the map after the call do not reach the request.
     */
    private RequestBody toJsonBody(Map<String, Object> params) {
        // Serialization happens here, inside the wrapper method, before any Flowable exists. If
        // QqUtils.toJson2 throws, the exception leaves the wrapper method directly instead of
        // arriving through the Flowable's error path.
        String json = QqUtils.toJson2(params);
        // The media type names a charset, so OkHttp's RequestBody.create encodes the string in
        // UTF-8. Content-Length counts bytes, not characters: for example, a value holding the
        // single character é adds two bytes to the body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    // Same JSON payload as toJsonBody, only the media type differs.
    private RequestBody toFormBody(Map<String, Object> params) {
        String json = QqUtils.toJson2(params);
        // This media type names no charset. OkHttp 3's RequestBody.create then encodes the string
        // in UTF-8 and appends "; charset=utf-8" to the content type it sends.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), json);
    }

    /**
     * Wraps a string that is already JSON without parsing or re-serializing it, so the caller's
     * text is sent as given, encoded as UTF-8. Malformed JSON is not detected at this point.
     * changeRoomType and refuseInvitation use this path because they take their payload as a
     * String rather than a Map.
     */
    private RequestBody toRawJsonBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * No arguments pass through here, so nothing in this class shapes the request. The list
     * element type GameTypeAndLevelResponse.DataBean is set by ApiService and reaches the caller
     * as is.
     */
    public Flowable<List<GameTypeAndLevelResponse.DataBean>> getAllGamesAndLevels() {
        return remoteApi.getAllGamesAndLevels();
    }

    /**
     * Hands the request object to ApiService whole, with no conversion here; ApiService decides
     * how it is encoded. The String result is whatever the endpoint method yields.
     */
    public Flowable<String> saveUserFace(UserFaceSaveRequest request) {
        return remoteApi.saveUserFace(request);
    }

    public Flowable<ResponseBody> updateCompanionAudit(Map<String, Object> params) {
        // Returns the undecoded ResponseBody, so the caller parses it; getCommodityInfo does the
        // same against its own endpoint method.
        return remoteApi.updateCompanionAudit(toJsonBody(params));
    }

    public Flowable<ResponseBody> getCommodityInfo(Map<String, Object> params) {
        return remoteApi.getCommodityInfo(toJsonBody(params));
    }

    /**
     * QQ's own openid query; the map carries its two query values under their query names.
     */
    public Flowable<String> getQqOpenId(Map<String, Object> params) {
        // String.valueOf on a missing key gives the four-character text "null" instead of
        // throwing, so a map without access_token sends the literal value null. Values of any type
        // are accepted: an Integer 7 stored under unionid goes out as "7". A null map throws
        // NullPointerException here. Apart from this method, no method in the class reads a map
        // key.
        return remoteApi.getQqOpenId(String.valueOf(params.get("access_token")), String.valueOf(params.get("unionid")));
    }

    /**
     * No user identifier is passed from here, so which user is returned is decided below
     * ApiService, not by this class.
     */
    public Flowable<UserInfoResponse.DataBean> getUserInfo() {
        return remoteApi.getUserInfo();
    }

    public Flowable<List<CompanionInfoResponse.DataBean>> getCompanionAuditList() {
        return remoteApi.getCompanionAuditList();
    }

    /**
     * Takes a typed request and returns a typed result. Its result type matches
     * getCommodityOrderList, which reaches a different endpoint method from a map.
     */
    public Flowable<CompainOrderIndexResponse.DataBean> getCompainOrderList(CompainOrderIndexRequest request) {
        return remoteApi.getCompainOrderList(request);
    }

    /**
     * The only Map-based method here whose parameter is declared as HashMap rather than Map. A
     * caller holding, for example, a TreeMap must copy it into a HashMap first; toJsonBody itself
     * accepts any Map.
     */
    public Flowable<CompainOrderIndexResponse.DataBean> getCommodityOrderList(HashMap<String, Object> params) {
        return remoteApi.getCommodityOrderList(toJsonBody(params));
    }

    /**
     * getOrderDetail and getOrderDetails differ by one letter in their names. Otherwise they
     * differ in everything: input (typed request versus map), result type
     * (OrderDetailResponse.DataBean versus OrderDetailsResponse.DataBean) and endpoint method.
     */
    public Flowable<OrderDetailResponse.DataBean> getOrderDetail(OrderDetailRequest request) {
        return remoteApi.getOrderDetail(request);
    }

    /**
     * The caller receives an OkHttp ResponseBody. OkHttp requires it to be read fully or closed so
     * the connection resources behind it are released. The same applies to every other method here
     * that returns ResponseBody.
     */
    public Flowable<ResponseBody> saveAuditRecord(EditSkillCardRequest request) {
        return remoteApi.saveAuditRecord(request);
    }

    /**
     * Each map-based method reads no key itself. Whether the map holds the fields an endpoint
     * expects is not checked anywhere in this class.
     */
    public Flowable<CommiditeListResponse.DataBean> getCommodityList(Map<String, Object> params) {
        return remoteApi.getCommodityList(toJsonBody(params));
    }

    public Flowable<CommentBean> getCommentList(Map<String, Object> params) {
        return remoteApi.getCommentList(toJsonBody(params));
    }

    /**
     * confirmOrderResult, endOrder and saveOrUpdateAudit all return an undecoded ResponseBody.
     * Success or failure is therefore decided by the caller's own parsing, not by a bean type.
     */
    public Flowable<ResponseBody> confirmOrderResult(Map<String, Object> params) {
        return remoteApi.confirmOrderResult(toJsonBody(params));
    }

    public Flowable<OrderManagerListResponse.DataBean> getOrderListWith(Map<String, Object> params) {
        return remoteApi.getOrderListWith(toJsonBody(params));
    }

    public Flowable<TaskCenterResponse.DataBean> getPendingTasks(Map<String, Object> params) {
        return remoteApi.getPendingTasks(toJsonBody(params));
    }

    public Flowable<OrderDetailsResponse.DataBean> getOrderDetails(Map<String, Object> params) {
        return remoteApi.getOrderDetails(toJsonBody(params));
    }

    public Flowable<String> changeCoinOrder(Map<String, Object> params) {
        return remoteApi.changeCoinOrder(toJsonBody(params));
    }

    /**
     * saveChaOrderComplain and saveSellerComplain both send a map but decode into different types:
     * OrderApplealResponse.DataBean here and AppealOrderOkamiResponse there. Keep each caller on
     * the method whose result type it reads.
     */
    public Flowable<OrderApplealResponse.DataBean> saveChaOrderComplain(Map<String, Object> params) {
        return remoteApi.saveChaOrderComplain(toJsonBody(params));
    }

    /**
     * addCoinOrder, createCoinOrder, toCoinOrder and changeCoinOrder each call their own endpoint
     * method and return different types: AddOrderResponse.DataBean, CreateOrderBean,
     * ToAddOrderResponse and String.
     */
    public Flowable<AddOrderResponse.DataBean> addCoinOrder(Map<String, Object> params) {
        return remoteApi.addCoinOrder(toJsonBody(params));
    }

    /**
     * Some methods unpack a request object: this one and the others from validateCode through
     * loginByQq. In each of them, a null request throws NullPointerException at the first getter,
     * before ApiService is reached.
     */
    public Flowable<ResponseObject.ResultData> sendCode(SendCodeRequest request) {
        // The getters are passed by position, so their order must match the parameter order of
        // ApiService.sendCode.
        return remoteApi.sendCode(request.getMobile(), request.getType(), request.getValidate());
    }

    public Flowable<ResponseObject.ResultData> validateCode(ValidateCodeRequest request) {
        // Mobile comes first, then code, matching the parameter order of
        // ApiService.validateCode.
        return remoteApi.validateCode(request.getMobile(), request.getCode());
    }

    public Flowable<LoginInfoResponse.DataBean> registerPassword(RegisterRequest request) {
        // Mobile, code, then password, passed by position; resetPassword uses the same order
        // against a different endpoint method.
        return remoteApi.registerPassword(request.getMobile(), request.getCode(), request.getPwd());
    }

    public Flowable<LoginInfoResponse.DataBean> loginByPassword(LoginRequest request) {
        // Mobile comes before password; verifyLogin uses the same order against its own
        // endpoint method.
        return remoteApi.loginByPassword(request.getMobile(), request.getPass());
    }

    public Flowable<LoginInfoResponse.DataBean> verifyLogin(LoginRequest request) {
        return remoteApi.verifyLogin(request.getMobile(), request.getPass());
    }

    /**
     * Four getters go by position: getBirthdy, getGender, getNickname, getDesc.
     * ApiService.editPersonalInfo must declare its parameters in the same order. If two of them
     * share a type, swapping them still compiles and sends each value in the other's place.
     */
    public Flowable<CompletePersonalInfoResponse> editPersonalInfo(EditPersonnalInfoRequset request) {
        return remoteApi.editPersonalInfo(request.getBirthdy(), request.getGender(), request.getNickname(), request.getDesc());
    }

    /**
     * The result here is a plain String, while registerPassword, built from the same getters,
     * decodes into LoginInfoResponse.DataBean.
     */
    public Flowable<String> resetPassword(RegisterRequest request) {
        return remoteApi.resetPassword(request.getMobile(), request.getCode(), request.getPwd());
    }

    /**
     * Only getMobile is read from FindPhoneRequest. Any other value the request holds is not sent
     * by this method.
     */
    public Flowable<FindPhoneResponse> findPhone(FindPhoneRequest request) {
        return remoteApi.findPhone(request.getMobile());
    }

    /**
     * Ten getters go by position: getMobile, getCode, getWxNickname, getQqNickname, getGender,
     * getAvatar, getQqUnionId, getQqOpenId, getWxUnionId, getWxOpenId. The nickname pair runs Wx
     * then Qq, while the id pairs run Qq then Wx, so the order must be checked against
     * ApiService.bindPhone value by value.
     */
    public Flowable<LoginInfoResponse.DataBean> bindPhone(BindPhoneRequest request) {
        return remoteApi.bindPhone(request.getMobile(), request.getCode(), request.getWxNickname(),
                request.getQqNickname(), request.getGender(), request.getAvatar(),
                request.getQqUnionId(), request.getQqOpenId(), request.getWxUnionId(), request.getWxOpenId());
    }

    public Flowable<LoginInfoResponse.DataBean> bindTouristPhone(BindPhoneRequest request) {
        // Same argument order as bindPhone, with getUserId appended last; the order must match
        // ApiService.bindTouristPhone.
        return remoteApi.bindTouristPhone(request.getMobile(), request.getCode(), request.getWxNickname(),
                request.getQqNickname(), request.getGender(), request.getAvatar(),
                request.getQqUnionId(), request.getQqOpenId(), request.getWxUnionId(),
                request.getWxOpenId(), request.getUserId());
    }

    /**
     * The token is forwarded unchanged; a null token is passed on as null, with no check here.
     */
    public Flowable<LoginInfoResponse.DataBean> verifyLoginToken(String token) {
        return remoteApi.verifyLoginToken(token);
    }

    public Flowable<ResponseBody> saveLoginRecord(LoginRecordRequest request) {
        return remoteApi.saveLoginRecord(request);
    }

    /**
     * Five getters go by position: getOpenId, getNickName, getUnionid, getGender, getAvatar. These
     * QQLoginInfoRequest getters are spelled differently from the similar getQqNickname and
     * getQqUnionId on BindPhoneRequest.
     */
    public Flowable<LoginInfoResponse.DataBean> loginByQq(QQLoginInfoRequest request) {
        return remoteApi.loginByQq(request.getOpenId(), request.getNickName(), request.getUnionid(),
                request.getGender(), request.getAvatar());
    }

    /**
     * loginAsTourist sends no body from here, while loginAsTouristWithBody sends a JSON map. Both
     * decode to LoginInfoResponse.DataBean, so result handling is the same for either.
     */
    public Flowable<LoginInfoResponse.DataBean> loginAsTourist() {
        return remoteApi.loginAsTourist();
    }

    public Flowable<LoginInfoResponse.DataBean> loginAsTouristWithBody(Map<String, Object> params) {
        return remoteApi.loginAsTouristWithBody(toJsonBody(params));
    }

    /**
     * Both parameters are Strings, passed in the order install, phone. Swapped arguments compile
     * and reach the endpoint swapped.
     */
    public Flowable<LoginInfoResponse.DataBean> verifyLoginTokenWithUser(String install, String phone) {
        return remoteApi.verifyLoginTokenWithUser(install, phone);
    }

    public Flowable<LoginInfoResponse.DataBean> loginByWx(String account) {
        return remoteApi.loginByWx(account);
    }

    public Flowable<VoiceRoomFindBean.DataBean> findChatroom(Map<String, Object> params) {
        return remoteApi.findChatroom(toJsonBody(params));
    }

    /**
     * findNewDiscover takes nothing and returns DiscoverListBean.DataBean. findMoreDiscover takes
     * a map and returns DiscoverInfoBean.DataBean, from a separate endpoint method.
     */
    public Flowable<DiscoverListBean.DataBean> findNewDiscover() {
        return remoteApi.findNewDiscover();
    }

    public Flowable<VoiceRoomInfoBean.DataBean> getTagRooms(Map<String, Object> params) {
        return remoteApi.getTagRooms(toJsonBody(params));
    }

    /**
     * findByGameIdNew and findByGameId have identical signatures and differ only in the endpoint
     * method they call. A caller can pick the wrong one without any compile error.
     */
    public Flowable<GameInfoBean.DataBean> findByGameIdNew(Map<String, Object> params) {
        return remoteApi.findByGameIdNew(toJsonBody(params));
    }

    public Flowable<GameInfoBean.DataBean> findByGameId(Map<String, Object> params) {
        return remoteApi.findByGameId(toJsonBody(params));
    }

    public Flowable<String> recordHomeClick(Map<String, Object> params) {
        return remoteApi.recordHomeClick(toJsonBody(params));
    }

    public Flowable<DiscoverInfoBean.DataBean> findMoreDiscover(Map<String, Object> params) {
        return remoteApi.findMoreDiscover(toJsonBody(params));
    }

    public Flowable<AccompanyKanbanBean.DataBean> getAccompanyKanban() {
        return remoteApi.getAccompanyKanban();
    }

    /**
     * updateUserInfo hands over its typed request whole, while editPersonalInfo unpacks its
     * request into four values. They reach different endpoint methods and return different types.
     */
    public Flowable<String> updateUserInfo(UpdateUserInfoRequest request) {
        return remoteApi.updateUserInfo(request);
    }

    /**
     * Declared to yield the same UpdateDeclarationRequest type it takes, so the caller reads the
     * endpoint's answer through the request class.
     */
    public Flowable<UpdateDeclarationRequest> updateLoveTalk(UpdateDeclarationRequest request) {
        return remoteApi.updateLoveTalk(request);
    }

    /**
     * getRechargeList takes a typed PriceCardRequest and returns List<PriceCardResponse.DataBean>.
     * The map-based getBeanPriceCards returns List<GuGuPriceCardResponse>, so the two price-card
     * lists do not share an element type.
     */
    public Flowable<List<PriceCardResponse.DataBean>> getRechargeList(PriceCardRequest request) {
        return remoteApi.getRechargeList(request);
    }

    public Flowable<BalanceResponse.DataBean> getBalancePrice(BalancePriceRequest request) {
        return remoteApi.getBalancePrice(request);
    }

    /**
     * wxUnifiedOrder takes a WxPayRequest and wxBeanRecharge takes a map, yet both decode to
     * WxPayResponse.DataBean, so the same result handling serves both.
     */
    public Flowable<WxPayResponse.DataBean> wxUnifiedOrder(WxPayRequest request) {
        return remoteApi.wxUnifiedOrder(request);
    }

    public Flowable<WxPayResponse.DataBean> wxBeanRecharge(Map<String, Object> params) {
        return remoteApi.wxBeanRecharge(toJsonBody(params));
    }

    /**
     * getWithdrawRecords and getRechargeRecordList take the same WalletRecordIndexRequest type and
     * return the same list type; only the endpoint method differs. The map-based
     * getWithdrawRecordPage returns a single OkamiInconmeResponse instead of a list.
     */
    public Flowable<List<WalletRecordIndexResponse>> getWithdrawRecords(WalletRecordIndexRequest request) {
        return remoteApi.getWithdrawRecords(request);
    }

    /**
     * No input and a list result of GuguBeanRecordResponse.DataBean. Any paging for this list is
     * not controlled from this class.
     */
    public Flowable<List<GuguBeanRecordResponse.DataBean>> getBeanRecordList() {
        return remoteApi.getBeanRecordList();
    }

    public Flowable<List<WalletRecordIndexResponse>> getRechargeRecordList(WalletRecordIndexRequest request) {
        return remoteApi.getRechargeRecordList(request);
    }

    public Flowable<String> clearViewedRecord() {
        return remoteApi.clearViewedRecord();
    }

    /**
     * Five methods turn a map into an ImHeadBean: getImHead, getUserImHeadOne, getImHeadOne,
     * getImHeadTwo and getUserImHeadTwo. Each targets its own endpoint method, so matching
     * signatures say nothing about which one a caller needs.
     */
    public Flowable<ImHeadBean> getImHead(Map<String, Object> params) {
        return remoteApi.getImHead(toJsonBody(params));
    }

    public Flowable<ImHeadBean> getUserImHeadOne(Map<String, Object> params) {
        return remoteApi.getUserImHeadOne(toJsonBody(params));
    }

    /**
     * Mic operations such as upMic, changeMicType, fallMic, moveMic, clearMicList and the ByType
     * variants share the shape Map to Flowable<String>. The compiler cannot catch a call to the
     * wrong one; each still targets its own endpoint method.
     */
    public Flowable<String> upMic(Map<String, Object> params) {
        return remoteApi.upMic(toJsonBody(params));
    }

    public Flowable<String> changeMicType(Map<String, Object> params) {
        return remoteApi.changeMicType(toJsonBody(params));
    }

    /**
     * Another undecoded ResponseBody result, with the same read-or-close rule noted at
     * saveAuditRecord.
     */
    public Flowable<ResponseBody> saveOrUpdateAudit(Map<String, Object> params) {
        return remoteApi.saveOrUpdateAudit(toJsonBody(params));
    }

    /**
     * Adding goes through a map and returns AddBlackListResponseBean. Removal through
     * moveOutBlackList takes a typed BlackListMoveOutRequest and returns a String, so the two
     * halves use different input shapes.
     */
    public Flowable<AddBlackListResponseBean> addBlackList(Map<String, Object> params) {
        return remoteApi.addBlackList(toJsonBody(params));
    }

    /**
     * Report calls use different shapes: commitReport takes a typed ReportRequest, while
     * commitChatroomReport and reportDynamic take maps. All three yield a String.
     */
    public Flowable<String> commitReport(ReportRequest request) {
        return remoteApi.commitReport(request);
    }

    public Flowable<String> updateAutoUpMic(Map<String, Object> params) {
        return remoteApi.updateAutoUpMic(toJsonBody(params));
    }

    public Flowable<String> moveOutBlackList(BlackListMoveOutRequest request) {
        return remoteApi.moveOutBlackList(request);
    }

    /**
     * Returns UpdateVersionResponse directly, not one of the DataBean nested types that many other
     * methods here return.
     */
    public Flowable<UpdateVersionResponse> validateVersion(UpdateVersionRequest request) {
        return remoteApi.validateVersion(request);
    }

    /**
     * The only method in this class whose result is declared as Integer. Subscribers receive a
     * boxed value.
     */
    public Flowable<Integer> sendSkillCard(Map<String, Object> params) {
        return remoteApi.sendSkillCard(toJsonBody(params));
    }

    public Flowable<ByUserBean> getUserById(Map<String, Object> params) {
        return remoteApi.getUserById(toJsonBody(params));
    }

    public Flowable<SystemMsgBean> getSystemMsgHistory(Map<String, Object> params) {
        return remoteApi.getSystemMsgHistory(toJsonBody(params));
    }

    public Flowable<String> miniGames(Map<String, Object> params) {
        return remoteApi.miniGames(toJsonBody(params));
    }

    /**
     * getShareInfoList takes a typed ShareListRequest and returns ShareMiniInfoBean. The map-based
     * getSharePlatList and the parameterless getInvitePosterUrl both return SharePlatBean instead.
     */
    public Flowable<ShareMiniInfoBean> getShareInfoList(ShareListRequest request) {
        return remoteApi.getShareInfoList(request);
    }

    /**
     * getBlackList and getMyBlackList both take no input and return List<BlackListResponse>. The
     * choice between them rests only on which endpoint method each calls.
     */
    public Flowable<List<BlackListResponse>> getBlackList() {
        return remoteApi.getBlackList();
    }

    public Flowable<List<BlackListResponse>> getMyBlackList() {
        return remoteApi.getMyBlackList();
    }

    /**
     * getPersonalInfo, from a typed request, and getRoomCard, from a map, both decode into
     * PersonnalInfoResponse through separate endpoint methods.
     */
    public Flowable<PersonnalInfoResponse> getPersonalInfo(PersonnalInfoRequest request) {
        return remoteApi.getPersonalInfo(request);
    }

    public Flowable<PersonnalInfoResponse> getRoomCard(Map<String, Object> params) {
        return remoteApi.getRoomCard(toJsonBody(params));
    }

    public Flowable<SkillCenterTypeResponse> getBannerSkillTypes() {
        return remoteApi.getBannerSkillTypes();
    }

    public Flowable<SKillInfoResponse> getSkillInfo(SKillInfoRequest request) {
        return remoteApi.getSkillInfo(request);
    }

    public Flowable<AnnouncementHistoryBean> getJiguangHistory(Map<String, Object> params) {
        return remoteApi.getJiguangHistory(toJsonBody(params));
    }

    public Flowable<AnnoucementReadBean> markMsgRead() {
        return remoteApi.markMsgRead();
    }

    public Flowable<SkillCenterResponse> getAuditSkills() {
        return remoteApi.getAuditSkills();
    }

    /**
     * initApp sends a map and returns AppInitBean. initAppTwo and getCheckList take nothing and
     * both return DiscoverInitBean.DataBean, so those two match by type alone.
     */
    public Flowable<AppInitBean> initApp(Map<String, Object> params) {
        return remoteApi.initApp(toJsonBody(params));
    }

    public Flowable<DiscoverInitBean.DataBean> getCheckList() {
        return remoteApi.getCheckList();
    }

    public Flowable<DiscoverInitBean.DataBean> initAppTwo() {
        return remoteApi.initAppTwo();
    }

    public Flowable<CheckInBean.DataBean> checkIn() {
        return remoteApi.checkIn();
    }

    /**
     * unloveDynamic and unlikeDynamic are separate methods with the same Map to String shape,
     * calling different endpoint methods.
     */
    public Flowable<String> unloveDynamic(Map<String, Object> params) {
        return remoteApi.unloveDynamic(toJsonBody(params));
    }

    public Flowable<SharePlatBean> getSharePlatList(Map<String, Object> params) {
        return remoteApi.getSharePlatList(toJsonBody(params));
    }

    public Flowable<GameSecondTopResponse> getGameSecondTop(GameSecondTopRequest request) {
        return remoteApi.getGameSecondTop(request);
    }

    public Flowable<GrouwingCenterBean.DataBean> getUserMember() {
        return remoteApi.getUserMember();
    }

    /**
     * Returns a list of GrouwingCenterBean.PrivilegesBean built from a map, while getUserMember
     * takes nothing and returns the sibling nested type GrouwingCenterBean.DataBean.
     */
    public Flowable<List<GrouwingCenterBean.PrivilegesBean>> getLevelPrivileges(Map<String, Object> params) {
        return remoteApi.getLevelPrivileges(toJsonBody(params));
    }

    /**
     * getFriendsList takes a typed FriendsIndexRequest, while listRoomFollows sends a map. Both
     * return FriendsIndexResponse through different endpoint methods.
     */
    public Flowable<FriendsIndexResponse> getFriendsList(FriendsIndexRequest request) {
        return remoteApi.getFriendsList(request);
    }

    /**
     * follow and unfollow take the same RelationFollowRequest type; followByBody and isFollow take
     * maps. All four decode to RelationFollowResponse, but each calls its own endpoint method.
     */
    public Flowable<RelationFollowResponse> follow(RelationFollowRequest request) {
        return remoteApi.follow(request);
    }

    public Flowable<RelationFollowResponse> followByBody(Map<String, Object> params) {
        return remoteApi.followByBody(toJsonBody(params));
    }

    public Flowable<RelationFollowResponse> isFollow(Map<String, Object> params) {
        return remoteApi.isFollow(toJsonBody(params));
    }

    public Flowable<RelationFollowResponse> unfollow(RelationFollowRequest request) {
        return remoteApi.unfollow(request);
    }

    public Flowable<RecentlyViewedIndexResponse> getRecentlyViewedList(Map<String, Object> params) {
        return remoteApi.getRecentlyViewedList(toJsonBody(params));
    }

    /**
     * validateUserOrder sends nothing from here, while validateCanOrder sends a map. Both yield
     * only a String.
     */
    public Flowable<String> validateUserOrder() {
        return remoteApi.validateUserOrder();
    }

    /**
     * changeCommodityStatus and changeGamePrice take typed requests, whereas getCanChangePriceList
     * takes nothing and returns RefreshSkillPriceIndexResponse.
     */
    public Flowable<String> changeCommodityStatus(UpDownSkillCardRequest request) {
        return remoteApi.changeCommodityStatus(request);
    }

    public Flowable<RefreshSkillPriceIndexResponse> getCanChangePriceList() {
        return remoteApi.getCanChangePriceList();
    }

    public Flowable<String> changeGamePrice(RefreshSkillPriceRequest request) {
        return remoteApi.changeGamePrice(request);
    }

    public Flowable<CauseListResponse> getCauseList(Map<String, Object> params) {
        return remoteApi.getCauseList(toJsonBody(params));
    }

    public Flowable<OrderManageIndexResponse> getOrderManageIndex(Map<String, Object> params) {
        return remoteApi.getOrderManageIndex(toJsonBody(params));
    }

    /**
     * previewCompanionAudit and getOrderCommodityDetailPlaceholder share the shape Map to
     * CommiditeDataResponse and differ only in the endpoint method.
     */
    public Flowable<CommiditeDataResponse> previewCompanionAudit(Map<String, Object> params) {
        return remoteApi.previewCompanionAudit(toJsonBody(params));
    }

    /**
     * deleteOrder and deleteOrderRecord share the shape Map to String but call different endpoint
     * methods.
     */
    public Flowable<String> deleteOrder(Map<String, Object> params) {
        return remoteApi.deleteOrder(toJsonBody(params));
    }

    public Flowable<AppealOrderOkamiResponse> saveSellerComplain(Map<String, Object> params) {
        return remoteApi.saveSellerComplain(toJsonBody(params));
    }

    public Flowable<ToAddOrderResponse> toCoinOrder(Map<String, Object> params) {
        return remoteApi.toCoinOrder(toJsonBody(params));
    }

    public Flowable<CreateOrderBean> createCoinOrder(Map<String, Object> params) {
        return remoteApi.createCoinOrder(toJsonBody(params));
    }

    public Flowable<String> validateCanOrder(Map<String, Object> params) {
        return remoteApi.validateCanOrder(toJsonBody(params));
    }

    /**
     * Coupon calls come in three input shapes. getCouponList, deleteUserCoupon and
     * getCouponByCommand take maps; getAvailableCouponCount and updateCouponWarm take nothing;
     * getUsableCoupons takes a typed CouponChooseIndexRequest.
     */
    public Flowable<CouponIndexResponse> getCouponList(Map<String, Object> params) {
        return remoteApi.getCouponList(toJsonBody(params));
    }

    public Flowable<CouponNumResponse> getAvailableCouponCount() {
        return remoteApi.getAvailableCouponCount();
    }

    public Flowable<String> deleteUserCoupon(Map<String, Object> params) {
        return remoteApi.deleteUserCoupon(toJsonBody(params));
    }

    public Flowable<CouponByCommandResponse> getCouponByCommand(Map<String, Object> params) {
        return remoteApi.getCouponByCommand(toJsonBody(params));
    }

    public Flowable<String> updateCouponWarm() {
        return remoteApi.updateCouponWarm();
    }

    public Flowable<ConfigBean> getAppConfigs() {
        return remoteApi.getAppConfigs();
    }

    public Flowable<CommiditeDataResponse> getOrderCommodityDetailPlaceholder(Map<String, Object> params) {
        return remoteApi.getOrderCommodityDetailPlaceholder(toJsonBody(params));
    }

    /**
     * getOrderCommodityDetail and queryRecordInfo both turn a map into an OrderDetailsInfoBean,
     * each through its own endpoint method.
     */
    public Flowable<OrderDetailsInfoBean> getOrderCommodityDetail(Map<String, Object> params) {
        return remoteApi.getOrderCommodityDetail(toJsonBody(params));
    }

    public Flowable<ResponseBody> endOrder(Map<String, Object> params) {
        return remoteApi.endOrder(toJsonBody(params));
    }

    public Flowable<CouponChooseIndexResponse> getUsableCoupons(CouponChooseIndexRequest request) {
        return remoteApi.getUsableCoupons(request);
    }

    public Flowable<OkamiInconmeResponse> getWithdrawRecordPage(Map<String, Object> params) {
        return remoteApi.getWithdrawRecordPage(toJsonBody(params));
    }

    public Flowable<CharmRcordResponse> getCharmRecords(Map<String, Object> params) {
        return remoteApi.getCharmRecords(toJsonBody(params));
    }

    public Flowable<ImHeadBean> getImHeadOne(Map<String, Object> params) {
        return remoteApi.getImHeadOne(toJsonBody(params));
    }

    public Flowable<ImHeadBean> getImHeadTwo(Map<String, Object> params) {
        return remoteApi.getImHeadTwo(toJsonBody(params));
    }

    public Flowable<ImHeadBean> getUserImHeadTwo(Map<String, Object> params) {
        return remoteApi.getUserImHeadTwo(toJsonBody(params));
    }

    /**
     * Takes nothing and returns an undecoded ResponseBody, which the caller must read or close.
     */
    public Flowable<ResponseBody> readAgreement() {
        return remoteApi.readAgreement();
    }

    /**
     * The method name is spelled serchQueryContent and must be called by that exact name. It
     * returns SearchIndexResponse from a map.
     */
    public Flowable<SearchIndexResponse> serchQueryContent(Map<String, Object> params) {
        return remoteApi.serchQueryContent(toJsonBody(params));
    }

    /**
     * model2CreateOrder, clickModel2ToPay, model2SetPrice, payModel2 and toModel2Pays each send a
     * map to their own endpoint method. ModelCreateOrderBean here and PayModelJJSFBean in
     * payModel2 are imported from the request bean package, not the response one.
     */
    public Flowable<ModelCreateOrderBean> model2CreateOrder(Map<String, Object> params) {
        return remoteApi.model2CreateOrder(toJsonBody(params));
    }

    public Flowable<String> clickModel2ToPay(Map<String, Object> params) {
        return remoteApi.clickModel2ToPay(toJsonBody(params));
    }

    public Flowable<String> model2SetPrice(Map<String, Object> params) {
        return remoteApi.model2SetPrice(toJsonBody(params));
    }

    public Flowable<PayModelJJSFBean> payModel2(Map<String, Object> params) {
        return remoteApi.payModel2(toJsonBody(params));
    }

    public Flowable<ToAddOrderResponse> toModel2Pays(Map<String, Object> params) {
        return remoteApi.toModel2Pays(toJsonBody(params));
    }

    /**
     * queryMyRoom takes nothing, while getManagerInfo sends a map. Both decode to
     * VoiceRoomManageBean.
     */
    public Flowable<VoiceRoomManageBean> queryMyRoom() {
        return remoteApi.queryMyRoom();
    }

    public Flowable<VoiceRoomManageBean> getManagerInfo(Map<String, Object> params) {
        return remoteApi.getManagerInfo(toJsonBody(params));
    }

    /**
     * searchRoomManager returns VoiceRoomManagerSearchBean, while updateRoomManager yields only a
     * String; both take maps.
     */
    public Flowable<VoiceRoomManagerSearchBean> searchRoomManager(Map<String, Object> params) {
        return remoteApi.searchRoomManager(toJsonBody(params));
    }

    public Flowable<String> updateRoomManager(Map<String, Object> params) {
        return remoteApi.updateRoomManager(toJsonBody(params));
    }

    public Flowable<String> attentionRoom(Map<String, Object> params) {
        return remoteApi.attentionRoom(toJsonBody(params));
    }

    public Flowable<EnterVoiceRoomResponse> enterRoom(Map<String, Object> params) {
        return remoteApi.enterRoom(toJsonBody(params));
    }

    public Flowable<BackgroundMusicResponse> getBackgroundMusicList(Map<String, Object> params) {
        return remoteApi.getBackgroundMusicList(toJsonBody(params));
    }

    /**
     * addComment yields a String, while getCommentList decodes into CommentBean. Both send maps to
     * separate endpoint methods.
     */
    public Flowable<String> addComment(Map<String, Object> params) {
        return remoteApi.addComment(toJsonBody(params));
    }

    public Flowable<String> fallMic(Map<String, Object> params) {
        return remoteApi.fallMic(toJsonBody(params));
    }

    public Flowable<String> upperOrCancelMic(Map<String, Object> params) {
        return remoteApi.upperOrCancelMic(toJsonBody(params));
    }

    public Flowable<String> upperOrCancelMicByType(Map<String, Object> params) {
        return remoteApi.upperOrCancelMicByType(toJsonBody(params));
    }

    public Flowable<String> clearMicList(Map<String, Object> params) {
        return remoteApi.clearMicList(toJsonBody(params));
    }

    public Flowable<List<GuGuPriceCardResponse>> getBeanPriceCards(Map<String, Object> params) {
        return remoteApi.getBeanPriceCards(toJsonBody(params));
    }

    /**
     * Takes nothing and returns GuGuBalanceResponse, whereas getBalancePrice needs a typed
     * BalancePriceRequest and returns BalanceResponse.DataBean.
     */
    public Flowable<GuGuBalanceResponse> getBeanBalance() {
        return remoteApi.getBeanBalance();
    }

    /**
     * queryGiftList takes nothing and queryGiftListNew takes a map; both return VcGiftInfoBean.
     */
    public Flowable<VcGiftInfoBean> queryGiftList() {
        return remoteApi.queryGiftList();
    }

    public Flowable<VcGiftInfoBean> queryGiftListNew(Map<String, Object> params) {
        return remoteApi.queryGiftListNew(toJsonBody(params));
    }

    /**
     * Yields a single VcGiftInfoBean.GiftListBean.ListBean, not a list, even though the type is
     * nested under a list bean.
     */
    public Flowable<VcGiftInfoBean.GiftListBean.ListBean> getImGift() {
        return remoteApi.getImGift();
    }

    public Flowable<FreeGiftResponse> getFreeGiftRecord(Map<String, Object> params) {
        return remoteApi.getFreeGiftRecord(toJsonBody(params));
    }

    public Flowable<String> sendGift(Map<String, Object> params) {
        return remoteApi.sendGift(toJsonBody(params));
    }

    public Flowable<String> receiveTaskExp(Map<String, Object> params) {
        return remoteApi.receiveTaskExp(toJsonBody(params));
    }

    public Flowable<VoiceRoomOnlineResponse> findRoomOnlineUser(Map<String, Object> params) {
        return remoteApi.findRoomOnlineUser(toJsonBody(params));
    }

    public Flowable<String> sendInvitations(Map<String, Object> params) {
        return remoteApi.sendInvitations(toJsonBody(params));
    }

    /**
     * getRoomUserList and searchRoomUsers both return List<VoiceRoomMcInfoBean> from a map and
     * differ only in the endpoint method they call.
     */
    public Flowable<List<VoiceRoomMcInfoBean>> getRoomUserList(Map<String, Object> params) {
        return remoteApi.getRoomUserList(toJsonBody(params));
    }

    public Flowable<String> setRoomPassword(Map<String, Object> params) {
        return remoteApi.setRoomPassword(toJsonBody(params));
    }

    /**
     * sendRoomHeartbeat returns an undecoded ResponseBody, while checkUserHeartbeat decodes into
     * VcHeartbeatLinkBean. A caller sending heartbeats must still read or close each body.
     */
    public Flowable<ResponseBody> sendRoomHeartbeat(Map<String, Object> params) {
        return remoteApi.sendRoomHeartbeat(toJsonBody(params));
    }

    public Flowable<VcHeartbeatLinkBean> checkUserHeartbeat(Map<String, Object> params) {
        return remoteApi.checkUserHeartbeat(toJsonBody(params));
    }

    /**
     * getRoomNotice decodes into RoomNoticeResponse, while getNoticeList decodes into
     * VoiceRoomRankIndexResponse. Go by the declared result type rather than the method name.
     */
    public Flowable<RoomNoticeResponse> getRoomNotice(Map<String, Object> params) {
        return remoteApi.getRoomNotice(toJsonBody(params));
    }

    /**
     * queryLeaderBoard sends a map and returns RankListTotalResponse. queryLadderGift takes
     * nothing and returns RankLadderListResponse.
     */
    public Flowable<RankListTotalResponse> queryLeaderBoard(Map<String, Object> params) {
        return remoteApi.queryLeaderBoard(toJsonBody(params));
    }

    public Flowable<RankLadderListResponse> queryLadderGift() {
        return remoteApi.queryLadderGift();
    }

    public Flowable<VoiceRoomRankIndexResponse> getNoticeList(Map<String, Object> params) {
        return remoteApi.getNoticeList(toJsonBody(params));
    }

    public Flowable<VoiceRoomGuestResponse> getVipGuests(Map<String, Object> params) {
        return remoteApi.getVipGuests(toJsonBody(params));
    }

    /**
     * sendInvitations and sendInvitationsByType share the shape Map to String, as
     * refuseInvitation's result does, though refuseInvitation takes a raw JSON string.
     */
    public Flowable<String> sendInvitationsByType(Map<String, Object> params) {
        return remoteApi.sendInvitationsByType(toJsonBody(params));
    }

    public Flowable<VoiceFindUserRoomBean> findUserRoom(Map<String, Object> params) {
        return remoteApi.findUserRoom(toJsonBody(params));
    }

    public Flowable<VoiceRoomHotResponse> getHotRooms(Map<String, Object> params) {
        return remoteApi.getHotRooms(toJsonBody(params));
    }

    /**
     * getUserAttire reads with no input and returns DressUpResponse, while saveAttire writes
     * through a map and returns only a String.
     */
    public Flowable<DressUpResponse> getUserAttire() {
        return remoteApi.getUserAttire();
    }

    public Flowable<String> embraceMic(Map<String, Object> params) {
        return remoteApi.embraceMic(toJsonBody(params));
    }

    public Flowable<String> saveAttire(Map<String, Object> params) {
        return remoteApi.saveAttire(toJsonBody(params));
    }

    public Flowable<String> embraceMicByType(Map<String, Object> params) {
        return remoteApi.embraceMicByType(toJsonBody(params));
    }

    /**
     * Takes nothing and returns PaywayResponse.DataBean. The recharge calls that follow take maps
     * instead.
     */
    public Flowable<PaywayResponse.DataBean> getBeanItemListNew() {
        return remoteApi.getBeanItemListNew();
    }

    /**
     * alipayGgdRecharge and alipayBgbRecharge have identical signatures and result type
     * ZFBRechargeResBean, so only the method chosen decides which endpoint is hit.
     */
    public Flowable<ZFBRechargeResBean> alipayGgdRecharge(Map<String, Object> params) {
        return remoteApi.alipayGgdRecharge(toJsonBody(params));
    }

    public Flowable<ZFBRechargeResBean> alipayBgbRecharge(Map<String, Object> params) {
        return remoteApi.alipayBgbRecharge(toJsonBody(params));
    }

    /**
     * Returns VcGiftPackInfoBean, a different type from the VcGiftInfoBean that queryGiftList and
     * queryGiftListNew return.
     */
    public Flowable<VcGiftPackInfoBean> getGiftPack(Map<String, Object> params) {
        return remoteApi.getGiftPack(toJsonBody(params));
    }

    /**
     * findCanDeliverUsers returns FindCanDeliverUsersResponse, while deliverMic and
     * handleDeliverMic yield only Strings; all three send maps.
     */
    public Flowable<FindCanDeliverUsersResponse> findCanDeliverUsers(Map<String, Object> params) {
        return remoteApi.findCanDeliverUsers(toJsonBody(params));
    }

    public Flowable<String> deliverMic(Map<String, Object> params) {
        return remoteApi.deliverMic(toJsonBody(params));
    }

    public Flowable<String> handleDeliverMic(Map<String, Object> params) {
        return remoteApi.handleDeliverMic(toJsonBody(params));
    }

    public Flowable<FigureloveResponse> getLoveFigure(Map<String, Object> params) {
        return remoteApi.getLoveFigure(toJsonBody(params));
    }

    /**
     * kickOff and leaveRoom share the shape Map to String and call separate endpoint methods.
     */
    public Flowable<String> kickOff(Map<String, Object> params) {
        return remoteApi.kickOff(toJsonBody(params));
    }

    public Flowable<String> leaveRoom(Map<String, Object> params) {
        return remoteApi.leaveRoom(toJsonBody(params));
    }

    /**
     * Returns an undecoded ResponseBody, so the caller must read or close it even when it ignores
     * the content.
     */
    public Flowable<ResponseBody> sendIosLog(Map<String, Object> params) {
        return remoteApi.sendIosLog(toJsonBody(params));
    }

    public Flowable<String> moveMic(Map<String, Object> params) {
        return remoteApi.moveMic(toJsonBody(params));
    }

    /**
     * PK calls use separate result types: getRoomPkInfo gives RoomPkInfoResponse and
     * getPkDescription gives PkRuleResponse, while startPk and finishPk yield Strings.
     */
    public Flowable<RoomPkInfoResponse> getRoomPkInfo(Map<String, Object> params) {
        return remoteApi.getRoomPkInfo(toJsonBody(params));
    }

    public Flowable<String> sendRoomMsg(Map<String, Object> params) {
        return remoteApi.sendRoomMsg(toJsonBody(params));
    }

    /**
     * startLive and endLive share the shape Map to String and reach different endpoint methods.
     */
    public Flowable<String> startLive(Map<String, Object> params) {
        return remoteApi.startLive(toJsonBody(params));
    }

    public Flowable<PkRuleResponse> getPkDescription(Map<String, Object> params) {
        return remoteApi.getPkDescription(toJsonBody(params));
    }

    public Flowable<String> sendAccost(Map<String, Object> params) {
        return remoteApi.sendAccost(toJsonBody(params));
    }

    public Flowable<String> sendCard(Map<String, Object> params) {
        return remoteApi.sendCard(toJsonBody(params));
    }

    /**
     * Returns ReceiveGiftBean from a map, a type distinct from the gift-list beans used by
     * queryGiftList and getGiftPack.
     */
    public Flowable<ReceiveGiftBean> getOwnGifts(Map<String, Object> params) {
        return remoteApi.getOwnGifts(toJsonBody(params));
    }

    /**
     * sendGiftByQuickAward and quickAwardAction yield Strings. getQuickAwardList instead returns a
     * list of QuickSendResponse.VoiQuickAward.
     */
    public Flowable<String> sendGiftByQuickAward(Map<String, Object> params) {
        return remoteApi.sendGiftByQuickAward(toJsonBody(params));
    }

    public Flowable<MessageTemplateResponse> getMessageTemplate(Map<String, Object> params) {
        return remoteApi.getMessageTemplate(toJsonBody(params));
    }

    public Flowable<VoiceChristmasTreeBean> getChristmasTree(Map<String, Object> params) {
        return remoteApi.getChristmasTree(toJsonBody(params));
    }

    public Flowable<String> commitChatroomReport(Map<String, Object> params) {
        return remoteApi.commitChatroomReport(toJsonBody(params));
    }

    public Flowable<SongsLinesResponse> getLinesList(Map<String, Object> params) {
        return remoteApi.getLinesList(toJsonBody(params));
    }

    /**
     * getDynamicList decodes into DynamicIndexResponse, while getUserDynamic decodes into
     * PresonDynamicBean; both take maps.
     */
    public Flowable<DynamicIndexResponse> getDynamicList(Map<String, Object> params) {
        return remoteApi.getDynamicList(toJsonBody(params));
    }

    public Flowable<String> publishDynamic(Map<String, Object> params) {
        return remoteApi.publishDynamic(toJsonBody(params));
    }

    public Flowable<String> likeDynamic(Map<String, Object> params) {
        return remoteApi.likeDynamic(toJsonBody(params));
    }

    public Flowable<String> unlikeDynamic(Map<String, Object> params) {
        return remoteApi.unlikeDynamic(toJsonBody(params));
    }

    public Flowable<PresonDynamicBean> getUserDynamic(Map<String, Object> params) {
        return remoteApi.getUserDynamic(toJsonBody(params));
    }

    public Flowable<String> deleteDynamic(Map<String, Object> params) {
        return remoteApi.deleteDynamic(toJsonBody(params));
    }

    public Flowable<String> reportDynamic(Map<String, Object> params) {
        return remoteApi.reportDynamic(toJsonBody(params));
    }

    /**
     * Takes nothing and returns PresonBadgeInfoBean.
     */
    public Flowable<PresonBadgeInfoBean> getVipBadge() {
        return remoteApi.getVipBadge();
    }

    public Flowable<List<VoiceRoomMcInfoBean>> searchRoomUsers(Map<String, Object> params) {
        return remoteApi.searchRoomUsers(toJsonBody(params));
    }

    public Flowable<String> endLive(Map<String, Object> params) {
        return remoteApi.endLive(toJsonBody(params));
    }

    /**
     * getMicCountDownTime reads into MicCountDownTimeBean, and setCountDownTime writes through a
     * map and yields only a String.
     */
    public Flowable<MicCountDownTimeBean> getMicCountDownTime(Map<String, Object> params) {
        return remoteApi.getMicCountDownTime(toJsonBody(params));
    }

    public Flowable<String> setCountDownTime(Map<String, Object> params) {
        return remoteApi.setCountDownTime(toJsonBody(params));
    }

    public Flowable<FriendsIndexResponse> listRoomFollows(Map<String, Object> params) {
        return remoteApi.listRoomFollows(toJsonBody(params));
    }

    public Flowable<String> startPk(Map<String, Object> params) {
        return remoteApi.startPk(toJsonBody(params));
    }

    public Flowable<String> finishPk(Map<String, Object> params) {
        return remoteApi.finishPk(toJsonBody(params));
    }

    public Flowable<String> deleteOrderRecord(Map<String, Object> params) {
        return remoteApi.deleteOrderRecord(toJsonBody(params));
    }

    public Flowable<String> quickAwardAction(Map<String, Object> params) {
        return remoteApi.quickAwardAction(toJsonBody(params));
    }

    /**
     * Takes nothing and returns ZdInfoBean. The other egg calls below take plain String and int
     * arguments instead of maps.
     */
    public Flowable<ZdInfoBean> findFixedEgg() {
        return remoteApi.findFixedEgg();
    }

    /**
     * num goes as a String while first and second are ints, all forwarded in the order given. No
     * range check on the ints happens here, so zero or negative values reach the endpoint
     * unchanged.
     */
    public Flowable<List<ResZdBean>> crushEgg(String num, int first, int second) {
        return remoteApi.crushEgg(num, first, second);
    }

    public Flowable<ZdRecordBean> queryLuckyEggList(String path, int first, int second, int third, int fourth) {
        // The four int arguments are forwarded in the order received, so callers must follow the
        // parameter order of ApiService.queryLuckyEggList.
        return remoteApi.queryLuckyEggList(path, first, second, third, fourth);
    }

    /**
     * Takes three int values after path, one fewer than queryLuckyEggList and queryGoldEggList.
     * All three return ZdRecordBean.
     */
    public Flowable<ZdRecordBean> queryMyEggList(String path, int first, int second, int third) {
        return remoteApi.queryMyEggList(path, first, second, third);
    }

    public Flowable<ZdRecordBean> queryGoldEggList(String path, int first, int second, int third, int fourth) {
        // Has the same signature as queryLuckyEggList but calls a different endpoint method, so the two
        // cannot be swapped by signature alone.
        return remoteApi.queryGoldEggList(path, first, second, third, fourth);
    }

    /**
     * The single int is forwarded as is, with no range check, so 0 or a negative number reaches
     * the endpoint unchanged.
     */
    public Flowable<ZdBaojiBean> findEggRampage(int num) {
        return remoteApi.findEggRampage(num);
    }

    /**
     * path is forwarded unchanged; no encoding or trimming happens here.
     */
    public Flowable<BzProgressResponse> getBzProgress(String path) {
        return remoteApi.getBzProgress(path);
    }

    /**
     * getLuckShopList takes one String, and exchangeLuckGift takes two Strings in the order num,
     * type. Swapping those two compiles and sends them swapped.
     */
    public Flowable<LuckShopList> getLuckShopList(String num) {
        return remoteApi.getLuckShopList(num);
    }

    public Flowable<String> exchangeLuckGift(String num, String type) {
        return remoteApi.exchangeLuckGift(num, type);
    }

    /**
     * listVoiceExpressions takes nothing and returns List<FaceBean>, while sendVoiceExpression
     * sends a map and yields a String.
     */
    public Flowable<List<FaceBean>> listVoiceExpressions() {
        return remoteApi.listVoiceExpressions();
    }

    public Flowable<String> switchLove(Map<String, Object> params) {
        return remoteApi.switchLove(toJsonBody(params));
    }

    /**
     * Returns FaceVerifyBean from a map, while saveUserFace takes a typed UserFaceSaveRequest and
     * yields a String.
     */
    public Flowable<FaceVerifyBean> getFaceVerifyResult(Map<String, Object> params) {
        return remoteApi.getFaceVerifyResult(toJsonBody(params));
    }

    /**
     * sendTouristMsg and checkRoomImport both take nothing and return NewPlayerSubBean, so they
     * differ only in the endpoint method.
     */
    public Flowable<NewPlayerSubBean> sendTouristMsg() {
        return remoteApi.sendTouristMsg();
    }

    public Flowable<NewPlayerSubBean> checkRoomImport() {
        return remoteApi.checkRoomImport();
    }

    /**
     * The caller's string is sent through toRawJsonBody as is, without passing through
     * QqUtils.toJson2. Escaping and field names are therefore entirely the caller's
     * responsibility.
     */
    public Flowable<String> changeRoomType(String json) {
        return remoteApi.changeRoomType(toRawJsonBody(json));
    }

    public Flowable<List<QuickSendResponse.VoiQuickAward>> getQuickAwardList(Map<String, Object> params) {
        return remoteApi.getQuickAwardList(toJsonBody(params));
    }

    public Flowable<String> refuseInvitation(String json) {
        // Same raw-string handling as changeRoomType, sent to a different endpoint method.
        return remoteApi.refuseInvitation(toRawJsonBody(json));
    }

    /**
     * buyMount and saveMount each forward a single String unchanged, named path and key
     * respectively; neither does any validation here.
     */
    public Flowable<String> buyMount(String path) {
        return remoteApi.buyMount(path);
    }

    public Flowable<String> saveMount(String key) {
        return remoteApi.saveMount(key);
    }

    public Flowable<SharePlatBean> getInvitePosterUrl() {
        return remoteApi.getInvitePosterUrl();
    }

    /**
     * updateSkill, createSkill and operateSkill share the shape Map to String and reach three
     * different endpoint methods.
     */
    public Flowable<String> updateSkill(Map<String, Object> params) {
        return remoteApi.updateSkill(toJsonBody(params));
    }

    /**
     * querySkillList and querySkillExamineList have identical signatures and both return
     * List<SkillNewInfoResponse.skillModel>, so only the chosen method decides the endpoint.
     */
    public Flowable<List<SkillNewInfoResponse.skillModel>> querySkillList(Map<String, Object> params) {
        return remoteApi.querySkillList(toJsonBody(params));
    }

    public Flowable<List<SkillNewInfoResponse.skillModel>> querySkillExamineList(Map<String, Object> params) {
        return remoteApi.querySkillExamineList(toJsonBody(params));
    }

    /**
     * getOneSysPlay returns a list of SkillModuleListResponse.skillListModel, while getSysPlayInfo
     * returns a single SkillMakeInfoResponse; both take maps.
     */
    public Flowable<List<SkillModuleListResponse.skillListModel>> getOneSysPlay(Map<String, Object> params) {
        return remoteApi.getOneSysPlay(toJsonBody(params));
    }

    public Flowable<SkillMakeInfoResponse> getSysPlayInfo(Map<String, Object> params) {
        return remoteApi.getSysPlayInfo(toJsonBody(params));
    }

    public Flowable<String> createSkill(Map<String, Object> params) {
        return remoteApi.createSkill(toJsonBody(params));
    }

    public Flowable<String> operateSkill(Map<String, Object> params) {
        return remoteApi.operateSkill(toJsonBody(params));
    }

    public Flowable<String> sendVoiceExpression(Map<String, Object> params) {
        return remoteApi.sendVoiceExpression(toJsonBody(params));
    }

    /**
     * getInviteSkillInfo and placeInviteSkillOrder each take a typed request whole and return
     * their own response types.
     */
    public Flowable<InviteSkillInfoResponse> getInviteSkillInfo(InviteSkillInfoRequest request) {
        return remoteApi.getInviteSkillInfo(request);
    }

    public Flowable<InviteSkillConfirmResponse> placeInviteSkillOrder(InviteSkillConfirmRequest request) {
        return remoteApi.placeInviteSkillOrder(request);
    }

    /**
     * queryPlaceOrder returns one CurrentSkillOrderResponse. queryPlaceOrderList returns a list of
     * CurrentSkillRespond.currSkillModel, a different class from the uikit bean package.
     */
    public Flowable<CurrentSkillOrderResponse> queryPlaceOrder() {
        return remoteApi.queryPlaceOrder();
    }

    public Flowable<InviteTabInfo> getSkillLabels() {
        return remoteApi.getSkillLabels();
    }

    /**
     * Takes a typed InviteListRequest; getSkillLabels, just above, takes nothing and returns
     * InviteTabInfo.
     */
    public Flowable<InviteListInfoResponse> getInviteUserList(InviteListRequest request) {
        return remoteApi.getInviteUserList(request);
    }

    public Flowable<List<CurrentSkillRespond.currSkillModel>> queryPlaceOrderList() {
        return remoteApi.queryPlaceOrderList();
    }

    /**
     * getSkillByUser and operateOrder take different request types but both return
     * OrderSkillDetailResponse.
     */
    public Flowable<OrderSkillDetailResponse> getSkillByUser(OrderSkillDetailRequest request) {
        return remoteApi.getSkillByUser(request);
    }

    public Flowable<OrderSkillDetailResponse> operateOrder(OrderSkillActionRequest request) {
        return remoteApi.operateOrder(request);
    }

    /**
     * evaluateOrder takes a typed OrderSkillRateRequest and yields only a String.
     */
    public Flowable<String> evaluateOrder(OrderSkillRateRequest request) {
        return remoteApi.evaluateOrder(request);
    }

    /**
     * getOrderRecordList takes a typed OrderListRequest and returns OrderListResponse, while
     * queryRecordInfo takes a map and returns OrderDetailsInfoBean.
     */
    public Flowable<OrderListResponse> getOrderRecordList(OrderListRequest request) {
        return remoteApi.getOrderRecordList(request);
    }

    public Flowable<OrderDetailsInfoBean> queryRecordInfo(Map<String, Object> params) {
        return remoteApi.queryRecordInfo(toJsonBody(params));
    }

    /**
     * beginOrder sends a map and yields a String, like deleteOrder and deleteOrderRecord.
     */
    public Flowable<String> beginOrder(Map<String, Object> params) {
        return remoteApi.beginOrder(toJsonBody(params));
    }
}
