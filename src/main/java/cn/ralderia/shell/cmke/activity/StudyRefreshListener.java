package cn.ralderia.shell.cmke.activity;

final class StudyRefreshListener implements com.lee.pullrefresh.ui.j {
   
   final CMStudyActivity activity;
   
   StudyRefreshListener(CMStudyActivity studyActivity) {
      this.activity = studyActivity;
   }

   @Override
   public final void a() {
      // The list view call comes before loadHome; b() is left empty.
      activity.refreshListView.i();
      activity.loadHome();
   }

   @Override
   public final void b() {
   }

}
