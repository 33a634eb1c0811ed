/*
 * Runnable posted by ArticleStatusCallback; it follows the owner links from callback to listener
 * to ArticleManager and calls createIntegral with the stored url and tabId.
 */
package cn.ralderia.shell.cmke.data;

final class ArticleStatusRetry implements Runnable {
    final ArticleStatusCallback owner;
    private final String tabId;
    private final String url;

    ArticleStatusRetry(ArticleStatusCallback owner, String url, String tabId) {
        this.owner = owner;
        this.url = url;
        this.tabId = tabId;
    }

    @Override
    public final void run() {
        this.owner.owner.owner.createIntegral(this.url, this.tabId);
    }

}
