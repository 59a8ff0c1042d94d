/*
 * Routes write requests sent to a group repository on to its single writable member. handle first
 * verifies the license and feature. It then finds the group's GroupWriteFacet, asks it for the
 * member, checks the member's storage write policy and dispatches the original request through the
 * member's view facet. A missing facet or member gives a 404 response, while a member whose policy
 * is DENY raises GroupWriteDenyException. One singleton instance serves every group and keeps no
 * per-request state.
 */
package com.telralix.nexus.repository.group.deploy.internal;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.bootstrap.entrypoint.repository.group.deploy.GroupWriteFeature;
import com.telralix.nexus.repository.group.deploy.GroupWriteFacet;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.sonatype.licensing.feature.LicenseFeatureVerifier;
import org.sonatype.nexus.common.collect.NestedAttributesMap;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.config.WritePolicy;
import org.sonatype.nexus.repository.group.GroupHandler;
import org.sonatype.nexus.repository.group.GroupWriteDenyException;
import org.sonatype.nexus.repository.http.HttpResponses;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Response;
import org.sonatype.nexus.repository.view.ViewFacet;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

import static com.google.common.base.Preconditions.checkNotNull;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Qualifier("groupWriteHandler")
@Singleton
public class GroupWriteHandler
    extends GroupHandler
{
  private LicenseFeatureVerifier licenseVerifier;

  private GroupWriteFeature groupWriteFeature;

  @Inject
  public GroupWriteHandler(final LicenseFeatureVerifier licenseVerifier,
                           final GroupWriteFeature groupWriteFeature)
  {
    this.licenseVerifier = checkNotNull(licenseVerifier);
    this.groupWriteFeature = checkNotNull(groupWriteFeature);
  }

  @Nonnull
  @Override
  public Response handle(@Nonnull final Context context) throws Exception {
    // Failure is signalled by an exception, as the state contributor's catch of LicensingException
    // shows, so an unlicensed request never reaches handleWrite.
    licenseVerifier.verifyLicenseAndFeature(groupWriteFeature);
    return handleWrite(context);
  }

  private Response handleWrite(final Context context) throws Exception {
    final Repository groupRepository = context.getRepository();
    final Optional<GroupWriteFacet> groupWriteFacet = groupRepository.optionalFacet(GroupWriteFacet.class);

    if (!groupWriteFacet.isPresent()) {
      log.warn("This [{}] group repository is not writable, missing GroupWriteFacet", groupRepository.getName());
      return HttpResponses.notFound();
    }

    // The facet runs its own license check and also returns null when the configured name matches
    // no repository. Both cases land in the 404 branch below.
    final Repository repository = groupWriteFacet.get().getWritableMember();

    if (repository == null) {
      String errorMsg =
          String.format("Group repository [%s] does not have a writable member associated", groupRepository.getName());
      log.debug(errorMsg);
      return HttpResponses.notFound(errorMsg);
    }

    // Only the member's storage section is consulted, and when it is absent the write goes through
    // unchecked. For example, writePolicy "DENY" throws here, while "ALLOW" falls through to
    // dispatch.
    NestedAttributesMap storage = repository.getConfiguration().attributes("storage");
    if (storage != null) {
      if (WritePolicy.valueOf((String) storage.get("writePolicy")) == WritePolicy.DENY) {
        String errorMsg = String.format("Group repository member %s is read only", repository.getName());
        throw new GroupWriteDenyException(errorMsg);
      }
    }

    log.debug("Sending write request of group {} to {}", groupRepository.getName(), repository.getName());
    // The request and context are passed on unchanged, so the member receives the same path the
    // client sent to the group.
    return repository.facet(ViewFacet.class).dispatch(context.getRequest(), context);
  }
}
