package com.pelmevex.app21751.wedgit.vpbs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose content is a ViewPager of fragments (held by the child fragment manager).
 */
public class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
