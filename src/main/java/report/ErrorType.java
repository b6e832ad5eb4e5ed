package report;

/** The kinds of errors the app reports. */
public enum ErrorType {
    ONE_DT_PARSE_ERROR
}
