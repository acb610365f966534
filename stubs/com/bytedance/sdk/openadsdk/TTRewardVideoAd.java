// Plain stand-in for the ad SDK's reward video: a user watches it, to the end unless the activity
// is finishing, taps its bar and lets the advertised app download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Runs a whole viewing synchronously, unlike the SDK, which opens its own player and calls
     * back as the user acts; onVideoError and onSkippedVideo never fire here.
     */
    public void showRewardVideoAd(Activity activity) {
        String fileName = adSlot.codeId + ".apk";
        interactionListener.onAdShow();
        interactionListener.onAdVideoBarClick();
        downloadListener.onIdle();
        downloadListener.onDownloadActive(100, 50, fileName, adSlot.codeId);
        downloadListener.onDownloadActive(100, 100, fileName, adSlot.codeId);
        downloadListener.onDownloadFinished(100, fileName, adSlot.codeId);
        downloadListener.onInstalled(fileName, adSlot.codeId);
        interactionListener.onVideoComplete();
        interactionListener.onRewardVerify(!activity.isFinishing(), adSlot.rewardAmount, adSlot.rewardName);
        interactionListener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }
}
