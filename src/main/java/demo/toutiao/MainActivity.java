/*
 * Stores this activity and a callback that toasts each ad result in AdManager's static fields,
 * starts a reward-video load, then makes one button the whole screen, each tap asking for the
 * loaded video to be shown.
 */
package demo.toutiao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/** The app's start: preloads a reward video and shows one on each tap of its button. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.m_mainActivity = this;
        // Assigned before the load below so a callback is already in place for any result that
        // load reports.
        AdManager.videoAdCallback = new AdManager.VideoAdCallback() {
            @Override
            public void func(String result) {
                Toast.makeText(MainActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        };
        RewardVideoAd.getInstance().loadRewardVideoAd(AdManager.rewardVideoId(), 1);

        Button button = new Button(this);
        button.setText("Watch video");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardVideoAd.getInstance().showRewardVideoAd();
            }
        });
        setContentView(button);
    }
}
