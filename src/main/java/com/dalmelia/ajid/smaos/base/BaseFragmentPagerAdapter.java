/*
 * FragmentPagerAdapter over a caller-owned fragment list that lets a ViewPager notice reordered or
 * removed fragments. Each fragment's hash code is its item id and the key of two maps from id to
 * position string. itemPositions holds the current list and cachedPositions holds the list the
 * pager last saw. getItemPosition compares the two maps to decide which pages keep their place.
 */
package com.dalmelia.ajid.smaos.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import java.util.List;

/**
 * Item ids are fragment hash codes. Both position maps are built from the list as it stands at
 * construction; notifyDataSetChanged refreshes the new positions before the pager asks for them
 * and the old ones after.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager mFragmentManager;

    private SparseArray<String> itemPositions;
    private SparseArray<String> cachedPositions;


    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.mFragmentManager = fm;

        itemPositions = new SparseArray<>();
        cachedPositions = new SparseArray<>();
        updateItemPositions();
        updateCachedPositions();
    }

    private void updateItemPositions() {
        itemPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // The long id narrows back to the int hash it came from. Fragments with equal hash
            // codes share one key, and the later index wins.
            itemPositions.put(Long.valueOf(getItemId(i)).intValue(),String.valueOf(i));
        }
    }

    private void updateCachedPositions() {
        cachedPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            cachedPositions.put(Long.valueOf(getItemId(i)).intValue(),String.valueOf(i));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: the list [A, B] becomes [B, A]. A was cached at "0" but is now "1", so
        // POSITION_NONE makes the pager re-create it. An unmoved fragment returns
        // POSITION_UNCHANGED, and one missing from the cache returns POSITION_NONE.
        int hashCode = object.hashCode();
        String oldPosition = cachedPositions.get(hashCode);
        if (oldPosition == null) {
            return POSITION_NONE;
        }

        int size = itemPositions.size();
        for (int i = 0; i < size; i++) {

            int key = itemPositions.keyAt(i);
            if (key == hashCode) {
                if (oldPosition.equals(itemPositions.get(key))) {
                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        updateItemPositions();
        super.notifyDataSetChanged();
        updateCachedPositions();
    }

    @Override
    public long getItemId(int position) {
        // Both maps are keyed by this value, so a fragment whose hashCode changes loses its cached
        // position.
        return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
