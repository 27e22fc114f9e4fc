// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation): a support Fragment that SupportActivity can load.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
}
