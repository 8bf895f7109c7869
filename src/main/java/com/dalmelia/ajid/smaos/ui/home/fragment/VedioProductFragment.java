/*
 * Plays a product's introduction video in an embedded player that can go full screen and follows
 * the screen's rotation. createView reads the video URL from the "descriptionVideo" argument.
 * initData configures the player and starts it, and the lifecycle methods pause, resume and
 * release it. orientationUtils is created in initData, read in onBackPressedSupport and released
 * in onDestroy.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

@Route(path = "/fragment/LoanMainFragment")
public class VedioProductFragment extends SimpleFragment {

    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer videoPlayer;

    String videoUrl;

    OrientationUtils orientationUtils;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must be non-null. A missing entry leaves videoUrl null, and a value that is
        // not a String fails the cast.
        videoUrl = (String) getArguments().getSerializable("descriptionVideo");
        return inflater.inflate(R.layout.fragment_image_product, container, false);

    }

    @Override
    protected void initData() {
        // The true flag and the File ask the player to cache the video while it plays, into the
        // app's private files directory. The null passes no request headers.
        videoPlayer.setUpLazy(videoUrl,true,new File(getActivity().getFilesDir(), "vedio.mp4"),null,"产品介绍");
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(getActivity(), false, true);
            }
        });
        // Lets the full-screen mode follow the video's own size.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true);
        // Turns off touch gestures on the inline player.
        videoPlayer.setIsTouchWiget(false);
        //启动
        videoPlayer.startPlayLogic();

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pauses playback whenever the fragment leaves the foreground, and onResume continues the
     * video.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }


    /**
     * Releases every video GSYVideoManager holds, not only this one. It then releases the
     * orientation listener, if initData got far enough to create it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public boolean onBackPressedSupport() {
        // When the screen is in landscape, back leaves full screen through the button and consumes
        // the press. orientationUtils must already exist here.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return true;
        }
        // Clears the player's callbacks before the normal back handling, so that none of them fire
        // on a fragment that is leaving.
        videoPlayer.setVideoAllCallBack(null);
        return super.onBackPressedSupport();
    }
}
