/*
 * Runnable posted by RetryFetchCallback after a failed request. When run, it calls countAdvert on
 * that callback's ArticleManager with the URL, method and level it was built with.
 */
package cn.ralderia.shell.cmke.data;

final class DelayedFetchTask implements Runnable {
    final RetryFetchCallback owner;
    private final String requestUrl;
    private final String method;
    private final int level;

     DelayedFetchTask(RetryFetchCallback outer, String url, String method, int level) {
        this.owner = outer;
        this.requestUrl = url;
        this.method = method;
        this.level = level;
    }

    @Override
    public final void run() {
        // 重新加载
        owner.owner.countAdvert(requestUrl, method, level);
    }
}
