/*
 * Receives a loaded image and uses AsyncTaskRunner to pass it through
 * InvestorFragmentBitmapParseTask to InvestorFragmentBackgroundCallback, which sets it as the
 * fragment's top background. The key is ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class ImageLoadedListener implements ImageLoadListener {
    final CMResourceDetailForInvestorFragment fragment;
    ImageLoadedListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void imageLoaded(Object data, String key) {
        AsyncTaskRunner.runAsync(new InvestorFragmentBitmapParseTask(this, data), new InvestorFragmentBackgroundCallback(this));
    }
}
