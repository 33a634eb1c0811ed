/*
 * Checks feedback before submitting. The button first goes through
 * AppUtils.disableViewTemporarily. Empty text, or text over 200 counted characters, raises an
 * alert and stops, and only text that passes both checks reaches submitFeedback.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class FeedbackSubmitClickListener implements View.OnClickListener {
    final CMSessionUserCenterSettingFeedbackActivity activity;
    FeedbackSubmitClickListener(CMSessionUserCenterSettingFeedbackActivity caller) { this.activity = caller; }
    @Override
    public void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        String feedback = activity.feedbackEditText.getText().toString();
        if (AppUtils.isNullOrEmpty(feedback)) {
            activity.showAlert("说几句吧亲，对我们来讲，你的的意见比奥巴马的就职宣言更重要哦", "确定");
            return;
        }
        // This uses the same getCharCount measure that FeedbackTextWatcher caps at 200, so 200 is
        // accepted and 201 rejected.
        final int len = AppUtils.getCharCount(feedback);
        if (len > 200) {
            activity.showAlert("内容不能超过200个字哦", "确定");
            return;
        }
        activity.submitFeedback();
    }
}
