/*
 * Applies a parsed page to the chat activity on completion of the background parse. Loading is
 * stopped first, and null data ends the work there. The page's "article" status chooses the path.
 * Status 0 shows the removed-from-group alert and calls startUpdate(false, 0, 0). Status 1 appends
 * new messages, clears the input that groupId names, and scrolls to the bottom.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

/**
 * Handles the result of message list for group chat.
 */
final class GroupMessageResultCallback implements ResultCallback {
    final GroupJoinResultListener parent;

    private final String groupId;

    GroupMessageResultCallback(GroupJoinResultListener parent,
                               String groupId) {
        this.parent = parent;
        this.groupId = groupId;
    }

    @Override
    public final void callback(Object data) {
        try {
            parent.activity.stopLoading2();

            if (data != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> result = (Map<String, Object>) data;

                AppsArticle article = (AppsArticle) result.get("article");
                // An unparsable status defaults to 0, so it takes the removed-from-group path.
                int status = AppUtils.toInteger(article.getStatus(), 0);
                if (status == 0) {
                    parent.activity.showBackAlert("您已被移出本群", "确定");
                    parent.activity.startUpdate(false, 0, 0);
                } else if (status == 1) {
                    List<AppsArticle> messageList = (List<AppsArticle>) result.get("messageList");
                    if (messageList != null && messageList.size() > 0) {
                        for (int i = 0; i < messageList.size(); i++) {
                            AppsArticle subArticle = messageList.get(i);
                            // A message already in the list is skipped, so a repeated page adds no
                            // duplicates.
                            if (!parent.activity.containsMessage(subArticle)) {
                                parent.activity.messageList.add(subArticle);
                            }
                        }
                        parent.activity.messageAdapter.notifyDataSetChanged();
                    }

                    // groupId picks what to reset: "1" clears the text box, "2" clears
                    // currentFilePath and "3" clears currentUploadFilePath. Any other value clears
                    // nothing.
                    if (groupId.equals("1")) {
                        parent.activity.messageEditText.setText("");
                    } else if (groupId.equals("2")) {
                        parent.activity.currentFilePath = "";
                    } else if (groupId.equals("3")) {
                        parent.activity.currentUploadFilePath = "";
                    }

                    parent.activity.scrollToBottomDelayed();
                }
            }
        } catch (Exception e) {
            // Any failure here is only printed, e.g. a missing "article" entry causing a
            // NullPointerException, or a failed cast.
            e.printStackTrace();
        }
    }
}
