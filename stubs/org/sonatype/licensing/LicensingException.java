// Stands in for the licensing library's LicensingException.
package org.sonatype.licensing;

public class LicensingException
    extends RuntimeException
{
  public LicensingException(final String message) {
    super(message);
  }
}
