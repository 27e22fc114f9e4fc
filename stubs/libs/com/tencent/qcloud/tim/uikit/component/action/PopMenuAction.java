// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.component.action.PopMenuAction (the app only declares a
// list of this type).
package com.tencent.qcloud.tim.uikit.component.action;

public class PopMenuAction {
}
