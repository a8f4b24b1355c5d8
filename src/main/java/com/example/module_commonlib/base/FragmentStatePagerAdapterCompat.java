package com.example.module_commonlib.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tracks fragments and their saved states by getFragmentKey rather than by position, so both
 * follow an item when positions shift.
 */
public abstract class FragmentStatePagerAdapterCompat extends PagerAdapter {

    private static final String TAG = FragmentStatePagerAdapterCompat.class.getSimpleName();
    private static final boolean DEBUG = false;
    private final FragmentManager fragmentManager;
    /**
     * {@link FragmentTransaction} to process the transaction on the fragment.
     */
    private FragmentTransaction curTransaction = null;
    /**
     * Map of all SavedStates which are kept in order to recreate a fragment if it should be
     * restored.
     */
    private SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    /**
     * Map of all Fragments which are known by the FragmentManager instance. Each Fragment is
     * saved by it's key.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * The Fragment which is known as current Fragment.
     */
    private Fragment currentPrimaryItem = null;

    /**
     * @param fragmentManager Used to interact with {@link Fragment} objects inside of a {@link
     * android.support.v4.view.ViewPager}.
     */
    public FragmentStatePagerAdapterCompat(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns the key for the fragment.
     * <p>
     * The default key is the position.
     * Override this method if {@link #getItem(int)} should return a different {@link Fragment}
     * depending on the position.
     *
     * @param position The requested position.
     * @return A value to identify the {@link Fragment} returned by {@link #getItem(int)} for the
     * requested position.
     */
    public int getFragmentKey(final int position) {
        // Return a value that is stable for the item. Two positions with the same key share one
        // fragment and one saved state.
        return position;
    }

    @Override
    public void startUpdate(final ViewGroup container) {
        // Fragments are added into container.getId(), so a container without an id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Get the key from position.
        final int key = getFragmentKey(position);
        Fragment fragment = fragments.get(key);

        // If item is already instantiated, return it.
        if (fragment != null) {
            return fragment;
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // Get Fragment instance from concreate implementation.
        fragment = getItem(position);

        // Set the SavedState if exists.
        Fragment.SavedState savedState = savedStates.get(key);
        if (savedState != null) {
            fragment.setInitialSavedState(savedState);
        }

        // New pages start hidden. Only setPrimaryItem turns the menu and user-visible hint on.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        fragments.put(key, fragment);
        // The add is only queued here. finishUpdate commits it.
        curTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // SparseArray.indexOfValue compares by reference. An unknown fragment is still removed
        // below but leaves no saved state.
        int current = fragments.indexOfValue(fragment);
        if (current >= 0) {
            final int key = fragments.keyAt(current);
            // Save the state of the fragment.
            savedStates.put(key,
                fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
            fragments.remove(key);
        }

        curTransaction.remove(fragment);

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        // Null clears the primary item after hiding the previous one.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // Commits synchronously, and allowing state loss lets this run after the host has
            // saved its state.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;

        // Keys are prefixed by kind: key 3 becomes "s3" for saved state and "f3" for the live
        // fragment. Returns null when nothing is stored.
        if (savedStates.size() > 0) {
            state = new Bundle();
            for (int index = 0; index < savedStates.size(); index++) {
                int key = savedStates.keyAt(index);
                Fragment.SavedState savedState = savedStates.get(key);
                if (savedState != null) {
                    state.putParcelable("s" + key, savedState);
                }
            }
        }

        for (int index = 0; index < fragments.size(); index++) {
            int key = fragments.keyAt(index);
            Fragment fragment = fragments.get(key);
            // Only added fragments are written, since FragmentManager.putFragment requires one.
            if (fragment != null && fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }

                String keyString = "f" + key;
                fragmentManager.putFragment(state, keyString, fragment);
            }
        }

        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {

            Bundle bundle = (Bundle) state;
            // The class loader must be set before the SavedState parcelables are read.
            bundle.setClassLoader(loader);

            // Clear state and fragments before restoring them.
            savedStates.clear();
            fragments.clear();

            // Keys with neither prefix are skipped. A prefix followed by a non-number makes
            // parseInt throw.
            for (String key : bundle.keySet()) {

                // Key of fragments starts with "f" and key of SavedState with "s".
                if (key.startsWith("f")) {
                    // Get Fragments, and restore them.
                    int fragmentKey = Integer.parseInt(key.substring(1));
                    Fragment fragment = fragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        fragment.setMenuVisibility(false);
                        fragments.put(fragmentKey, fragment);
                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }

                } else if (key.startsWith("s")) {
                    // Get SavedStates for Fragments and restore them.
                    int fragmentKey = Integer.parseInt(key.substring(1));
                    Parcelable parcelable = bundle.getParcelable(key);
                    // Entries of any other type are dropped without a warning.
                    if (parcelable instanceof Fragment.SavedState) {
                        Fragment.SavedState savedState = (Fragment.SavedState) parcelable;
                        savedStates.put(fragmentKey, savedState);
                    }
                }
            }
        }
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position The requested item which should be instantiated.
     * @return Instantiated Fragment at the requested position.
     */
    public abstract Fragment getItem(int position);
}
