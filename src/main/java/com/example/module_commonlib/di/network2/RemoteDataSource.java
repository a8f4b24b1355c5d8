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

import io.reactivex.j_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Thin adapter over ApiService: each public method forwards one call and returns the j_2 it gets
 * back unchanged. Methods taking a Map turn it into a JSON request body first. Methods taking a
 * request object either pass it through as is or unpack its getters into separate arguments.
 */
public class RemoteDataSource {
    private ApiService remoteApi;
    /**
     * Static, so every instance shares one map, yet each constructor call replaces it with a new
     * empty map. Building a second RemoteDataSource therefore drops whatever was stored through
     * the first. Until the first instance is built, the field is null.
     */
    private static LinkedHashMap<String, Class> responseClasses;

    /**
     * apiService is not checked here. A null value only fails, with a NullPointerException, on the
     * first forwarded call. The constructor also resets the shared static response-class map.
     */
    public RemoteDataSource(ApiService apiService) {
        this.remoteApi = apiService;
        responseClasses = new LinkedHashMap<>();
    }

    /**
     * Returns the Class stored under the key "RESPONSE_CLASSES", or null when that key is absent.
     * Throws NullPointerException if no RemoteDataSource has been constructed yet, because the map
     * is created only in the constructor.
     */
    public static Class getResponseClass() {
        return responseClasses.get("RESPONSE_CLASSES");
    }

    /**
     * Needs the same precondition as getResponseClass: an instance must have been constructed
     * first. Because the map is static, clearing it affects every instance.
     */
    public static void clearResponseClasses() {
        responseClasses.clear();
    }

