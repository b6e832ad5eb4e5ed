// Stand-in for the crash reporter's queued report (Firebase Crashlytics internals, not served here), under the name the
// merged callbacks use: a crash report's id and the file it was written to, handed on once the report is enqueued.
package crashreport;

import java.io.File;

public final class QueuedReport {
    private final String reportId;
    private final File reportFile;

    public QueuedReport(String reportId, File reportFile) {
        this.reportId = reportId;
        this.reportFile = reportFile;
    }

    public String getReportId() {
        return reportId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
