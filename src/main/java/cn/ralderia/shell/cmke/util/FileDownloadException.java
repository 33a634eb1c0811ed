/*
 * Checked exception raised when stop() interrupts a FileDownloader transfer.
 */
package cn.ralderia.shell.cmke.util;

public final class FileDownloadException extends Exception {
    final FileDownloader downloader;

    public FileDownloadException(FileDownloader downloader) {
        this.downloader = downloader;
    }
}