    /**
     * Serializes the map with QqUtils.toJson2 and sends it with a JSON content type. The body is
     * built when the wrapper method is called, not when the returned j_2 is used. Changes made to
     * the map after the call do not reach the request.
     */
    private RequestBody toJsonBody(Map<String, Object> params) {
        String json = QqUtils.toJson2(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    // Same JSON payload as toJsonBody, only the media type differs.
    private RequestBody toFormBody(Map<String, Object> params) {
        String json = QqUtils.toJson2(params);
        // This media type carries no charset, so OkHttp 3 encodes the string as UTF-8 and appends
        // "; charset=utf-8" to the content type. The body stays JSON text, not name=value pairs.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), json);
    }

    /**
     * Sends the string exactly as given, with no serialization step, so the caller must pass
     * well-formed JSON text.
     */
    private RequestBody toRawJsonBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public j_2<List<GameTypeAndLevelResponse.DataBean>> getGameTypesAndLevels() {
        return remoteApi.getGameTypesAndLevels();
    }

    public j_2<String> saveUserFace(UserFaceSaveRequest request) {
        return remoteApi.saveUserFace(request);
    }

    public j_2<ResponseBody> postRawResponse(Map<String, Object> params) {
        // Returns the undecoded ResponseBody, so the caller parses it; postRawResponseV2 does the
        // same against its own endpoint method.
        return remoteApi.postRawResponse(toJsonBody(params));
    }

    public j_2<ResponseBody> postRawResponseV2(Map<String, Object> params) {
        return remoteApi.postRawResponseV2(toJsonBody(params));
    }

    public j_2<UserInfoResponse.DataBean> getUserInfo() {
        return remoteApi.getUserInfo();
    }

    public j_2<List<CompanionInfoResponse.DataBean>> getCompanionInfoList() {
        return remoteApi.getCompanionInfoList();
    }

    public j_2<CompainOrderIndexResponse.DataBean> getComplainOrderIndex(CompainOrderIndexRequest request) {
        return remoteApi.getComplainOrderIndex(request);
    }

    public j_2<CompainOrderIndexResponse.DataBean> getComplainOrderIndexByMap(HashMap<String, Object> params) {
        // Takes a HashMap rather than a Map, so a caller holding another Map type has to copy it
        // into a HashMap first.
        return remoteApi.getComplainOrderIndexByMap(toJsonBody(params));
    }

    public j_2<OrderDetailResponse.DataBean> getOrderDetail(OrderDetailRequest request) {
        return remoteApi.getOrderDetail(request);
    }

    public j_2<ResponseBody> editSkillCard(EditSkillCardRequest request) {
        return remoteApi.editSkillCard(request);
    }

    public j_2<CommiditeListResponse.DataBean> getCommodityList(Map<String, Object> params) {
        return remoteApi.getCommodityList(toJsonBody(params));
    }

    public j_2<CommentBean> getComments(Map<String, Object> params) {
        return remoteApi.getComments(toJsonBody(params));
    }

    public j_2<ResponseBody> submitOrderAction(Map<String, Object> params) {
        return remoteApi.submitOrderAction(toJsonBody(params));
    }

    public j_2<OrderManagerListResponse.DataBean> getOrderManagerList(Map<String, Object> params) {
        return remoteApi.getOrderManagerList(toJsonBody(params));
    }

    public j_2<TaskCenterResponse.DataBean> getTaskCenter(Map<String, Object> params) {
        return remoteApi.getTaskCenter(toJsonBody(params));
    }

    public j_2<OrderDetailsResponse.DataBean> getOrderDetails(Map<String, Object> params) {
        return remoteApi.getOrderDetails(toJsonBody(params));
    }

    public j_2<String> queryOrderString(Map<String, Object> params) {
        return remoteApi.queryOrderString(toJsonBody(params));
    }

    public j_2<OrderApplealResponse.DataBean> getOrderAppeal(Map<String, Object> params) {
        return remoteApi.getOrderAppeal(toJsonBody(params));
    }

    public j_2<AddOrderResponse.DataBean> addOrder(Map<String, Object> params) {
        return remoteApi.addOrder(toJsonBody(params));
    }

    public j_2<ResponseObject.ResultData> sendVerifyCode(SendCodeRequest request) {
        // The getters are passed by position, so their order must match the parameter order of
        // ApiService.sendVerifyCode.
        return remoteApi.sendVerifyCode(request.getMobile(), request.getType(), request.getValidate());
    }

    public j_2<ResponseObject.ResultData> validateVerifyCode(ValidateCodeRequest request) {
        // Mobile comes first, then code, matching the parameter order of
        // ApiService.validateVerifyCode.
        return remoteApi.validateVerifyCode(request.getMobile(), request.getCode());
    }

    public j_2<LoginInfoResponse.DataBean> registerAccount(RegisterRequest request) {
        // Mobile, code, then password, passed by position; registerByCode uses the same order
        // against a different endpoint method.
        return remoteApi.registerAccount(request.getMobile(), request.getCode(), request.getPwd());
    }

    public j_2<LoginInfoResponse.DataBean> loginWithPassword(LoginRequest request) {
        // Mobile comes before password; loginWithPasswordV2 uses the same order against its own
        // endpoint method.
        return remoteApi.loginWithPassword(request.getMobile(), request.getPass());
    }

    public j_2<LoginInfoResponse.DataBean> loginWithPasswordV2(LoginRequest request) {
        return remoteApi.loginWithPasswordV2(request.getMobile(), request.getPass());
    }

    public j_2<CompletePersonalInfoResponse> editPersonalInfo(EditPersonnalInfoRequset request) {
        // Birthday, gender, nickname and description are passed by position in this order, which
        // must match ApiService.editPersonalInfo.
        return remoteApi.editPersonalInfo(request.getBirthdy(), request.getGender(), request.getNickname(), request.getDesc());
    }

    public j_2<String> registerByCode(RegisterRequest request) {
        return remoteApi.registerByCode(request.getMobile(), request.getCode(), request.getPwd());
    }

    public j_2<FindPhoneResponse> findPhone(FindPhoneRequest request) {
        return remoteApi.findPhone(request.getMobile());
    }

    public j_2<LoginInfoResponse.DataBean> bindPhone(BindPhoneRequest request) {
        // Ten values are passed by position, so their order must match the parameter order of
        // ApiService.bindPhone. Neighbouring values such as the Qq and Wx union and open ids can
        // be swapped without a compile error when they share a type.
        return remoteApi.bindPhone(request.getMobile(), request.getCode(), request.getWxNickname(),
                request.getQqNickname(), request.getGender(), request.getAvatar(),
                request.getQqUnionId(), request.getQqOpenId(), request.getWxUnionId(), request.getWxOpenId());
    }

    public j_2<LoginInfoResponse.DataBean> bindPhoneWithUserId(BindPhoneRequest request) {
        // Same argument order as bindPhone, with getUserId appended last; the order must match
        // ApiService.bindPhoneWithUserId.
        return remoteApi.bindPhoneWithUserId(request.getMobile(), request.getCode(), request.getWxNickname(),
                request.getQqNickname(), request.getGender(), request.getAvatar(),
                request.getQqUnionId(), request.getQqOpenId(), request.getWxUnionId(),
                request.getWxOpenId(), request.getUserId());
    }

    public j_2<LoginInfoResponse.DataBean> loginByToken(String token) {
        return remoteApi.loginByToken(token);
    }

    public j_2<ResponseBody> recordLoginRecord(LoginRecordRequest request) {
        return remoteApi.recordLoginRecord(request);
    }

    public j_2<LoginInfoResponse.DataBean> loginByQq(QQLoginInfoRequest request) {
        // Five values are passed by position; their order must match the parameter order of
        // ApiService.loginByQq.
        return remoteApi.loginByQq(request.getOpenId(), request.getNickName(), request.getUnionid(),
                request.getGender(), request.getAvatar());
    }

    public j_2<LoginInfoResponse.DataBean> getLoginInfo() {
        return remoteApi.getLoginInfo();
    }

    public j_2<LoginInfoResponse.DataBean> queryLoginInfo(Map<String, Object> params) {
        return remoteApi.queryLoginInfo(toJsonBody(params));
    }

    public j_2<LoginInfoResponse.DataBean> loginByPhoneCode(String install, String phone) {
        return remoteApi.loginByPhoneCode(install, phone);
    }

    public j_2<LoginInfoResponse.DataBean> loginByAccount(String account) {
        return remoteApi.loginByAccount(account);
    }

    public j_2<VoiceRoomFindBean.DataBean> findVoiceRoom(Map<String, Object> params) {
        return remoteApi.findVoiceRoom(toJsonBody(params));
    }

    public j_2<DiscoverListBean.DataBean> getDiscoverList() {
        return remoteApi.getDiscoverList();
    }

    public j_2<VoiceRoomInfoBean.DataBean> getVoiceRoomInfo(Map<String, Object> params) {
        return remoteApi.getVoiceRoomInfo(toJsonBody(params));
    }

    public j_2<GameInfoBean.DataBean> getGameInfo(Map<String, Object> params) {
        return remoteApi.getGameInfo(toJsonBody(params));
    }

    public j_2<GameInfoBean.DataBean> getGameDetail(Map<String, Object> params) {
        return remoteApi.getGameDetail(toJsonBody(params));
    }

    public j_2<String> getGameConfig(Map<String, Object> params) {
        return remoteApi.getGameConfig(toJsonBody(params));
    }

    public j_2<DiscoverInfoBean.DataBean> getDiscoverInfo(Map<String, Object> params) {
        return remoteApi.getDiscoverInfo(toJsonBody(params));
    }

    public j_2<AccompanyKanbanBean.DataBean> getAccompanyKanban() {
        return remoteApi.getAccompanyKanban();
    }

    public j_2<String> updateUserInfo(UpdateUserInfoRequest request) {
        return remoteApi.updateUserInfo(request);
    }

    public j_2<UpdateDeclarationRequest> updateDeclaration(UpdateDeclarationRequest request) {
        return remoteApi.updateDeclaration(request);
    }

    public j_2<List<PriceCardResponse.DataBean>> getPriceCards(PriceCardRequest request) {
        return remoteApi.getPriceCards(request);
    }

    public j_2<BalanceResponse.DataBean> getBalancePrice(BalancePriceRequest request) {
        return remoteApi.getBalancePrice(request);
    }

    public j_2<WxPayResponse.DataBean> payByWechat(WxPayRequest request) {
        return remoteApi.payByWechat(request);
    }

    public j_2<WxPayResponse.DataBean> getWxPayParams(Map<String, Object> params) {
        return remoteApi.getWxPayParams(toJsonBody(params));
    }

    public j_2<List<WalletRecordIndexResponse>> getWalletRecords(WalletRecordIndexRequest request) {
        return remoteApi.getWalletRecords(request);
    }

    public j_2<List<GuguBeanRecordResponse.DataBean>> getGuguBeanRecords() {
        return remoteApi.getGuguBeanRecords();
    }

    public j_2<List<WalletRecordIndexResponse>> getWalletRecordsByBean(WalletRecordIndexRequest request) {
        return remoteApi.getWalletRecordsByBean(request);
    }

    public j_2<String> getWalletSummary() {
        return remoteApi.getWalletSummary();
    }

    public j_2<ImHeadBean> getImHead(Map<String, Object> params) {
        return remoteApi.getImHead(toJsonBody(params));
    }

    public j_2<ImHeadBean> getImHeadByUser(Map<String, Object> params) {
        return remoteApi.getImHeadByUser(toJsonBody(params));
    }

    public j_2<String> queryImString(Map<String, Object> params) {
        return remoteApi.queryImString(toJsonBody(params));
    }

    public j_2<String> queryImConfig(Map<String, Object> params) {
        return remoteApi.queryImConfig(toJsonBody(params));
    }

    public j_2<ResponseBody> postImAction(Map<String, Object> params) {
        return remoteApi.postImAction(toJsonBody(params));
    }

    public j_2<AddBlackListResponseBean> addBlackList(Map<String, Object> params) {
        return remoteApi.addBlackList(toJsonBody(params));
    }

    public j_2<String> commitReport(ReportRequest request) {
        return remoteApi.commitReport(request);
    }

    public j_2<String> updateBlackList(Map<String, Object> params) {
        return remoteApi.updateBlackList(toJsonBody(params));
    }

    public j_2<String> moveOutBlackList(BlackListMoveOutRequest request) {
        return remoteApi.moveOutBlackList(request);
    }

    public j_2<UpdateVersionResponse> checkUpdateVersion(UpdateVersionRequest request) {
        return remoteApi.checkUpdateVersion(request);
    }

    public j_2<Integer> getUnreadCount(Map<String, Object> params) {
        return remoteApi.getUnreadCount(toJsonBody(params));
    }

    public j_2<ByUserBean> getByUser(Map<String, Object> params) {
        return remoteApi.getByUser(toJsonBody(params));
    }

    public j_2<SystemMsgBean> getSystemMessage(Map<String, Object> params) {
        return remoteApi.getSystemMessage(toJsonBody(params));
    }

    public j_2<String> markMessageRead(Map<String, Object> params) {
        return remoteApi.markMessageRead(toJsonBody(params));
    }

    public j_2<ShareMiniInfoBean> getShareInfo(ShareListRequest request) {
        return remoteApi.getShareInfo(request);
    }

    public j_2<List<BlackListResponse>> getBlackList() {
        return remoteApi.getBlackList();
    }

    public j_2<List<BlackListResponse>> getBlackListByPage() {
        return remoteApi.getBlackListByPage();
    }

    public j_2<PersonnalInfoResponse> getPersonalInfo(PersonnalInfoRequest request) {
        return remoteApi.getPersonalInfo(request);
    }

    public j_2<PersonnalInfoResponse> queryPersonalInfo(Map<String, Object> params) {
        return remoteApi.queryPersonalInfo(toJsonBody(params));
    }

    public j_2<SkillCenterTypeResponse> getSkillCenterTypes() {
        return remoteApi.getSkillCenterTypes();
    }

    public j_2<SKillInfoResponse> getSkillInfo(SKillInfoRequest request) {
        return remoteApi.getSkillInfo(request);
    }

    public j_2<AnnouncementHistoryBean> getAnnouncementHistory(Map<String, Object> params) {
        return remoteApi.getAnnouncementHistory(toJsonBody(params));
    }

    public j_2<AnnoucementReadBean> getAnnouncementRead() {
        return remoteApi.getAnnouncementRead();
    }

    public j_2<SkillCenterResponse> getSkillCenter() {
        return remoteApi.getSkillCenter();
    }

    public j_2<AppInitBean> getAppInit(Map<String, Object> params) {
        return remoteApi.getAppInit(toJsonBody(params));
    }

    public j_2<DiscoverInitBean.DataBean> getDiscoverInit() {
        return remoteApi.getDiscoverInit();
    }

    public j_2<DiscoverInitBean.DataBean> getDiscoverInitSecondary() {
        return remoteApi.getDiscoverInitSecondary();
    }

    public j_2<CheckInBean.DataBean> getCheckIn() {
        return remoteApi.getCheckIn();
    }

    public j_2<String> queryCheckIn(Map<String, Object> params) {
        return remoteApi.queryCheckIn(toJsonBody(params));
    }

    public j_2<SharePlatBean> getSharePlatform(Map<String, Object> params) {
        return remoteApi.getSharePlatform(toJsonBody(params));
    }

    public j_2<GameSecondTopResponse> getGameSecondTop(GameSecondTopRequest request) {
        return remoteApi.getGameSecondTop(request);
    }

    public j_2<GrouwingCenterBean.DataBean> getGrowingCenter() {
        return remoteApi.getGrowingCenter();
    }

    public j_2<List<GrouwingCenterBean.PrivilegesBean>> getGrowingPrivileges(Map<String, Object> params) {
        return remoteApi.getGrowingPrivileges(toJsonBody(params));
    }

    public j_2<FriendsIndexResponse> getFriendsIndex(FriendsIndexRequest request) {
        return remoteApi.getFriendsIndex(request);
    }

    public j_2<RelationFollowResponse> getRelationFollow(RelationFollowRequest request) {
        return remoteApi.getRelationFollow(request);
    }

    public j_2<RelationFollowResponse> getRelationFollowByMap(Map<String, Object> params) {
        return remoteApi.getRelationFollowByMap(toJsonBody(params));
    }

    public j_2<RelationFollowResponse> getRelationFans(Map<String, Object> params) {
        return remoteApi.getRelationFans(toJsonBody(params));
    }

    public j_2<RelationFollowResponse> getRelationFollowList(RelationFollowRequest request) {
        return remoteApi.getRelationFollowList(request);
    }

    public j_2<RecentlyViewedIndexResponse> getRecentlyViewed(Map<String, Object> params) {
        return remoteApi.getRecentlyViewed(toJsonBody(params));
    }

    public j_2<String> getSkillRefreshText() {
        return remoteApi.getSkillRefreshText();
    }

    public j_2<String> upDownSkillCard(UpDownSkillCardRequest request) {
        return remoteApi.upDownSkillCard(request);
    }

    public j_2<RefreshSkillPriceIndexResponse> getRefreshSkillPriceIndex() {
        return remoteApi.getRefreshSkillPriceIndex();
    }

    public j_2<String> refreshSkillPrice(RefreshSkillPriceRequest request) {
        return remoteApi.refreshSkillPrice(request);
    }

    public j_2<CauseListResponse> getCauseList(Map<String, Object> params) {
        return remoteApi.getCauseList(toJsonBody(params));
    }

    public j_2<OrderManageIndexResponse> getOrderManageIndex(Map<String, Object> params) {
        return remoteApi.getOrderManageIndex(toJsonBody(params));
    }

    public j_2<CommiditeDataResponse> getCommodityData(Map<String, Object> params) {
        return remoteApi.getCommodityData(toJsonBody(params));
    }

    public j_2<String> submitCommodity(Map<String, Object> params) {
        return remoteApi.submitCommodity(toJsonBody(params));
    }

    public j_2<AppealOrderOkamiResponse> getAppealOrderOkami(Map<String, Object> params) {
        return remoteApi.getAppealOrderOkami(toJsonBody(params));
    }

    public j_2<ToAddOrderResponse> getToAddOrder(Map<String, Object> params) {
        return remoteApi.getToAddOrder(toJsonBody(params));
    }

    public j_2<CreateOrderBean> createOrder(Map<String, Object> params) {
        return remoteApi.createOrder(toJsonBody(params));
    }

    public j_2<String> updateOrderText(Map<String, Object> params) {
        return remoteApi.updateOrderText(toJsonBody(params));
    }

    public j_2<CouponIndexResponse> getCouponIndex(Map<String, Object> params) {
        return remoteApi.getCouponIndex(toJsonBody(params));
    }

    public j_2<CouponNumResponse> getCouponNum() {
        return remoteApi.getCouponNum();
    }

    public j_2<String> updateCouponStatus(Map<String, Object> params) {
        return remoteApi.updateCouponStatus(toJsonBody(params));
    }

    public j_2<CouponByCommandResponse> getCouponByCommand(Map<String, Object> params) {
        return remoteApi.getCouponByCommand(toJsonBody(params));
    }

    public j_2<String> getCouponRuleText() {
        return remoteApi.getCouponRuleText();
    }

    public j_2<ConfigBean> getConfig() {
        return remoteApi.getConfig();
    }

    public j_2<CommiditeDataResponse> getCommodityDetail(Map<String, Object> params) {
        return remoteApi.getCommodityDetail(toJsonBody(params));
    }

    public j_2<OrderDetailsInfoBean> getOrderDetailsInfo(Map<String, Object> params) {
        return remoteApi.getOrderDetailsInfo(toJsonBody(params));
    }

    public j_2<ResponseBody> postCouponAction(Map<String, Object> params) {
        return remoteApi.postCouponAction(toJsonBody(params));
    }

    public j_2<CouponChooseIndexResponse> getCouponChooseIndex(CouponChooseIndexRequest request) {
        return remoteApi.getCouponChooseIndex(request);
    }

    public j_2<OkamiInconmeResponse> getOkamiIncome(Map<String, Object> params) {
        return remoteApi.getOkamiIncome(toJsonBody(params));
    }

    public j_2<CharmRcordResponse> getCharmRecord(Map<String, Object> params) {
        return remoteApi.getCharmRecord(toJsonBody(params));
    }

    public j_2<ImHeadBean> getImHeadSecond(Map<String, Object> params) {
        return remoteApi.getImHeadSecond(toJsonBody(params));
    }

    public j_2<ImHeadBean> getImHeadThird(Map<String, Object> params) {
        return remoteApi.getImHeadThird(toJsonBody(params));
    }

    public j_2<ImHeadBean> getImHeadFourth(Map<String, Object> params) {
        return remoteApi.getImHeadFourth(toJsonBody(params));
    }

    public j_2<ResponseBody> getRawConfig() {
        return remoteApi.getRawConfig();
    }

    public j_2<SearchIndexResponse> searchIndex(Map<String, Object> params) {
        return remoteApi.searchIndex(toJsonBody(params));
    }

    public j_2<ModelCreateOrderBean> createModelOrder(Map<String, Object> params) {
        return remoteApi.createModelOrder(toJsonBody(params));
    }

    public j_2<String> getModelOrderText(Map<String, Object> params) {
        return remoteApi.getModelOrderText(toJsonBody(params));
    }

    public j_2<String> getModelOrderStatus(Map<String, Object> params) {
        return remoteApi.getModelOrderStatus(toJsonBody(params));
    }

    public j_2<PayModelJJSFBean> payModelJjsf(Map<String, Object> params) {
        return remoteApi.payModelJjsf(toJsonBody(params));
    }

    public j_2<ToAddOrderResponse> getToAddModelOrder(Map<String, Object> params) {
        return remoteApi.getToAddModelOrder(toJsonBody(params));
    }

    public j_2<VoiceRoomManageBean> getVoiceRoomManage() {
        return remoteApi.getVoiceRoomManage();
    }

    public j_2<VoiceRoomManageBean> getVoiceRoomManageByMap(Map<String, Object> params) {
        return remoteApi.getVoiceRoomManageByMap(toJsonBody(params));
    }

    public j_2<VoiceRoomManagerSearchBean> searchVoiceRoomManager(Map<String, Object> params) {
        return remoteApi.searchVoiceRoomManager(toJsonBody(params));
    }

    public j_2<String> updateVoiceRoomManager(Map<String, Object> params) {
        return remoteApi.updateVoiceRoomManager(toJsonBody(params));
    }

    public j_2<String> kickVoiceRoomUser(Map<String, Object> params) {
        return remoteApi.kickVoiceRoomUser(toJsonBody(params));
    }

    public j_2<EnterVoiceRoomResponse> enterVoiceRoom(Map<String, Object> params) {
        return remoteApi.enterVoiceRoom(toJsonBody(params));
    }

    public j_2<BackgroundMusicResponse> getBackgroundMusic(Map<String, Object> params) {
        return remoteApi.getBackgroundMusic(toJsonBody(params));
    }

    public j_2<String> setBackgroundMusic(Map<String, Object> params) {
        return remoteApi.setBackgroundMusic(toJsonBody(params));
    }

    public j_2<String> updateMusicStatus(Map<String, Object> params) {
        return remoteApi.updateMusicStatus(toJsonBody(params));
    }

    public j_2<String> updateMusicVolume(Map<String, Object> params) {
        return remoteApi.updateMusicVolume(toJsonBody(params));
    }

    public j_2<String> updateMusicPlay(Map<String, Object> params) {
        return remoteApi.updateMusicPlay(toJsonBody(params));
    }

    public j_2<String> updateMusicList(Map<String, Object> params) {
        return remoteApi.updateMusicList(toJsonBody(params));
    }

    public j_2<List<GuGuPriceCardResponse>> getGuguPriceCards(Map<String, Object> params) {
        return remoteApi.getGuguPriceCards(toJsonBody(params));
    }

    public j_2<GuGuBalanceResponse> getGuguBalance() {
        return remoteApi.getGuguBalance();
    }

    public j_2<VcGiftInfoBean> getGiftInfo() {
        return remoteApi.getGiftInfo();
    }

    public j_2<VcGiftInfoBean> getGiftInfoByMap(Map<String, Object> params) {
        return remoteApi.getGiftInfoByMap(toJsonBody(params));
    }

    public j_2<VcGiftInfoBean.GiftListBean.ListBean> getGiftListItem() {
        return remoteApi.getGiftListItem();
    }

    public j_2<FreeGiftResponse> getFreeGift(Map<String, Object> params) {
        return remoteApi.getFreeGift(toJsonBody(params));
    }

    public j_2<String> sendGiftAction(Map<String, Object> params) {
        return remoteApi.sendGiftAction(toJsonBody(params));
    }

    public j_2<String> receiveGiftAction(Map<String, Object> params) {
        return remoteApi.receiveGiftAction(toJsonBody(params));
    }

    public j_2<VoiceRoomOnlineResponse> getVoiceRoomOnline(Map<String, Object> params) {
        return remoteApi.getVoiceRoomOnline(toJsonBody(params));
    }

    public j_2<String> removeVoiceRoomUser(Map<String, Object> params) {
        return remoteApi.removeVoiceRoomUser(toJsonBody(params));
    }

    public j_2<List<VoiceRoomMcInfoBean>> getVoiceRoomMcList(Map<String, Object> params) {
        return remoteApi.getVoiceRoomMcList(toJsonBody(params));
    }

    public j_2<String> setVoiceRoomMc(Map<String, Object> params) {
        return remoteApi.setVoiceRoomMc(toJsonBody(params));
    }

    public j_2<ResponseBody> postVoiceRoomAction(Map<String, Object> params) {
        return remoteApi.postVoiceRoomAction(toJsonBody(params));
    }

    public j_2<VcHeartbeatLinkBean> getVcHeartbeatLink(Map<String, Object> params) {
        return remoteApi.getVcHeartbeatLink(toJsonBody(params));
    }

    public j_2<RoomNoticeResponse> getRoomNotice(Map<String, Object> params) {
        return remoteApi.getRoomNotice(toJsonBody(params));
    }

    public j_2<RankListTotalResponse> getRankListTotal(Map<String, Object> params) {
        return remoteApi.getRankListTotal(toJsonBody(params));
    }

    public j_2<RankLadderListResponse> getRankLadderList() {
        return remoteApi.getRankLadderList();
    }

    public j_2<VoiceRoomRankIndexResponse> getVoiceRoomRankIndex(Map<String, Object> params) {
        return remoteApi.getVoiceRoomRankIndex(toJsonBody(params));
    }

    public j_2<VoiceRoomGuestResponse> getVoiceRoomGuest(Map<String, Object> params) {
        return remoteApi.getVoiceRoomGuest(toJsonBody(params));
    }

    public j_2<String> updateVoiceRoomGuest(Map<String, Object> params) {
        return remoteApi.updateVoiceRoomGuest(toJsonBody(params));
    }

    public j_2<VoiceFindUserRoomBean> findUserRoom(Map<String, Object> params) {
        return remoteApi.findUserRoom(toJsonBody(params));
    }

    public j_2<VoiceRoomHotResponse> getVoiceRoomHot(Map<String, Object> params) {
        return remoteApi.getVoiceRoomHot(toJsonBody(params));
    }

    public j_2<DressUpResponse> getDressUp() {
        return remoteApi.getDressUp();
    }

    public j_2<String> updateDressUp(Map<String, Object> params) {
        return remoteApi.updateDressUp(toJsonBody(params));
    }

    public j_2<String> saveDressUp(Map<String, Object> params) {
        return remoteApi.saveDressUp(toJsonBody(params));
    }

    public j_2<String> applyDressUp(Map<String, Object> params) {
        return remoteApi.applyDressUp(toJsonBody(params));
    }

    public j_2<PaywayResponse.DataBean> getPayway() {
        return remoteApi.getPayway();
    }

    public j_2<ZFBRechargeResBean> getZfbRecharge(Map<String, Object> params) {
        return remoteApi.getZfbRecharge(toJsonBody(params));
    }

    public j_2<ZFBRechargeResBean> getZfbRechargeSecond(Map<String, Object> params) {
        return remoteApi.getZfbRechargeSecond(toJsonBody(params));
    }

    public j_2<VcGiftPackInfoBean> getGiftPackInfo(Map<String, Object> params) {
        return remoteApi.getGiftPackInfo(toJsonBody(params));
    }

    public j_2<FindCanDeliverUsersResponse> findCanDeliverUsers(Map<String, Object> params) {
        return remoteApi.findCanDeliverUsers(toJsonBody(params));
    }

    public j_2<String> updateDeliverStatus(Map<String, Object> params) {
        return remoteApi.updateDeliverStatus(toJsonBody(params));
    }

    public j_2<String> updateDeliverText(Map<String, Object> params) {
        return remoteApi.updateDeliverText(toJsonBody(params));
    }

    public j_2<FigureloveResponse> getFigurelove(Map<String, Object> params) {
        return remoteApi.getFigurelove(toJsonBody(params));
    }

    public j_2<String> updateFigurelove(Map<String, Object> params) {
        return remoteApi.updateFigurelove(toJsonBody(params));
    }

    public j_2<String> updateFigureloveStatus(Map<String, Object> params) {
        return remoteApi.updateFigureloveStatus(toJsonBody(params));
    }

    public j_2<ResponseBody> postFigureloveAction(Map<String, Object> params) {
        return remoteApi.postFigureloveAction(toJsonBody(params));
    }

    public j_2<String> updateFigureloveText(Map<String, Object> params) {
        return remoteApi.updateFigureloveText(toJsonBody(params));
    }

    public j_2<RoomPkInfoResponse> getRoomPkInfo(Map<String, Object> params) {
        return remoteApi.getRoomPkInfo(toJsonBody(params));
    }

    public j_2<String> updateRoomPk(Map<String, Object> params) {
        return remoteApi.updateRoomPk(toJsonBody(params));
    }

    public j_2<String> updateRoomPkStatus(Map<String, Object> params) {
        return remoteApi.updateRoomPkStatus(toJsonBody(params));
    }

    public j_2<PkRuleResponse> getPkRule(Map<String, Object> params) {
        return remoteApi.getPkRule(toJsonBody(params));
    }

    public j_2<String> updatePkRule(Map<String, Object> params) {
        return remoteApi.updatePkRule(toJsonBody(params));
    }

    public j_2<String> updatePkSetting(Map<String, Object> params) {
        return remoteApi.updatePkSetting(toJsonBody(params));
    }

    public j_2<ReceiveGiftBean> getReceiveGift(Map<String, Object> params) {
        return remoteApi.getReceiveGift(toJsonBody(params));
    }

    public j_2<String> updateReceiveGift(Map<String, Object> params) {
        return remoteApi.updateReceiveGift(toJsonBody(params));
    }

    public j_2<MessageTemplateResponse> getMessageTemplate(Map<String, Object> params) {
        return remoteApi.getMessageTemplate(toJsonBody(params));
    }

    public j_2<VoiceChristmasTreeBean> getChristmasTree(Map<String, Object> params) {
        return remoteApi.getChristmasTree(toJsonBody(params));
    }

    public j_2<String> updateChristmasTree(Map<String, Object> params) {
        return remoteApi.updateChristmasTree(toJsonBody(params));
    }

    public j_2<SongsLinesResponse> getSongsLines(Map<String, Object> params) {
        return remoteApi.getSongsLines(toJsonBody(params));
    }

    public j_2<DynamicIndexResponse> getDynamicIndex(Map<String, Object> params) {
        return remoteApi.getDynamicIndex(toJsonBody(params));
    }

    public j_2<String> updateDynamic(Map<String, Object> params) {
        return remoteApi.updateDynamic(toJsonBody(params));
    }

    public j_2<String> updateDynamicStatus(Map<String, Object> params) {
        return remoteApi.updateDynamicStatus(toJsonBody(params));
    }

    public j_2<String> updateDynamicText(Map<String, Object> params) {
        return remoteApi.updateDynamicText(toJsonBody(params));
    }

    public j_2<PresonDynamicBean> getPersonDynamic(Map<String, Object> params) {
        return remoteApi.getPersonDynamic(toJsonBody(params));
    }

    public j_2<String> updatePersonDynamic(Map<String, Object> params) {
        return remoteApi.updatePersonDynamic(toJsonBody(params));
    }

    public j_2<String> updatePersonDynamicText(Map<String, Object> params) {
        return remoteApi.updatePersonDynamicText(toJsonBody(params));
    }

    public j_2<PresonBadgeInfoBean> getPersonBadge() {
        return remoteApi.getPersonBadge();
    }

    public j_2<List<VoiceRoomMcInfoBean>> getVoiceRoomMcListByMap(Map<String, Object> params) {
        return remoteApi.getVoiceRoomMcListByMap(toJsonBody(params));
    }

    public j_2<String> updateVoiceRoomMcList(Map<String, Object> params) {
        return remoteApi.updateVoiceRoomMcList(toJsonBody(params));
    }

    public j_2<MicCountDownTimeBean> getMicCountDown(Map<String, Object> params) {
        return remoteApi.getMicCountDown(toJsonBody(params));
    }

    public j_2<String> updateMicCountDown(Map<String, Object> params) {
        return remoteApi.updateMicCountDown(toJsonBody(params));
    }

    public j_2<FriendsIndexResponse> getFriendsIndexByMap(Map<String, Object> params) {
        return remoteApi.getFriendsIndexByMap(toJsonBody(params));
    }

    public j_2<String> updateFriendsIndex(Map<String, Object> params) {
        return remoteApi.updateFriendsIndex(toJsonBody(params));
    }

    public j_2<String> updateFriendsText(Map<String, Object> params) {
        return remoteApi.updateFriendsText(toJsonBody(params));
    }

    public j_2<String> updateFriendsStatus(Map<String, Object> params) {
        return remoteApi.updateFriendsStatus(toJsonBody(params));
    }

    public j_2<String> updateFriendsAction(Map<String, Object> params) {
        return remoteApi.updateFriendsAction(toJsonBody(params));
    }

    public j_2<ZdInfoBean> getZdInfo() {
        return remoteApi.getZdInfo();
    }

    public j_2<List<ResZdBean>> getResZdList(String num, int first, int second) {
        return remoteApi.getResZdList(num, first, second);
    }

    public j_2<ZdRecordBean> getZdRecord(String path, int first, int second, int third, int fourth) {
        // The four int arguments are forwarded in the order received, so callers must follow the
        // parameter order of ApiService.getZdRecord.
        return remoteApi.getZdRecord(path, first, second, third, fourth);
    }

    public j_2<ZdRecordBean> getZdRecordByType(String path, int first, int second, int third) {
        return remoteApi.getZdRecordByType(path, first, second, third);
    }

    public j_2<ZdRecordBean> getZdRecordByRange(String path, int first, int second, int third, int fourth) {
        // Has the same signature as getZdRecord but calls a different endpoint method, so the two
        // cannot be swapped by signature alone.
        return remoteApi.getZdRecordByRange(path, first, second, third, fourth);
    }

    public j_2<ZdBaojiBean> getZdBaoji(int num) {
        return remoteApi.getZdBaoji(num);
    }

    public j_2<BzProgressResponse> getBzProgress(String path) {
        return remoteApi.getBzProgress(path);
    }

    public j_2<LuckShopList> getLuckShopList(String num) {
        return remoteApi.getLuckShopList(num);
    }

    public j_2<String> updateLuckShop(String num, String type) {
        return remoteApi.updateLuckShop(num, type);
    }

    public j_2<List<FaceBean>> getFaceList() {
        return remoteApi.getFaceList();
    }

    public j_2<String> updateFaceText(Map<String, Object> params) {
        return remoteApi.updateFaceText(toJsonBody(params));
    }

    public j_2<FaceVerifyBean> getFaceVerify(Map<String, Object> params) {
        return remoteApi.getFaceVerify(toJsonBody(params));
    }

    public j_2<NewPlayerSubBean> getNewPlayerSub() {
        return remoteApi.getNewPlayerSub();
    }

    public j_2<NewPlayerSubBean> getNewPlayerSubSecond() {
        return remoteApi.getNewPlayerSubSecond();
    }

    public j_2<String> updateRawJson(String json) {
        // The string is forwarded unchanged through toRawJsonBody; unlike the Map-based methods,
        // nothing is serialized here.
        return remoteApi.updateRawJson(toRawJsonBody(json));
    }

    public j_2<List<QuickSendResponse.VoiQuickAward>> getQuickSendAwards(Map<String, Object> params) {
        return remoteApi.getQuickSendAwards(toJsonBody(params));
    }

    public j_2<String> updateRawJsonSecondary(String json) {
        // Same raw-string handling as updateRawJson, sent to a different endpoint method.
        return remoteApi.updateRawJsonSecondary(toRawJsonBody(json));
    }

    public j_2<String> getStringValue(String path) {
        return remoteApi.getStringValue(path);
    }

    public j_2<String> queryStringByKey(String key) {
        return remoteApi.queryStringByKey(key);
    }

    public j_2<SharePlatBean> getSharePlatformSecond() {
        return remoteApi.getSharePlatformSecond();
    }

    public j_2<String> updateSkillConfig(Map<String, Object> params) {
        return remoteApi.updateSkillConfig(toJsonBody(params));
    }

    public j_2<List<SkillNewInfoResponse.skillModel>> getSkillNewInfoList(Map<String, Object> params) {
        return remoteApi.getSkillNewInfoList(toJsonBody(params));
    }

    public j_2<List<SkillNewInfoResponse.skillModel>> getSkillNewInfoListSecond(Map<String, Object> params) {
        return remoteApi.getSkillNewInfoListSecond(toJsonBody(params));
    }

    public j_2<List<SkillModuleListResponse.skillListModel>> getSkillModuleList(Map<String, Object> params) {
        return remoteApi.getSkillModuleList(toJsonBody(params));
    }

    public j_2<SkillMakeInfoResponse> getSkillMakeInfo(Map<String, Object> params) {
        return remoteApi.getSkillMakeInfo(toJsonBody(params));
    }

    public j_2<String> updateSkillMake(Map<String, Object> params) {
        return remoteApi.updateSkillMake(toJsonBody(params));
    }

    public j_2<String> updateSkillModule(Map<String, Object> params) {
        return remoteApi.updateSkillModule(toJsonBody(params));
    }

    public j_2<String> updateSkillStatus(Map<String, Object> params) {
        return remoteApi.updateSkillStatus(toJsonBody(params));
    }

    public j_2<InviteSkillInfoResponse> getInviteSkillInfo(InviteSkillInfoRequest request) {
        return remoteApi.getInviteSkillInfo(request);
    }

    public j_2<InviteSkillConfirmResponse> confirmInviteSkill(InviteSkillConfirmRequest request) {
        return remoteApi.confirmInviteSkill(request);
    }

    public j_2<CurrentSkillOrderResponse> getCurrentSkillOrder() {
        return remoteApi.getCurrentSkillOrder();
    }

    public j_2<InviteTabInfo> getInviteTabInfo() {
        return remoteApi.getInviteTabInfo();
    }

    public j_2<InviteListInfoResponse> getInviteList(InviteListRequest request) {
        return remoteApi.getInviteList(request);
    }

    public j_2<List<CurrentSkillRespond.currSkillModel>> getCurrentSkillList() {
        return remoteApi.getCurrentSkillList();
    }

    public j_2<OrderSkillDetailResponse> getOrderSkillDetail(OrderSkillDetailRequest request) {
        return remoteApi.getOrderSkillDetail(request);
    }

    public j_2<OrderSkillDetailResponse> performOrderSkillAction(OrderSkillActionRequest request) {
        return remoteApi.performOrderSkillAction(request);
    }

    public j_2<String> rateOrderSkill(OrderSkillRateRequest request) {
        return remoteApi.rateOrderSkill(request);
    }

    public j_2<OrderListResponse> getOrderList(OrderListRequest request) {
        return remoteApi.getOrderList(request);
    }

    public j_2<OrderDetailsInfoBean> getOrderDetailsInfoSecond(Map<String, Object> params) {
        return remoteApi.getOrderDetailsInfoSecond(toJsonBody(params));
    }

    public j_2<String> updateOrderDetailsText(Map<String, Object> params) {
        return remoteApi.updateOrderDetailsText(toJsonBody(params));
    }
}
