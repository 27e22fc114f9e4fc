// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation): the type of the fragments a SupportActivity loads.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
