/*
 * Unchecked exception holding an error source and an integer type; its message shows only the
 * type.
 */
package unnamed;

class ErrorTypeException extends RuntimeException {

  private final int type;
  private final ErrorSource source;

  private ErrorTypeException(final ErrorSource source, final int errorType) {
    this.source = source;
    this.type = errorType;
  }

  public String getMessage() {
    return "type=" + type;
  }
}
