/*
 * Each start cancels any running timer and begins a new 60-second count, so repeated starts
 * restart the countdown. When the count ends the service stops itself. If it is destroyed earlier,
 * the timer is cancelled and no further broadcasts follow.
 */
package com.dalmelia.ajid.smaos.component;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * Resend countdown of the code screens: broadcasts the seconds left once a second, then the end.
 */
public class CodeTimerService extends Service {

    private CountDownTimer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Intent running = new Intent("com.dalmelia.ajid.ebosheng.in_running");
                // Rounds up to whole seconds, for example (59001 + 999) / 1000 = 60, so the first
                // tick shows 60 and not 59.
                running.putExtra("time", String.valueOf((millisUntilFinished + 999) / 1000));
                sendBroadcast(running);
            }

            @Override
            public void onFinish() {
                sendBroadcast(new Intent("com.dalmelia.ajid.ebosheng.end_running"));
                stopSelf();
            }
        }.start();
        // Not sticky, so a countdown lost when the process is killed is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
