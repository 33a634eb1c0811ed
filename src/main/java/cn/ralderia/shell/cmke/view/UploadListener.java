/*
 * Told when an upload is cancelled from its dialog or has succeeded.
 */
package cn.ralderia.shell.cmke.view;

public interface UploadListener
{
    void onCancelled();
    
    void onSucceeded();
}
