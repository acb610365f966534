package demo.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The app's ad state: its main activity, the callback that gets each ad's result, and the ad SDK.
 */
public class AdManager {
    public static Activity m_mainActivity;
    public static VideoAdCallback videoAdCallback;

    public interface VideoAdCallback {
        void func(String result);
    }

    public static TTAdManager get(){
        return TTAdSdk.getAdManager();
    }

    /** The reward video's code id, as the ad platform assigned it. */
    public static String rewardVideoId(){
        return "900000001";
    }
}
