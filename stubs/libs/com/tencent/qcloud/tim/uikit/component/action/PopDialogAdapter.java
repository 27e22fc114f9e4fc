// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter (the app only declares
// a field of this type).
package com.tencent.qcloud.tim.uikit.component.action;

public class PopDialogAdapter {
}
