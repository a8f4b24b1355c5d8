/*
 * Keeps one shared object that forwards playback, volume, countdown and free-gift polling calls to
 * the MusicService binder passed to bindService. It remembers the playlist last handed to
 * prepareAndPlay and builds "pos_" + type + index keys, so list items can be matched against the
 * song now playing. Methods that use the binder without a null check need bindService to have been
 * called first. The guarded ones do nothing, or return false or 0, until then.
 */
package com.example.module_voicerooms.voiceService;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.bean.response.MusicBean;

import java.util.List;

public class MusicManager {

    public static final String TAG = MusicManager.class.getSimpleName();
    private static MusicManager instance;
    private MusicService.MusicBinder service;

    private List<MusicBean> list;//当前歌单列表

    private MusicManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }

    public void bindService(MusicService.MusicBinder service) {
        this.service = service;
    }

    public void play() {
        service.play();
    }

    public int getMusicVolume() {
       return service.getMusicVolume() ;
    }


    public void pause() {
        service.pause();
    }

    public void stop() {
        // the room may stop the music before the service is bound: nothing plays then
        if (service != null) service.stop();
    }

    public void resume() {
        service.resume();
    }

    /**
     * 开始轮询自由礼物领取接口。
     *
     */
    public void startLoopRequest(int loopFirstSecond, int actId, String actName, long giftId, String giftName ,  int giftCount, int delaySeconds){
        if (service != null ){
            service.startLoopCountDownRequset(loopFirstSecond, actId, actName, giftId, giftName , giftCount, delaySeconds);
        }
    }

    /**
     * 停止轮询自由礼物领取接口
     */
    public void stopLoopRequest(){
        if (service != null ){
            service.stopLoopCountDownRequset();
        }
    }

    /**
     * 获取当前轮询倒计时
     * @return
     */
    public long loopTimeCount(){
        return service.nowCountDownTime();
    }

    /**
     * 开启当前房间时间 及活动礼物领取倒计时。
     */
    public void startIntervalRoomTime(){
        if (service != null ){
            service.intervalRoomTime();
        }
    }

    /**
     * 停止倒计时。
     */
    public void stopIntervalRoomTime(){
        if (service != null ){
            service.stopIntervalRoomTime();
        }
    }

    public void setActGiftTime(long left){
        if (service != null ){
            service.setActGiftTime(left);
        }
    }

    public long getCurrActGiftTime(){
        // Returns 0 before a binder is set, so callers can read the gift countdown at any time.
        return service == null ? 0 : service.currActGiftTime();
    }

    /**
     * 准备播放音乐，给歌单及type
     *
     * @param index 开始播放的index
     * @param list
     * @param type
     */
    public void prepareAndPlay(int index, List<MusicBean> list, String type) {
        if (list == null) {
            return;
        }
        try {
            service.preparePlayingList(index, list, type);
            // The list is stored only after the binder accepted it without throwing, so
            // getPlayingList keeps the previous list when preparing fails.
            this.list = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否在播放中
     *
     * @return
     */
    public boolean isPlaying() {
        boolean playing = false;
        if (service != null) {
            playing = service.isPlaying();
        }
        return playing;
    }

    public boolean isPause() {
        return service.isPause();
    }

    /**
     * 当前播放的音乐 的所处的位置
     */
    public String getNowPlayingIndex() {
        // Built the same way as gameListPosIndex so isIndexNowPlaying can compare strings: type
        // "hot" at index 3 gives "pos_hot3". Before any list is prepared the service holds a null
        // type and index -1, giving "pos_null-1".
        return "pos_" + service.getPlayingSongType() + service.getPlayingSongIndex();
    }

    public MusicBean getNowPlayingSong() {
        return service.getNowPlayingSong();
    }


    public void nextSong() {
        service.nextSong();
    }

    public void preSong() {
        service.preSong();
    }

    /**
     * 获取当前播放列表
     *
     * @return
     */
    public List<MusicBean> getPlayingList() {
        return list;
    }

    /**
     * 判断传入的index 与当前播放的音乐的index 是否相同
     * @param musicBeanIndex 传入的 index 为 musicType + musicPosition 拼接的
     * @return
     */
    public static boolean isIndexNowPlaying(String musicBeanIndex) {
        Logger.d(TAG,"get().getNowPlayingIndex():"+getInstance().getNowPlayingIndex());
        // Compares against the shared instance's current key, so it needs a bound service.
        return getInstance().getNowPlayingIndex().equals(musicBeanIndex);
    }

    /**
     * 拼接 type 与 index ，来区分列表中的不同音乐
     * @param type musicType
     * @param musicPostion musicPosition
     * @return
     */
    public static String gameListPosIndex( String type, int musicPostion){
        // Example: type "hot" and position 3 give "pos_hot3", which matches getNowPlayingIndex
        // when that song is playing.
        return "pos_"+ type + musicPostion;
    }


}
