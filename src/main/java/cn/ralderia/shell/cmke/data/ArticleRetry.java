/*
 * Delayed retry posted after a failed request; it calls createIntegral on the ArticleManager
 * behind the listener, passing the original url and tabId.
 */
package cn.ralderia.shell.cmke.data;

final class ArticleRetry implements Runnable {
    final ArticleHttpListener owner;
    private final String tabId;
    private final String url;

    ArticleRetry(ArticleHttpListener owner, String url, String tabId) {
        this.owner = owner;
        this.url = url;
        this.tabId = tabId;
    }

    @Override
    public final void run() {
        this.owner.owner.createIntegral(this.url, this.tabId);
    }

}
