/*
 * Runnable posted by RetryCheckCallback when a parsed reply needs another try. It walks
 * owner.owner.owner up to the ArticleManager and calls countAdvert with the unchanged URL, method
 * and level.
 */
package cn.ralderia.shell.cmke.data;

final class DelayedRetryTask implements Runnable {
    final RetryCheckCallback owner;
    private final String requestUrl;
    private final String method;
    private final int level;

     DelayedRetryTask(RetryCheckCallback outer, String url, String method, int level) {
        this.owner = outer;
        this.requestUrl = url;
        this.method = method;
        this.level = level;
    }

    @Override
    public final void run() {
        owner.owner.owner.countAdvert(requestUrl, method, level);
    }
}
