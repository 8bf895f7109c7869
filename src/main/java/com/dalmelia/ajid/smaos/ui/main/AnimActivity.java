/*
 * Splash screen: initData fades the rl_start layout from half to full opacity, and when the fade
 * ends it opens MainActivity and finishes itself.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;

public class AnimActivity extends SimpleActivity {

    @BindView(R.id.rl_start)
    RelativeLayout rl_start;
    @Override
    protected void initData() {

        // The fade runs from 0.5 to 1 over 2000 ms. The end callback is the only trigger for
        // leaving, so the duration is how long the splash stays.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1f);
        animation.setDuration(2000);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 跳转到主界面activity
                startMainActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rl_start.startAnimation(animation);
    }

    private void startMainActivity() {
        Intent intent= new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();// 结束splash页
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anim;
    }

}
