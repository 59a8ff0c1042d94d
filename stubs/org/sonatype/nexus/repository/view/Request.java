// Stands in for the host's view Request.
package org.sonatype.nexus.repository.view;

public record Request(String action, String path)
{
}
