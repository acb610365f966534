/*
 * Wraps one rewarded video ad. A shared instance loads an ad through the ad SDK, keeps the single
 * loaded ad, and shows it on the UI thread. The load path stores the ad and attaches listeners
 * whose close callback reports "success" or "failed" through AdManager.videoAdCallback. Every show
 * attempt, whether or not an ad was ready, starts loading the next ad. The mPreloadAfterShow flag,
 * set by showRewardVideoAd and read by the next loadRewardVideoAd call, stops that follow-up load
 * from reporting a second outcome for an ad that was shown.
 */
package demo.toutiao;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAd {
    /**
     * Shared instance, built and initialised on the first getInstance call and returned unchanged
     * after that.
     */
    private static RewardVideoAd m_rewardVideoAd;
    /**
     * The most recently loaded ad that has not been shown yet; null means nothing is ready to
     * show.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    private TTAdNative mTTAdNative;
    /**
     * Keeps the download-in-progress message to one log line until the download goes idle again.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set only right after an ad is shown, then read and cleared by the next load.
     */
    private boolean mPreloadAfterShow = false;

    public static RewardVideoAd getInstance(){
        if (m_rewardVideoAd == null){
            m_rewardVideoAd = new RewardVideoAd();
            m_rewardVideoAd.init();
        }
        return m_rewardVideoAd;
    }

    /**
     * AdManager.m_mainActivity must be set before the first getInstance call, because both the
     * permission request and the ad loader use it.
     */
    private void init(){
        AdManager.get().requestPermissionIfNecessary(AdManager.m_mainActivity);

        mTTAdNative = AdManager.get().createAdNative(AdManager.m_mainActivity.getApplicationContext());
    }

    public void showRewardVideoAd(){
        AdManager.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the reference after showing stops the same ad from being shown twice,
                // so a later show needs a fresh load to have finished.
                if (mttRewardVideoAd != null) {
                    //展示已加载的广告
                    mttRewardVideoAd.showRewardVideoAd(AdManager.m_mainActivity);
                    mttRewardVideoAd = null;
                    // Its outcome comes on close, so the preload below reports no error.
                    mPreloadAfterShow = true;
                } else {
                    Log.d("test", "请先加载奖励视频广告");
                    // The flag stays false in this branch, so if the preload below also fails, a
                    // second "failed" is reported.
                    AdManager.videoAdCallback.func("failed");
                }
                //预加载下一个广告（方向 1）
                loadRewardVideoAd(AdManager.rewardVideoId(), 1);
            }
        });
    }

    public void loadRewardVideoAd(String codeId, int orientation){
        // Copying and then clearing the flag makes only this one load silent on error. After a
        // show the copy is true, so this load's onError stays quiet. Any later load sees false and
        // reports its errors again.
        final boolean preloadAfterShow = mPreloadAfterShow;
        mPreloadAfterShow = false;
        AdSlot adSlot = new AdSlot.Builder()
        //广告位id
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                //期望的素材尺寸
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                //用来标识该次广告请求（用户）的id
                .setUserID("user123")
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("test", "激励视频 error:" + code + "mess" + message);
                if (!preloadAfterShow) AdManager.videoAdCallback.func("failed");
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("test", "激励视频素材缓存成功！" + mttRewardVideoAd);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("test", "激励视频素材加载完毕！" + ad);
                // Replaces any earlier ad that was still unshown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Lives in this ad's own listener, so each newly loaded ad starts out
                    // unrewarded.
                    private boolean mRewardVerify = false;

                    @Override
                    public void onAdShow() {
                        Log.d("test", "显示激励视频");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("test", "点击激励视频");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("test", "关闭激励视频");
                        // Only the last onRewardVerify value before close decides the result. If
                        // that callback never came or reported false, "failed" is sent.
                        AdManager.videoAdCallback.func(mRewardVerify ? "success" : "failed");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("test", "激励视频播放完成");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d("test", "激励视频播放错误");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d("test", "激励视频播放完成后，奖励验证回调 rewardVerify:" + rewardVerify + "rewardAmount:" + rewardAmount + "rewardName:" + rewardName);
                        mRewardVerify = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resetting here lets the next active download log its message once again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d("test", "激励视频下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("test", "激励视频下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("test", "激励视频下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("test", "激励视频下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("test", "激励视频安装完成，点击下载区域打开");
                    }
                });
            }

        });

    }
}
