package com.milarix.linziculture.ui.widget;

/**
 * 分类弹窗（HomeNextFragment 的分类弹窗由 EasyPopup 实现）
 */
public class ClassPop {
}
