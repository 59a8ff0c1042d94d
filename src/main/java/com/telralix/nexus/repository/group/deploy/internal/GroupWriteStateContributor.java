/*
 * Publishes a single groupWritableEnabled flag in the state gathered from StateContributor beans.
 * The flag takes the nexus.group.writable property, which defaults to true, but only while the
 * license covers the group-write feature. A LicensingException forces the flag to false. The bean
 * exists only in the pro and cloud editions.
 */
package com.telralix.nexus.repository.group.deploy.internal;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.bootstrap.entrypoint.repository.group.deploy.GroupWriteFeature;

import jakarta.inject.Inject;

import java.util.Map;

import org.sonatype.goodies.common.ComponentSupport;
import org.sonatype.licensing.LicensingException;
import org.sonatype.licensing.feature.LicenseFeatureVerifier;
import org.sonatype.nexus.rapture.StateContributor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import static com.google.common.base.Preconditions.checkNotNull;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
public class GroupWriteStateContributor
    extends ComponentSupport
    implements StateContributor
{
  private static final String GROUP_WRITABLE_ENABLED = "groupWritableEnabled";

  private final boolean writableEnabled;

  private final LicenseFeatureVerifier licenseVerifier;

  private final GroupWriteFeature groupWriteFeature;

  @Inject
  public GroupWriteStateContributor(@Value("${nexus.group.writable:true}") final boolean writableEnabled,
                             final LicenseFeatureVerifier licenseVerifier,
                             final GroupWriteFeature groupWriteFeature)
  {
    this.writableEnabled = writableEnabled;
    this.licenseVerifier = checkNotNull(licenseVerifier);
    this.groupWriteFeature = checkNotNull(groupWriteFeature);
  }

  @Override
  public Map<String, Object> getState() {
    try {
      // The license is checked on every getState call, so a license change is reflected in the
      // next state. For example, property false with a valid license gives false, and property
      // true with no license also gives false.
      licenseVerifier.verifyLicenseAndFeature(groupWriteFeature);
      return Map.of(GROUP_WRITABLE_ENABLED, writableEnabled);
    }
    catch (final LicensingException e) {
      log.debug("License does not allow groupWrite", e);
      return Map.of(GROUP_WRITABLE_ENABLED, false);
    }
  }
}
