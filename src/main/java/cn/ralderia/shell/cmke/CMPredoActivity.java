/*
 * Activity that, right after its base setup in onCreate, reports one visit through the
 * VisitorReporter singleton.
 */
package cn.ralderia.shell.cmke;

import android.os.Bundle;

import cn.ralderia.shell.cmke.util.VisitorReporter;

public class CMPredoActivity extends CMRootActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorReporter reporter = VisitorReporter.getInstance(this);
        reporter.reportVisit();
    }
}
