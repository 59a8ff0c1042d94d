// Stands in for the host's view Context: a request to a repository.
package org.sonatype.nexus.repository.view;

import org.sonatype.nexus.repository.Repository;

public class Context
{
  private final Repository repository;

  private final Request request;

  public Context(final Repository repository, final Request request) {
    this.repository = repository;
    this.request = request;
  }

  public Repository getRepository() {
    return repository;
  }

  public Request getRequest() {
    return request;
  }
}
