// Stands in for the host's view Response.
package org.sonatype.nexus.repository.view;

public record Response(int status, String message)
{
}
