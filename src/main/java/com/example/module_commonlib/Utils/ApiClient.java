/*
 * Sends room and user requests through the shared RemoteDataSource that GApplication stores in
 * di.ApiClient.apiService, reading roomId, userId and token from PreferenceUtil instead of taking
 * them from callers. Single requests go through fire, which runs them on the io scheduler and only
 * logs the outcome. Two 30-second timers, one for the current room and one for the logged-in user,
 * live in static fields, so repeated start calls never stack a second timer. leaveRoom stops the
 * room timer before it sends its request.
 */
package com.example.module_commonlib.Utils;

import android.text.TextUtils;
import android.util.Log;

import com.example.module_commonlib.di.network2.RemoteDataSource;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 不经页面 presenter 的房间请求: 离开房间, 结束直播, 转麦处理, 房间与用户心跳, 上报位置。
 * 结果只记日志, 调用方不等回调。
 */
public class ApiClient {

    private static final String TAG = "ApiClient";
    /** 心跳间隔(秒) */
    private static final long HEARTBEAT_SECONDS = 30;

    /**
     * Running room heartbeat; null or disposed means none is running, and the start and stop
     * methods both test and reset it.
     */
    private static Disposable roomHeartbeat;
    private static Disposable userHeartbeat;

    private ApiClient() {
    }

    /**
     * GApplication.onCreate assigns this service, so it is null before that runs; every public
     * entry point checks for null and silently returns.
     */
    private static RemoteDataSource service() {
        return com.example.module_commonlib.di.ApiClient.apiService;
    }

    /**
     * A fresh mutable map is built on each call, so callers such as handleDeliverMic can add keys
     * like "type" without affecting other requests.
     */
    private static Map<String, Object> roomParams(String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", PreferenceUtil.getString("userId"));
        return params;
    }

    /**
     * The returned Disposable is not kept, so a fired request cannot be cancelled. The error
     * consumer turns failures into a log line instead of letting RxJava route an unhandled error
     * to its global handler.
     */
    private static <T> void fire(String name, Flowable<T> request) {
        request.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) {
                        Log.d(TAG, name + " ok");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.w(TAG, name + " failed: " + throwable);
                    }
                });
    }

    /**
     * 离开房间
     */
    public static void leaveRoom(String roomId) {
        if (TextUtils.isEmpty(roomId) || service() == null) {
            return;
        }
        // Stopped first so no further heartbeat ticks go out for the room being left.
        stopRoomHeartbeat();
        fire("leaveRoom", service().leaveRoom(roomParams(roomId)));
    }

    /**
     * 房主结束直播(当前房间)
     */
    public static void endLive() {
        String roomId = PreferenceUtil.getString("roomId");
        if (TextUtils.isEmpty(roomId) || service() == null) {
            return;
        }
        fire("endLive", service().endLive(roomParams(roomId)));
    }

    /**
     * 房主结束直播并离开房间, 清除开播标记
     */
    public static void endLiveAndLeave() {
        // roomId is read once, before either call, and handed to leaveRoom. Both requests are
        // subscribed on io threads without waiting, so their completion order is not fixed. isHost
        // is cleared even when the guards skip both requests.
        String roomId = PreferenceUtil.getString("roomId");
        endLive();
        leaveRoom(roomId);
        PreferenceUtil.setBoolean("isHost", false);
    }

    /**
     * 处理转麦邀请
     *
     * @param type 1 拒绝
     */
    public static void handleDeliverMic(int type) {
        String roomId = PreferenceUtil.getString("roomId");
        if (TextUtils.isEmpty(roomId) || service() == null) {
            return;
        }
        Map<String, Object> params = roomParams(roomId);
        params.put("type", type);
        fire("handleDeliverMic", service().handleDeliverMic(params));
    }

    /**
     * 开始给当前房间发心跳(已在发时不重复)
     */
    public static void startRoomHeartbeat() {
        if (roomHeartbeat != null && !roomHeartbeat.isDisposed()) {
            return;
        }
        // With an initial delay of 0, the first heartbeat goes out at once and then every 30 s.
        // roomId is re-read on each tick, so the heartbeat follows whatever room is stored at that
        // moment.
        roomHeartbeat = Flowable.interval(0, HEARTBEAT_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        String roomId = PreferenceUtil.getString("roomId");
                        if (!TextUtils.isEmpty(roomId) && service() != null) {
                            fire("sendRoomHeartbeat", service().sendRoomHeartbeat(roomParams(roomId)));
                        }
                    }
                });
    }

    /**
     * 停止房间心跳
     */
    public static void stopRoomHeartbeat() {
        if (roomHeartbeat != null && !roomHeartbeat.isDisposed()) {
            roomHeartbeat.dispose();
        }
        // Reset to null so the next startRoomHeartbeat creates a new timer.
        roomHeartbeat = null;
    }

    /**
     * 开始用户在线心跳(已在发时不重复)
     */
    public static void startUserHeartbeat() {
        if (userHeartbeat != null && !userHeartbeat.isDisposed()) {
            return;
        }
        userHeartbeat = Flowable.interval(0, HEARTBEAT_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        // A logged-out tick only skips the request; the timer keeps running and
                        // resumes sending once a token is stored.
                        if (CommonUtils.isTokenEmpty() || service() == null) {
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", PreferenceUtil.getString("userId"));
                        fire("checkUserHeartbeat", service().checkUserHeartbeat(params));
                    }
                });
    }

    /**
     * 记下当前位置(经度, 纬度, 城市), 供之后的请求使用
     */
    public static void updateLocation(String longitude, String latitude, String city) {
        // Nulls are stored as empty strings, so a later read gets "" rather than a missing value.
        PreferenceUtil.setString("longitude", longitude == null ? "" : longitude);
        PreferenceUtil.setString("latitude", latitude == null ? "" : latitude);
        PreferenceUtil.setString("city", city == null ? "" : city);
    }
}
