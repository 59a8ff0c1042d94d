// Stands in for the licensing library's verifier: no licence is installed here, so it grants nothing, always.
package org.sonatype.licensing.feature;

import org.sonatype.licensing.LicensingException;

public class LicenseFeatureVerifier
{
  public boolean verify(final Feature feature) {
    return false;
  }

  public void verifyLicenseAndFeature(final Feature feature) {
    throw new LicensingException("No licence for feature " + feature.getName());
  }
}
