/*
 * Holds one row's views, looked up once when TeachListAdapter.getView inflates the row and kept in
 * its tag; each bind copies the fields onto the adapter's view fields, popContainer becoming
 * voiceContainer.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
    LinearLayout leftPopLayout;
    LinearLayout rightPopLayout;
    RelativeLayout thirdPopLayout;
    LinearLayout teachLayout1;
    LinearLayout teachLayout2;
    TextView studentText;
    TextView studyText;
    ImageView speekImage;
    RelativeLayout popContainer;
    TextView voiceTime;
    Button voicePlayButton;
    TextView teacherText;
    TextView teachText;
    TextView operationText;
    ProgressBar downloadProgress;
    RelativeLayout rootLayout;
}
