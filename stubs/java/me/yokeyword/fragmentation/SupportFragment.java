// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): onLazyInitView runs once, when the
// fragment is first shown (resumed, not hidden, and the visible page of a ViewPager).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean lazyInited;
    private Bundle savedState;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInitIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            lazyInitIfShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            lazyInitIfShown();
        }
    }

    private void lazyInitIfShown() {
        // Looks only at this fragment, so a child of a hidden parent still runs lazy init here;
        // Fragmentation waits until the parent is shown.
        if (!lazyInited && getView() != null && !isHidden() && getUserVisibleHint()) {
            lazyInited = true;
            onLazyInitView(savedState);
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** @return true when the fragment used the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }
}
