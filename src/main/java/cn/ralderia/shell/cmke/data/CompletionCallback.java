/*
 * Single-method callback that ArticleCountCallback invokes after saving counts and broadcasting.
 */
package cn.ralderia.shell.cmke.data;

public interface CompletionCallback {
    public void onComplete();
}
