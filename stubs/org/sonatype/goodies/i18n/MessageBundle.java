// Stands in for the host's i18n MessageBundle: an interface of messages.
package org.sonatype.goodies.i18n;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

public interface MessageBundle
{
  @Retention(RUNTIME)
  @interface DefaultMessage
  {
    String value();
  }
}
