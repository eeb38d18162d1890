/*
 * Shows a bottom sheet holding a two-page pager that cannot be swiped: page 0 is the manager
 * fragment and page 1 is the refresh fragment. The show methods only record the mode, entity and
 * pin position and set pendingApply before adding the dialog; onStart then applies these once.
 * Child fragments drive the dialog through the shared handler, which dismisses the sheet or
 * switches pages. The pager adapter forwards mode and pin position to the refresh fragment once it
 * exists, and otherwise stores them for that fragment's arguments.
 */
package com.pelmevex.app21751.classify.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app21751.classify.fragment.ClassifyManagerFragment;
import com.pelmevex.app21751.classify.fragment.ClassifyRefreshFragment;
import com.pelmevex.app21751.wedgit.vpbs.ViewPagerBottomSheetDialogFragment;

import common.app.core.event.classify.ClassifyItemUpdateEvent;

public class ClassifyBottomSheetDialog extends ViewPagerBottomSheetDialogFragment {

    public CustomViewPager viewPager; //禁止滑动
    public ClassifyPagerAdapter pagerAdapter;

    public ClassifyBottomEntity bottomEntity;

    public int showMode = 0; //调用方法  0管理 1显示置顶
    public int topLocation, topPosition; //置顶地址和置顶对象在置顶列表中的位置
    /**
     * hasTopLocation is set only by showAtLocation and makes onStart choose mode 3 instead of 1.
     */
    public boolean hasTopLocation,isSelected;
    private boolean pendingApply; //show方法设置后由onStart应用一次

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_classify_bottom_sheet, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2 on a 2-page pager, neither page is destroyed by paging, so the cached
        // fragments stay attached.
        viewPager.setOffscreenPageLimit(2);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the design bottom-sheet container transparent so the inflated layout's own
        // background shows.
        Window window = getDialog().getWindow();
        if (window != null) {
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
        // The flag makes each show call apply once, not on every later onStart. For example,
        // showAtLocation(m, e, 2, 5, true) selects page 1, pushes the entity, then sets mode 3 and
        // pin location 2, position 5, selected.
        if (viewPager != null && pendingApply) {
            pendingApply = false;
            viewPager.setCurrentItem(showMode);
            if (pagerAdapter != null) {
                pagerAdapter.updateEntity();
                // Mode 0 only selects the manager page; mode 1 also sets the refresh fragment's
                // mode.
                if (showMode == 1) {
                    if (hasTopLocation) {
                        pagerAdapter.setMode(3);
                        pagerAdapter.setTopLocation(topLocation, topPosition, isSelected);
                    } else {
                        pagerAdapter.setMode(1);
                    }
                }
            }
        }
    }

    public void showManage(FragmentManager manager, ClassifyBottomEntity entity) {
        // A null manager or entity leaves the dialog unchanged and not shown.
        if (manager == null || entity == null) {
            return;
        }
        showMode = 0;
        pendingApply = true;
        hasTopLocation = false;
        bottomEntity = entity;
        FragmentTransaction transaction = manager.beginTransaction();
        // The dialog is added under its simple class name only when it is not already added, so a
        // repeated call reuses the shown instance. commitAllowingStateLoss lets the commit run
        // even after state has been saved.
        if (!isAdded()) {
            transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();

        getContext();
    }

    public void showRefresh(FragmentManager manager, ClassifyBottomEntity entity) {
        if (manager == null || entity == null) {
            return;
        }
        showMode = 1;
        pendingApply = true;
        hasTopLocation = false;
        bottomEntity = entity;
        FragmentTransaction transaction = manager.beginTransaction();
        if (!isAdded()) {
            transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();

        getContext();
    }

    public void showAtLocation(FragmentManager manager, ClassifyBottomEntity entity, int location, int position,boolean isSelected) {
        if (manager == null || entity == null) {
            return;
        }
        showMode = 1;
        hasTopLocation = true;
        pendingApply = true;
        topLocation = location;
        topPosition = position;
        bottomEntity = entity;
        this.isSelected = isSelected;
        FragmentTransaction transaction = manager.beginTransaction();
        if (!isAdded()) {
            transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();
        getContext();
    }

    /**
     * Built with the looper of the thread creating the dialog. Codes: 0 dismisses, 1 and 2 set
     * that refresh mode and animate to page 1, and 3 dismisses and posts an update event.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    dismissAllowingStateLoss();
                    break;
                case 1:
                    pagerAdapter.setMode(1);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 2:
                    pagerAdapter.setMode(2);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 3:
                    dismissAllowingStateLoss();
                    // The event carries type 1 plus the entity's info id, position and index so
                    // list owners can update that row.
                    MyApplication.getBus().post(new ClassifyItemUpdateEvent(1, bottomEntity.getInfo_id(), bottomEntity.getPosition(), bottomEntity.getIndex()));
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public String[] tabTitles = new String[]{"审核中", "显示中"};
        public ClassifyManagerFragment managerFragment;
        public ClassifyRefreshFragment refreshFragment;

        /**
         * This showMode is separate from the dialog's field and only feeds the refresh fragment's
         * arguments before that fragment exists.
         */
        public int showMode;
        public int topLocation = 1, topPosition = 0;
        public boolean isSelected;

        /**
         * With the fragment present, mode 3 skips refreshData because setTopLocation follows it in
         * onStart.
         */
        public void setMode(int mode) {
            if (refreshFragment != null) {
                refreshFragment.setShowMode(mode);
                if (mode != 3) {
                    refreshFragment.refreshData();
                }
            } else {
                showMode = mode;
            }
        }

        //重写销毁
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base detaches the page, the fragment is also removed through its own
            // manager.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 returns the manager fragment. Both fragments are created
            // once and cached, so a later entity reaches them through updateEntity, not through
            // their arguments.
            if (position != 1) {
                if (managerFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bottomEntity", bottomEntity);
                    managerFragment = ClassifyManagerFragment.newInstance(bundle, handler);
                }
                return managerFragment;
            } else {
                if (refreshFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("showMode", showMode);
                    bundle.putSerializable("bottomEntity", bottomEntity);
                    bundle.putSerializable("topLocation", topLocation);
                    bundle.putSerializable("topPosition", topPosition);
                    bundle.putBoolean("isSelected", isSelected);
                    refreshFragment = ClassifyRefreshFragment.newInstance(bundle, handler);
                }
                return refreshFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the two titles directly, matching getCount.
            return tabTitles[position];
        }

        public void setTopLocation(int location, int position,boolean isSelected) {
            if (refreshFragment != null) {
                refreshFragment.setTopLocation(location, position,isSelected);
            } else {
                topLocation = location;
                topPosition = position;
                this.isSelected = isSelected;
            }
        }


        /**
         * Pushes the current entity into whichever fragments exist; fragments not yet created read
         * it from their arguments.
         */
        public void updateEntity() {
            if (managerFragment != null) {
                managerFragment.setBottomEntity(bottomEntity);
            }
            if (refreshFragment != null) {
                refreshFragment.setBottomEntity(bottomEntity);
            }
        }

        /**
         * Left empty, so saved pager state is not read back and pages come from getItem.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }
}
