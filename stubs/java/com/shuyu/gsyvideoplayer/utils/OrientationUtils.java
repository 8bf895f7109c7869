// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): while the player plays, turns
// the activity with the device; getScreenType gives the ActivityInfo orientation set last.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(final Activity activity, final StandardGSYVideoPlayer player) {
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == ORIENTATION_UNKNOWN || !player.isInPlayingState()) return;
                int type = screenType;
                // Both landscape sides map to SCREEN_ORIENTATION_LANDSCAPE here; the library uses
                // reverse landscape for one of them.
                if (angle < 30 || angle > 330) type = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                else if ((angle > 60 && angle < 120) || (angle > 240 && angle < 300)) type = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                if (type != screenType) {
                    screenType = type;
                    activity.setRequestedOrientation(type);
                }
            }
        };
        listener.enable();
    }

    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
        listener.disable();
    }
}
