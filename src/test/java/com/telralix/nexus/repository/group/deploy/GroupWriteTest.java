/*
 * Checks the group-write plug-in end to end. Each test calls load, which sets the edition and the
 * mocked licence answer and builds the Spring context through GroupWriteExample.start, and then
 * sends PUT requests through the GroupWriteHandler bean. The map of two hosted repositories serves
 * as the repository manager, and stop clears the edition and closes the context after every test.
 */
package com.telralix.nexus.repository.group.deploy;

import com.telralix.nexus.bootstrap.entrypoint.licensing.NexusProfessionalFeature;
import com.telralix.nexus.bootstrap.entrypoint.repository.group.deploy.GroupWriteFeature;
import com.telralix.nexus.repository.group.deploy.internal.GroupWriteHandler;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.sonatype.licensing.LicensingException;
import org.sonatype.licensing.feature.LicenseFeatureVerifier;
import org.sonatype.nexus.rapture.StateContributor;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.group.GroupWriteDenyException;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Request;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static example.GroupWriteExample.group;
import static example.GroupWriteExample.hosted;
import static example.GroupWriteExample.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

class GroupWriteTest
{
  private final LicenseFeatureVerifier licenseVerifier = mock(LicenseFeatureVerifier.class);

  /**
   * releases allows writes and frozen denies them; any name not in the map gives null from the
   * lookup.
   */
  private final Map<String, Repository> repositories =
      Map.of("releases", hosted("releases", "ALLOW"), "frozen", hosted("frozen", "DENY"));

  private AnnotationConfigApplicationContext context;

  private AnnotationConfigApplicationContext load(final String edition, final boolean licensed) {
    // Must be set before the context starts, because the edition conditions are evaluated while it
    // scans and refreshes.
    System.setProperty("nexus.edition", edition);
    when(licenseVerifier.verify(any())).thenReturn(licensed);
    // In the licensed case verifyLicenseAndFeature stays a mocked void method that does nothing;
    // only the unlicensed case makes it throw.
    if (!licensed) {
      doThrow(new LicensingException("unlicensed")).when(licenseVerifier).verifyLicenseAndFeature(any());
    }
    // Kept in the field so that put and stop use the same context; put needs load to have run
    // first.
    return context = start(licenseVerifier, repositories::get);
  }

  private Response put(final Repository group) throws Exception {
    return context.getBean(GroupWriteHandler.class).handle(new Context(group, new Request("PUT", "/a/1.0/a.jar")));
  }

  @AfterEach
  void stop() {
    // Cleared so one test's edition does not carry into the next test's context.
    System.clearProperty("nexus.edition");
    context.close();
  }

  @Test
  void featureIsASubFeatureOfNexusProfessional() {
    GroupWriteFeature feature = load("pro", true).getBean(GroupWriteFeature.class);
    assertTrue(context.getBean(NexusProfessionalFeature.class).getSubFeatures().contains(feature));
    assertEquals("Group Write", feature.getName());
  }

  @Test
  void licensedWriteGoesToTheWritableMember() throws Exception {
    load("pro", true);
    // The member releases answers with its own name, so this 201 body shows the write was
    // forwarded to it.
    assertEquals(new Response(201, "releases stored /a/1.0/a.jar"), put(group(context, "public", "releases")));
    assertEquals(Map.of("groupWritableEnabled", true), context.getBean(StateContributor.class).getState());
  }

  @Test
  void writeIsRefusedByADenyMemberAndNotFoundWithoutOne() throws Exception {
    load("pro", true);
    assertThrows(GroupWriteDenyException.class, () -> put(group(context, "public", "frozen")));
    // A group with no write member, and a repository with no group-write facet at all, both give
    // 404.
    assertEquals(404, put(group(context, "public", null)).status());
    assertEquals(404, put(new Repository("plain", new Configuration(Map.of()))).status());
  }

  @Test
  void unlicensedGroupHasNoWritableMemberAndRefusesWrites() throws Exception {
    load("pro", false);
    Repository group = group(context, "public", "releases");
    // The member is configured, but without a licence no writable member is resolved.
    assertNull(group.facet(GroupWriteFacet.class).getWritableMember());
    assertThrows(LicensingException.class, () -> put(group));
    assertEquals(Map.of("groupWritableEnabled", false), context.getBean(StateContributor.class).getState());
  }

  @Test
  void communityEditionLoadsNoneOfThem() {
    // The licence is granted but the edition is community, so no bean loads; the edition alone
    // gates these beans.
    load("community", true);
    assertTrue(context.getBeansOfType(GroupWriteHandler.class).isEmpty());
    assertTrue(context.getBeansOfType(StateContributor.class).isEmpty());
  }
}
