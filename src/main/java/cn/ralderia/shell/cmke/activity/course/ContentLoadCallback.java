/*
 * Applies a loaded batch of lecture content to CMCourseDetailActivity. The result is a Map holding
 * an "article" and a "contentList", and loadType picks how the batch is merged: 0 checks the
 * article and fills the list, 1 prepends items, "2" appends them in order, and any other value
 * appends them reversed. Each path updates the activity's shared state (contentList,
 * pendingContents, contentMap, retryCount, lastBeginId, sendIndex), refreshes the adapter and
 * moves the list selection. The pull list is restored and loading stopped at the end after a
 * merge, a null result or a caught exception, but not after an alert return.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.os.Message;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class ContentLoadCallback
   implements ResultCallback
{
  final CMCourseDetailActivity activity;
  private final String loadType;
  private final boolean clearList;
  private final String endCode;
  
  /**
   * loadType selects the merge path, clearList is read only by the 0 path, and endCode only by the
   * last path.
   */
  ContentLoadCallback(CMCourseDetailActivity activity, String loadType, boolean clearList, String endCode)
  {
    this.activity = activity;
    this.loadType = loadType;
    this.clearList = clearList;
    this.endCode = endCode;
  }
  
  @Override
  public final void callback(Object result)
  {
    // A once-only flag: the first type 6 or 7 item met sets the speaking mode and later ones are
    // skipped. In the "2" path, types 8 and 9 also set it.
    int i = 0;
    if (result != null) {
      try
      {
        Map data = (Map)result;
        AppsArticle article = (AppsArticle)data.get("article");
        List contents = (List)data.get("contentList");
        int k;
        if (AppUtils.toDouble(this.loadType) == 0.0D)
        {
          // Status 1 goes on, and so does any value other than 0, 2 or 3. Those three show a back
          // alert and return.
          k = AppUtils.toInteger(article.getStatus()).intValue();
          if (k != 1)
          {
            if (k == 0)
            {
              this.activity.showBackAlert("被心急哈，讲座还没开始呢^_^", "确定");
              // Returning here, as with the other alert returns, also skips restoreAfterAction and
              // stopLoading2 at the end of callback.
              return;
            }
            if (k == 2)
            {
              this.activity.showBackAlert("悲催啦亲！都曲终人散啦，下次早点吧^_^", "确定");
              return;
            }
            if (k == 3)
            {
              this.activity.showBackAlert("主讲突然有事本课取消，我也是醉了^_^", "确定");
              return;
            }
          }
          // isIn 2 gives maxCount 1 and anything else gives 0. isIn 1 stops non-teachers with an
          // alert.
          k = AppUtils.toInteger(Integer.valueOf(article.getIsIn())).intValue();
          if (k == 2) {
            this.activity.maxCount = 1;
          } else {
            this.activity.maxCount = 0;
          }
          if ((k == 1) && (!this.activity.iamTeacher))
          {
            this.activity.showBackAlert("这就是擅自逃课的后果，想进都没门啦^_^", "确定");
            return;
          }
          // isTalk 6 gives retryCount 6, in which ViewClickListener stops non-teachers from
          // sending. Any other value gives 7. A type 6 or 7 item in this batch can override it
          // below.
          if (AppUtils.toInteger(article.getIsTalk()).intValue() == 6) {
            this.activity.retryCount = 6;
          } else {
            this.activity.retryCount = 7;
          }
          this.activity.loadPages(this.activity.article.getPpts());
          this.activity.bottomLayout.setVisibility(View.VISIBLE);
          if (this.activity.iamTeacher) {
            this.activity.pptOperateLayout.setVisibility(View.VISIBLE);
          }
          // Without this clear, a repeated 0 load would append the same items again.
          if (this.clearList) {
            this.activity.contentList.clear();
          }
          int m = AppUtils.toInteger(article.getPpt()).intValue();
          this.activity.showPage(m);
          // Items are appended in reverse, so contents[0] ends up last. With 3 items and an empty
          // list, contents[0] lands at index 2.
          for (int i1 = contents.size() - 1; i1 >= 0; i1--)
          {
            AppsArticle content = (AppsArticle)contents.get(i1);
            this.activity.contentList.add(content);
          }
          // An empty contents leaves lastBeginId as it was.
          if (contents.size() > 0) {
            this.activity.lastBeginId = ((AppsArticle)contents.get(0)).getId();
          }
          // For a non-teacher with nothing pending, only the first type 2 item is queued and its
          // list position stored. Once something is pending, later type 2 items are marked in
          // contentMap instead. A teacher with nothing pending leaves type 2 items in neither.
          for (int i1 = 0; i1 < contents.size(); i1++)
          {
            AppsArticle content = (AppsArticle)contents.get(i1);
            if (this.activity.pendingContents.size() <= 0)
            {
              if (("2".equals(content.getContentType())) && (!this.activity.iamTeacher))
              {
                this.activity.pendingContents.add(content);
                // Turns the contents index into a position in the reversed contentList: i1 = 0
                // maps to the last index.
                this.activity.sendIndex = (this.activity.contentList.size() - 1 - i1);
              }
            }
            else if ("2".equals(content.getContentType()))
            {
              this.activity.contentMap.put(content.getId(), "1");
            }
            if (("6".equals(content.getContentType())) && (i == 0))
            {
              this.activity.adapter.setAutoPlay(false);
              this.activity.retryCount = 6;
              this.activity.actionMenu.setItem2Text("解禁发言");
              i = 1;
            }
            else if (("7".equals(content.getContentType())) && (i == 0))
            {
              this.activity.adapter.setAutoPlay(true);
              this.activity.retryCount = 7;
              this.activity.actionMenu.setItem2Text("屏蔽发言");
              i = 1;
            }
          }
          this.activity.adapter.notifyDataSetChanged();
          // Teachers scroll to the newest item at the end, and others scroll to the queued item.
          if (this.activity.iamTeacher) {
            this.activity.teachListView.getRefreshableView().setSelection(this.activity.contentList.size() - 1);
          } else {
            this.activity.teachListView.getRefreshableView().setSelection(this.activity.sendIndex);
          }
          this.activity.resumeUpdates();
          this.activity.startSlowUpdates();
        }
        else if (AppUtils.toDouble(this.loadType) == 1.0D)
        {
          // Each item is inserted at index 0, so the order flips at the top: contents [a, b, c]
          // before list [x] gives [c, b, a, x]. Type 2 items are only marked, never queued.
          for (k = 0; k < contents.size(); k++)
          {
            AppsArticle content = (AppsArticle)contents.get(k);
            this.activity.contentList.add(0, content);
            if ("2".equals(content.getContentType())) {
              this.activity.contentMap.put(content.getId(), "1");
            }
          }
          this.activity.adapter.notifyDataSetChanged();
        }
        else if ("2".equals(this.loadType))
        {
          this.activity.contentList.addAll(contents);
          // With status "1", every type 2 item is queued and sendIndex ends on the last one. With
          // 5 old items and 3 new, k = 1 gives i1 = 1 and sendIndex 6, which is where contents[1]
          // sits.
          if ("1".equals(this.activity.article.getStatus())) {
            for (k = 0; k < contents.size(); k++)
            {
              AppsArticle content = (AppsArticle)contents.get(k);
              if ("2".equals(content.getContentType()))
              {
                this.activity.pendingContents.add(content);
                int i1 = contents.size() - 1 - k;
                if (k == 0) {
                  i1 = contents.size() - 1;
                }
                this.activity.sendIndex = (this.activity.contentList.size() - 1 - i1);
              }
            }
          }
          // j marks that a page change message has already been sent
          int j = 0;
          // Walks from the end of the batch. A type 8 or 9 item met first also sets i, so 6 or 7
          // items before it in the batch are ignored.
          for (k = contents.size() - 1; k >= 0; k--)
          {
            AppsArticle content = (AppsArticle)contents.get(k);
            if (("6".equals(content.getContentType())) && (i == 0))
            {
              this.activity.retryCount = 6;
              this.activity.adapter.setAutoPlay(false);
              this.activity.actionMenu.setItem2Text("解禁发言");
              i = 1;
            }
            else if (("7".equals(content.getContentType())) && (i == 0))
            {
              this.activity.retryCount = 7;
              this.activity.adapter.setAutoPlay(true);
              this.activity.actionMenu.setItem2Text("屏蔽发言");
              i = 1;
            }
            else if ("8".equals(content.getContentType()))
            {
              i = 1;
            }
            else if ("9".equals(content.getContentType()))
            {
              i = 1;
            }
            else if ((("4".equals(content.getContentType())) || ("5".equals(content.getContentType())))
                && (j == 0) && ("1".equals(this.activity.article.getStatus())))
            {
              Message message = new Message();
              message.what = 3;
              message.obj = AppUtils.toInteger(content.getContents());
              this.activity.contentHandler.sendMessage(message);
              j = 1;
            }
          }
          this.activity.adapter.notifyDataSetChanged();
          this.activity.lastBeginId = ((AppsArticle)this.activity.contentList.get(this.activity.contentList.size() - 1)).getId();
          // With status "2", playMode 1 keeps updates running while batches bring items and stops
          // them on an empty one. playMode 2 stops them.
          if ("2".equals(this.activity.article.getStatus()))
          {
            if (this.activity.playMode == 1)
            {
              if (contents.size() > 0) {
                this.activity.resumeUpdates();
              } else {
                this.activity.stopUpdates();
              }
            }
            else if (this.activity.playMode == 2)
            {
              this.activity.stopUpdates();
            }
          }
          else if (("1".equals(this.activity.article.getStatus())) && (contents.size() > 0))
          {
            if (this.activity.pendingContents.size() > 0)
            {
              this.activity.teachListView.getRefreshableView().setSelection(this.activity.sendIndex);
            }
            else if (this.activity.canLoadMore)
            {
              this.activity.teachListView.getRefreshableView().setSelection(this.activity.contentList.size() - 1);
            }
          }
        }
        else
        {
          // endCode "10" shows an alert but does not return, so the batch is still merged. "1"
          // clears the message field.
          if ("10".equals(this.endCode)) {
            this.activity.showBackAlert("讲座已经结束啦^_^", "确定");
          } else if ("1".equals(this.endCode)) {
            this.activity.messageEditText.setText("");
          }
          // Appended reversed like the 0 path. Type 2 items are marked in contentMap for the
          // teacher and queued for everyone else.
          for (k = contents.size() - 1; k >= 0; k--)
          {
            AppsArticle content = (AppsArticle)contents.get(k);
            this.activity.contentList.add(content);
            if ("2".equals(content.getContentType())) {
              if (this.activity.iamTeacher)
              {
                this.activity.contentMap.put(content.getId(), "1");
              }
              else
              {
                this.activity.pendingContents.add(content);
              }
            }
          }
          // After the reversed append, contents[0] is the last list item, so its id becomes
          // lastBeginId.
          this.activity.lastBeginId = ((AppsArticle)contents.get(0)).getId();
          // j marks that a page change message has already been sent
          int j = 0;
          // Scans in batch order. The first 6 or 7 item sets the mode, and the first 4 or 5 item
          // posts its page as what 3 whatever the status.
          for (k = 0; k < contents.size(); k++)
          {
            AppsArticle content = (AppsArticle)contents.get(k);
            if (("6".equals(content.getContentType())) && (i == 0))
            {
              this.activity.adapter.setAutoPlay(false);
              this.activity.retryCount = 6;
              this.activity.actionMenu.setItem2Text("解禁发言");
              i = 1;
            }
            else if (("7".equals(content.getContentType())) && (i == 0))
            {
              this.activity.adapter.setAutoPlay(true);
              this.activity.retryCount = 7;
              this.activity.actionMenu.setItem2Text("屏蔽发言");
              i = 1;
            }
            else if ((!"8".equals(content.getContentType())) && (!"9".equals(content.getContentType()))
                && (("4".equals(content.getContentType())) || ("5".equals(content.getContentType())))
                && (j == 0))
            {
              Message message = new Message();
              message.what = 3;
              message.obj = AppUtils.toInteger(content.getContents());
              this.activity.contentHandler.sendMessage(message);
              j = 1;
            }
          }
          this.activity.adapter.notifyDataSetChanged();
          this.activity.teachListView.getRefreshableView().setSelection(this.activity.contentList.size() - 1);
        }
        // Pull loading is enabled for status "1" and disabled for "2". Any other status leaves it
        // unchanged.
        if ("1".equals(this.activity.article.getStatus())) {
          this.activity.teachListView.setPullLoadEnabled(true);
        } else if ("2".equals(this.activity.article.getStatus())) {
          this.activity.teachListView.setPullLoadEnabled(false);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    this.activity.teachListView.restoreAfterAction();
    this.activity.stopLoading2();
  }

}
