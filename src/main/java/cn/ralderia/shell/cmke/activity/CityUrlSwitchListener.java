/*
 * Click handler for two reset buttons that fill the activity's address field with fixed base URLs:
 * the first button sets a public host and the second a local-network address. Any other view is
 * ignored.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class CityUrlSwitchListener implements View.OnClickListener {
   
   final CMCityListActivity activity;
   
   CityUrlSwitchListener(CMCityListActivity cityListActivity) {
      this.activity = cityListActivity;
   }
   
   public void onClick(View view) {
      if(view == activity.firstResetButton) {
         activity.ipEditText.setText("http://www.server.example");
      } else {
         if(view != activity.secondResetButton) {
            return;
         }
         
         activity.ipEditText.setText("http://192.168.1.xxx:8080/app");
      }
   }
}
