/*
 * MenuCallback that holds a CMHomeActivity reference and adds no behaviour of its own.
 */
package cn.ralderia.shell.cmke.activity;

import com.special.ResideMenu.MenuCallback;

final class HomeMenuListener implements MenuCallback {
   
   final CMHomeActivity activity;
   
   HomeMenuListener(CMHomeActivity homeActivity) {
      this.activity = homeActivity;
   }
}
