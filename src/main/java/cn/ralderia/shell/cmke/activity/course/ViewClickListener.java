/*
 * Routes clicks on the lecture screen's PPT arrows and input bar by comparing the view with the
 * activity's fields. The arrows move currentPage within 1 to the page count and send the new page
 * as content type 5 or 4. The face, keyboard and voice buttons switch which input controls are
 * visible, with loading acting as the face-panel open flag. The send button posts the trimmed text
 * as type 1 unless a non-teacher is in retryCount 6.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ViewClickListener
  implements View.OnClickListener
{
  final CMCourseDetailActivity activity;
  
  ViewClickListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (view == this.activity.pptLeftButton)
    {
      // Pages count from 1. At page 1 the click does nothing, and from page 3 it sends "2" with
      // type 5.
      if (this.activity.currentPage > 1)
      {
        this.activity.currentPage -= 1;
        this.activity.sendContent(String.valueOf(this.activity.currentPage), "5", LoginSession.getCurrentMemberId(this.activity), null);
      }
    }
    else if (view == this.activity.pptRightButton)
    {
      // With 10 pages, page 10 cannot advance.
      if (this.activity.currentPage < this.activity.pptPages.size())
      {
        this.activity.currentPage += 1;
        this.activity.sendContent(String.valueOf(this.activity.currentPage), "4", LoginSession.getCurrentMemberId(this.activity), null);
      }
    }
    else if (view == this.activity.faceButton)
    {
      // While recordingActive is set, the face button does nothing.
      if (!this.activity.recordingActive)
      {
        AppUtils.hideKeyboard(this.activity, this.activity.messageEditText.getWindowToken());
        // loading acts as the face panel's open flag. InputFocusListener and the send and voice
        // branches reset it to false.
        this.activity.loading = (!this.activity.loading);
        if (this.activity.loading)
        {
          this.activity.faceLayout.setVisibility(View.VISIBLE);
          this.activity.messageEditText.setVisibility(View.VISIBLE);
          this.activity.pressButton.setVisibility(View.GONE);
          // A teacher sees the voice button while the field is empty and the send button once text
          // exists. Others always get the send button.
          if (this.activity.iamTeacher)
          {
            String message = this.activity.messageEditText.getText().toString().trim();
            if (AppUtils.isNullOrEmpty(message))
            {
              this.activity.voiceButton.setVisibility(View.VISIBLE);
              this.activity.keyboardButton.setVisibility(View.GONE);
              this.activity.sendButton.setVisibility(View.GONE);
            }
            else
            {
              this.activity.voiceButton.setVisibility(View.GONE);
              this.activity.keyboardButton.setVisibility(View.GONE);
              this.activity.sendButton.setVisibility(View.VISIBLE);
            }
          }
          else
          {
            this.activity.voiceButton.setVisibility(View.GONE);
            this.activity.keyboardButton.setVisibility(View.GONE);
            this.activity.sendButton.setVisibility(View.VISIBLE);
          }
        }
        else
        {
          this.activity.faceLayout.setVisibility(View.GONE);
        }
      }
    }
    else if (view == this.activity.keyboardButton)
    {
      // Reverses the voice branch: the text field returns, and the press button gives way to the
      // voice button.
      AppUtils.hideKeyboard(this.activity, this.activity.messageEditText.getWindowToken());
      this.activity.messageEditText.setVisibility(View.VISIBLE);
      this.activity.pressButton.setVisibility(View.GONE);
      this.activity.voiceButton.setVisibility(View.VISIBLE);
      this.activity.keyboardButton.setVisibility(View.GONE);
    }
    else if (view == this.activity.sendButton)
    {
      AppUtils.hideKeyboard(this.activity, this.activity.messageEditText.getWindowToken());
      // retryCount 6 is the mode set by MenuClickListener or incoming type 6 items; in it only the
      // teacher may send.
      if ((!this.activity.iamTeacher) && (6 == this.activity.retryCount))
      {
        ToastHelper.showMessage(this.activity, "当前是主讲模式，您不能发言！");
      }
      else
      {
        String message = this.activity.messageEditText.getText().toString().trim();
        this.activity.loading = false;
        this.activity.faceLayout.setVisibility(View.GONE);
        // Text that isNullOrEmpty rejects after trimming shows a centered toast and sends nothing.
        if (AppUtils.isNullOrEmpty(message)) {
          ToastHelper.showCenteredMessage(this.activity, "你要和大家打哑语吗^_^");
        } else if (!AppUtils.isNullOrEmpty(message)) {
          this.activity.sendContent(message, "1", LoginSession.getCurrentMemberId(this.activity), null);
        }
      }
    }
    else if (view == this.activity.voiceButton)
    {
      // Switches to voice input. The text field gives way to the press button, the face panel
      // closes, and the face button's background is reset.
      this.activity.loading = false;
      this.activity.faceButton.setBackgroundResource(R.drawable.apps_base_chat_face_button_selector2);
      AppUtils.hideKeyboard(this.activity, this.activity.messageEditText.getWindowToken());
      this.activity.messageEditText.setVisibility(View.GONE);
      this.activity.pressButton.setVisibility(View.VISIBLE);
      this.activity.voiceButton.setVisibility(View.GONE);
      this.activity.keyboardButton.setVisibility(View.VISIBLE);
      this.activity.faceLayout.setVisibility(View.GONE);
    }
  }
}
