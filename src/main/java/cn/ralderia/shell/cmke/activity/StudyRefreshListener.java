package cn.ralderia.shell.cmke.activity;

final class StudyRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
   
   final CMStudyActivity activity;
   
   StudyRefreshListener(CMStudyActivity studyActivity) {
      this.activity = studyActivity;
   }

   @Override
   public final void onPullDownToRefresh() {
      // The list view call comes before loadHome; onPullUpToRefresh() is left empty.
      activity.refreshListView.beginHeaderAction();
      activity.loadHome();
   }

   @Override
   public final void onPullUpToRefresh() {
   }

}
