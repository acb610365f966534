/*
 * Starts MainActivity under Robolectric with the RewardVideoAd singleton cleared, taps its button
 * and checks the results as toasts or, after swapping AdManager's callback, as a list. Network
 * loss comes from the connectivity shadow and a lost reward from finishing the activity.
 */
package demo.toutiao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts MainActivity in Robolectric and runs its reward-video jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Sets the static m_rewardVideoAd field to null (the first null is the absent instance a
        // static field takes) before setup(), since onCreate already loads through getInstance().
        Field instance = RewardVideoAd.class.getDeclaredField("m_rewardVideoAd");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void startAsksPermissionAndButtonShowsVideos() {
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        tap();
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        tap();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        activity.finish(); // the user leaves before the video ends
        tap();
        // The stub video reports its reward unverified while the activity given to it is
        // finishing, which this test expects to surface as "failed".
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadWithoutCodeIdFails() {
        // Replaces the toast callback set in onCreate, so results land in the list instead.
        AdManager.videoAdCallback = results::add;
        RewardVideoAd.getInstance().loadRewardVideoAd("", 1);
        assertEquals(asList("failed"), results);
    }

    @Test
    public void showWithNothingLoadedFails() {
        AdManager.videoAdCallback = results::add;
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(); // the preloaded ad shows; its reload finds no network
        tap();
        assertEquals(asList("success", "failed", "failed"), results);
    }

    @Test
    public void downloadActiveLoggedOncePerShownAd() {
        tap();
        tap();
        // The stub fires onDownloadActive twice per show, at 50 and 100 of 100 bytes, so two taps
        // give four calls but the test expects two log lines.
        assertEquals(2, ShadowLog.getLogsForTag("test").stream()
                .filter(item -> item.msg.equals("激励视频下载中，点击下载区域暂停")).count());
    }
}
