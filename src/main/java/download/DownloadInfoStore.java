/*
 * Keeps one shared instance that writes a download thread's progress into the download_info table.
 * updateDownloadInfo sets compelete_size, end_pos and download_status on the row that matches the
 * thread's id and URL. Updates are serialized on the lock object, and dbHelper has to be set
 * before the first call, or the resulting exception is only logged.
 */
package download;

import app.ad.Logger;

public final class DownloadInfoStore {
    public static volatile DownloadInfoStore instance;
    public RalveTraDetailFragment dbHelper;
    public final Object lock = new Object();
    public boolean initialized = false;

    public static DownloadInfoStore getInstance() {
        // Double-checked locking; because instance is volatile, a second thread sees either null
        // or a fully built object.
        if (instance == null) {
            synchronized (DownloadInfoStore.class) {
                if (instance == null) {
                    instance = new DownloadInfoStore();
                }
            }
        }
        return instance;
    }

    public final void updateDownloadInfo(DownloadThread downloadThread) {
        synchronized (this.lock) {
            try {
                // String.format only inserts the table name, and the bound values follow the
                // placeholders in order, ending with thread id and URL for the where clause.
                this.dbHelper.getReadableDatabase().execSQL(
                        String.format("update %s set compelete_size=? ,end_pos=? , download_status=? where thread_id=? and url=? ",
                                "download_info"),
                        new Object[]{Integer.valueOf(downloadThread.completeSize), Integer.valueOf(downloadThread.endPos), Integer.valueOf(downloadThread.downloadStatus), Integer.valueOf(downloadThread.threadId), downloadThread.url});
            } catch (Exception e) {
                Logger.logException(e, 1);
            }
        }
    }
}
