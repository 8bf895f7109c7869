/*
 * Binds VedioProductFragment's video player field to the view with id detail_player in a source,
 * and sets it back to null in unbind, which may run only once.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VedioProductFragmentUnbinder<T extends VedioProductFragment> implements Unbinder {
  protected T target;

  public VedioProductFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.videoPlayer = finder.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayer = null;

    this.target = null;
  }
}
