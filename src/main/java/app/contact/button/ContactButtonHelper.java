package app.contact.button;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MessageProvider;
import com.didi.sdk.business.api.UnreadProvider;
import com.didi.sdk.tools.utils.TextUtil;

public final class ContactButtonHelper {
  public static void bindButton(View view, final View.OnClickListener listener, final IMServiceProvider.ContactBtnControlInfo info, final Runnable finalAction) {
    switch (info.showType) {
      case 2:
        view.setSelected(true);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!TextUtil.isEmpty(info.interceptMsg)) {
              MessageProvider.getInstance().showMessage(info.interceptMsg);
            }

            if (finalAction != null) {
              finalAction.run();
            }
          }
        });
        break;
      case 1:
        view.setSelected(false);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onClick(v);
            }
            if (finalAction != null) {
              finalAction.run();
            }
          }
        });
        break;
      case 0:
      default:
        view.setVisibility(View.GONE);
        break;

    }
  }

  public static void bindButtonWithInfo(
      @Nullable View button, @Nullable IMServiceProvider.UnreadBadgeView bindButtonWithIm, View.OnClickListener listener, IMServiceProvider.ContactBtnControlInfo info,
      final Runnable finalAction
  ) {
    final IMServiceProvider.ContactBtnControlInfo finalInfo = withDefaultInfo(info);
    if (button != null) {
      ContactButtonHelper.bindButton(button, listener, finalInfo, finalAction);
    }
    if (bindButtonWithIm != null) {
      bindButtonWithIm.setControlInfo(info);
    }
  }

  public static void updateUnreadCount(@Nullable IMServiceProvider.UnreadBadgeView contactButton, @Nullable IMServiceProvider.ContactBtnControlInfo info, int unreadMsgCount) {
    if (contactButton == null) {
      return;
    }
    if (UnreadProvider.getInstance().isUnreadShown() &&unreadMsgCount > 0 && info != null && info.showType == 1) {
      contactButton.setText(UnreadProvider.getInstance().formatUnreadCount(unreadMsgCount));
      contactButton.setVisibility(View.VISIBLE);
    } else {
      contactButton.setVisibility(View.GONE);
    }
  }

  public static void bindButtonWithDefault(@NonNull View bindButtonWithIm, View.OnClickListener listener, @Nullable IMServiceProvider.ContactBtnControlInfo info, Runnable finalAction) {
    info = withDefaultInfo(info);
    bindButton(bindButtonWithIm, listener, info, finalAction);
  }

  public static IMServiceProvider.ContactBtnControlInfo withDefaultInfo(@Nullable IMServiceProvider.ContactBtnControlInfo info) {
    if (info == null) {
      info = new IMServiceProvider.ContactBtnControlInfo(3);
    }
    return info;
  }

  public static boolean isTypeOne(IMServiceProvider.ContactBtnControlInfo controlInfo) {
    return controlInfo != null && controlInfo.showType == 1;
  }

  public static boolean isHidden(IMServiceProvider.ContactBtnControlInfo controlInfo) {
    return !(controlInfo != null && (controlInfo.showType == 1 || controlInfo.showType == 2));
  }

  public static boolean isTypeOneCheck(@Nullable IMServiceProvider.ContactBtnControlInfo controlInfo) {
    return controlInfo != null && controlInfo.showType == 1;
  }

  public static boolean isInvisible(@Nullable IMServiceProvider.ContactBtnControlInfo controlInfo) {
    return !(controlInfo != null && (controlInfo.showType == 1 || controlInfo.showType == 2));
  }
}
