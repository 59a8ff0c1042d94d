// Stands in for the host's HttpResponses.
package org.sonatype.nexus.repository.http;

import org.sonatype.nexus.repository.view.Response;

public final class HttpResponses
{
  public static Response notFound() {
    return notFound(null);
  }

  public static Response notFound(final String message) {
    return new Response(404, message);
  }
}
